/*
 * Binds the colorpicker_layout_hsv_picker layout: a LinearLayout root holding four
 * AppCompatSeekBar controls named hue, saturation, brightness and alpha, a TextView matched by
 * name to each, and the LinearLayout alphaLayout. inflate builds the tree and forwards it to bind.
 * bind resolves every id with findViewById and either returns a fully populated instance or
 * throws, naming the first absent id.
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

public final class ColorpickerLayoutHsvPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Views are public final so callers read them straight from the binding. None can be null once
   * construction has happened, since bind checks each one before the constructor runs.
   */
  @NonNull
  public final AppCompatSeekBar alpha;

  @NonNull
  public final TextView alphaInt;

  @NonNull
  public final LinearLayout alphaLayout;

  @NonNull
  public final AppCompatSeekBar brightness;

  @NonNull
  public final TextView brightnessInt;

  @NonNull
  public final AppCompatSeekBar hue;

  @NonNull
  public final TextView hueInt;

  @NonNull
  public final AppCompatSeekBar saturation;

  @NonNull
  public final TextView saturationInt;

  private ColorpickerLayoutHsvPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatSeekBar alpha, @NonNull TextView alphaInt,
      @NonNull LinearLayout alphaLayout, @NonNull AppCompatSeekBar brightness,
      @NonNull TextView brightnessInt, @NonNull AppCompatSeekBar hue, @NonNull TextView hueInt,
      @NonNull AppCompatSeekBar saturation, @NonNull TextView saturationInt) {
    this.rootView = rootView;
    this.alpha = alpha;
    this.alphaInt = alphaInt;
    this.alphaLayout = alphaLayout;
    this.brightness = brightness;
    this.brightnessInt = brightnessInt;
    this.hue = hue;
    this.hueInt = hueInt;
    this.saturation = saturation;
    this.saturationInt = saturationInt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerLayoutHsvPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerLayoutHsvPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attachToRoot false regardless of the flag, so it returns this layout's
    // LinearLayout root, which bind casts. The parent only lends layout params.
    View root = inflater.inflate(R.layout.colorpicker_layout_hsv_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerLayoutHsvPickerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order listed, alpha first and saturationInt last. If both hue and
    // alphaInt were absent, id would hold alphaInt when the break fires, because that lookup comes
    // earlier.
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

      id = R.id.brightness;
      AppCompatSeekBar brightness = rootView.findViewById(id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightnessInt;
      TextView brightnessInt = rootView.findViewById(id);
      if (brightnessInt == null) {
        break missingId;
      }

      id = R.id.hue;
      AppCompatSeekBar hue = rootView.findViewById(id);
      if (hue == null) {
        break missingId;
      }

      id = R.id.hueInt;
      TextView hueInt = rootView.findViewById(id);
      if (hueInt == null) {
        break missingId;
      }

      id = R.id.saturation;
      AppCompatSeekBar saturation = rootView.findViewById(id);
      if (saturation == null) {
        break missingId;
      }

      id = R.id.saturationInt;
      TextView saturationInt = rootView.findViewById(id);
      if (saturationInt == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views. A root that is not a
      // LinearLayout still fails here with a ClassCastException.
      return new ColorpickerLayoutHsvPickerBinding((LinearLayout) rootView, alpha, alphaInt,
          alphaLayout, brightness, brightnessInt, hue, hueInt, saturation, saturationInt);
    }
    // Builds the message from the id left in place by the failing lookup, using its full resource
    // name rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
