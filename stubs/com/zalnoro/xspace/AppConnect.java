package com.zalnoro.xspace;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad SDK's AppConnect, which no registry serves. It shows no ads: every online
 * setting answers the default that it is given, and the calls that would show something are only
 * written to the log under "AppConnect".
 */
public class AppConnect {
	private static final String TAG = "AppConnect";
	private static AppConnect instance;

	public static synchronized AppConnect getInstance(Context context) {
		if (instance == null) {
			instance = new AppConnect();
		}
		return instance;
	}

	public static AppConnect getInstance(String appId, String pid, Context context) {
		return getInstance(context);
	}

	public String getConfig(String key, String defaultValue) {
		return defaultValue;
	}

	public void initPopAd(Context context) {
	}

	public void initUninstallAd(Context context) {
	}

	public void showBannerAd(Context context, LinearLayout layout) {
		Log.i(TAG, "showBannerAd");
	}

	public void showMore(Context context) {
		Log.i(TAG, "showMore");
	}

	public void showFeedback(Context context) {
		Log.i(TAG, "showFeedback");
	}

	public void close() {
	}
}
