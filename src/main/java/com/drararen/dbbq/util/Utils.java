/*
 * Debounces clicks and shakes through static timestamps, works out a screen-fit scale for an image
 * file, and offers clamp and linear range mapping for numbers.
 */
package com.drararen.dbbq.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.WindowManager;

public class Utils {


    private static long lastClickTime;
    private final static int MIN_CLICK_DELAY_TIME = 1000;
    public static long startTime = 0;

    // Returns true when at least MIN_CLICK_DELAY_TIME has passed since the last click
    public static boolean isFastClick() {
        // True means the click is allowed. The timestamp updates on every call, so taps less than
        // 1000 ms apart keep returning false until a pause; the first call returns true.
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        lastClickTime = currentClickTime;
        return flag;
    }

    public static boolean fastShake() {

        long currentShakeTime = System.currentTimeMillis();
        // This is the opposite sense to isFastClick: true means too soon. startTime moves only on
        // accepted shakes, so the 600 ms window counts from the last accepted one.
        if ((currentShakeTime - startTime) < 600) {

            return true;
        }
        startTime = currentShakeTime;
        return false;


    }

    public static float getImageScale(Context context, String imagePath) {
        // Returns 2.0 for an empty path, an image that fails to decode, or an OutOfMemoryError.
        float scale = 2.0f;
        if (TextUtils.isEmpty(imagePath)) return scale;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(imagePath);
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        }
        if (null == bitmap) {
            return scale;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        WindowManager wm = ((Activity) context).getWindowManager();
        int windowWidth = wm.getDefaultDisplay().getWidth();
        int windowHeigth = wm.getDefaultDisplay().getHeight();
        // Scales to screen width when either side is larger than the screen or both are smaller,
        // e.g. 2160 px wide on a 1080 px screen gives 0.5. The result is 1.0 only when one side
        // equals the screen and neither exceeds it.
        if (width > windowWidth && height > windowHeigth) {
            scale = windowWidth * 1.0f / width;
        } else if (width > windowWidth && height <= windowHeigth) {
            scale = windowWidth * 1.0f / width;
        } else if (width <= windowWidth && height > windowHeigth) {
            scale = windowWidth * 1.0f / width;
        } else if (width < windowWidth && height < windowHeigth) {
            scale = windowWidth * 1.0f / width;
        } else {
            scale = 1.0f;
        }
        bitmap.recycle();
        return scale;
    }

    public static double clamp(double number, double min, double max) {
        return Math.min(Math.max(number, min), max);
    }

    public static double mapValueFromRangeToRange(double value, double fromLow, double fromHigh, double toLow, double toHigh) {
        // The mapping is linear and unclamped, e.g. 5 in 0..10 maps to 150 in 100..200. Equal
        // fromLow and fromHigh divides by zero.
        return toLow + ((value - fromLow) / (fromHigh - fromLow) * (toHigh - toLow));
    }


}
