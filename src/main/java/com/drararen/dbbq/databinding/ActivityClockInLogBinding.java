/*
 * Generated view binding for the clock-in log screen layout. inflate builds the view tree from
 * R.layout.activity_clock_in_log and passes it to bind. bind looks up each required child by ID
 * and either returns an object holding them all or throws, naming the first one missing. The root
 * must be a RelativeLayout, and the other six views are exposed as final fields.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.ThemeBgView;

public final class ActivityClockInLogBinding implements ViewBinding {
  /**
   * The inflated root; it is returned by getRoot rather than exposed as a field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout clockInLogLlAb;

  @NonNull
  public final LinearLayout clockInLogLlEmpty;

  @NonNull
  public final RecyclerView clockInLogRvLog;

  @NonNull
  public final NestedScrollView clockInLogSvContent;

  @NonNull
  public final ThemeBgView themeBgView;

  private ActivityClockInLogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
      @NonNull LinearLayout clockInLogLlAb, @NonNull LinearLayout clockInLogLlEmpty,
      @NonNull RecyclerView clockInLogRvLog, @NonNull NestedScrollView clockInLogSvContent,
      @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.clockInLogLlAb = clockInLogLlAb;
    this.clockInLogLlEmpty = clockInLogLlEmpty;
    this.clockInLogRvLog = clockInLogRvLog;
    this.clockInLogSvContent = clockInLogSvContent;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClockInLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClockInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view itself afterwards, so bind
    // receives the layout's own root rather than the parent; with attachToParent true, a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.activity_clock_in_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClockInLogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump past the constructor call; id still holds
    // that lookup's ID, so the exception below names exactly the view that was absent.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clock_in_log_ll_ab;
      LinearLayout clockInLogLlAb = rootView.findViewById(id);
      if (clockInLogLlAb == null) {
        break missingId;
      }

      id = R.id.clock_in_log_ll_empty;
      LinearLayout clockInLogLlEmpty = rootView.findViewById(id);
      if (clockInLogLlEmpty == null) {
        break missingId;
      }

      id = R.id.clock_in_log_rv_log;
      RecyclerView clockInLogRvLog = rootView.findViewById(id);
      if (clockInLogRvLog == null) {
        break missingId;
      }

      id = R.id.clock_in_log_sv_content;
      NestedScrollView clockInLogSvContent = rootView.findViewById(id);
      if (clockInLogSvContent == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityClockInLogBinding((RelativeLayout) rootView, btnBack, clockInLogLlAb,
          clockInLogLlEmpty, clockInLogRvLog, clockInLogSvContent, themeBgView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
