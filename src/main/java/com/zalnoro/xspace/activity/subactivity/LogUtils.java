/*
 * Shared logger that writes debug and info messages under one fixed tag through the single burtLog
 * instance.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.util.Log;

public class LogUtils {
	private static final String TAG = "burt";
	private static final LogUtils LOG = new LogUtils();

	public static LogUtils burtLog() {
		return LOG;
	}

	public void d(String msg) {
		Log.d(TAG, msg);
	}

	public void i(String msg) {
		Log.i(TAG, msg);
	}
}
