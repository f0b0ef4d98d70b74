/*
 * Wraps the view tree of the colorpicker_dialog_color_picker layout and exposes its eight named
 * child views as final fields, next to a FrameLayout root. Callers get an instance in one of two
 * ways: one of the inflate overloads builds the tree and hands it to bind, or bind is called
 * directly on a tree built elsewhere. bind looks up each id in a fixed order and throws on the
 * first one it cannot find, so a constructed instance never holds a null view.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBoldRadioButton;
import com.drararen.dbbq.view.colorpicker.views.HeightableViewPager;
import com.drararen.dbbq.view.colorpicker.views.color.HorizontalSmoothColorView;

public final class ColorpickerDialogColorPickerBinding implements ViewBinding {
  /**
   * The tree's top view, kept private and reached through getRoot. bind casts it to FrameLayout,
   * so a tree whose top view is another type fails with a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HorizontalSmoothColorView color;

  @NonNull
  public final TextView colorHex;

  @NonNull
  public final MediumBoldRadioButton colorPickerRbHsv;

  @NonNull
  public final MediumBoldRadioButton colorPickerRbPicker;

  @NonNull
  public final MediumBoldRadioButton colorPickerRbRgb;

  @NonNull
  public final RadioGroup colorPickerRg;

  @NonNull
  public final LinearLayout pickerContent;

  @NonNull
  public final HeightableViewPager slidersPager;

  private ColorpickerDialogColorPickerBinding(@NonNull FrameLayout rootView,
      @NonNull HorizontalSmoothColorView color, @NonNull TextView colorHex,
      @NonNull MediumBoldRadioButton colorPickerRbHsv,
      @NonNull MediumBoldRadioButton colorPickerRbPicker,
      @NonNull MediumBoldRadioButton colorPickerRbRgb, @NonNull RadioGroup colorPickerRg,
      @NonNull LinearLayout pickerContent, @NonNull HeightableViewPager slidersPager) {
    this.rootView = rootView;
    this.color = color;
    this.colorHex = colorHex;
    this.colorPickerRbHsv = colorPickerRbHsv;
    this.colorPickerRbPicker = colorPickerRbPicker;
    this.colorPickerRbRgb = colorPickerRbRgb;
    this.colorPickerRg = colorPickerRg;
    this.pickerContent = pickerContent;
    this.slidersPager = slidersPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the returned root has no layout parent and the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ColorpickerDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerDialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true, so the inflater returns the layout's
    // own root rather than the parent. When a parent is given, it still supplies the layout params
    // for that root.
    View root = inflater.inflate(R.layout.colorpicker_dialog_color_picker, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view, which bind needs
    // for its lookups and cast.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerDialogColorPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each found view is kept in a local inside this block, and the constructor runs only once all
    // eight lookups succeed. Any break skips the return and lands at the throw below, with id
    // still set to the failing lookup.
    missingId: {
      id = R.id.color;
      HorizontalSmoothColorView color = rootView.findViewById(id);
      if (color == null) {
        break missingId;
      }

      id = R.id.colorHex;
      TextView colorHex = rootView.findViewById(id);
      if (colorHex == null) {
        break missingId;
      }

      id = R.id.color_picker_rb_hsv;
      MediumBoldRadioButton colorPickerRbHsv = rootView.findViewById(id);
      if (colorPickerRbHsv == null) {
        break missingId;
      }

      id = R.id.color_picker_rb_picker;
      MediumBoldRadioButton colorPickerRbPicker = rootView.findViewById(id);
      if (colorPickerRbPicker == null) {
        break missingId;
      }

      id = R.id.color_picker_rb_rgb;
      MediumBoldRadioButton colorPickerRbRgb = rootView.findViewById(id);
      if (colorPickerRbRgb == null) {
        break missingId;
      }

      id = R.id.color_picker_rg;
      RadioGroup colorPickerRg = rootView.findViewById(id);
      if (colorPickerRg == null) {
        break missingId;
      }

      id = R.id.pickerContent;
      LinearLayout pickerContent = rootView.findViewById(id);
      if (pickerContent == null) {
        break missingId;
      }

      id = R.id.slidersPager;
      HeightableViewPager slidersPager = rootView.findViewById(id);
      if (slidersPager == null) {
        break missingId;
      }

      return new ColorpickerDialogColorPickerBinding((FrameLayout) rootView, color, colorHex,
          colorPickerRbHsv, colorPickerRbPicker, colorPickerRbRgb, colorPickerRg, pickerContent,
          slidersPager);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing slidersPager gives a message ending in id/slidersPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
