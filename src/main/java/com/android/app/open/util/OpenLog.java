/*
 * Forwards a debug message and its tag to Android's log.
 */
package com.android.app.open.util;

import android.util.Log;

public class OpenLog {
	public static void d(String tag, String msg) {
		Log.d(tag, msg);
	}
}
