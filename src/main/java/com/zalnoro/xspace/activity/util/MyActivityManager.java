/*
 * Process-wide registry of open screens, created lazily by a synchronized getter. BaseActivity
 * adds each screen on create and removes it on destroy, and popAllActivity2 finishes them all at
 * once.
 */
package com.zalnoro.xspace.activity.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，退出时一次关闭
 */
public class MyActivityManager {
	private static MyActivityManager instance;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static synchronized MyActivityManager getActivityManager() {
		if (instance == null) {
			instance = new MyActivityManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activities.add(activity);
	}

	public void popActivity(Activity activity) {
		activities.remove(activity);
	}

	/** finishes every registered screen */
	public void popAllActivity2() {
		// Loops over a copy, so removals made through popActivity while screens finish cannot
		// disturb the iteration.
		for (Activity activity : new ArrayList<Activity>(activities)) {
			activity.finish();
		}
		activities.clear();
	}
}
