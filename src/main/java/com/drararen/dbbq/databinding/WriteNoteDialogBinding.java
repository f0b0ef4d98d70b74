/*
 * Holds typed references to the views of the write_note_dialog layout: two image buttons, the
 * content edit text, a flag view, the media RecyclerView and the date and title text views.
 * inflate builds the layout and hands its root to bind. bind looks up each child id in a fixed
 * order and returns a filled holder, or throws for the first id it cannot find. The root
 * LinearLayout is reachable both through getRoot() and through the main field.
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
import com.drararen.dbbq.view.MediumBold08EditText;
import com.drararen.dbbq.view.MediumBold08TextView;

public final class WriteNoteDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the root for both constructor
   * arguments.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageView writeNoteBtnOk;

  @NonNull
  public final ImageView writeNoteBtnPhoto;

  @NonNull
  public final MediumBold08EditText writeNoteEtContent;

  @NonNull
  public final View writeNoteProFlag;

  @NonNull
  public final RecyclerView writeNoteRvMedia;

  @NonNull
  public final TextView writeNoteTvDate;

  @NonNull
  public final MediumBold08TextView writeNoteTvTitle;

  private WriteNoteDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ImageView writeNoteBtnOk, @NonNull ImageView writeNoteBtnPhoto,
      @NonNull MediumBold08EditText writeNoteEtContent, @NonNull View writeNoteProFlag,
      @NonNull RecyclerView writeNoteRvMedia, @NonNull TextView writeNoteTvDate,
      @NonNull MediumBold08TextView writeNoteTvTitle) {
    this.rootView = rootView;
    this.main = main;
    this.writeNoteBtnOk = writeNoteBtnOk;
    this.writeNoteBtnPhoto = writeNoteBtnPhoto;
    this.writeNoteEtContent = writeNoteEtContent;
    this.writeNoteProFlag = writeNoteProFlag;
    this.writeNoteRvMedia = writeNoteRvMedia;
    this.writeNoteTvDate = writeNoteTvDate;
    this.writeNoteTvTitle = writeNoteTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WriteNoteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WriteNoteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so the parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.write_note_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WriteNoteDialogBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to the id being searched, so after a break it holds the view
    // that failed; for example, a missing write_note_et_content leaves id at that value for the
    // message below.
    int id;
    // Any null lookup breaks out of this labeled block to the throw; the block ends in a return,
    // so success never falls through to it.
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than with the missing-view message.
      LinearLayout remainingViews = (LinearLayout) rootView;

      id = R.id.write_note_btn_ok;
      ImageView writeNoteBtnOk = rootView.findViewById(R.id.write_note_btn_ok);
      if (writeNoteBtnOk == null) {
        break missingId;
      }

      id = R.id.write_note_btn_photo;
      ImageView writeNoteBtnPhoto = rootView.findViewById(R.id.write_note_btn_photo);
      if (writeNoteBtnPhoto == null) {
        break missingId;
      }

      id = R.id.write_note_et_content;
      MediumBold08EditText writeNoteEtContent = rootView.findViewById(R.id.write_note_et_content);
      if (writeNoteEtContent == null) {
        break missingId;
      }

      id = R.id.write_note_pro_flag;
      View writeNoteProFlag = rootView.findViewById(R.id.write_note_pro_flag);
      if (writeNoteProFlag == null) {
        break missingId;
      }

      id = R.id.write_note_rv_media;
      RecyclerView writeNoteRvMedia = rootView.findViewById(R.id.write_note_rv_media);
      if (writeNoteRvMedia == null) {
        break missingId;
      }

      id = R.id.write_note_tv_date;
      TextView writeNoteTvDate = rootView.findViewById(R.id.write_note_tv_date);
      if (writeNoteTvDate == null) {
        break missingId;
      }

      id = R.id.write_note_tv_title;
      MediumBold08TextView writeNoteTvTitle = rootView.findViewById(R.id.write_note_tv_title);
      if (writeNoteTvTitle == null) {
        break missingId;
      }

      // This is reached only when all seven lookups returned non-null views.
      return new WriteNoteDialogBinding((LinearLayout) rootView, remainingViews, writeNoteBtnOk,
          writeNoteBtnPhoto, writeNoteEtContent, writeNoteProFlag, writeNoteRvMedia, writeNoteTvDate,
          writeNoteTvTitle);
    }
    // getResourceName turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
