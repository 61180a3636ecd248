package com.zalnoro.xspace.activity.subactivity;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 远程重置 remote reset (its content is not part of this code)
 */
public class RemoteMessageActivity extends BaseActivity {
}
