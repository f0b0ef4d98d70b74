/*
 * Binds the colorpicker_layout_rgb_picker layout: a LinearLayout root with AppCompatSeekBar
 * controls named red, green, blue and alpha, a TextView matched by name to each, and the
 * LinearLayout alphaLayout. inflate creates the tree and hands it to bind. bind looks up all nine
 * ids in a fixed order and either builds the binding or throws a NullPointerException carrying the
 * name of the first missing id.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class ColorpickerLayoutRgbPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alpha, alphaInt and alphaLayout use the same ids as in the HSV binding. Because findViewById
   * only searches the subtree of the root it is called on, each binding's results come from its
   * own tree.
   */
  @NonNull
  public final AppCompatSeekBar alpha;

  @NonNull
  public final TextView alphaInt;

  @NonNull
  public final LinearLayout alphaLayout;

  @NonNull
  public final AppCompatSeekBar blue;

  @NonNull
  public final TextView blueInt;

  @NonNull
  public final AppCompatSeekBar green;

  @NonNull
  public final TextView greenInt;

  @NonNull
  public final AppCompatSeekBar red;

  @NonNull
  public final TextView redInt;

  private ColorpickerLayoutRgbPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar alpha, @NonNull TextView alphaInt,
      @NonNull LinearLayout alphaLayout, @NonNull AppCompatSeekBar blue,
      @NonNull TextView blueInt, @NonNull AppCompatSeekBar green, @NonNull TextView greenInt,
      @NonNull AppCompatSeekBar red, @NonNull TextView redInt) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.alphaInt = alphaInt;
    this.alphaLayout = alphaLayout;
    this.blue = blue;
    this.blueInt = blueInt;
    this.green = green;
    this.greenInt = greenInt;
    this.red = red;
    this.redInt = redInt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerLayoutRgbPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerLayoutRgbPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated LinearLayout and not the
    // parent. The flag is honoured by the manual addView that follows.
    View root = inflater.inflate(R.layout.colorpicker_layout_rgb_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerLayoutRgbPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookup order is alpha, alphaInt, alphaLayout, blue, blueInt, green, greenInt, red, redInt. A
    // break on any of them leaves id at that entry, and later entries are never checked.
    missingId: {
      id = R.id.alpha;
      AppCompatSeekBar alpha = rootView.findViewById(id);
      if (alpha == null) {
        break missingId;
      }

      id = R.id.alphaInt;
      TextView alphaInt = rootView.findViewById(id);
      if (alphaInt == null) {
        break missingId;
      }

      id = R.id.alphaLayout;
      LinearLayout alphaLayout = rootView.findViewById(id);
      if (alphaLayout == null) {
        break missingId;
      }

      id = R.id.blue;
      AppCompatSeekBar blue = rootView.findViewById(id);
      if (blue == null) {
        break missingId;
      }

      id = R.id.blueInt;
      TextView blueInt = rootView.findViewById(id);
      if (blueInt == null) {
        break missingId;
      }

      id = R.id.green;
      AppCompatSeekBar green = rootView.findViewById(id);
      if (green == null) {
        break missingId;
      }

      id = R.id.greenInt;
      TextView greenInt = rootView.findViewById(id);
      if (greenInt == null) {
        break missingId;
      }

      id = R.id.red;
      AppCompatSeekBar red = rootView.findViewById(id);
      if (red == null) {
        break missingId;
      }

      id = R.id.redInt;
      TextView redInt = rootView.findViewById(id);
      if (redInt == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast to LinearLayout throws a
      // ClassCastException for any other root type.
      return new ColorpickerLayoutRgbPickerBinding((LinearLayout) rootView, alpha, alphaInt,
          alphaLayout, blue, blueInt, green, greenInt, red, redInt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
