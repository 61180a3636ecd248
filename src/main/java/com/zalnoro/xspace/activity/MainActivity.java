package com.zalnoro.xspace.activity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 私密联系人 private contacts (its content is not part of this code)
 */
public class MainActivity extends BaseActivity {
}
