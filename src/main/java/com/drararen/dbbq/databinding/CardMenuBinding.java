/*
 * Binds the card_menu layout, whose LinearLayout root holds two MediumBold06TextView children
 * found by the ids card_menu_btn_delete and card_menu_btn_share. inflate builds the layout and
 * hands its root to bind, or bind can be used on an existing root. bind throws a
 * NullPointerException naming the first id it cannot find.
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

public final class CardMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold06TextView cardMenuBtnDelete;

  @NonNull
  public final MediumBold06TextView cardMenuBtnShare;

  private CardMenuBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold06TextView cardMenuBtnDelete,
      @NonNull MediumBold06TextView cardMenuBtnShare) {
    this.rootView = rootView;
    this.cardMenuBtnDelete = cardMenuBtnDelete;
    this.cardMenuBtnShare = cardMenuBtnShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate is called with false even when attaching, because with true it would return the
    // parent. Attaching is done by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMenuBinding bind(@NonNull View rootView) {
    int id;
    // Delete is looked up before share, so when both are absent the error names
    // card_menu_btn_delete.
    missingId: {
      id = R.id.card_menu_btn_delete;
      MediumBold06TextView cardMenuBtnDelete = rootView.findViewById(id);
      if (cardMenuBtnDelete == null) {
        break missingId;
      }

      id = R.id.card_menu_btn_share;
      MediumBold06TextView cardMenuBtnShare = rootView.findViewById(id);
      if (cardMenuBtnShare == null) {
        break missingId;
      }

      // Reached only when both lookups returned views. The root cast throws ClassCastException for
      // a root that is not a LinearLayout.
      return new CardMenuBinding((LinearLayout) rootView, cardMenuBtnDelete, cardMenuBtnShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps every CardMenuBinding field non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
