/*
 * Holds typed references to the views of the item_task_color layout, whose root must be a
 * LinearLayout. Both inflate overloads build the layout and hand its root to bind, and bind can
 * also be called on a view inflated elsewhere. bind looks up six child views by id, checks each
 * for null, and passes them to the private constructor. The fields never change after that, and
 * getRoot returns the root as a LinearLayout.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class ItemTaskColorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its concrete LinearLayout
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The top and bottom views come in matching pairs of select view, RelativeLayout and TextView.
   * Each field is set once by bind and is non-null whenever an instance exists.
   */
  @NonNull
  public final View itemTaskColorImgSelectBottom;

  @NonNull
  public final View itemTaskColorImgSelectTop;

  @NonNull
  public final RelativeLayout itemTaskColorRlBottom;

  @NonNull
  public final RelativeLayout itemTaskColorRlTop;

  @NonNull
  public final TextView itemTaskColorTvColorBottom;

  @NonNull
  public final TextView itemTaskColorTvColorTop;

  /**
   * Private, so every instance comes from bind, which has already rejected null for each argument.
   */
  private ItemTaskColorBinding(@NonNull LinearLayout rootView,
      @NonNull View itemTaskColorImgSelectBottom, @NonNull View itemTaskColorImgSelectTop,
      @NonNull RelativeLayout itemTaskColorRlBottom, @NonNull RelativeLayout itemTaskColorRlTop,
      @NonNull TextView itemTaskColorTvColorBottom, @NonNull TextView itemTaskColorTvColorTop) {
    this.rootView = rootView;
    this.itemTaskColorImgSelectBottom = itemTaskColorImgSelectBottom;
    this.itemTaskColorImgSelectTop = itemTaskColorImgSelectTop;
    this.itemTaskColorRlBottom = itemTaskColorRlBottom;
    this.itemTaskColorRlTop = itemTaskColorRlTop;
    this.itemTaskColorTvColorBottom = itemTaskColorTvColorBottom;
    this.itemTaskColorTvColorTop = itemTaskColorTvColorTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have nothing to resolve against, and the view is
   * returned unattached for the caller to place.
   */
  @NonNull
  public static ItemTaskColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because an attaching inflater returns the parent rather
    // than the layout root, and bind needs the root. The parent still supplies the root's layout
    // params before addView attaches it.
    View root = inflater.inflate(R.layout.item_task_color, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument overload always passes
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskColorBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups run in declared order, so if both img_select_bottom and tv_color_top are absent, the
    // message names img_select_bottom.
    missingId: {
      id = R.id.item_task_color_img_select_bottom;
      View itemTaskColorImgSelectBottom = rootView.findViewById(id);
      if (itemTaskColorImgSelectBottom == null) {
        break missingId;
      }

      id = R.id.item_task_color_img_select_top;
      View itemTaskColorImgSelectTop = rootView.findViewById(id);
      if (itemTaskColorImgSelectTop == null) {
        break missingId;
      }

      id = R.id.item_task_color_rl_bottom;
      RelativeLayout itemTaskColorRlBottom = rootView.findViewById(id);
      if (itemTaskColorRlBottom == null) {
        break missingId;
      }

      id = R.id.item_task_color_rl_top;
      RelativeLayout itemTaskColorRlTop = rootView.findViewById(id);
      if (itemTaskColorRlTop == null) {
        break missingId;
      }

      id = R.id.item_task_color_tv_color_bottom;
      TextView itemTaskColorTvColorBottom = rootView.findViewById(id);
      if (itemTaskColorTvColorBottom == null) {
        break missingId;
      }

      id = R.id.item_task_color_tv_color_top;
      TextView itemTaskColorTvColorTop = rootView.findViewById(id);
      if (itemTaskColorTvColorTop == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemTaskColorBinding((LinearLayout) rootView, itemTaskColorImgSelectBottom,
          itemTaskColorImgSelectTop, itemTaskColorRlBottom, itemTaskColorRlTop,
          itemTaskColorTvColorBottom, itemTaskColorTvColorTop);
    }
    // getResourceName turns the int id into its full package:type/entry form, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
