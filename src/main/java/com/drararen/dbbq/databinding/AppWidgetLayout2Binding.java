/*
 * Holds direct references to the 31 child views of the app_widget_layout_2 layout, plus its root,
 * so callers can reach each child without searching for it again. An instance comes either from
 * inflate, which builds the layout and passes the new root to bind, or from bind called on a root
 * view that already exists. bind looks up every required id under that root in a fixed order. It
 * builds the object only when all lookups succeed; otherwise it throws a NullPointerException
 * naming the first id it could not find. The root must be a LinearLayout, because bind casts it to
 * that type and getRoot returns it as one.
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
import androidx.viewbinding.ViewBinding;

import com.drararen.dbbq.R;

public final class AppWidgetLayout2Binding implements ViewBinding {
  /**
   * The view that was passed to bind, kept so that getRoot can return the whole layout rather than
   * only its children.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The six Bg fields, like the ImgDone, Lump, TvCnt and TvName groups below, end in 1 to 6. bind
   * pairs each field with the id carrying the same suffix, for example appWidget2Bg4 with
   * app_widget_2_bg_4, so index n lines up across groups only through those ids.
   */
  @NonNull
  public final ImageView appWidget2Bg1;

  @NonNull
  public final ImageView appWidget2Bg2;

  @NonNull
  public final ImageView appWidget2Bg3;

  @NonNull
  public final ImageView appWidget2Bg4;

  @NonNull
  public final ImageView appWidget2Bg5;

  @NonNull
  public final ImageView appWidget2Bg6;

  @NonNull
  public final ImageView appWidget2ImgDone1;

  @NonNull
  public final ImageView appWidget2ImgDone2;

  @NonNull
  public final ImageView appWidget2ImgDone3;

  @NonNull
  public final ImageView appWidget2ImgDone4;

  @NonNull
  public final ImageView appWidget2ImgDone5;

  @NonNull
  public final ImageView appWidget2ImgDone6;

  /**
   * This is the only child typed as a LinearLayout rather than an ImageView or TextView; bind
   * looks it up by app_widget_2_ll_content like the others.
   */
  @NonNull
  public final LinearLayout appWidget2LlContent;

  @NonNull
  public final ImageView appWidget2Lump1;

  @NonNull
  public final ImageView appWidget2Lump2;

  @NonNull
  public final ImageView appWidget2Lump3;

  @NonNull
  public final ImageView appWidget2Lump4;

  @NonNull
  public final ImageView appWidget2Lump5;

  @NonNull
  public final ImageView appWidget2Lump6;

  @NonNull
  public final TextView appWidget2TvCnt1;

  @NonNull
  public final TextView appWidget2TvCnt2;

  @NonNull
  public final TextView appWidget2TvCnt3;

  @NonNull
  public final TextView appWidget2TvCnt4;

  @NonNull
  public final TextView appWidget2TvCnt5;

  @NonNull
  public final TextView appWidget2TvCnt6;

  @NonNull
  public final TextView appWidget2TvName1;

  @NonNull
  public final TextView appWidget2TvName2;

  @NonNull
  public final TextView appWidget2TvName3;

  @NonNull
  public final TextView appWidget2TvName4;

  @NonNull
  public final TextView appWidget2TvName5;

  @NonNull
  public final TextView appWidget2TvName6;

  private AppWidgetLayout2Binding(@NonNull LinearLayout rootView, @NonNull ImageView appWidget2Bg1,
      @NonNull ImageView appWidget2Bg2, @NonNull ImageView appWidget2Bg3,
      @NonNull ImageView appWidget2Bg4, @NonNull ImageView appWidget2Bg5,
      @NonNull ImageView appWidget2Bg6, @NonNull ImageView appWidget2ImgDone1,
      @NonNull ImageView appWidget2ImgDone2, @NonNull ImageView appWidget2ImgDone3,
      @NonNull ImageView appWidget2ImgDone4, @NonNull ImageView appWidget2ImgDone5,
      @NonNull ImageView appWidget2ImgDone6, @NonNull LinearLayout appWidget2LlContent,
      @NonNull ImageView appWidget2Lump1, @NonNull ImageView appWidget2Lump2,
      @NonNull ImageView appWidget2Lump3, @NonNull ImageView appWidget2Lump4,
      @NonNull ImageView appWidget2Lump5, @NonNull ImageView appWidget2Lump6,
      @NonNull TextView appWidget2TvCnt1, @NonNull TextView appWidget2TvCnt2,
      @NonNull TextView appWidget2TvCnt3, @NonNull TextView appWidget2TvCnt4,
      @NonNull TextView appWidget2TvCnt5, @NonNull TextView appWidget2TvCnt6,
      @NonNull TextView appWidget2TvName1, @NonNull TextView appWidget2TvName2,
      @NonNull TextView appWidget2TvName3, @NonNull TextView appWidget2TvName4,
      @NonNull TextView appWidget2TvName5, @NonNull TextView appWidget2TvName6) {
    this.rootView = rootView;
    this.appWidget2Bg1 = appWidget2Bg1;
    this.appWidget2Bg2 = appWidget2Bg2;
    this.appWidget2Bg3 = appWidget2Bg3;
    this.appWidget2Bg4 = appWidget2Bg4;
    this.appWidget2Bg5 = appWidget2Bg5;
    this.appWidget2Bg6 = appWidget2Bg6;
    this.appWidget2ImgDone1 = appWidget2ImgDone1;
    this.appWidget2ImgDone2 = appWidget2ImgDone2;
    this.appWidget2ImgDone3 = appWidget2ImgDone3;
    this.appWidget2ImgDone4 = appWidget2ImgDone4;
    this.appWidget2ImgDone5 = appWidget2ImgDone5;
    this.appWidget2ImgDone6 = appWidget2ImgDone6;
    this.appWidget2LlContent = appWidget2LlContent;
    this.appWidget2Lump1 = appWidget2Lump1;
    this.appWidget2Lump2 = appWidget2Lump2;
    this.appWidget2Lump3 = appWidget2Lump3;
    this.appWidget2Lump4 = appWidget2Lump4;
    this.appWidget2Lump5 = appWidget2Lump5;
    this.appWidget2Lump6 = appWidget2Lump6;
    this.appWidget2TvCnt1 = appWidget2TvCnt1;
    this.appWidget2TvCnt2 = appWidget2TvCnt2;
    this.appWidget2TvCnt3 = appWidget2TvCnt3;
    this.appWidget2TvCnt4 = appWidget2TvCnt4;
    this.appWidget2TvCnt5 = appWidget2TvCnt5;
    this.appWidget2TvCnt6 = appWidget2TvCnt6;
    this.appWidget2TvName1 = appWidget2TvName1;
    this.appWidget2TvName2 = appWidget2TvName2;
    this.appWidget2TvName3 = appWidget2TvName3;
    this.appWidget2TvName4 = appWidget2TvName4;
    this.appWidget2TvName5 = appWidget2TvName5;
    this.appWidget2TvName6 = appWidget2TvName6;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast of their own.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then creates no layout params from the root's layout_
   * attributes, and the caller must attach getRoot() to a container itself.
   */
  @NonNull
  public static AppWidgetLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build layout params for the root that suit that parent's
   * type. When attachToParent is true, parent must be non-null, since parent.addView is then
   * called on it.
   */
  @NonNull
  public static AppWidgetLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose. With true, LayoutInflater would return the parent rather than
    // the new root, and bind would then search and cast the wrong view. Attaching by hand below
    // keeps root pointing at the inflated layout.
    View root = inflater.inflate(R.layout.app_widget_layout_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the returned object refers to the same views that are
    // now in the parent.
    return bind(root);
  }

  /**
   * Turns an existing view tree into a binding. It uses findViewById on rootView, which searches
   * rootView itself and all its descendants, once for each of the 31 ids. It either returns a
   * fully populated instance or throws; it never returns null or a partial binding.
   */
  @NonNull
  public static AppWidgetLayout2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    // Each break jumps past the return at the end of this block straight to the error code below
    // it. The first missing view therefore ends the search, and later ids are not looked up.
    missingId: {
      // id is set before each lookup. For example, if app_widget_2_bg_1 is found but
      // app_widget_2_bg_2 is not, id equals R.id.app_widget_2_bg_2 at the break, and the exception
      // names that id.
      id = R.id.app_widget_2_bg_1;
      ImageView appWidget2Bg1 = rootView.findViewById(id);
      if (appWidget2Bg1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_2;
      ImageView appWidget2Bg2 = rootView.findViewById(id);
      if (appWidget2Bg2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_3;
      ImageView appWidget2Bg3 = rootView.findViewById(id);
      if (appWidget2Bg3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_4;
      ImageView appWidget2Bg4 = rootView.findViewById(id);
      if (appWidget2Bg4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_5;
      ImageView appWidget2Bg5 = rootView.findViewById(id);
      if (appWidget2Bg5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_bg_6;
      ImageView appWidget2Bg6 = rootView.findViewById(id);
      if (appWidget2Bg6 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_1;
      ImageView appWidget2ImgDone1 = rootView.findViewById(id);
      if (appWidget2ImgDone1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_2;
      ImageView appWidget2ImgDone2 = rootView.findViewById(id);
      if (appWidget2ImgDone2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_3;
      ImageView appWidget2ImgDone3 = rootView.findViewById(id);
      if (appWidget2ImgDone3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_4;
      ImageView appWidget2ImgDone4 = rootView.findViewById(id);
      if (appWidget2ImgDone4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_5;
      ImageView appWidget2ImgDone5 = rootView.findViewById(id);
      if (appWidget2ImgDone5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_img_done_6;
      ImageView appWidget2ImgDone6 = rootView.findViewById(id);
      if (appWidget2ImgDone6 == null) {
        break missingId;
      }

      // findViewById's return type is inferred from this local's type. A view with this id that is
      // not a LinearLayout makes the assignment throw ClassCastException instead of yielding null,
      // so the missing-id path does not report a wrong type.
      id = R.id.app_widget_2_ll_content;
      LinearLayout appWidget2LlContent = rootView.findViewById(id);
      if (appWidget2LlContent == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_1;
      ImageView appWidget2Lump1 = rootView.findViewById(id);
      if (appWidget2Lump1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_2;
      ImageView appWidget2Lump2 = rootView.findViewById(id);
      if (appWidget2Lump2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_3;
      ImageView appWidget2Lump3 = rootView.findViewById(id);
      if (appWidget2Lump3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_4;
      ImageView appWidget2Lump4 = rootView.findViewById(id);
      if (appWidget2Lump4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_5;
      ImageView appWidget2Lump5 = rootView.findViewById(id);
      if (appWidget2Lump5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_lump_6;
      ImageView appWidget2Lump6 = rootView.findViewById(id);
      if (appWidget2Lump6 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_1;
      TextView appWidget2TvCnt1 = rootView.findViewById(id);
      if (appWidget2TvCnt1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_2;
      TextView appWidget2TvCnt2 = rootView.findViewById(id);
      if (appWidget2TvCnt2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_3;
      TextView appWidget2TvCnt3 = rootView.findViewById(id);
      if (appWidget2TvCnt3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_4;
      TextView appWidget2TvCnt4 = rootView.findViewById(id);
      if (appWidget2TvCnt4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_5;
      TextView appWidget2TvCnt5 = rootView.findViewById(id);
      if (appWidget2TvCnt5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_cnt_6;
      TextView appWidget2TvCnt6 = rootView.findViewById(id);
      if (appWidget2TvCnt6 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_1;
      TextView appWidget2TvName1 = rootView.findViewById(id);
      if (appWidget2TvName1 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_2;
      TextView appWidget2TvName2 = rootView.findViewById(id);
      if (appWidget2TvName2 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_3;
      TextView appWidget2TvName3 = rootView.findViewById(id);
      if (appWidget2TvName3 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_4;
      TextView appWidget2TvName4 = rootView.findViewById(id);
      if (appWidget2TvName4 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_5;
      TextView appWidget2TvName5 = rootView.findViewById(id);
      if (appWidget2TvName5 == null) {
        break missingId;
      }

      id = R.id.app_widget_2_tv_name_6;
      TextView appWidget2TvName6 = rootView.findViewById(id);
      if (appWidget2TvName6 == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has passed. A missing child is therefore
      // reported as a missing id before a root of the wrong type could fail this cast with a
      // ClassCastException.
      return new AppWidgetLayout2Binding((LinearLayout) rootView, appWidget2Bg1, appWidget2Bg2,
          appWidget2Bg3, appWidget2Bg4, appWidget2Bg5, appWidget2Bg6, appWidget2ImgDone1,
          appWidget2ImgDone2, appWidget2ImgDone3, appWidget2ImgDone4, appWidget2ImgDone5,
          appWidget2ImgDone6, appWidget2LlContent, appWidget2Lump1, appWidget2Lump2,
          appWidget2Lump3, appWidget2Lump4, appWidget2Lump5, appWidget2Lump6, appWidget2TvCnt1,
          appWidget2TvCnt2, appWidget2TvCnt3, appWidget2TvCnt4, appWidget2TvCnt5, appWidget2TvCnt6,
          appWidget2TvName1, appWidget2TvName2, appWidget2TvName3, appWidget2TvName4,
          appWidget2TvName5, appWidget2TvName6);
    }
    // getResourceName turns the numeric id into its full package:type/entry form. For
    // app_widget_2_bg_3 the message ends in id/app_widget_2_bg_3, which shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the rule that no instance exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
