/*
 * Binds the clock-in log item layout: a LinearLayout root and five children found by id. The
 * children are a circle dot View, a media RecyclerView, a note text view, a task-date text view
 * and a plain time TextView. inflate creates the tree and hands it to bind, which looks the
 * children up in that order and builds the binding only when all five exist. The first absent id
 * is named in the thrown NullPointerException, and later ids are not checked.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold08TextView;

public final class ItemClockInLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View itemClockInLogCircleDot;

  @NonNull
  public final RecyclerView itemClockInLogRvMedia;

  @NonNull
  public final MediumBold03TextView itemClockInLogTvNote;

  @NonNull
  public final MediumBold08TextView itemClockInLogTvTaskDate;

  /**
   * This is a plain TextView, unlike the note and date fields, which use the app's MediumBold text
   * view classes.
   */
  @NonNull
  public final TextView itemClockInLogTvTime;

  private ItemClockInLogBinding(@NonNull LinearLayout rootView,
      @NonNull View itemClockInLogCircleDot, @NonNull RecyclerView itemClockInLogRvMedia,
      @NonNull MediumBold03TextView itemClockInLogTvNote,
      @NonNull MediumBold08TextView itemClockInLogTvTaskDate,
      @NonNull TextView itemClockInLogTvTime) {
    this.rootView = rootView;
    this.itemClockInLogCircleDot = itemClockInLogCircleDot;
    this.itemClockInLogRvMedia = itemClockInLogRvMedia;
    this.itemClockInLogTvNote = itemClockInLogTvNote;
    this.itemClockInLogTvTaskDate = itemClockInLogTvTaskDate;
    this.itemClockInLogTvTime = itemClockInLogTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClockInLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClockInLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while attachToRoot stays false, so the returned
    // view is the layout root. Attaching is left to addView.
    View root = inflater.inflate(R.layout.item_clock_in_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClockInLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_clock_in_log_circle_dot;
      View itemClockInLogCircleDot = rootView.findViewById(id);
      if (itemClockInLogCircleDot == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_rv_media;
      // findViewById infers its type from this variable. A view with this id that is not a
      // RecyclerView fails with ClassCastException here rather than at the null check.
      RecyclerView itemClockInLogRvMedia = rootView.findViewById(id);
      if (itemClockInLogRvMedia == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_tv_note;
      MediumBold03TextView itemClockInLogTvNote = rootView.findViewById(id);
      if (itemClockInLogTvNote == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_tv_task_date;
      MediumBold08TextView itemClockInLogTvTaskDate = rootView.findViewById(id);
      if (itemClockInLogTvTaskDate == null) {
        break missingId;
      }

      id = R.id.item_clock_in_log_tv_time;
      TextView itemClockInLogTvTime = rootView.findViewById(id);
      if (itemClockInLogTvTime == null) {
        break missingId;
      }

      return new ItemClockInLogBinding((LinearLayout) rootView, itemClockInLogCircleDot,
          itemClockInLogRvMedia, itemClockInLogTvNote, itemClockInLogTvTaskDate,
          itemClockInLogTvTime);
    }
    // Only reached through a break, with id holding the missing view's id. For example, a missing
    // note view leaves id at item_clock_in_log_tv_note even though the dot and media lookups
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
