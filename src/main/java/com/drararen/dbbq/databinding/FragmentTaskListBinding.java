/*
 * Binds the fragment_task_list layout: inflate creates the view tree, bind looks up each required
 * child by R.id in a fixed order, and only a complete set reaches the private constructor, so no
 * field is ever null. A failed lookup ends bind with a NullPointerException naming the first
 * missing ID. getRoot returns the RelativeLayout root that bind was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold06TextView;
import com.drararen.dbbq.view.MediumBoldTextView;

import nl.dionsegijn.konfetti.xml.KonfettiView;

/**
 * Final class with a private constructor; instances come only from bind.
 */
public final class FragmentTaskListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor to the view found in bind; each field holds the reference to that
   * view in the tree, so changes made through it affect the view itself.
   */
  @NonNull
  public final ImageView taskListBtnAdd;

  @NonNull
  public final MediumBoldTextView taskListBtnEmptyAdd;

  @NonNull
  public final ImageView taskListImgEmj;

  /**
   * KonfettiView comes from the konfetti library; bind checks only that a view of this class has
   * the ID.
   */
  @NonNull
  public final KonfettiView taskListKonfetti;

  @NonNull
  public final LinearLayout taskListLlAb;

  @NonNull
  public final LinearLayout taskListLlEmpty;

  @NonNull
  public final LinearLayout taskListLlLeftTime;

  @NonNull
  public final RecyclerView taskListRvDummy;

  @NonNull
  public final MediumBold03TextView taskListTvDate;

  @NonNull
  public final MediumBold06TextView taskListTvDayOfWeek;

  @NonNull
  public final MediumBold03TextView taskListTvLeftTime;

  private FragmentTaskListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView taskListBtnAdd, @NonNull MediumBoldTextView taskListBtnEmptyAdd,
      @NonNull ImageView taskListImgEmj, @NonNull KonfettiView taskListKonfetti,
      @NonNull LinearLayout taskListLlAb, @NonNull LinearLayout taskListLlEmpty,
      @NonNull LinearLayout taskListLlLeftTime, @NonNull RecyclerView taskListRvDummy,
      @NonNull MediumBold03TextView taskListTvDate,
      @NonNull MediumBold06TextView taskListTvDayOfWeek,
      @NonNull MediumBold03TextView taskListTvLeftTime) {
    this.rootView = rootView;
    this.taskListBtnAdd = taskListBtnAdd;
    this.taskListBtnEmptyAdd = taskListBtnEmptyAdd;
    this.taskListImgEmj = taskListImgEmj;
    this.taskListKonfetti = taskListKonfetti;
    this.taskListLlAb = taskListLlAb;
    this.taskListLlEmpty = taskListLlEmpty;
    this.taskListLlLeftTime = taskListLlLeftTime;
    this.taskListRvDummy = taskListRvDummy;
    this.taskListTvDate = taskListTvDate;
    this.taskListTvDayOfWeek = taskListTvDayOfWeek;
    this.taskListTvLeftTime = taskListTvLeftTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching: the inflater then ignores the root's layout_ attributes.
   */
  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflated root, not the parent, is returned for
    // bind; when attachToParent is true, parent must not be null because it is used for addView.
    View root = inflater.inflate(R.layout.fragment_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after attaching, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Each step assigns id before findViewById, so a break leaves it holding the ID that failed;
      // lookups follow field order, which decides which ID is reported when several are absent.
      id = R.id.task_list_btn_add;
      ImageView taskListBtnAdd = rootView.findViewById(id);
      if (taskListBtnAdd == null) {
        break missingId;
      }

      id = R.id.task_list_btn_empty_add;
      MediumBoldTextView taskListBtnEmptyAdd = rootView.findViewById(id);
      if (taskListBtnEmptyAdd == null) {
        break missingId;
      }

      id = R.id.task_list_img_emj;
      ImageView taskListImgEmj = rootView.findViewById(id);
      if (taskListImgEmj == null) {
        break missingId;
      }

      id = R.id.task_list_konfetti;
      KonfettiView taskListKonfetti = rootView.findViewById(id);
      if (taskListKonfetti == null) {
        break missingId;
      }

      id = R.id.task_list_ll_ab;
      LinearLayout taskListLlAb = rootView.findViewById(id);
      if (taskListLlAb == null) {
        break missingId;
      }

      id = R.id.task_list_ll_empty;
      LinearLayout taskListLlEmpty = rootView.findViewById(id);
      if (taskListLlEmpty == null) {
        break missingId;
      }

      id = R.id.task_list_ll_left_time;
      LinearLayout taskListLlLeftTime = rootView.findViewById(id);
      if (taskListLlLeftTime == null) {
        break missingId;
      }

      id = R.id.task_list_rv_dummy;
      // Example: if task_list_rv_dummy were absent, the seven earlier lookups succeed, the break
      // fires with id equal to R.id.task_list_rv_dummy, and the three later lookups never run.
      RecyclerView taskListRvDummy = rootView.findViewById(id);
      if (taskListRvDummy == null) {
        break missingId;
      }

      id = R.id.task_list_tv_date;
      MediumBold03TextView taskListTvDate = rootView.findViewById(id);
      if (taskListTvDate == null) {
        break missingId;
      }

      id = R.id.task_list_tv_day_of_week;
      MediumBold06TextView taskListTvDayOfWeek = rootView.findViewById(id);
      if (taskListTvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.task_list_tv_left_time;
      MediumBold03TextView taskListTvLeftTime = rootView.findViewById(id);
      if (taskListTvLeftTime == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentTaskListBinding((RelativeLayout) rootView, taskListBtnAdd,
          taskListBtnEmptyAdd, taskListImgEmj, taskListKonfetti, taskListLlAb, taskListLlEmpty,
          taskListLlLeftTime, taskListRvDummy, taskListTvDate, taskListTvDayOfWeek,
          taskListTvLeftTime);
    }
    // getResourceName maps the ID to a package:type/entry string, for example one ending in
    // id/task_list_rv_dummy, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
