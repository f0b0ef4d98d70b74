/*
 * Builds a colour dialog in builder style. The with* methods and clearPickers only set fields, and
 * onCreateDialog reads those fields when it builds the dialog. onCreateDialog creates the pages,
 * gives each one the alpha setting and the colour, and sends every page's changes to onPageColor.
 * onPageColor keeps mColor as the one current colour and copies it to the other pages and to the
 * preview. The tabs array links radio buttons and pages by index, in both directions.
 */
package com.drararen.dbbq.view.colorpicker.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.drararen.dbbq.databinding.ColorpickerDialogColorPickerBinding;
import com.drararen.dbbq.view.colorpicker.interfaces.OnColorPickedListener;
import com.drararen.dbbq.view.colorpicker.views.picker.HSVPickerView;
import com.drararen.dbbq.view.colorpicker.views.picker.PickerView;
import com.drararen.dbbq.view.colorpicker.views.picker.PresetPickerView;
import com.drararen.dbbq.view.colorpicker.views.picker.RGBPickerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that starts on a colour and lets the user change it on its pages: the presets, then
 * each picker added, in that order. The radio buttons switch the pages. OK hands the colour to
 * the listener; Cancel, Back or a touch outside close the dialog without it.
 */
public class ColorPickerDialog extends AppCompatDialogFragment {

    /**
     * These 20 opaque colours are used when withPresets is called with no arguments.
     */
    private static final int[] DEFAULT_PRESETS = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF673AB7, 0xFF3F51B5,
            0xFF2196F3, 0xFF03A9F4, 0xFF00BCD4, 0xFF009688, 0xFF4CAF50,
            0xFF8BC34A, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFFC107, 0xFFFF9800,
            0xFFFF5722, 0xFF795548, 0xFF9E9E9E, 0xFF607D8B, 0xFF000000
    };

    /**
     * Page classes in page order. RGB and HSV are added by the constructor.
     */
    private final List<Class<? extends PickerView>> mPickers = new ArrayList<>();
    /**
     * Stays null unless withPresets is called, and null means there is no preset page.
     */
    private int[] mPresets;
    private boolean mAlphaEnabled = true;
    @ColorInt
    private int mColor = Color.BLACK;
    private OnColorPickedListener<ColorPickerDialog> mListener;

    private ColorpickerDialogColorPickerBinding mBinding;
    private final List<PickerView> mPages = new ArrayList<>();

    public ColorPickerDialog() {
        mPickers.add(RGBPickerView.class);
        mPickers.add(HSVPickerView.class);
    }

    /** Drops the pickers added so far, the default ones included. */
    public ColorPickerDialog clearPickers() {
        mPickers.clear();
        return this;
    }

    public ColorPickerDialog withColor(@ColorInt int color) {
        mColor = color;
        return this;
    }

    /** Adds the preset page, with the default presets when none are given. */
    public ColorPickerDialog withPresets(@ColorInt int... presets) {
        mPresets = presets.length > 0 ? presets : DEFAULT_PRESETS;
        return this;
    }

    public ColorPickerDialog withAlphaEnabled(boolean alphaEnabled) {
        mAlphaEnabled = alphaEnabled;
        return this;
    }

    public ColorPickerDialog withPicker(Class<? extends PickerView> pickerClass) {
        mPickers.add(pickerClass);
        return this;
    }

    public ColorPickerDialog withListener(OnColorPickedListener<ColorPickerDialog> listener) {
        mListener = listener;
        return this;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = requireContext();
        mBinding = ColorpickerDialogColorPickerBinding.inflate(getLayoutInflater());
        if (!mAlphaEnabled) {
            // Without alpha, the starting colour is forced opaque, so 0x00FF0000 becomes
            // 0xFFFF0000.
            mColor |= 0xFF000000;
        }

        // Clearing first means a second call builds the pages afresh instead of appending to them.
        mPages.clear();
        if (mPresets != null) {
            PresetPickerView presets = new PresetPickerView(context);
            presets.setPresets(mPresets);
            mPages.add(presets);
        }
        for (Class<? extends PickerView> pickerClass : mPickers) {
            try {
                // getConstructor finds only a public constructor that takes just a Context, so
                // every picker class needs one.
                mPages.add(pickerClass.getConstructor(Context.class).newInstance(context));
            } catch (ReflectiveOperationException e) {
                // A class without such a constructor makes dialog creation fail with the class
                // name as the message.
                throw new IllegalArgumentException(pickerClass.getName(), e);
            }
        }
        for (PickerView page : mPages) {
            page.setAlphaEnabled(mAlphaEnabled);
            page.setColor(mColor);
            // The listener passes on the page that changed, so that onPageColor can skip it.
            page.setListener((picker, color) -> onPageColor(picker, color));
        }

        ViewPager pager = mBinding.slidersPager;
        // With the limit set to the page count, no page is destroyed while the user swipes, so
        // each page view keeps its state.
        pager.setOffscreenPageLimit(mPages.size());
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // Each page view is its own key, as instantiateItem returns the view itself.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = mPages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });

        // tabs[i] is the radio button for page i, or null when no button matches that page.
        RadioButton[] tabs = new RadioButton[mPages.size()];
        // The order of these calls does not matter, because bindTab looks up pages by class. Only
        // the first page of each class gets a button; any other page, such as a second picker of
        // the same class, can only be reached by swiping.
        bindTab(tabs, mBinding.colorPickerRbPicker, PresetPickerView.class);
        bindTab(tabs, mBinding.colorPickerRbRgb, RGBPickerView.class);
        bindTab(tabs, mBinding.colorPickerRbHsv, HSVPickerView.class);
        mBinding.colorPickerRg.setOnCheckedChangeListener((group, checkedId) -> {
            for (int i = 0; i < tabs.length; i++) {
                if (tabs[i] != null && tabs[i].getId() == checkedId) {
                    pager.setCurrentItem(i);
                }
            }
        });
        // This listener updates the radio buttons when the pager moves, the reverse of the
        // listener above.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (tabs[position] != null) {
                    tabs[position].setChecked(true);
                }
            }
        });
        // If the first page has no button, no radio button starts checked.
        if (tabs.length > 0 && tabs[0] != null) {
            tabs[0].setChecked(true);
        }

        // Shows the starting colour before any page has reported a change.
        showColor();
        return new AlertDialog.Builder(context)
                .setView(mBinding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (mListener != null) {
                        // OK hands over mColor as last set, without reading the pages.
                        mListener.onColorPicked(this, mColor);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    /** Shows the radio button for the page of the given class, or hides it when there is none. */
    private void bindTab(RadioButton[] tabs, RadioButton button, Class<? extends PickerView> pageClass) {
        for (int i = 0; i < mPages.size(); i++) {
            // Classes must match exactly, so a subclass does not match its parent's button.
            if (mPages.get(i).getClass() == pageClass) {
                tabs[i] = button;
                return;
            }
        }
        button.setVisibility(View.GONE);
    }

    private void onPageColor(PickerView picker, int color) {
        // Keeps the colour opaque when alpha is disabled, whatever the page reported.
        mColor = mAlphaEnabled ? color : color | 0xFF000000;
        for (PickerView page : mPages) {
            // The page that made the change is skipped, so its colour is not pushed back into it
            // while it is in use.
            if (page != picker) {
                page.setColor(mColor);
            }
        }
        showColor();
    }

    private void showColor() {
        mBinding.color.setColor(mColor);
        // With alpha, all eight ARGB digits are shown, as in #80FF0000; without it, the alpha byte
        // is masked off and six digits are shown, as in #FF0000.
        mBinding.colorHex.setText(mAlphaEnabled
                ? String.format("#%08X", mColor)
                : String.format("#%06X", mColor & 0xFFFFFF));
    }
}
