/*
 * Binds the make_up_note_dialog layout, giving final typed fields for its two ImageViews, a
 * MediumBold03TextView, a MediumBold08EditText, a RecyclerView, a TextView and a
 * MediumBold08TextView. The LinearLayout root is exposed twice, as rootView and main. The inflate
 * overloads inflate the layout and delegate to bind. bind finds the seven children in a fixed
 * order and builds the binding through the private constructor only if all exist, otherwise
 * throwing a NullPointerException with the first missing view's resource name.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold08EditText;
import com.drararen.dbbq.view.MediumBold08TextView;

public final class MakeUpNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind sets it to the root itself, so main and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView makeUpNoteBtnOk;

  @NonNull
  public final ImageView makeUpNoteBtnPhoto;

  @NonNull
  public final MediumBold03TextView makeUpNoteBtnRevoke;

  @NonNull
  public final MediumBold08EditText makeUpNoteEtContent;

  @NonNull
  public final RecyclerView makeUpNoteRvMedia;

  @NonNull
  public final TextView makeUpNoteTvDate;

  @NonNull
  public final MediumBold08TextView makeUpNoteTvTitle;

  private MakeUpNoteDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ImageView makeUpNoteBtnOk, @NonNull ImageView makeUpNoteBtnPhoto,
      @NonNull MediumBold03TextView makeUpNoteBtnRevoke,
      @NonNull MediumBold08EditText makeUpNoteEtContent,
      @NonNull RecyclerView makeUpNoteRvMedia, @NonNull TextView makeUpNoteTvDate,
      @NonNull MediumBold08TextView makeUpNoteTvTitle) {
    this.rootView = rootView;
    this.main = main;
    this.makeUpNoteBtnOk = makeUpNoteBtnOk;
    this.makeUpNoteBtnPhoto = makeUpNoteBtnPhoto;
    this.makeUpNoteBtnRevoke = makeUpNoteBtnRevoke;
    this.makeUpNoteEtContent = makeUpNoteEtContent;
    this.makeUpNoteRvMedia = makeUpNoteRvMedia;
    this.makeUpNoteTvDate = makeUpNoteTvDate;
    this.makeUpNoteTvTitle = makeUpNoteTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MakeUpNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MakeUpNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, and parent here only shapes layout parameters. The branch
    // below performs the attachment and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.make_up_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MakeUpNoteDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // Unlike the other bindings' main, this cast runs before the lookups, so a root that is not
      // a LinearLayout throws ClassCastException before any missing child is checked or reported.
      LinearLayout main = (LinearLayout) rootView;

      // id is set before every lookup, so after a break it still holds the failed id. For example,
      // without the revoke and date views the message names make_up_note_btn_revoke, the earlier
      // of the two.
      id = R.id.make_up_note_btn_ok;
      ImageView makeUpNoteBtnOk = rootView.findViewById(id);
      if (makeUpNoteBtnOk == null) {
        break missingId;
      }

      id = R.id.make_up_note_btn_photo;
      ImageView makeUpNoteBtnPhoto = rootView.findViewById(id);
      if (makeUpNoteBtnPhoto == null) {
        break missingId;
      }

      id = R.id.make_up_note_btn_revoke;
      MediumBold03TextView makeUpNoteBtnRevoke = rootView.findViewById(id);
      if (makeUpNoteBtnRevoke == null) {
        break missingId;
      }

      id = R.id.make_up_note_et_content;
      MediumBold08EditText makeUpNoteEtContent = rootView.findViewById(id);
      if (makeUpNoteEtContent == null) {
        break missingId;
      }

      id = R.id.make_up_note_rv_media;
      RecyclerView makeUpNoteRvMedia = rootView.findViewById(id);
      if (makeUpNoteRvMedia == null) {
        break missingId;
      }

      id = R.id.make_up_note_tv_date;
      TextView makeUpNoteTvDate = rootView.findViewById(id);
      if (makeUpNoteTvDate == null) {
        break missingId;
      }

      id = R.id.make_up_note_tv_title;
      MediumBold08TextView makeUpNoteTvTitle = rootView.findViewById(id);
      if (makeUpNoteTvTitle == null) {
        break missingId;
      }

      return new MakeUpNoteDialogBinding((LinearLayout) rootView, main, makeUpNoteBtnOk,
          makeUpNoteBtnPhoto, makeUpNoteBtnRevoke, makeUpNoteEtContent, makeUpNoteRvMedia,
          makeUpNoteTvDate, makeUpNoteTvTitle);
    }
    // Only a break reaches this line; the success path returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
