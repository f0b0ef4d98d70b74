/*
 * Generated view binding for the photo picker screen layout, whose root is a CoordinatorLayout.
 * inflate builds R.layout.activity_easy_photos and hands the root to bind. bind runs twenty-one
 * findViewById lookups in a fixed order, stops at the first null and throws a NullPointerException
 * that names that ID. The coordinator field is never looked up: bind takes it by casting the root,
 * so it and rootView refer to the same object. Several children are typed only as View, so their
 * fields offer no widget-specific methods.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedImageView;
import com.drararen.dbbq.view.easyphotos.ui.widget.PressedTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEasyPhotosBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Same object as rootView, exposed as a public field because getRoot is the only other way to
   * reach it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fabCamera;

  @NonNull
  public final PressedImageView ivAlbumItems;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSecondMenu;

  /**
   * mBackLine, mBottomBar, mToolBar and mToolBarBottomLine are plain View fields, so the layout
   * may use any view class for them without breaking the assignment in bind.
   */
  @NonNull
  public final View mBackLine;

  @NonNull
  public final View mBottomBar;

  @NonNull
  public final LinearLayout mSecondLevelMenu;

  @NonNull
  public final View mToolBar;

  @NonNull
  public final View mToolBarBottomLine;

  @NonNull
  public final RelativeLayout rlPermissionsView;

  /**
   * A RelativeLayout inside the tree, distinct from the binding's root despite its name, since the
   * root must be a CoordinatorLayout.
   */
  @NonNull
  public final RelativeLayout rootViewAlbumItems;

  @NonNull
  public final RecyclerView rvAlbumItems;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final PressedTextView tvAlbumItems;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final PressedTextView tvDone;

  @NonNull
  public final TextView tvOriginal;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final PressedTextView tvPreview;

  @NonNull
  public final TextView tvPuzzle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor takes the root and the coordinator separately, even though bind passes the
   * same view for both.
   */
  private ActivityEasyPhotosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull FloatingActionButton fabCamera,
      @NonNull PressedImageView ivAlbumItems, @NonNull ImageView ivBack,
      @NonNull ImageView ivSecondMenu, @NonNull View mBackLine, @NonNull View mBottomBar,
      @NonNull LinearLayout mSecondLevelMenu, @NonNull View mToolBar,
      @NonNull View mToolBarBottomLine, @NonNull RelativeLayout rlPermissionsView,
      @NonNull RelativeLayout rootViewAlbumItems, @NonNull RecyclerView rvAlbumItems,
      @NonNull RecyclerView rvPhotos, @NonNull PressedTextView tvAlbumItems,
      @NonNull TextView tvClear, @NonNull PressedTextView tvDone, @NonNull TextView tvOriginal,
      @NonNull TextView tvPermission, @NonNull PressedTextView tvPreview,
      @NonNull TextView tvPuzzle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.fabCamera = fabCamera;
    this.ivAlbumItems = ivAlbumItems;
    this.ivBack = ivBack;
    this.ivSecondMenu = ivSecondMenu;
    this.mBackLine = mBackLine;
    this.mBottomBar = mBottomBar;
    this.mSecondLevelMenu = mSecondLevelMenu;
    this.mToolBar = mToolBar;
    this.mToolBarBottomLine = mToolBarBottomLine;
    this.rlPermissionsView = rlPermissionsView;
    this.rootViewAlbumItems = rootViewAlbumItems;
    this.rvAlbumItems = rvAlbumItems;
    this.rvPhotos = rvPhotos;
    this.tvAlbumItems = tvAlbumItems;
    this.tvClear = tvClear;
    this.tvDone = tvDone;
    this.tvOriginal = tvOriginal;
    this.tvPermission = tvPermission;
    this.tvPreview = tvPreview;
    this.tvPuzzle = tvPuzzle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Typed as CoordinatorLayout, the layout's declared root class.
    return rootView;
  }

  @NonNull
  public static ActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEasyPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding the view by hand keeps the binding's root as the inflated
    // layout root, never the parent.
    View root = inflater.inflate(R.layout.activity_easy_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEasyPhotosBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
      // ClassCastException ahead of any missing-ID check.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.fab_camera;
      // Each lookup assigns id first, so whichever lookup fails leaves its own ID for the error
      // message.
      FloatingActionButton fabCamera = rootView.findViewById(id);
      if (fabCamera == null) {
        break missingId;
      }

      id = R.id.iv_album_items;
      // The custom image and text view types must match the layout exactly, or the assignment
      // throws ClassCastException instead of the missing-ID error.
      PressedImageView ivAlbumItems = rootView.findViewById(id);
      if (ivAlbumItems == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_second_menu;
      ImageView ivSecondMenu = rootView.findViewById(id);
      if (ivSecondMenu == null) {
        break missingId;
      }

      id = R.id.m_back_line;
      View mBackLine = rootView.findViewById(id);
      if (mBackLine == null) {
        break missingId;
      }

      id = R.id.m_bottom_bar;
      View mBottomBar = rootView.findViewById(id);
      if (mBottomBar == null) {
        break missingId;
      }

      id = R.id.m_second_level_menu;
      LinearLayout mSecondLevelMenu = rootView.findViewById(id);
      if (mSecondLevelMenu == null) {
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

      id = R.id.rl_permissions_view;
      RelativeLayout rlPermissionsView = rootView.findViewById(id);
      if (rlPermissionsView == null) {
        break missingId;
      }

      id = R.id.root_view_album_items;
      RelativeLayout rootViewAlbumItems = rootView.findViewById(id);
      if (rootViewAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_album_items;
      RecyclerView rvAlbumItems = rootView.findViewById(id);
      if (rvAlbumItems == null) {
        break missingId;
      }

      id = R.id.rv_photos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tv_album_items;
      PressedTextView tvAlbumItems = rootView.findViewById(id);
      if (tvAlbumItems == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = rootView.findViewById(id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_done;
      PressedTextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_original;
      TextView tvOriginal = rootView.findViewById(id);
      if (tvOriginal == null) {
        break missingId;
      }

      // tvPermission and rlPermissionsView are required like every other child, so the layout must
      // include them whatever their visibility.
      id = R.id.tv_permission;
      TextView tvPermission = rootView.findViewById(id);
      if (tvPermission == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      PressedTextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_puzzle;
      TextView tvPuzzle = rootView.findViewById(id);
      if (tvPuzzle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups are non-null; the root is cast again here and
      // passed twice, once as rootView and once as coordinator.
      return new ActivityEasyPhotosBinding((CoordinatorLayout) rootView, coordinator, fabCamera,
          ivAlbumItems, ivBack, ivSecondMenu, mBackLine, mBottomBar, mSecondLevelMenu, mToolBar,
          mToolBarBottomLine, rlPermissionsView, rootViewAlbumItems, rvAlbumItems, rvPhotos,
          tvAlbumItems, tvClear, tvDone, tvOriginal, tvPermission, tvPreview, tvPuzzle, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view is a mismatch with the layout, reported as an unchecked
    // NullPointerException rather than returned as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
