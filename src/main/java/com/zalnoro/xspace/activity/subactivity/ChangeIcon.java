/*
 * Switches which of the four launcher components FlashActivityT1 to T4 is enabled. Every public
 * method ends in enableOnly, which enables at most one of them and disables the rest without
 * killing the app. The choice to restore comes from "value2" in the "breakinconfig" preferences.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 切换桌面图标：FlashActivityT1 是真实图标，T2..T4 是伪装图标
 */
public class ChangeIcon {
	private static final String ALIAS = "com.zalnoro.xspace.activity.subactivity.FlashActivityT";

	public static void enable1(Context context, int n) {
		// An n outside 1 to 4 matches no name, so all four end up disabled, just as with dismiss.
		enableOnly(context, ALIAS + n);
	}

	public static void rebackicon(Context context) {
		context.getSharedPreferences("breakinconfig", Context.MODE_PRIVATE).edit().remove("value2").commit();
		// Removing the saved choice first makes a later getback fall back to FlashActivityT1.
		enableOnly(context, ALIAS + 1);
	}

	/** hides the app's icon */
	public static void dismiss(Context context) {
		enableOnly(context, null);
	}

	/** shows the icon chosen in "value2" again, or the real one */
	public static void getback(Context context) {
		enableOnly(context, context.getSharedPreferences("breakinconfig", Context.MODE_PRIVATE).getString("value2", ALIAS + 1));
	}

	private static void enableOnly(Context context, String alias) {
		PackageManager pm = context.getPackageManager();
		// The loop covers exactly suffixes 1 to 4; a name passed in outside that set enables
		// nothing.
		for (int i = 1; i <= 4; i++) {
			String name = ALIAS + i;
			pm.setComponentEnabledSetting(new ComponentName(context, name),
					name.equals(alias) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
							: PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
					PackageManager.DONT_KILL_APP);
		}
	}
}
