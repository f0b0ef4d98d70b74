/*
 * Wraps the habit remind header layout so callers get its RelativeLayout root and three child
 * views (a CheckBox, a LinearLayout container and a MediumBold03TextView) as final fields. Both
 * inflate overloads end in bind. bind looks each child up by id once and builds the instance
 * through the private constructor, so callers read the fields instead of calling findViewById
 * again. A layout lacking any of the three ids makes bind throw, so a binding exists only with
 * every field set.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;

public final class HabitRemindHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox habitRemindHeaderCbEverydayRemind;

  @NonNull
  public final LinearLayout habitRemindHeaderLlContainer;

  @NonNull
  public final MediumBold03TextView habitRemindHeaderTvRemindTime;

  private HabitRemindHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox habitRemindHeaderCbEverydayRemind,
      @NonNull LinearLayout habitRemindHeaderLlContainer,
      @NonNull MediumBold03TextView habitRemindHeaderTvRemindTime) {
    this.rootView = rootView;
    this.habitRemindHeaderCbEverydayRemind = habitRemindHeaderCbEverydayRemind;
    this.habitRemindHeaderLlContainer = habitRemindHeaderLlContainer;
    this.habitRemindHeaderTvRemindTime = habitRemindHeaderTvRemindTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitRemindHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitRemindHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false and attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.habit_remind_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitRemindHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break out of this block leaves it naming the first view
    // that was not found. The checks run in field order: checkbox, container, time text.
    missingId: {
      id = R.id.habit_remind_header_cb_everyday_remind;
      CheckBox habitRemindHeaderCbEverydayRemind = rootView.findViewById(id);
      if (habitRemindHeaderCbEverydayRemind == null) {
        break missingId;
      }

      id = R.id.habit_remind_header_ll_container;
      LinearLayout habitRemindHeaderLlContainer = rootView.findViewById(id);
      if (habitRemindHeaderLlContainer == null) {
        break missingId;
      }

      id = R.id.habit_remind_header_tv_remind_time;
      MediumBold03TextView habitRemindHeaderTvRemindTime = rootView.findViewById(id);
      if (habitRemindHeaderTvRemindTime == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new HabitRemindHeaderViewBinding((RelativeLayout) rootView,
          habitRemindHeaderCbEverydayRemind, habitRemindHeaderLlContainer,
          habitRemindHeaderTvRemindTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
