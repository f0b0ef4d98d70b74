/*
 * Vibrates once for the given number of milliseconds, fetching the system vibrator on each call
 * and keeping it in a static field.
 */
package com.drararen.dbbq.util;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibration utility class
 */

public class VibrateHelp {
	
	private static Vibrator vibrator;
	
	//Single vibration
	public static void vSimple(Context context, int millisecond){
		vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		vibrator.vibrate(millisecond);
	}
	
}
