/*
 * Uses the same pattern as the clock sounds, with eleven notification clips. One shared SoundPool
 * is filled on the first getInstance, and it plays one clip at a time by stopping the previous
 * stream.
 */
package com.drararen.dbbq.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.drararen.dbbq.R;

public class NotifySoundUtil {

	private SoundPool soundPool;

	private static NotifySoundUtil soundPoolUtil;

	private int mStreamId = 0;

	private NotifySoundUtil(Context context) {
		soundPool = new SoundPool(3, AudioManager.STREAM_SYSTEM, 0);
		for (int i = 0; i < notifySoundList.length; i++) {
			soundPool.load(context, notifySoundList[i], 1);
		}
	}

	public static NotifySoundUtil getInstance(Context context) {
		if (soundPoolUtil == null) {
			soundPoolUtil = new NotifySoundUtil(context);
		}
		return soundPoolUtil;
	}

	public int[] notifySoundList = { R.raw.notify_sound_0, R.raw.notify_sound_1, R.raw.notify_sound_2,R.raw.notify_sound_3, R.raw.notify_sound_4, R.raw.notify_sound_5,
                                     R.raw.notify_sound_6, R.raw.notify_sound_7, R.raw.notify_sound_8,R.raw.notify_sound_9, R.raw.notify_sound_10};
	/**
	 * number is a SoundPool sound ID. The clip plays once, at half volume on both channels, with
	 * priority 1.
	 */
	public void play(int number) {
		stop();
		mStreamId = soundPool.play(number, 0.5f, 0.5f, 1, 0, 1f);
	}

	public void stop() {
		soundPool.stop(mStreamId);
	}
}
