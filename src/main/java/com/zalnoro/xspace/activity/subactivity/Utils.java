/*
 * Static helpers. notShow reads "fakeCoffer" from "breakinconfig" with "1" as default,
 * cancelBreakNum zeroes the break count in row 1, and killallactivity finishes every screen
 * registered with MyActivityManager.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.content.Context;

import com.zalnoro.xspace.activity.business.UserBusiness;
import com.zalnoro.xspace.activity.util.MyActivityManager;

public class Utils {

	/** false only in the fake coffer ("fakeCoffer" is "0") */
	public static boolean notShow(Context context) {
		return !"0".equals(context.getSharedPreferences("breakinconfig", Context.MODE_PRIVATE)
				.getString("fakeCoffer", "1"));
	}

	public static void cancelBreakNum(Context context) {
		new UserBusiness(context).cancelBreakNum();
	}

	public static void killallactivity(Context context) {
		MyActivityManager.getActivityManager().popAllActivity2();
	}
}
