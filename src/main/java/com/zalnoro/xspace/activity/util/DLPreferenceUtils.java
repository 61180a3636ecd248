/*
 * Static reads and writes of the app's default SharedPreferences. Writes use commit, so the value
 * reaches storage before the call returns. This file is separate from the "breakinconfig"
 * preferences that other classes open by name.
 */
package com.zalnoro.xspace.activity.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * 应用默认 SharedPreferences 的读写
 */
public class DLPreferenceUtils {

	public static String getPrefString(Context context, String key, String defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
	}

	public static void setPrefString(Context context, String key, String value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).commit();
	}

	public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
		return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
	}

	public static void setPrefBoolean(Context context, String key, boolean value) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).commit();
	}
}
