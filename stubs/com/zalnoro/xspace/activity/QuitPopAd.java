package com.zalnoro.xspace.activity;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ad SDK's QuitPopAd, which no registry serves: it shows no quit ad and only
 * writes the call to the log under "QuitPopAd".
 */
public class QuitPopAd {
	private static final QuitPopAd INSTANCE = new QuitPopAd();

	public static QuitPopAd getInstance() {
		return INSTANCE;
	}

	public void show(Context context) {
		Log.i("QuitPopAd", "show");
	}
}
