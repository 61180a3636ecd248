/*
 * Registers each screen with MyActivityManager after creation and removes it during destruction,
 * so popAllActivity2 can finish every live screen derived from this class.
 */
package com.zalnoro.xspace.activity.util;

import android.app.Activity;
import android.os.Bundle;

/**
 * 所有界面的基类：创建时登记到 MyActivityManager，销毁时移除
 */
public class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyActivityManager.getActivityManager().pushActivity(this);
	}

	@Override
	protected void onDestroy() {
		MyActivityManager.getActivityManager().popActivity(this);
		super.onDestroy();
	}
}
