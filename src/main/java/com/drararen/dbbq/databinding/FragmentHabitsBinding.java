/*
 * Wraps the inflated habits layout in a holder that exposes its root RelativeLayout and nine child
 * views as final fields, so callers reach them without repeated lookups. Callers get an instance
 * from either inflate overload, which inflates R.layout.fragment_habits and hands the root to
 * bind, or they call bind directly on a view they already have. bind looks up every child by id in
 * a fixed order and builds the instance only when all of them are found. The first missing id ends
 * the lookup and raises a NullPointerException naming that id. The private constructor sets the
 * fields once and they never change.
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
import com.drararen.dbbq.view.MediumBoldTextView;
import com.drararen.dbbq.view.ThemeBgView;

/**
 * Implements ViewBinding so code written against that interface can reach the root through
 * getRoot.
 */
public final class FragmentHabitsBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to RelativeLayout, so a root of another
   * type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView habitsBtnAdd;

  @NonNull
  public final MediumBoldTextView habitsBtnEmptyAdd;

  @NonNull
  public final ImageView habitsBtnSort;

  @NonNull
  public final ImageView habitsBtnSortOk;

  @NonNull
  public final LinearLayout habitsLlAb;

  @NonNull
  public final LinearLayout habitsLlEmpty;

  @NonNull
  public final LinearLayout habitsLlSortAdd;

  @NonNull
  public final RecyclerView habitsRvDummy;

  @NonNull
  public final ThemeBgView themeBgView;

  private FragmentHabitsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView habitsBtnAdd,
      @NonNull MediumBoldTextView habitsBtnEmptyAdd, @NonNull ImageView habitsBtnSort,
      @NonNull ImageView habitsBtnSortOk, @NonNull LinearLayout habitsLlAb,
      @NonNull LinearLayout habitsLlEmpty, @NonNull LinearLayout habitsLlSortAdd,
      @NonNull RecyclerView habitsRvDummy, @NonNull ThemeBgView themeBgView) {
    this.rootView = rootView;
    this.habitsBtnAdd = habitsBtnAdd;
    this.habitsBtnEmptyAdd = habitsBtnEmptyAdd;
    this.habitsBtnSort = habitsBtnSort;
    this.habitsBtnSortOk = habitsBtnSortOk;
    this.habitsLlAb = habitsLlAb;
    this.habitsLlEmpty = habitsLlEmpty;
    this.habitsLlSortAdd = habitsLlSortAdd;
    this.habitsRvDummy = habitsRvDummy;
    this.themeBgView = themeBgView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHabitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attach set to false, so the layout is inflated without being added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHabitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, even when a parent is given, so the parent only supplies
    // layout parameters. Attaching is done by the addView below, which keeps the returned root
    // equal to the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_habits, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since the parent is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHabitsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it still names the one that was
    // not found.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below and skips the
    // constructor call.
    missingId: {
      id = R.id.habits_btn_add;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class throws a ClassCastException here instead of taking the missing-id path.
      ImageView habitsBtnAdd = (ImageView) rootView.findViewById(id);
      if (habitsBtnAdd == null) {
        break missingId;
      }

      id = R.id.habits_btn_empty_add;
      MediumBoldTextView habitsBtnEmptyAdd = (MediumBoldTextView) rootView.findViewById(id);
      if (habitsBtnEmptyAdd == null) {
        break missingId;
      }

      id = R.id.habits_btn_sort;
      ImageView habitsBtnSort = (ImageView) rootView.findViewById(id);
      if (habitsBtnSort == null) {
        break missingId;
      }

      id = R.id.habits_btn_sort_ok;
      ImageView habitsBtnSortOk = (ImageView) rootView.findViewById(id);
      if (habitsBtnSortOk == null) {
        break missingId;
      }

      id = R.id.habits_ll_ab;
      LinearLayout habitsLlAb = (LinearLayout) rootView.findViewById(id);
      if (habitsLlAb == null) {
        break missingId;
      }

      id = R.id.habits_ll_empty;
      LinearLayout habitsLlEmpty = (LinearLayout) rootView.findViewById(id);
      if (habitsLlEmpty == null) {
        break missingId;
      }

      id = R.id.habits_ll_sort_add;
      LinearLayout habitsLlSortAdd = (LinearLayout) rootView.findViewById(id);
      if (habitsLlSortAdd == null) {
        break missingId;
      }

      id = R.id.habits_rv_dummy;
      RecyclerView habitsRvDummy = (RecyclerView) rootView.findViewById(id);
      if (habitsRvDummy == null) {
        break missingId;
      }

      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = (ThemeBgView) rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      return new FragmentHabitsBinding((RelativeLayout) rootView, habitsBtnAdd, habitsBtnEmptyAdd,
          habitsBtnSort, habitsBtnSortOk, habitsLlAb, habitsLlEmpty, habitsLlSortAdd, habitsRvDummy,
          themeBgView);
    }
    // Example: if habits_btn_sort is absent, the first two lookups succeed and id is left at
    // R.id.habits_btn_sort. The message then ends with that resource's package:type/entry name as
    // returned by getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
