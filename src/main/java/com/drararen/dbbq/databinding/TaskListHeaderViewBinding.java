package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold06TextView;

public final class TaskListHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout taskListHeaderLlHabit;

  @NonNull
  public final LinearLayout taskListHeaderLlTodo;

  @NonNull
  public final RecyclerView taskListHeaderRvHabit;

  /**
   * This is a LinearLayout distinct from taskListHeaderRvHabit. Each is found by its own id, so
   * the code does not assume either one contains the other.
   */
  @NonNull
  public final LinearLayout taskListHeaderRvHabitContainer;

  @NonNull
  public final RecyclerView taskListHeaderRvTodo;

  @NonNull
  public final LinearLayout taskListHeaderRvTodoContainer;

  @NonNull
  public final MediumBold06TextView taskListHeaderTvHabitTitle;

  @NonNull
  public final MediumBold06TextView taskListHeaderTvTodoTitle;

  private TaskListHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout taskListHeaderLlHabit, @NonNull LinearLayout taskListHeaderLlTodo,
      @NonNull RecyclerView taskListHeaderRvHabit,
      @NonNull LinearLayout taskListHeaderRvHabitContainer,
      @NonNull RecyclerView taskListHeaderRvTodo,
      @NonNull LinearLayout taskListHeaderRvTodoContainer,
      @NonNull MediumBold06TextView taskListHeaderTvHabitTitle,
      @NonNull MediumBold06TextView taskListHeaderTvTodoTitle) {
    this.rootView = rootView;
    this.taskListHeaderLlHabit = taskListHeaderLlHabit;
    this.taskListHeaderLlTodo = taskListHeaderLlTodo;
    this.taskListHeaderRvHabit = taskListHeaderRvHabit;
    this.taskListHeaderRvHabitContainer = taskListHeaderRvHabitContainer;
    this.taskListHeaderRvTodo = taskListHeaderRvTodo;
    this.taskListHeaderRvTodoContainer = taskListHeaderRvTodoContainer;
    this.taskListHeaderTvHabitTitle = taskListHeaderTvHabitTitle;
    this.taskListHeaderTvTodoTitle = taskListHeaderTvTodoTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskListHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, so the no-parent overload always
   * passes false.
   */
  @NonNull
  public static TaskListHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.task_list_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskListHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ll_habit, ll_todo, rv_habit, rv_habit_container, rv_todo, rv_todo_container,
    // tv_habit_title, tv_todo_title. For example, if the layout lacks only the two title views,
    // the first six succeed and the message names task_list_header_tv_habit_title, the earlier of
    // the two.
    missingId: {
      id = R.id.task_list_header_ll_habit;
      LinearLayout taskListHeaderLlHabit = rootView.findViewById(id);
      if (taskListHeaderLlHabit == null) {
        break missingId;
      }

      id = R.id.task_list_header_ll_todo;
      LinearLayout taskListHeaderLlTodo = rootView.findViewById(id);
      if (taskListHeaderLlTodo == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_habit;
      RecyclerView taskListHeaderRvHabit = rootView.findViewById(id);
      if (taskListHeaderRvHabit == null) {
        break missingId;
      }

      // Each container is looked up after its list, so a layout missing both rv_habit and its
      // container reports rv_habit.
      id = R.id.task_list_header_rv_habit_container;
      LinearLayout taskListHeaderRvHabitContainer = rootView.findViewById(id);
      if (taskListHeaderRvHabitContainer == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_todo;
      RecyclerView taskListHeaderRvTodo = rootView.findViewById(id);
      if (taskListHeaderRvTodo == null) {
        break missingId;
      }

      id = R.id.task_list_header_rv_todo_container;
      LinearLayout taskListHeaderRvTodoContainer = rootView.findViewById(id);
      if (taskListHeaderRvTodoContainer == null) {
        break missingId;
      }

      id = R.id.task_list_header_tv_habit_title;
      MediumBold06TextView taskListHeaderTvHabitTitle = rootView.findViewById(id);
      if (taskListHeaderTvHabitTitle == null) {
        break missingId;
      }

      id = R.id.task_list_header_tv_todo_title;
      MediumBold06TextView taskListHeaderTvTodoTitle = rootView.findViewById(id);
      if (taskListHeaderTvTodoTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. The four
      // LinearLayouts share one type, as do the two RecyclerViews and the two titles, so swapping
      // two of them would still compile but bind the wrong views.
      return new TaskListHeaderViewBinding((RelativeLayout) rootView, taskListHeaderLlHabit,
          taskListHeaderLlTodo, taskListHeaderRvHabit, taskListHeaderRvHabitContainer,
          taskListHeaderRvTodo, taskListHeaderRvTodoContainer, taskListHeaderTvHabitTitle,
          taskListHeaderTvTodoTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
