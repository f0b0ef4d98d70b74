/*
 * Wraps the my-cards screen layout, holding typed references to its back button, the card-delete
 * confirm and cancel buttons, three LinearLayout containers, the cards RecyclerView and the theme
 * background view. Both inflate overloads end in bind, which resolves every child by id once and
 * hands the set to the private constructor. The binding keeps no other state, so each field points
 * at the same view for the life of the object.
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
import com.drararen.dbbq.view.ThemeBgView;

/**
 * 我的卡片页面视图绑定
 */
public final class ActivityMyCardsBinding implements ViewBinding {
    /**
     * The layout's top-level view, reachable only through getRoot; bind gets it by casting the
     * view it receives, so it is the very object the caller passed in.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView myCardsBtnCardDeleteCancel;

    @NonNull
    public final ImageView myCardsBtnCardDeleteConfirm;

    @NonNull
    public final LinearLayout myCardsLlAb;

    @NonNull
    public final LinearLayout myCardsLlCardDelete;

    @NonNull
    public final LinearLayout myCardsLlCardDeleteBlock;

    @NonNull
    public final RecyclerView myCardsRvCards;

    @NonNull
    public final ThemeBgView themeBgView;

    /**
     * Private so that bind is the only way to build an instance, and every field has been found
     * before construction.
     */
    private ActivityMyCardsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnBack,
            @NonNull ImageView myCardsBtnCardDeleteCancel, @NonNull ImageView myCardsBtnCardDeleteConfirm,
            @NonNull LinearLayout myCardsLlAb, @NonNull LinearLayout myCardsLlCardDelete,
            @NonNull LinearLayout myCardsLlCardDeleteBlock, @NonNull RecyclerView myCardsRvCards,
            @NonNull ThemeBgView themeBgView) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.myCardsBtnCardDeleteCancel = myCardsBtnCardDeleteCancel;
        this.myCardsBtnCardDeleteConfirm = myCardsBtnCardDeleteConfirm;
        this.myCardsLlAb = myCardsLlAb;
        this.myCardsLlCardDelete = myCardsLlCardDelete;
        this.myCardsLlCardDeleteBlock = myCardsLlCardDeleteBlock;
        this.myCardsRvCards = myCardsRvCards;
        this.themeBgView = themeBgView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is created detached and its layout_* attributes are
        // not resolved against any parent; the caller attaches it afterwards, for example with
        // setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the returned view is the layout root rather than the
        // parent, while a non-null parent still supplies layout parameters. When attachToParent is
        // true the parent must be non-null, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_my_cards, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCardsBinding bind(@NonNull View rootView) {
        // Look up each required view; the first missing one is reported by its resource name.
        int id;
        // id always holds the id being tried, so a break out of this block still names the failing
        // view. Lookups stop at the first null: if both btn_back and theme_bg_view were absent,
        // only btn_back would be reported.
        missingId: {
            id = R.id.btn_back;
            ImageView btnBack = (ImageView) rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.my_cards_btn_card_delete_cancel;
            ImageView myCardsBtnCardDeleteCancel = (ImageView) rootView.findViewById(id);
            if (myCardsBtnCardDeleteCancel == null) {
                break missingId;
            }

            id = R.id.my_cards_btn_card_delete_confirm;
            ImageView myCardsBtnCardDeleteConfirm = (ImageView) rootView.findViewById(id);
            if (myCardsBtnCardDeleteConfirm == null) {
                break missingId;
            }

            id = R.id.my_cards_ll_ab;
            LinearLayout myCardsLlAb = (LinearLayout) rootView.findViewById(id);
            if (myCardsLlAb == null) {
                break missingId;
            }

            id = R.id.my_cards_ll_card_delete;
            LinearLayout myCardsLlCardDelete = (LinearLayout) rootView.findViewById(id);
            if (myCardsLlCardDelete == null) {
                break missingId;
            }

            id = R.id.my_cards_ll_card_delete_block;
            LinearLayout myCardsLlCardDeleteBlock = (LinearLayout) rootView.findViewById(id);
            if (myCardsLlCardDeleteBlock == null) {
                break missingId;
            }

            id = R.id.my_cards_rv_cards;
            RecyclerView myCardsRvCards = (RecyclerView) rootView.findViewById(id);
            if (myCardsRvCards == null) {
                break missingId;
            }

            id = R.id.theme_bg_view;
            ThemeBgView themeBgView = (ThemeBgView) rootView.findViewById(id);
            if (themeBgView == null) {
                break missingId;
            }

            // The root cast needs the layout's top element to be a RelativeLayout; any other root
            // type throws ClassCastException here instead of the missing-view error.
            return new ActivityMyCardsBinding((RelativeLayout) rootView, btnBack, myCardsBtnCardDeleteCancel,
                    myCardsBtnCardDeleteConfirm, myCardsLlAb, myCardsLlCardDelete, myCardsLlCardDeleteBlock,
                    myCardsRvCards, themeBgView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
