/*
 * A picker page of red, green, blue and alpha sliders, each with a text field showing its value.
 * setColor splits a colour into the channel progress values, and getColor packs them back with
 * Color.argb. User drags refresh the texts and report the colour through onColorPicked.
 */
package com.drararen.dbbq.view.colorpicker.views.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.drararen.dbbq.databinding.ColorpickerLayoutRgbPickerBinding;

/**
 * Red, green, blue and alpha sliders, 0 to 255 each.
 */
public class RGBPickerView extends PickerView implements SeekBar.OnSeekBarChangeListener {

    private final ColorpickerLayoutRgbPickerBinding mBinding;
    /**
     * Set during setColor so the four progress callbacks it triggers neither refresh the texts nor
     * report a pick.
     */
    private boolean mSetting;

    public RGBPickerView(Context context) {
        super(context);
        mBinding = ColorpickerLayoutRgbPickerBinding.inflate(LayoutInflater.from(context), this, true);
        for (SeekBar bar : new SeekBar[]{mBinding.red, mBinding.green, mBinding.blue, mBinding.alpha}) {
            bar.setMax(255);
            bar.setOnSeekBarChangeListener(this);
        }
        setColor(Color.BLACK);
    }

    @Override
    public int getColor() {
        // The round trip is exact. For example, 0x80FF8000 gives alpha 128, red 255, green 128 and
        // blue 0, and packs back to the same colour.
        return Color.argb(mBinding.alpha.getProgress(), mBinding.red.getProgress(),
                mBinding.green.getProgress(), mBinding.blue.getProgress());
    }

    @Override
    public void setColor(int color) {
        mSetting = true;
        mBinding.red.setProgress(Color.red(color));
        mBinding.green.setProgress(Color.green(color));
        mBinding.blue.setProgress(Color.blue(color));
        mBinding.alpha.setProgress(Color.alpha(color));
        // The texts are updated once here, because the listener skips them while mSetting is true.
        showValues();
        mSetting = false;
    }

    @Override
    public void setAlphaEnabled(boolean alphaEnabled) {
        // Hiding the alpha row leaves its progress in place, and getColor still uses it.
        mBinding.alphaLayout.setVisibility(alphaEnabled ? VISIBLE : GONE);
    }

    private void showValues() {
        mBinding.redInt.setText(String.valueOf(mBinding.red.getProgress()));
        mBinding.greenInt.setText(String.valueOf(mBinding.green.getProgress()));
        mBinding.blueInt.setText(String.valueOf(mBinding.blue.getProgress()));
        mBinding.alphaInt.setText(String.valueOf(mBinding.alpha.getProgress()));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!mSetting) {
            showValues();
            onColorPicked();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
