/*
 * Binds the day line item layout: a LinearLayout root and five children found by id. The children
 * are a circle dot View, a media RecyclerView, a note text view, a MediumBold08TextView under
 * item_day_line_tv_task_name, and a time TextView. It matches the clock-in log item binding field
 * for field except for that fourth id. inflate builds the tree and hands it to bind. bind returns
 * the binding only when all five ids are found, and otherwise throws naming the first missing one.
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

public final class ItemDayLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View itemDayLineCircleDot;

  @NonNull
  public final RecyclerView itemDayLineRvMedia;

  @NonNull
  public final MediumBold03TextView itemDayLineTvNote;

  @NonNull
  public final MediumBold08TextView itemDayLineTvTaskName;

  @NonNull
  public final TextView itemDayLineTvTime;

  private ItemDayLineBinding(@NonNull LinearLayout rootView,
      @NonNull View itemDayLineCircleDot, @NonNull RecyclerView itemDayLineRvMedia,
      @NonNull MediumBold03TextView itemDayLineTvNote,
      @NonNull MediumBold08TextView itemDayLineTvTaskName, @NonNull TextView itemDayLineTvTime) {
    this.rootView = rootView;
    this.itemDayLineCircleDot = itemDayLineCircleDot;
    this.itemDayLineRvMedia = itemDayLineRvMedia;
    this.itemDayLineTvNote = itemDayLineTvNote;
    this.itemDayLineTvTaskName = itemDayLineTvTaskName;
    this.itemDayLineTvTime = itemDayLineTvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDayLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets its layout params apply. The return value is
    // the layout root, which addView then attaches when asked.
    View root = inflater.inflate(R.layout.item_day_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order: dot, media, note, task name, time. The first null breaks out
      // with id left on that view's id, so later views go unchecked.
      id = R.id.item_day_line_circle_dot;
      View itemDayLineCircleDot = rootView.findViewById(id);
      if (itemDayLineCircleDot == null) {
        break missingId;
      }

      id = R.id.item_day_line_rv_media;
      RecyclerView itemDayLineRvMedia = rootView.findViewById(id);
      if (itemDayLineRvMedia == null) {
        break missingId;
      }

      id = R.id.item_day_line_tv_note;
      MediumBold03TextView itemDayLineTvNote = rootView.findViewById(id);
      if (itemDayLineTvNote == null) {
        break missingId;
      }

      id = R.id.item_day_line_tv_task_name;
      MediumBold08TextView itemDayLineTvTaskName = rootView.findViewById(id);
      if (itemDayLineTvTaskName == null) {
        break missingId;
      }

      id = R.id.item_day_line_tv_time;
      TextView itemDayLineTvTime = rootView.findViewById(id);
      if (itemDayLineTvTime == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if bind gets a root that is not a LinearLayout.
      return new ItemDayLineBinding((LinearLayout) rootView, itemDayLineCircleDot,
          itemDayLineRvMedia, itemDayLineTvNote, itemDayLineTvTaskName, itemDayLineTvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
