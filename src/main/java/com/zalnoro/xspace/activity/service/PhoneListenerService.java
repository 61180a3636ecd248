/*
 * Service that refuses binding and exposes a static notification manager and missed-call counter
 * as process-wide state for other screens to clear.
 */
package com.zalnoro.xspace.activity.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 来电监听服务；主界面通过它清除未接来电提示与计数
 */
public class PhoneListenerService extends Service {
	public static NotificationManager mNotificationManager;
	public static int missedCalls = 0;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
