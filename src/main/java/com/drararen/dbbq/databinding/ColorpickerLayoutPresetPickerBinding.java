/*
 * Binds the colorpicker_layout_preset_picker layout, whose root is itself the RecyclerView. Unlike
 * the other bindings, bind performs no id lookup and exposes that same root view twice, as getRoot
 * and as the recycler field.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class ColorpickerLayoutPresetPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView recycler;

  private ColorpickerLayoutPresetPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorpickerLayoutPresetPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorpickerLayoutPresetPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.colorpicker_layout_preset_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorpickerLayoutPresetPickerBinding bind(@NonNull View rootView) {
    // Checked explicitly because this bind never calls a method on rootView before casting. A null
    // argument would otherwise pass through the cast and reach the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here, and no resource name is reported.
    RecyclerView recycler = (RecyclerView) rootView;

    return new ColorpickerLayoutPresetPickerBinding((RecyclerView) rootView, recycler);
  }
}
