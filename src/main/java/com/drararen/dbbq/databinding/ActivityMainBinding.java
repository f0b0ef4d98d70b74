/*
 * Wraps the activity_main layout in one object whose typed final fields point at its widgets, so
 * callers reach each widget without their own lookups. Callers get an instance from inflate, which
 * inflates the layout and may attach it to a parent, or from bind, which takes a root that has
 * already been inflated. bind looks up each required view by ID in a fixed sequence. The first
 * lookup that finds nothing ends the method with a NullPointerException naming that ID, so a
 * partly filled binding is never returned. Once built, the object only holds references and does
 * no further searching.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.AnimatedRadioButton;
import com.drararen.dbbq.view.DatePickerView;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.ThemeBgView;
import com.lihang.ShadowLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed RelativeLayout because bind
   * casts the passed root to that class before construction.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view whose layout ID is its name in snake case, for example
   * main_btn_email_copy for mainBtnEmailCopy. Every field is non-null after construction, since
   * bind reaches the constructor only when all lookups have returned a view.
   */
  @NonNull
  public final ImageView mainBtnDayImgTxtNotCompleteConfirm;

  @NonNull
  public final MediumBold08TextView mainBtnEmailCopy;

  @NonNull
  public final MediumBold03TextView mainBtnEmailGotIt;

  @NonNull
  public final ImageView mainBtnHabitDeleteCancel;

  @NonNull
  public final ImageView mainBtnHabitDeleteConfirm;

  @NonNull
  public final ImageView mainBtnMoreClockSoundCancel;

  @NonNull
  public final ImageView mainBtnMoreClockSoundConfirm;

  @NonNull
  public final ImageView mainBtnMoreListTypeCancel;

  @NonNull
  public final ImageView mainBtnMoreListTypeConfirm;

  @NonNull
  public final ImageView mainBtnMoreNotifySoundCancel;

  @NonNull
  public final ImageView mainBtnMoreNotifySoundConfirm;

  @NonNull
  public final MediumBold03TextView mainBtnOpenRedCancel;

  @NonNull
  public final MediumBold08TextView mainBtnOpenRedGo;

  @NonNull
  public final ImageView mainBtnSelectDateCancel;

  @NonNull
  public final ImageView mainBtnSelectDateConfirm;

  @NonNull
  public final FrameLayout mainContentFrame;

  /**
   * Many layouts come in pairs, a plain one and one with a Block suffix, each found under its own
   * ID; the binding does not link the two, so any relation between them is up to the code using
   * these fields.
   */
  @NonNull
  public final LinearLayout mainLlDayImgTxtNotComplete;

  @NonNull
  public final LinearLayout mainLlDayImgTxtNotCompleteBlock;

  @NonNull
  public final LinearLayout mainLlEmail;

  @NonNull
  public final LinearLayout mainLlEmailBlock;

  @NonNull
  public final LinearLayout mainLlHabitDelete;

  @NonNull
  public final LinearLayout mainLlHabitDeleteBlock;

  @NonNull
  public final LinearLayout mainLlMoreClockSound;

  @NonNull
  public final LinearLayout mainLlMoreClockSoundBlock;

  @NonNull
  public final LinearLayout mainLlMoreListType;

  @NonNull
  public final LinearLayout mainLlMoreListTypeBlock;

  @NonNull
  public final LinearLayout mainLlMoreNotifySound;

  @NonNull
  public final LinearLayout mainLlMoreNotifySoundBlock;

  @NonNull
  public final LinearLayout mainLlOpenRed;

  @NonNull
  public final LinearLayout mainLlOpenRedBlock;

  @NonNull
  public final LinearLayout mainLlSelectDate;

  @NonNull
  public final LinearLayout mainLlSelectDateBlock;

  /**
   * Typed as the project's AnimatedRadioButton; because findViewById returns its generic type, a
   * layout element of an unrelated class would fail at the assignment in bind with a
   * ClassCastException, not arrive as null.
   */
  @NonNull
  public final AnimatedRadioButton mainRbHabits;

  @NonNull
  public final AnimatedRadioButton mainRbMore;

  @NonNull
  public final RadioButton mainRbMoreListType1;

  @NonNull
  public final RadioButton mainRbMoreListType2;

  @NonNull
  public final RadioButton mainRbMoreListType3;

  @NonNull
  public final AnimatedRadioButton mainRbTasks;

  @NonNull
  public final AnimatedRadioButton mainRbTracker;

  /**
   * A RadioGroup field; this binding only stores it, so nothing here ties it to the RadioButton
   * fields above.
   */
  @NonNull
  public final RadioGroup mainRgMoreListType;

  @NonNull
  public final RecyclerView mainRvMoreClockSound;

  @NonNull
  public final RecyclerView mainRvMoreNotifySound;

  @NonNull
  public final DatePickerView mainSelectDatePick;

  /**
   * ShadowLayout comes from the com.lihang library; the binding only stores the reference and sets
   * nothing on it.
   */
  @NonNull
  public final ShadowLayout mainSlTab;

  @NonNull
  public final RadioGroup mainTabRg;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Private, so every instance comes from bind. Parameter order must match the call in bind: many
   * parameters share a type, such as the run of ImageView buttons, so swapping two arguments still
   * compiles but silently wires each field to the other's view.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mainBtnDayImgTxtNotCompleteConfirm,
      @NonNull MediumBold08TextView mainBtnEmailCopy, @NonNull MediumBold03TextView mainBtnEmailGotIt,
      @NonNull ImageView mainBtnHabitDeleteCancel, @NonNull ImageView mainBtnHabitDeleteConfirm,
      @NonNull ImageView mainBtnMoreClockSoundCancel,
      @NonNull ImageView mainBtnMoreClockSoundConfirm,
      @NonNull ImageView mainBtnMoreListTypeCancel, @NonNull ImageView mainBtnMoreListTypeConfirm,
      @NonNull ImageView mainBtnMoreNotifySoundCancel,
      @NonNull ImageView mainBtnMoreNotifySoundConfirm,
      @NonNull MediumBold03TextView mainBtnOpenRedCancel, @NonNull MediumBold08TextView mainBtnOpenRedGo,
      @NonNull ImageView mainBtnSelectDateCancel, @NonNull ImageView mainBtnSelectDateConfirm,
      @NonNull FrameLayout mainContentFrame, @NonNull LinearLayout mainLlDayImgTxtNotComplete,
      @NonNull LinearLayout mainLlDayImgTxtNotCompleteBlock, @NonNull LinearLayout mainLlEmail,
      @NonNull LinearLayout mainLlEmailBlock, @NonNull LinearLayout mainLlHabitDelete,
      @NonNull LinearLayout mainLlHabitDeleteBlock, @NonNull LinearLayout mainLlMoreClockSound,
      @NonNull LinearLayout mainLlMoreClockSoundBlock,
      @NonNull LinearLayout mainLlMoreListType, @NonNull LinearLayout mainLlMoreListTypeBlock,
      @NonNull LinearLayout mainLlMoreNotifySound, @NonNull LinearLayout mainLlMoreNotifySoundBlock,
      @NonNull LinearLayout mainLlOpenRed, @NonNull LinearLayout mainLlOpenRedBlock,
      @NonNull LinearLayout mainLlSelectDate, @NonNull LinearLayout mainLlSelectDateBlock,
      @NonNull AnimatedRadioButton mainRbHabits, @NonNull AnimatedRadioButton mainRbMore,
      @NonNull RadioButton mainRbMoreListType1, @NonNull RadioButton mainRbMoreListType2,
      @NonNull RadioButton mainRbMoreListType3, @NonNull AnimatedRadioButton mainRbTasks,
      @NonNull AnimatedRadioButton mainRbTracker, @NonNull RadioGroup mainRgMoreListType,
      @NonNull RecyclerView mainRvMoreClockSound, @NonNull RecyclerView mainRvMoreNotifySound,
      @NonNull DatePickerView mainSelectDatePick, @NonNull ShadowLayout mainSlTab,
      @NonNull RadioGroup mainTabRg, @NonNull ThemeBgView themeBgView) {
    // Plain assignments with no checks; the @NonNull annotations are not enforced at run time, and
    // non-null holds only because bind filters out nulls first.
    this.rootView = rootView;
    this.mainBtnDayImgTxtNotCompleteConfirm = mainBtnDayImgTxtNotCompleteConfirm;
    this.mainBtnEmailCopy = mainBtnEmailCopy;
    this.mainBtnEmailGotIt = mainBtnEmailGotIt;
    this.mainBtnHabitDeleteCancel = mainBtnHabitDeleteCancel;
    this.mainBtnHabitDeleteConfirm = mainBtnHabitDeleteConfirm;
    this.mainBtnMoreClockSoundCancel = mainBtnMoreClockSoundCancel;
    this.mainBtnMoreClockSoundConfirm = mainBtnMoreClockSoundConfirm;
    this.mainBtnMoreListTypeCancel = mainBtnMoreListTypeCancel;
    this.mainBtnMoreListTypeConfirm = mainBtnMoreListTypeConfirm;
    this.mainBtnMoreNotifySoundCancel = mainBtnMoreNotifySoundCancel;
    this.mainBtnMoreNotifySoundConfirm = mainBtnMoreNotifySoundConfirm;
    this.mainBtnOpenRedCancel = mainBtnOpenRedCancel;
    this.mainBtnOpenRedGo = mainBtnOpenRedGo;
    this.mainBtnSelectDateCancel = mainBtnSelectDateCancel;
    this.mainBtnSelectDateConfirm = mainBtnSelectDateConfirm;
    this.mainContentFrame = mainContentFrame;
    this.mainLlDayImgTxtNotComplete = mainLlDayImgTxtNotComplete;
    this.mainLlDayImgTxtNotCompleteBlock = mainLlDayImgTxtNotCompleteBlock;
    this.mainLlEmail = mainLlEmail;
    this.mainLlEmailBlock = mainLlEmailBlock;
    this.mainLlHabitDelete = mainLlHabitDelete;
    this.mainLlHabitDeleteBlock = mainLlHabitDeleteBlock;
    this.mainLlMoreClockSound = mainLlMoreClockSound;
    this.mainLlMoreClockSoundBlock = mainLlMoreClockSoundBlock;
    this.mainLlMoreListType = mainLlMoreListType;
    this.mainLlMoreListTypeBlock = mainLlMoreListTypeBlock;
    this.mainLlMoreNotifySound = mainLlMoreNotifySound;
    this.mainLlMoreNotifySoundBlock = mainLlMoreNotifySoundBlock;
    this.mainLlOpenRed = mainLlOpenRed;
    this.mainLlOpenRedBlock = mainLlOpenRedBlock;
    this.mainLlSelectDate = mainLlSelectDate;
    this.mainLlSelectDateBlock = mainLlSelectDateBlock;
    this.mainRbHabits = mainRbHabits;
    this.mainRbMore = mainRbMore;
    this.mainRbMoreListType1 = mainRbMoreListType1;
    this.mainRbMoreListType2 = mainRbMoreListType2;
    this.mainRbMoreListType3 = mainRbMoreListType3;
    this.mainRbTasks = mainRbTasks;
    this.mainRbTracker = mainRbTracker;
    this.mainRgMoreListType = mainRgMoreListType;
    this.mainRvMoreClockSound = mainRvMoreClockSound;
    this.mainRvMoreNotifySound = mainRvMoreNotifySound;
    this.mainSelectDatePick = mainSelectDatePick;
    this.mainSlTab = mainSlTab;
    this.mainTabRg = mainTabRg;
    this.themeBgView = themeBgView;
  }

  /**
   * Covariant return of RelativeLayout still satisfies the View return of ViewBinding, so callers
   * that need the concrete layout type need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching; the returned root is detached, and the
   * caller must add it to a window or hierarchy itself.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build the root's layout parameters from that parent even
   * when attachToParent is false. attachToParent true requires a non-null parent, since addView is
   * then called on it.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false and attaches by hand afterwards. When attaching,
    // LayoutInflater returns the parent instead of the inflated layout, which would hand bind the
    // wrong view to search and to cast.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the given view and its descendants, so whether the root was just added
    // to a parent does not change what bind finds.
    return bind(root);
  }

  /**
   * Accepts any view but succeeds only for a root of this layout: all listed IDs must exist within
   * it and the root itself must be a RelativeLayout.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed, which the error message below reports.
    int id;
    // Labeled block used as an early exit: each break skips the return and falls through to the
    // throw after the block, so reaching the return means all 46 lookups found a view.
    missingId: {
      // Lookups run in this fixed sequence, and only the first missing ID is reported. If
      // main_btn_email_copy and theme_bg_view were both absent, the message would name
      // main_btn_email_copy, and after fixing it a second run would report theme_bg_view.
      id = R.id.main_btn_day_img_txt_not_complete_confirm;
      ImageView mainBtnDayImgTxtNotCompleteConfirm = rootView.findViewById(id);
      if (mainBtnDayImgTxtNotCompleteConfirm == null) {
        break missingId;
      }

      id = R.id.main_btn_email_copy;
      MediumBold08TextView mainBtnEmailCopy = rootView.findViewById(id);
      if (mainBtnEmailCopy == null) {
        break missingId;
      }

      id = R.id.main_btn_email_got_it;
      MediumBold03TextView mainBtnEmailGotIt = rootView.findViewById(id);
      if (mainBtnEmailGotIt == null) {
        break missingId;
      }

      id = R.id.main_btn_habit_delete_cancel;
      ImageView mainBtnHabitDeleteCancel = rootView.findViewById(id);
      if (mainBtnHabitDeleteCancel == null) {
        break missingId;
      }

      id = R.id.main_btn_habit_delete_confirm;
      ImageView mainBtnHabitDeleteConfirm = rootView.findViewById(id);
      if (mainBtnHabitDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.main_btn_more_clock_sound_cancel;
      ImageView mainBtnMoreClockSoundCancel = rootView.findViewById(id);
      if (mainBtnMoreClockSoundCancel == null) {
        break missingId;
      }

      id = R.id.main_btn_more_clock_sound_confirm;
      ImageView mainBtnMoreClockSoundConfirm = rootView.findViewById(id);
      if (mainBtnMoreClockSoundConfirm == null) {
        break missingId;
      }

      id = R.id.main_btn_more_list_type_cancel;
      ImageView mainBtnMoreListTypeCancel = rootView.findViewById(id);
      if (mainBtnMoreListTypeCancel == null) {
        break missingId;
      }

      id = R.id.main_btn_more_list_type_confirm;
      ImageView mainBtnMoreListTypeConfirm = rootView.findViewById(id);
      if (mainBtnMoreListTypeConfirm == null) {
        break missingId;
      }

      id = R.id.main_btn_more_notify_sound_cancel;
      ImageView mainBtnMoreNotifySoundCancel = rootView.findViewById(id);
      if (mainBtnMoreNotifySoundCancel == null) {
        break missingId;
      }

      id = R.id.main_btn_more_notify_sound_confirm;
      ImageView mainBtnMoreNotifySoundConfirm = rootView.findViewById(id);
      if (mainBtnMoreNotifySoundConfirm == null) {
        break missingId;
      }

      id = R.id.main_btn_open_red_cancel;
      MediumBold03TextView mainBtnOpenRedCancel = rootView.findViewById(id);
      if (mainBtnOpenRedCancel == null) {
        break missingId;
      }

      id = R.id.main_btn_open_red_go;
      MediumBold08TextView mainBtnOpenRedGo = rootView.findViewById(id);
      if (mainBtnOpenRedGo == null) {
        break missingId;
      }

      id = R.id.main_btn_select_date_cancel;
      ImageView mainBtnSelectDateCancel = rootView.findViewById(id);
      if (mainBtnSelectDateCancel == null) {
        break missingId;
      }

      id = R.id.main_btn_select_date_confirm;
      ImageView mainBtnSelectDateConfirm = rootView.findViewById(id);
      if (mainBtnSelectDateConfirm == null) {
        break missingId;
      }

      // Same pattern as every other step: set id first, look up, break on null, so the reported ID
      // always matches the view that was not found.
      id = R.id.main_content_frame;
      FrameLayout mainContentFrame = rootView.findViewById(id);
      if (mainContentFrame == null) {
        break missingId;
      }

      id = R.id.main_ll_day_img_txt_not_complete;
      LinearLayout mainLlDayImgTxtNotComplete = rootView.findViewById(id);
      if (mainLlDayImgTxtNotComplete == null) {
        break missingId;
      }

      id = R.id.main_ll_day_img_txt_not_complete_block;
      LinearLayout mainLlDayImgTxtNotCompleteBlock = rootView.findViewById(id);
      if (mainLlDayImgTxtNotCompleteBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_email;
      LinearLayout mainLlEmail = rootView.findViewById(id);
      if (mainLlEmail == null) {
        break missingId;
      }

      id = R.id.main_ll_email_block;
      LinearLayout mainLlEmailBlock = rootView.findViewById(id);
      if (mainLlEmailBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_habit_delete;
      LinearLayout mainLlHabitDelete = rootView.findViewById(id);
      if (mainLlHabitDelete == null) {
        break missingId;
      }

      id = R.id.main_ll_habit_delete_block;
      LinearLayout mainLlHabitDeleteBlock = rootView.findViewById(id);
      if (mainLlHabitDeleteBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_more_clock_sound;
      LinearLayout mainLlMoreClockSound = rootView.findViewById(id);
      if (mainLlMoreClockSound == null) {
        break missingId;
      }

      id = R.id.main_ll_more_clock_sound_block;
      LinearLayout mainLlMoreClockSoundBlock = rootView.findViewById(id);
      if (mainLlMoreClockSoundBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_more_list_type;
      LinearLayout mainLlMoreListType = rootView.findViewById(id);
      if (mainLlMoreListType == null) {
        break missingId;
      }

      id = R.id.main_ll_more_list_type_block;
      LinearLayout mainLlMoreListTypeBlock = rootView.findViewById(id);
      if (mainLlMoreListTypeBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_more_notify_sound;
      LinearLayout mainLlMoreNotifySound = rootView.findViewById(id);
      if (mainLlMoreNotifySound == null) {
        break missingId;
      }

      id = R.id.main_ll_more_notify_sound_block;
      LinearLayout mainLlMoreNotifySoundBlock = rootView.findViewById(id);
      if (mainLlMoreNotifySoundBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_open_red;
      LinearLayout mainLlOpenRed = rootView.findViewById(id);
      if (mainLlOpenRed == null) {
        break missingId;
      }

      id = R.id.main_ll_open_red_block;
      LinearLayout mainLlOpenRedBlock = rootView.findViewById(id);
      if (mainLlOpenRedBlock == null) {
        break missingId;
      }

      id = R.id.main_ll_select_date;
      LinearLayout mainLlSelectDate = rootView.findViewById(id);
      if (mainLlSelectDate == null) {
        break missingId;
      }

      id = R.id.main_ll_select_date_block;
      LinearLayout mainLlSelectDateBlock = rootView.findViewById(id);
      if (mainLlSelectDateBlock == null) {
        break missingId;
      }

      // The tab buttons are fetched as AnimatedRadioButton and the list-type buttons as plain
      // RadioButton, matching their field types; changing a widget's class in the layout needs the
      // matching type here and in the field.
      id = R.id.main_rb_habits;
      AnimatedRadioButton mainRbHabits = rootView.findViewById(id);
      if (mainRbHabits == null) {
        break missingId;
      }

      id = R.id.main_rb_more;
      AnimatedRadioButton mainRbMore = rootView.findViewById(id);
      if (mainRbMore == null) {
        break missingId;
      }

      id = R.id.main_rb_more_list_type_1;
      RadioButton mainRbMoreListType1 = rootView.findViewById(id);
      if (mainRbMoreListType1 == null) {
        break missingId;
      }

      id = R.id.main_rb_more_list_type_2;
      RadioButton mainRbMoreListType2 = rootView.findViewById(id);
      if (mainRbMoreListType2 == null) {
        break missingId;
      }

      id = R.id.main_rb_more_list_type_3;
      RadioButton mainRbMoreListType3 = rootView.findViewById(id);
      if (mainRbMoreListType3 == null) {
        break missingId;
      }

      id = R.id.main_rb_tasks;
      AnimatedRadioButton mainRbTasks = rootView.findViewById(id);
      if (mainRbTasks == null) {
        break missingId;
      }

      id = R.id.main_rb_tracker;
      AnimatedRadioButton mainRbTracker = rootView.findViewById(id);
      if (mainRbTracker == null) {
        break missingId;
      }

      // The group is a separate lookup from its buttons; both must be present for binding to
      // succeed.
      id = R.id.main_rg_more_list_type;
      RadioGroup mainRgMoreListType = rootView.findViewById(id);
      if (mainRgMoreListType == null) {
        break missingId;
      }

      id = R.id.main_rv_more_clock_sound;
      RecyclerView mainRvMoreClockSound = rootView.findViewById(id);
      if (mainRvMoreClockSound == null) {
        break missingId;
      }

      id = R.id.main_rv_more_notify_sound;
      RecyclerView mainRvMoreNotifySound = rootView.findViewById(id);
      if (mainRvMoreNotifySound == null) {
        break missingId;
      }

      id = R.id.main_select_date_pick;
      DatePickerView mainSelectDatePick = rootView.findViewById(id);
      if (mainSelectDatePick == null) {
        break missingId;
      }

      id = R.id.main_sl_tab;
      ShadowLayout mainSlTab = rootView.findViewById(id);
      if (mainSlTab == null) {
        break missingId;
      }

      id = R.id.main_tab_rg;
      RadioGroup mainTabRg = rootView.findViewById(id);
      if (mainTabRg == null) {
        break missingId;
      }

      // Last required lookup; only after it passes are all locals assigned and the constructor
      // call possible.
      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, for example when
      // bind is given a wrapper view that contains this layout. Arguments follow the constructor's
      // parameter order exactly.
      return new ActivityMainBinding((RelativeLayout) rootView, mainBtnDayImgTxtNotCompleteConfirm,
          mainBtnEmailCopy, mainBtnEmailGotIt, mainBtnHabitDeleteCancel, mainBtnHabitDeleteConfirm,
          mainBtnMoreClockSoundCancel, mainBtnMoreClockSoundConfirm, mainBtnMoreListTypeCancel,
          mainBtnMoreListTypeConfirm, mainBtnMoreNotifySoundCancel, mainBtnMoreNotifySoundConfirm,
          mainBtnOpenRedCancel, mainBtnOpenRedGo, mainBtnSelectDateCancel,
          mainBtnSelectDateConfirm, mainContentFrame, mainLlDayImgTxtNotComplete,
          mainLlDayImgTxtNotCompleteBlock, mainLlEmail, mainLlEmailBlock, mainLlHabitDelete,
          mainLlHabitDeleteBlock, mainLlMoreClockSound, mainLlMoreClockSoundBlock,
          mainLlMoreListType, mainLlMoreListTypeBlock, mainLlMoreNotifySound,
          mainLlMoreNotifySoundBlock, mainLlOpenRed, mainLlOpenRedBlock, mainLlSelectDate,
          mainLlSelectDateBlock, mainRbHabits, mainRbMore, mainRbMoreListType1,
          mainRbMoreListType2, mainRbMoreListType3, mainRbTasks, mainRbTracker, mainRgMoreListType,
          mainRvMoreClockSound, mainRvMoreNotifySound, mainSelectDatePick, mainSlTab, mainTabRg,
          themeBgView);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name, so the message shows a readable ID instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the guarantee that every field of a returned
    // binding is usable. The exception type is NullPointerException even though no null was
    // dereferenced, so callers catching it should not expect a generic null-access failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
