package com.zalnoro.xspace.activity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 私密短信 messages (its content is not part of this code)
 */
public class MessagesListActivity extends BaseActivity {
}
