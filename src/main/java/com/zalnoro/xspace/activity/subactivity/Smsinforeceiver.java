/*
 * Broadcast receiver that, for any intent delivered to it, reloads the dashboard data through
 * GridViewIconActivity.loadData with the receiving context.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zalnoro.xspace.activity.GridViewIconActivity;

/**
 * 收到 "getsmsinfo" 广播时，从数据库重新载入主界面
 */
public class Smsinforeceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		GridViewIconActivity.loadData(context);
	}
}
