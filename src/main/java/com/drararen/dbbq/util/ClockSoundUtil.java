/*
 * Keeps one shared SoundPool holding nine clock clips, loaded on first use, and plays them one at
 * a time. Call getInstance first; play stops the stream it last started before starting a new one.
 */
package com.drararen.dbbq.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.drararen.dbbq.R;

public class ClockSoundUtil {

	private SoundPool soundPool;

	private static ClockSoundUtil soundPoolUtil;

	private int mStreamId = 0;

	private ClockSoundUtil(Context context) {
		soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
		for (int i = 0; i < clockSoundList.length; i++) {
			soundPool.load(context, clockSoundList[i], 1);
		}
	}

	public static ClockSoundUtil getInstance(Context context) {
		if (soundPoolUtil == null) {
			soundPoolUtil = new ClockSoundUtil(context);
		}
		return soundPoolUtil;
	}

	/**
	 * Java runs field initializers before the constructor body, so this array is already filled
	 * when the constructor loads from it.
	 */
	public int[] clockSoundList = { R.raw.clock_in_1, R.raw.clock_in_2, R.raw.clock_in_3, R.raw.clock_in_4, R.raw.clock_in_5,
			R.raw.clock_in_6, R.raw.clock_in_7, R.raw.clock_in_8, R.raw.clock_in_9 };

	public void play(int number) {
		stop();
		mStreamId = soundPool.play(number, 0.5f, 0.5f, 1, 0, 1f);
	}

	public void stop() {
		soundPool.stop(mStreamId);
	}
}
