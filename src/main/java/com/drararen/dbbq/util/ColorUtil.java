package com.drararen.dbbq.util;

import android.graphics.Color;

import java.util.Locale;

public class ColorUtil {

    /**
     * The colour as "#RRGGBB" in upper case; its alpha is dropped.
     */
    public static String int2Hex(int color) {
        return String.format(Locale.US, "#%06X", 0xFFFFFF & color);
    }

    /**
     * The colour with its alpha replaced by alpha (0..1): 0.5f gives half transparent.
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        int a = Math.min(255, Math.max(0, Math.round(alpha * 255)));
        return Color.argb(a, Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor));
    }
}
