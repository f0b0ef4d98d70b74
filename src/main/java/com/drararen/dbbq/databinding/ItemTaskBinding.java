/*
 * Binds the item_task layout to a RelativeLayout root holding five children: an ImageView, a
 * ProgressBar, a plain View, a MediumBold06TextView and a TextView. The inflate overloads inflate
 * the layout and delegate to bind. bind resolves each child in order and only then builds the
 * binding through the private constructor. The first missing child makes bind throw with that
 * child's resource name, so all public fields are non-null on any returned binding.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold06TextView;

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView itemTaskImgDone;

  @NonNull
  public final ProgressBar itemTaskPbProgress;

  /**
   * Declared as plain View, so the lookup accepts any view type with the item_task_todo_lump ID.
   */
  @NonNull
  public final View itemTaskTodoLump;

  @NonNull
  public final MediumBold06TextView itemTaskTvName;

  @NonNull
  public final TextView itemTaskTvWords;

  private ItemTaskBinding(@NonNull RelativeLayout rootView, @NonNull ImageView itemTaskImgDone,
      @NonNull ProgressBar itemTaskPbProgress, @NonNull View itemTaskTodoLump,
      @NonNull MediumBold06TextView itemTaskTvName, @NonNull TextView itemTaskTvWords) {
    this.rootView = rootView;
    this.itemTaskImgDone = itemTaskImgDone;
    this.itemTaskPbProgress = itemTaskPbProgress;
    this.itemTaskTodoLump = itemTaskTodoLump;
    this.itemTaskTvName = itemTaskTvName;
    this.itemTaskTvWords = itemTaskTvWords;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task, parent, false);
    // A true flag requires a non-null parent. The view was inflated with attachToRoot false, so
    // root is the item view and can be added here explicitly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes any null lookup to the throw below, with id left at the failing ID.
    // For example, if item_task_img_done and item_task_pb_progress resolve but item_task_todo_lump
    // does not, id is R.id.item_task_todo_lump. The two later lookups are then skipped.
    missingId: {
      id = R.id.item_task_img_done;
      ImageView itemTaskImgDone = rootView.findViewById(id);
      if (itemTaskImgDone == null) {
        break missingId;
      }

      id = R.id.item_task_pb_progress;
      ProgressBar itemTaskPbProgress = rootView.findViewById(id);
      if (itemTaskPbProgress == null) {
        break missingId;
      }

      id = R.id.item_task_todo_lump;
      View itemTaskTodoLump = rootView.findViewById(id);
      if (itemTaskTodoLump == null) {
        break missingId;
      }

      id = R.id.item_task_tv_name;
      MediumBold06TextView itemTaskTvName = rootView.findViewById(id);
      if (itemTaskTvName == null) {
        break missingId;
      }

      id = R.id.item_task_tv_words;
      TextView itemTaskTvWords = rootView.findViewById(id);
      if (itemTaskTvWords == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. This cast runs only after all five lookups succeed, and
      // another root type throws ClassCastException.
      return new ItemTaskBinding((RelativeLayout) rootView, itemTaskImgDone, itemTaskPbProgress,
          itemTaskTodoLump, itemTaskTvName, itemTaskTvWords);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
