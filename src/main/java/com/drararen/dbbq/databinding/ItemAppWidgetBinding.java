/*
 * Binds the app widget item layout: a LinearLayout root plus a done ImageView, a lump View and a
 * name text view, each found by id. The container field holds the root itself, so it is never
 * looked up and cannot cause the missing-view error. inflate creates the tree and hands it to
 * bind. bind checks the ids in the order done, lump, name and throws naming the first one that is
 * absent.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;

public final class ItemAppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemAppWidgetImgDone;

  /**
   * This is the same object as rootView and getRoot(), so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final LinearLayout itemAppWidgetLlContainer;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View itemAppWidgetLump;

  @NonNull
  public final MediumBold03TextView itemAppWidgetTvName;

  private ItemAppWidgetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemAppWidgetImgDone, @NonNull LinearLayout itemAppWidgetLlContainer,
      @NonNull View itemAppWidgetLump, @NonNull MediumBold03TextView itemAppWidgetTvName) {
    this.rootView = rootView;
    this.itemAppWidgetImgDone = itemAppWidgetImgDone;
    this.itemAppWidgetLlContainer = itemAppWidgetLlContainer;
    this.itemAppWidgetLump = itemAppWidgetLump;
    this.itemAppWidgetTvName = itemAppWidgetTvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent.
    // addView then attaches the root when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.item_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_app_widget_img_done;
      ImageView itemAppWidgetImgDone = rootView.findViewById(id);
      if (itemAppWidgetImgDone == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout itemAppWidgetLlContainer = (LinearLayout) rootView;

      // id is set again here after the container step, so a missing lump reports the lump id
      // rather than the done image id.
      id = R.id.item_app_widget_lump;
      View itemAppWidgetLump = rootView.findViewById(id);
      if (itemAppWidgetLump == null) {
        break missingId;
      }

      id = R.id.item_app_widget_tv_name;
      MediumBold03TextView itemAppWidgetTvName = rootView.findViewById(id);
      if (itemAppWidgetTvName == null) {
        break missingId;
      }

      // rootView is cast twice, once for the container and once for the root field; both casts
      // fail alike on a root that is not a LinearLayout.
      return new ItemAppWidgetBinding((LinearLayout) rootView, itemAppWidgetImgDone,
          itemAppWidgetLlContainer, itemAppWidgetLump, itemAppWidgetTvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
