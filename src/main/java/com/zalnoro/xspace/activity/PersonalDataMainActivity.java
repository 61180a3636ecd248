package com.zalnoro.xspace.activity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 个人资料 personal data (its content is not part of this code)
 */
public class PersonalDataMainActivity extends BaseActivity {
}
