/*
 * Wraps the view tree of the photo selector layout used for puzzles. It exposes typed references
 * to its album controls, back button, toolbar lines, three recycler views, done button and message
 * text. The inflate overloads turn the layout resource into a view and pass it to bind. bind looks
 * up all thirteen views by id, casts them and builds the binding in one constructor call. Unlike
 * the other two bindings here, its root is a ConstraintLayout. A binding exists only if every
 * lookup succeeds, so its fields are never null.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedImageView;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedTextView;

public final class ActivityPuzzleSelectorEasyPhotosBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PressedImageView ivAlbumItems;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so any view class in the layout satisfies it. The same holds for mToolBar
   * and mToolBarBottomLine.
   */
  @NonNull
  public final View mBackLine;

  @NonNull
  public final RelativeLayout mSelectorRoot;

  @NonNull
  public final View mToolBar;

  @NonNull
  public final View mToolBarBottomLine;

  @NonNull
  public final RelativeLayout rootViewAlbumItems;

  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final RecyclerView rvPreviewSelectedPhotos;

  @NonNull
  public final PressedTextView tvAlbumItems;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvMessage;

  /**
   * Assigns each reference once, in declaration order, with no checks. Non-null values are ensured
   * by bind.
   */
  private ActivityPuzzleSelectorEasyPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull PressedImageView ivAlbumItems, @NonNull ImageView ivBack, @NonNull View mBackLine,
      @NonNull RelativeLayout mSelectorRoot, @NonNull View mToolBar,
      @NonNull View mToolBarBottomLine, @NonNull RelativeLayout rootViewAlbumItems,
      @NonNull RecyclerView rvAlbumItems, @NonNull RecyclerView rvPhotos,
      @NonNull RecyclerView rvPreviewSelectedPhotos, @NonNull PressedTextView tvAlbumItems,
      @NonNull PressedTextView tvDone, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivAlbumItems = ivAlbumItems;
    this.ivBack = ivBack;
    this.mBackLine = mBackLine;
    this.mSelectorRoot = mSelectorRoot;
    this.mToolBar = mToolBar;
    this.mToolBarBottomLine = mToolBarBottomLine;
    this.rootViewAlbumItems = rootViewAlbumItems;
    this.rvAlbumItems = rvAlbumItems;
    this.rvPhotos = rvPhotos;
    this.rvPreviewSelectedPhotos = rvPreviewSelectedPhotos;
    this.tvAlbumItems = tvAlbumItems;
    this.tvDone = tvDone;
    this.tvMessage = tvMessage;
  }

  /**
   * Same ConstraintLayout instance on every call, returned without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without a parent, so the caller must attach getRoot.
   */
  @NonNull
  public static ActivityPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPuzzleSelectorEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root; parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.activity_puzzle_selector_easy_photos, parent, false);
    // Requires a non-null parent when attachToParent is true, and adds the root before bind checks
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the thirteen ids in field order against rootView and its descendants, stopping at the
   * first one absent.
   */
  @NonNull
  public static ActivityPuzzleSelectorEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id whose lookup failed. For example, a missing m_back_line
    // leaves id set to R.id.m_back_line.
    missingId: {
      id = R.id.iv_album_items;
      PressedImageView ivAlbumItems = (PressedImageView) rootView.findViewById(id);
      if (ivAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      // No cast is applied to this lookup or the two other plain View ones, so they can only fail
      // by being absent.
      View mBackLine = rootView.findViewById(id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_selector_root;
      RelativeLayout mSelectorRoot = (RelativeLayout) rootView.findViewById(id);
      if (mSelectorRoot == null) {
        break missingId;
      }

      id = R.id.m_tool_bar;
      View mToolBar = rootView.findViewById(id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.m_tool_bar_bottom_line;
      View mToolBarBottomLine = rootView.findViewById(id);
      if (mToolBarBottomLine == null) {
        break missingId;
      }

      id = R.id.root_view_album_items;
      RelativeLayout rootViewAlbumItems = (RelativeLayout) rootView.findViewById(id);
      if (rootViewAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_album_items;
      RecyclerView rvAlbumItems = (RecyclerView) rootView.findViewById(id);
      if (rvAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = (RecyclerView) rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.rv_preview_selected_photos;
      RecyclerView rvPreviewSelectedPhotos = (RecyclerView) rootView.findViewById(id);
      if (rvPreviewSelectedPhotos == null) {
        break missingId;
      }

      id = R.id.tv_album_items;
      PressedTextView tvAlbumItems = (PressedTextView) rootView.findViewById(id);
      if (tvAlbumItems == null) {
        break missingId;
      }

      id = R.id.tv_done;
      // This lookup is cast to PressedTextView, so the tv_done element in this layout must be of
      // that class.
      PressedTextView tvDone = (PressedTextView) rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = (TextView) rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Runs only once all thirteen views are found. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityPuzzleSelectorEasyPhotosBinding((ConstraintLayout) rootView, ivAlbumItems,
          ivBack, mBackLine, mSelectorRoot, mToolBar, mToolBarBottomLine, rootViewAlbumItems,
          rvAlbumItems, rvPhotos, rvPreviewSelectedPhotos, tvAlbumItems, tvDone, tvMessage);
    }
    // Builds the message from the failing id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
