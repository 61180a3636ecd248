/*
 * Application object that stores itself in a static field during onCreate so that other code can
 * reach it. It also holds the current account Record.
 */
package com.zalnoro.xspace.activity.phonesvideos;

import android.app.Application;

import com.zalnoro.xspace.activity.db.Record;

/**
 * 应用对象，保存当前账户
 */
public class CofferApp extends Application {
	private static CofferApp instance;
	private Record account;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static CofferApp getInstance() {
		return instance;
	}

	public void setAccount(Record account) {
		this.account = account;
	}
}
