/*
 * Gives typed access to the day_line_header_view layout, whose root is a RelativeLayout. The
 * layout holds an image, two LinearLayouts (card and card container) and five text views of three
 * custom types. inflate builds the tree from the resource and calls bind. bind resolves all eight
 * ids one after another into local variables and passes them to the private constructor. If any
 * lookup returns null, no binding is created and a NullPointerException names the first missing
 * id. Callers therefore get either all eight views or none.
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
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.MfTextView;
import com.drararen.dbbq.view.StTextView;

public final class DayLineHeaderViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView dayLineHeaderViewImgImg;

  @NonNull
  public final LinearLayout dayLineHeaderViewLlCard;

  @NonNull
  public final LinearLayout dayLineHeaderViewLlCardContainer;

  /**
   * The count text and the date-text field share the MediumBold08TextView type, and the note and
   * text fields share StTextView. Each is kept apart only by its own id.
   */
  @NonNull
  public final MediumBold08TextView dayLineHeaderViewTvCnt;

  @NonNull
  public final MfTextView dayLineHeaderViewTvDate;

  @NonNull
  public final MediumBold08TextView dayLineHeaderViewTvDateTxt;

  @NonNull
  public final StTextView dayLineHeaderViewTvNote;

  @NonNull
  public final StTextView dayLineHeaderViewTvTxt;

  private DayLineHeaderViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView dayLineHeaderViewImgImg, @NonNull LinearLayout dayLineHeaderViewLlCard,
      @NonNull LinearLayout dayLineHeaderViewLlCardContainer,
      @NonNull MediumBold08TextView dayLineHeaderViewTvCnt, @NonNull MfTextView dayLineHeaderViewTvDate,
      @NonNull MediumBold08TextView dayLineHeaderViewTvDateTxt,
      @NonNull StTextView dayLineHeaderViewTvNote, @NonNull StTextView dayLineHeaderViewTvTxt) {
    this.rootView = rootView;
    this.dayLineHeaderViewImgImg = dayLineHeaderViewImgImg;
    this.dayLineHeaderViewLlCard = dayLineHeaderViewLlCard;
    this.dayLineHeaderViewLlCardContainer = dayLineHeaderViewLlCardContainer;
    this.dayLineHeaderViewTvCnt = dayLineHeaderViewTvCnt;
    this.dayLineHeaderViewTvDate = dayLineHeaderViewTvDate;
    this.dayLineHeaderViewTvDateTxt = dayLineHeaderViewTvDateTxt;
    this.dayLineHeaderViewTvNote = dayLineHeaderViewTvNote;
    this.dayLineHeaderViewTvTxt = dayLineHeaderViewTvTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayLineHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the header is built without a parent, so any layout params must be set
    // by whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayLineHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent lends its layout params type to the root, but attachToRoot false keeps the
    // root unattached and returned. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.day_line_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayLineHeaderViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // findViewById searches the root and all its descendants, so each id may sit at any depth
    // inside the header, for example inside the card container.
    missingId: {
      // Order of checks: image, card, card container, count, date, date text, note, text. It
      // decides which id is reported when several are missing.
      id = R.id.day_line_header_view_img_img;
      ImageView dayLineHeaderViewImgImg = rootView.findViewById(id);
      if (dayLineHeaderViewImgImg == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_ll_card;
      LinearLayout dayLineHeaderViewLlCard = rootView.findViewById(id);
      if (dayLineHeaderViewLlCard == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_ll_card_container;
      LinearLayout dayLineHeaderViewLlCardContainer = rootView.findViewById(id);
      if (dayLineHeaderViewLlCardContainer == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_cnt;
      MediumBold08TextView dayLineHeaderViewTvCnt = rootView.findViewById(id);
      if (dayLineHeaderViewTvCnt == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_date;
      MfTextView dayLineHeaderViewTvDate = rootView.findViewById(id);
      if (dayLineHeaderViewTvDate == null) {
        break missingId;
      }

      // Example: if both date_txt and note are missing, the loop stops here, so the message names
      // day_line_header_view_tv_date_txt and never reaches note.
      id = R.id.day_line_header_view_tv_date_txt;
      MediumBold08TextView dayLineHeaderViewTvDateTxt = rootView.findViewById(id);
      if (dayLineHeaderViewTvDateTxt == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_note;
      StTextView dayLineHeaderViewTvNote = rootView.findViewById(id);
      if (dayLineHeaderViewTvNote == null) {
        break missingId;
      }

      id = R.id.day_line_header_view_tv_txt;
      StTextView dayLineHeaderViewTvTxt = rootView.findViewById(id);
      if (dayLineHeaderViewTvTxt == null) {
        break missingId;
      }

      // The constructor gets every view already checked as non-null, which is why the fields can
      // carry @NonNull.
      return new DayLineHeaderViewBinding((RelativeLayout) rootView, dayLineHeaderViewImgImg,
          dayLineHeaderViewLlCard, dayLineHeaderViewLlCardContainer, dayLineHeaderViewTvCnt,
          dayLineHeaderViewTvDate, dayLineHeaderViewTvDateTxt, dayLineHeaderViewTvNote,
          dayLineHeaderViewTvTxt);
    }
    // Reached only after a break. id holds the last id tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
