/*
 * Binds the item_qa layout to a LinearLayout root with a MediumBold06TextView and a plain
 * TextView. bind is the only way to build an instance; the inflate overloads inflate the layout
 * and delegate to it. A missing child makes bind throw a NullPointerException naming that child's
 * resource.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold06TextView;

public final class ItemQaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView itemQaTvQuestionCn;

  @NonNull
  public final TextView itemQaTvQuestionEn;

  private ItemQaBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView itemQaTvQuestionCn, @NonNull TextView itemQaTvQuestionEn) {
    this.rootView = rootView;
    this.itemQaTvQuestionCn = itemQaTvQuestionCn;
    this.itemQaTvQuestionEn = itemQaTvQuestionEn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given for layout parameters, but attachToRoot stays false so that the returned
    // view is the item root bind expects.
    View root = inflater.inflate(R.layout.item_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_qa_tv_question_cn;
      // findViewById casts to MediumBold06TextView. A plain TextView with this ID would fail with
      // ClassCastException here.
      MediumBold06TextView itemQaTvQuestionCn = rootView.findViewById(id);
      if (itemQaTvQuestionCn == null) {
        break missingId;
      }

      id = R.id.item_qa_tv_question_en;
      TextView itemQaTvQuestionEn = rootView.findViewById(id);
      if (itemQaTvQuestionEn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws after both lookups have succeeded.
      return new ItemQaBinding((LinearLayout) rootView, itemQaTvQuestionCn, itemQaTvQuestionEn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
