/*
 * Binds the color_menu layout, whose LinearLayout root holds a single MediumBold06TextView found
 * by the id color_menu_btn_delete. Callers obtain it through inflate, which builds the layout and
 * passes the root to bind, or through bind on an existing root. If that child is absent, bind
 * throws a NullPointerException instead of returning a binding.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold06TextView;

public final class ColorMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView colorMenuBtnDelete;

  private ColorMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView colorMenuBtnDelete) {
    this.rootView = rootView;
    this.colorMenuBtnDelete = colorMenuBtnDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. A true attachToParent needs a
    // non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.color_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.color_menu_btn_delete;
      MediumBold06TextView colorMenuBtnDelete = rootView.findViewById(id);
      if (colorMenuBtnDelete == null) {
        break missingId;
      }

      // The root cast runs only after the lookup succeeds, so a root that is not a LinearLayout
      // fails here with ClassCastException.
      return new ColorMenuBinding((LinearLayout) rootView, colorMenuBtnDelete);
    }
    // Only one lookup exists, so the message always names color_menu_btn_delete when this line is
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
