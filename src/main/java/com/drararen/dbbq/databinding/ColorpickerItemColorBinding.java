/*
 * Binds the colorpicker_item_color layout, whose FrameLayout root must contain a
 * SelectableCircleColorView with id color. inflate creates the tree and passes it to bind, which
 * fails with a NullPointerException naming that id when the view is absent.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.colorpicker.views.SelectableCircleColorView;

public final class ColorpickerItemColorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SelectableCircleColorView color;

  private ColorpickerItemColorBinding(@NonNull FrameLayout rootView,
      @NonNull SelectableCircleColorView color) {
    this.rootView = rootView;
    this.color = color;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the item's own root. Attaching happens
    // on the next line, and only when asked.
    View root = inflater.inflate(R.layout.colorpicker_item_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerItemColorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.color;
      SelectableCircleColorView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      // Casting the root to FrameLayout means binding a tree with a different top-level type
      // throws ClassCastException rather than the missing-view error.
      return new ColorpickerItemColorBinding((FrameLayout) rootView, color);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
