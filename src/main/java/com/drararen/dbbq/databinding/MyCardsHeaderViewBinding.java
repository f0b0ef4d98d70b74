/*
 * Wraps the my_cards_header_view layout, a LinearLayout root holding one MediumBold13TextView, so
 * callers reach that text view through a typed field instead of looking it up by id. Both inflate
 * overloads funnel into bind, which does the lookup. If the view is absent, bind throws a
 * NullPointerException naming the resource id rather than returning a partial binding.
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
import com.drararen.dbbq.view.MediumBold13TextView;

public final class MyCardsHeaderViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MediumBold13TextView myCardsTvCnt;

  private MyCardsHeaderViewBinding(@NonNull LinearLayout rootView,
      @NonNull MediumBold13TextView myCardsTvCnt) {
    this.rootView = rootView;
    this.myCardsTvCnt = myCardsTvCnt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCardsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCardsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and attaching
    // is done by hand below. Passing true for attachToParent therefore needs a non-null parent for
    // the addView call.
    View root = inflater.inflate(R.layout.my_cards_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCardsHeaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_cards_tv_cnt;
      MediumBold13TextView myCardsTvCnt = rootView.findViewById(id);
      if (myCardsTvCnt == null) {
        break missingId;
      }

      return new MyCardsHeaderViewBinding((LinearLayout) rootView, myCardsTvCnt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
