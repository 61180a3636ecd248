package com.zalnoro.xspace.activity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 通话记录 call log (its content is not part of this code)
 */
public class CallLogMainActivity extends BaseActivity {
}
