/*
 * Plays two short click clips from a shared SoundPool. The pool is created in a field initializer,
 * which runs before the constructor loads the clips.
 */
package com.drararen.dbbq.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.drararen.dbbq.R;

public class SoundPoolUtil {

    private SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);

    private static SoundPoolUtil soundPoolUtil;

    public static SoundPoolUtil getInstance(Context context) {
        if (soundPoolUtil == null) {
            soundPoolUtil = new SoundPoolUtil(context);
        }
        return soundPoolUtil;
    }


    private SoundPoolUtil(Context context) {
        soundPool.load(context, R.raw.click_sound_1,1);
        soundPool.load(context, R.raw.click_sound_2,1);
    }

    public void play(int number) {
        // Plays at 0.1 volume without stopping earlier streams, so up to three clicks can overlap;
        // play2 does the same at 0.3.
        soundPool.play(number, 0.1f, 0.1f, 0, 0, 1f);
    }

    public void play2(int number) {
        soundPool.play(number, 0.3f, 0.3f, 0, 0, 1f);
    }
}
