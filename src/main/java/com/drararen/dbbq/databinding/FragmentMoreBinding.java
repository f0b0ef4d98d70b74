/*
 * Wraps the view tree of the fragment_more layout so callers reach its child views through typed
 * final fields instead of repeated lookups. Both inflate methods end in bind, which looks up each
 * required child by its R.id in a fixed order and only then calls the private constructor, so an
 * instance never exists with a null field. If a lookup fails, bind throws instead of returning a
 * partial binding, and the message names the first missing ID. getRoot hands back the
 * RelativeLayout that bind received.
 */
package com.drararen.dbbq.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;
import com.drararen.dbbq.view.MediumBold03TextView;
import com.drararen.dbbq.view.MediumBold06TextView;
import com.drararen.dbbq.view.MediumBold08TextView;
import com.drararen.dbbq.view.MediumBoldTextView;
import com.drararen.dbbq.view.ThemeBgView;
import com.drararen.dbbq.view.TitleTextView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot; the private
 * constructor leaves bind as the way instances are built.
 */
public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Backs getRoot; it holds the same object bind was given, narrowed to RelativeLayout by the cast
   * in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field is final and set once by the constructor to the view bind found for the
   * matching ID; the constructor stores the references it receives, so a change made through a
   * field reaches that view in the tree.
   */
  @NonNull
  public final MediumBold08TextView moreBtnChooseSoundEffect;

  @NonNull
  public final ImageView moreBtnOther;

  @NonNull
  public final CheckBox moreCbClickEffect;

  @NonNull
  public final CheckBox moreCbSync;

  @NonNull
  public final CheckBox moreCbVibrate;

  @NonNull
  public final RoundedImageView moreImgAvatar;

  @NonNull
  public final ImageView moreImgListType;

  @NonNull
  public final LinearLayout moreLlAb;

  @NonNull
  public final LinearLayout moreLlBlock1;

  @NonNull
  public final LinearLayout moreLlBlock2;

  @NonNull
  public final LinearLayout moreLlBlock3;

  @NonNull
  public final LinearLayout moreLlColorBar;

  @NonNull
  public final LinearLayout moreLlContactAtRed;

  @NonNull
  public final LinearLayout moreLlFeedback;

  @NonNull
  public final LinearLayout moreLlHabitLib;

  @NonNull
  public final LinearLayout moreLlHabitRemind;

  @NonNull
  public final LinearLayout moreLlHelp;

  @NonNull
  public final LinearLayout moreLlJoinQq;

  @NonNull
  public final LinearLayout moreLlListType;

  @NonNull
  public final LinearLayout moreLlMyCards;

  @NonNull
  public final LinearLayout moreLlNotifyEffect;

  @NonNull
  public final LinearLayout moreLlRate;

  @NonNull
  public final LinearLayout moreLlShare;

  @NonNull
  public final LinearLayout moreLlSuspendedHabit;

  @NonNull
  public final LinearLayout moreLlTheme;

  @NonNull
  public final LinearLayout moreLlUser;

  @NonNull
  public final LinearLayout moreLlVersion;

  /**
   * Typed as plain View, so any view class with this ID passes bind, and callers get only View
   * methods through this field and the sound-effect flag below.
   */
  @NonNull
  public final View moreNotifyEffectProFlag;

  @NonNull
  public final View moreSoundEffectProFlag;

  @NonNull
  public final ScrollView moreSvContent;

  @NonNull
  public final MediumBold03TextView moreTvMotto;

  @NonNull
  public final MediumBold06TextView moreTvPro;

  @NonNull
  public final TitleTextView moreTvTitle;

  @NonNull
  public final MediumBoldTextView moreTvUsername;

  @NonNull
  public final MediumBold03TextView moreTvVersion;

  @NonNull
  public final ThemeBgView themeBgView;

  /**
   * Takes every view in field order and stores it without checks, because bind has already ruled
   * out nulls before calling it.
   */
  private FragmentMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull MediumBold08TextView moreBtnChooseSoundEffect, @NonNull ImageView moreBtnOther,
      @NonNull CheckBox moreCbClickEffect, @NonNull CheckBox moreCbSync,
      @NonNull CheckBox moreCbVibrate, @NonNull RoundedImageView moreImgAvatar,
      @NonNull ImageView moreImgListType, @NonNull LinearLayout moreLlAb,
      @NonNull LinearLayout moreLlBlock1, @NonNull LinearLayout moreLlBlock2,
      @NonNull LinearLayout moreLlBlock3, @NonNull LinearLayout moreLlColorBar,
      @NonNull LinearLayout moreLlContactAtRed, @NonNull LinearLayout moreLlFeedback,
      @NonNull LinearLayout moreLlHabitLib, @NonNull LinearLayout moreLlHabitRemind,
      @NonNull LinearLayout moreLlHelp, @NonNull LinearLayout moreLlJoinQq,
      @NonNull LinearLayout moreLlListType, @NonNull LinearLayout moreLlMyCards,
      @NonNull LinearLayout moreLlNotifyEffect, @NonNull LinearLayout moreLlRate,
      @NonNull LinearLayout moreLlShare, @NonNull LinearLayout moreLlSuspendedHabit,
      @NonNull LinearLayout moreLlTheme, @NonNull LinearLayout moreLlUser,
      @NonNull LinearLayout moreLlVersion, @NonNull View moreNotifyEffectProFlag,
      @NonNull View moreSoundEffectProFlag, @NonNull ScrollView moreSvContent,
      @NonNull MediumBold03TextView moreTvMotto, @NonNull MediumBold06TextView moreTvPro,
      @NonNull TitleTextView moreTvTitle, @NonNull MediumBoldTextView moreTvUsername,
      @NonNull MediumBold03TextView moreTvVersion, @NonNull ThemeBgView themeBgView) {
    // Plain assignments; nothing reads the fields while construction runs, so their order carries
    // no meaning.
    this.rootView = rootView;
    this.moreBtnChooseSoundEffect = moreBtnChooseSoundEffect;
    this.moreBtnOther = moreBtnOther;
    this.moreCbClickEffect = moreCbClickEffect;
    this.moreCbSync = moreCbSync;
    this.moreCbVibrate = moreCbVibrate;
    this.moreImgAvatar = moreImgAvatar;
    this.moreImgListType = moreImgListType;
    this.moreLlAb = moreLlAb;
    this.moreLlBlock1 = moreLlBlock1;
    this.moreLlBlock2 = moreLlBlock2;
    this.moreLlBlock3 = moreLlBlock3;
    this.moreLlColorBar = moreLlColorBar;
    this.moreLlContactAtRed = moreLlContactAtRed;
    this.moreLlFeedback = moreLlFeedback;
    this.moreLlHabitLib = moreLlHabitLib;
    this.moreLlHabitRemind = moreLlHabitRemind;
    this.moreLlHelp = moreLlHelp;
    this.moreLlJoinQq = moreLlJoinQq;
    this.moreLlListType = moreLlListType;
    this.moreLlMyCards = moreLlMyCards;
    this.moreLlNotifyEffect = moreLlNotifyEffect;
    this.moreLlRate = moreLlRate;
    this.moreLlShare = moreLlShare;
    this.moreLlSuspendedHabit = moreLlSuspendedHabit;
    this.moreLlTheme = moreLlTheme;
    this.moreLlUser = moreLlUser;
    this.moreLlVersion = moreLlVersion;
    this.moreNotifyEffectProFlag = moreNotifyEffectProFlag;
    this.moreSoundEffectProFlag = moreSoundEffectProFlag;
    this.moreSvContent = moreSvContent;
    this.moreTvMotto = moreTvMotto;
    this.moreTvPro = moreTvPro;
    this.moreTvTitle = moreTvTitle;
    this.moreTvUsername = moreTvUsername;
    this.moreTvVersion = moreTvVersion;
    this.themeBgView = themeBgView;
  }

  /**
   * Returns the root passed to bind, and the RelativeLayout return type lets callers use it as one
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; with a null parent the inflater ignores the root's
   * layout_ attributes.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is then used
   * for addView.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build LayoutParams for the root, but always with attach
    // false, because inflating with attach true returns the parent instead of the inflated root
    // that bind needs.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attaching, so a missing view throws while the root is already a child of
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    // The block ends in a return, so it never completes normally; reaching the code after it means
    // a break fired for a missing view.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      id = R.id.more_btn_choose_sound_effect;
      // findViewById is generic and its result is cast to the declared type at this assignment, so
      // a view with this ID but another class throws ClassCastException instead of taking the null
      // branch.
      MediumBold08TextView moreBtnChooseSoundEffect = rootView.findViewById(id);
      if (moreBtnChooseSoundEffect == null) {
        break missingId;
      }

      id = R.id.more_btn_other;
      ImageView moreBtnOther = rootView.findViewById(id);
      if (moreBtnOther == null) {
        break missingId;
      }

      id = R.id.more_cb_click_effect;
      CheckBox moreCbClickEffect = rootView.findViewById(id);
      if (moreCbClickEffect == null) {
        break missingId;
      }

      id = R.id.more_cb_sync;
      CheckBox moreCbSync = rootView.findViewById(id);
      if (moreCbSync == null) {
        break missingId;
      }

      id = R.id.more_cb_vibrate;
      CheckBox moreCbVibrate = rootView.findViewById(id);
      if (moreCbVibrate == null) {
        break missingId;
      }

      id = R.id.more_img_avatar;
      RoundedImageView moreImgAvatar = rootView.findViewById(id);
      if (moreImgAvatar == null) {
        break missingId;
      }

      id = R.id.more_img_list_type;
      ImageView moreImgListType = rootView.findViewById(id);
      if (moreImgListType == null) {
        break missingId;
      }

      id = R.id.more_ll_ab;
      LinearLayout moreLlAb = rootView.findViewById(id);
      if (moreLlAb == null) {
        break missingId;
      }

      id = R.id.more_ll_block_1;
      LinearLayout moreLlBlock1 = rootView.findViewById(id);
      if (moreLlBlock1 == null) {
        break missingId;
      }

      id = R.id.more_ll_block_2;
      LinearLayout moreLlBlock2 = rootView.findViewById(id);
      if (moreLlBlock2 == null) {
        break missingId;
      }

      id = R.id.more_ll_block_3;
      LinearLayout moreLlBlock3 = rootView.findViewById(id);
      if (moreLlBlock3 == null) {
        break missingId;
      }

      id = R.id.more_ll_color_bar;
      LinearLayout moreLlColorBar = rootView.findViewById(id);
      if (moreLlColorBar == null) {
        break missingId;
      }

      id = R.id.more_ll_contact_at_red;
      LinearLayout moreLlContactAtRed = rootView.findViewById(id);
      if (moreLlContactAtRed == null) {
        break missingId;
      }

      id = R.id.more_ll_feedback;
      LinearLayout moreLlFeedback = rootView.findViewById(id);
      if (moreLlFeedback == null) {
        break missingId;
      }

      id = R.id.more_ll_habit_lib;
      LinearLayout moreLlHabitLib = rootView.findViewById(id);
      if (moreLlHabitLib == null) {
        break missingId;
      }

      id = R.id.more_ll_habit_remind;
      LinearLayout moreLlHabitRemind = rootView.findViewById(id);
      if (moreLlHabitRemind == null) {
        break missingId;
      }

      id = R.id.more_ll_help;
      // Example: if the layout lacked more_ll_help, every lookup before it succeeds, this break
      // fires with id equal to R.id.more_ll_help, the later lookups are skipped, and only
      // more_ll_help is reported even if later views are absent too.
      LinearLayout moreLlHelp = rootView.findViewById(id);
      if (moreLlHelp == null) {
        break missingId;
      }

      id = R.id.more_ll_join_qq;
      LinearLayout moreLlJoinQq = rootView.findViewById(id);
      if (moreLlJoinQq == null) {
        break missingId;
      }

      id = R.id.more_ll_list_type;
      LinearLayout moreLlListType = rootView.findViewById(id);
      if (moreLlListType == null) {
        break missingId;
      }

      id = R.id.more_ll_my_cards;
      LinearLayout moreLlMyCards = rootView.findViewById(id);
      if (moreLlMyCards == null) {
        break missingId;
      }

      id = R.id.more_ll_notify_effect;
      LinearLayout moreLlNotifyEffect = rootView.findViewById(id);
      if (moreLlNotifyEffect == null) {
        break missingId;
      }

      id = R.id.more_ll_rate;
      LinearLayout moreLlRate = rootView.findViewById(id);
      if (moreLlRate == null) {
        break missingId;
      }

      id = R.id.more_ll_share;
      LinearLayout moreLlShare = rootView.findViewById(id);
      if (moreLlShare == null) {
        break missingId;
      }

      id = R.id.more_ll_suspended_habit;
      LinearLayout moreLlSuspendedHabit = rootView.findViewById(id);
      if (moreLlSuspendedHabit == null) {
        break missingId;
      }

      id = R.id.more_ll_theme;
      LinearLayout moreLlTheme = rootView.findViewById(id);
      if (moreLlTheme == null) {
        break missingId;
      }

      id = R.id.more_ll_user;
      LinearLayout moreLlUser = rootView.findViewById(id);
      if (moreLlUser == null) {
        break missingId;
      }

      id = R.id.more_ll_version;
      LinearLayout moreLlVersion = rootView.findViewById(id);
      if (moreLlVersion == null) {
        break missingId;
      }

      id = R.id.more_notify_effect_pro_flag;
      // Declared as View, so this check only tests that some view carries the ID.
      View moreNotifyEffectProFlag = rootView.findViewById(id);
      if (moreNotifyEffectProFlag == null) {
        break missingId;
      }

      id = R.id.more_sound_effect_pro_flag;
      View moreSoundEffectProFlag = rootView.findViewById(id);
      if (moreSoundEffectProFlag == null) {
        break missingId;
      }

      id = R.id.more_sv_content;
      ScrollView moreSvContent = rootView.findViewById(id);
      if (moreSvContent == null) {
        break missingId;
      }

      id = R.id.more_tv_motto;
      MediumBold03TextView moreTvMotto = rootView.findViewById(id);
      if (moreTvMotto == null) {
        break missingId;
      }

      id = R.id.more_tv_pro;
      MediumBold06TextView moreTvPro = rootView.findViewById(id);
      if (moreTvPro == null) {
        break missingId;
      }

      id = R.id.more_tv_title;
      TitleTextView moreTvTitle = rootView.findViewById(id);
      if (moreTvTitle == null) {
        break missingId;
      }

      id = R.id.more_tv_username;
      MediumBoldTextView moreTvUsername = rootView.findViewById(id);
      if (moreTvUsername == null) {
        break missingId;
      }

      id = R.id.more_tv_version;
      MediumBold03TextView moreTvVersion = rootView.findViewById(id);
      if (moreTvVersion == null) {
        break missingId;
      }

      // The last lookup; its ID lacks the more_ prefix but it is required like the rest.
      id = R.id.theme_bg_view;
      ThemeBgView themeBgView = rootView.findViewById(id);
      if (themeBgView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast throws ClassCastException
      // if the root is not a RelativeLayout.
      return new FragmentMoreBinding((RelativeLayout) rootView, moreBtnChooseSoundEffect,
          moreBtnOther, moreCbClickEffect, moreCbSync, moreCbVibrate, moreImgAvatar,
          moreImgListType, moreLlAb, moreLlBlock1, moreLlBlock2, moreLlBlock3, moreLlColorBar,
          moreLlContactAtRed, moreLlFeedback, moreLlHabitLib, moreLlHabitRemind, moreLlHelp,
          moreLlJoinQq, moreLlListType, moreLlMyCards, moreLlNotifyEffect, moreLlRate, moreLlShare,
          moreLlSuspendedHabit, moreLlTheme, moreLlUser, moreLlVersion, moreNotifyEffectProFlag,
          moreSoundEffectProFlag, moreSvContent, moreTvMotto, moreTvPro, moreTvTitle,
          moreTvUsername, moreTvVersion, themeBgView);
    }
    // getResourceName turns the numeric ID left by the break into a package:type/entry name, for
    // example one ending in id/more_ll_help, so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete binding or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
