/*
 * Service that refuses binding and exposes a static notification manager that other screens use to
 * cancel message notifications.
 */
package com.zalnoro.xspace.activity.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 短信监听服务；主界面通过它的通知管理器清除短信提示
 */
public class SMSListenerService extends Service {
	public static NotificationManager mNotificationManager;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
