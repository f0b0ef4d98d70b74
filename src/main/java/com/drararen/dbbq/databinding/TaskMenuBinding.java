/*
 * Binds the task_menu layout, a LinearLayout root with four MediumBold06TextView items for delete,
 * edit, reset and write_not, each found by its own id. Callers get all four as non-null fields, or
 * a NullPointerException naming the first absent id in the order delete, edit, reset, write_not.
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

public final class TaskMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView taskMenuBtnDelete;

  @NonNull
  public final MediumBold06TextView taskMenuBtnEdit;

  @NonNull
  public final MediumBold06TextView taskMenuBtnReset;

  @NonNull
  public final MediumBold06TextView taskMenuBtnWriteNot;

  /**
   * All four parameters share one type, so their position in the call from bind is the only thing
   * tying each view to its field.
   */
  private TaskMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView taskMenuBtnDelete,
      @NonNull MediumBold06TextView taskMenuBtnEdit,
      @NonNull MediumBold06TextView taskMenuBtnReset,
      @NonNull MediumBold06TextView taskMenuBtnWriteNot) {
    this.rootView = rootView;
    this.taskMenuBtnDelete = taskMenuBtnDelete;
    this.taskMenuBtnEdit = taskMenuBtnEdit;
    this.taskMenuBtnReset = taskMenuBtnReset;
    this.taskMenuBtnWriteNot = taskMenuBtnWriteNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach. The explicit addView below runs only when asked, which keeps the
    // inflate-then-bind path the same for both overloads.
    View root = inflater.inflate(R.layout.task_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.task_menu_btn_delete;
      MediumBold06TextView taskMenuBtnDelete = rootView.findViewById(id);
      if (taskMenuBtnDelete == null) {
        break missingId;
      }

      id = R.id.task_menu_btn_edit;
      MediumBold06TextView taskMenuBtnEdit = rootView.findViewById(id);
      if (taskMenuBtnEdit == null) {
        break missingId;
      }

      id = R.id.task_menu_btn_reset;
      MediumBold06TextView taskMenuBtnReset = rootView.findViewById(id);
      if (taskMenuBtnReset == null) {
        break missingId;
      }

      // This is the last lookup. For example, a layout with delete, edit and reset but no
      // write_not passes three checks and breaks here, so the message names
      // task_menu_btn_write_not.
      id = R.id.task_menu_btn_write_not;
      MediumBold06TextView taskMenuBtnWriteNot = rootView.findViewById(id);
      if (taskMenuBtnWriteNot == null) {
        break missingId;
      }

      return new TaskMenuBinding((LinearLayout) rootView, taskMenuBtnDelete, taskMenuBtnEdit,
          taskMenuBtnReset, taskMenuBtnWriteNot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
