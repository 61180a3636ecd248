package com.zalnoro.xspace.activity.subactivity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 闯入记录 break-in attempts (its content is not part of this code)
 */
public class FileShow extends BaseActivity {
}
