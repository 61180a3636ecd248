package com.zalnoro.xspace.activity.subactivity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 状态栏消息 status bar notification (its content is not part of this code)
 */
public class StatusBarNotificationActivity extends BaseActivity {
}
