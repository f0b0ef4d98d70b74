/*
 * A picker page of four sliders (hue, saturation, brightness and alpha), each with a text field
 * showing its value. getColor builds the colour from the slider positions, and setColor moves the
 * sliders to match a colour. User drags refresh the texts and report the colour through
 * onColorPicked; changes made by setColor do not.
 */
package com.drararen.dbbq.view.colorpicker.views.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.SeekBar;

import com.drararen.dbbq.databinding.ColorpickerLayoutHsvPickerBinding;

/**
 * Hue (0 to 360), saturation and brightness (0 to 255) and alpha (0 to 255) sliders.
 */
public class HSVPickerView extends PickerView implements SeekBar.OnSeekBarChangeListener {

    private final ColorpickerLayoutHsvPickerBinding mBinding;
    /**
     * True while setColor moves the sliders, so the progress callbacks they fire are not reported
     * as user picks.
     */
    private boolean mSetting;

    public HSVPickerView(Context context) {
        super(context);
        mBinding = ColorpickerLayoutHsvPickerBinding.inflate(LayoutInflater.from(context), this, true);
        mBinding.hue.setMax(360);
        mBinding.saturation.setMax(255);
        mBinding.brightness.setMax(255);
        mBinding.alpha.setMax(255);
        for (SeekBar bar : new SeekBar[]{mBinding.hue, mBinding.saturation, mBinding.brightness, mBinding.alpha}) {
            bar.setOnSeekBarChangeListener(this);
        }
        // Starts on opaque black: hue 0, saturation 0, brightness 0, alpha 255.
        setColor(Color.BLACK);
    }

    @Override
    public int getColor() {
        // Saturation and brightness are scaled back from 0..255 to 0..1. Hue is used as is, in
        // degrees.
        float[] hsv = {mBinding.hue.getProgress(), mBinding.saturation.getProgress() / 255f,
                mBinding.brightness.getProgress() / 255f};
        return Color.HSVToColor(mBinding.alpha.getProgress(), hsv);
    }

    @Override
    public void setColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        mSetting = true;
        mBinding.hue.setProgress(Math.round(hsv[0]));
        // The round trip is not exact. For example, saturation 0.5 becomes progress 128 (127.5
        // rounded) and reads back as 0.502.
        mBinding.saturation.setProgress(Math.round(hsv[1] * 255));
        mBinding.brightness.setProgress(Math.round(hsv[2] * 255));
        mBinding.alpha.setProgress(Color.alpha(color));
        // The texts are updated once here, because the listener skips them while mSetting is true.
        showValues();
        mSetting = false;
    }

    @Override
    public void setAlphaEnabled(boolean alphaEnabled) {
        // Hiding the alpha row does not reset its slider, and getColor still uses its progress.
        mBinding.alphaLayout.setVisibility(alphaEnabled ? VISIBLE : GONE);
    }

    private void showValues() {
        mBinding.hueInt.setText(String.valueOf(mBinding.hue.getProgress()));
        mBinding.saturationInt.setText(String.valueOf(mBinding.saturation.getProgress()));
        mBinding.brightnessInt.setText(String.valueOf(mBinding.brightness.getProgress()));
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
