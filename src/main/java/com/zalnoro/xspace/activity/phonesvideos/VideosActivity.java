package com.zalnoro.xspace.activity.phonesvideos;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 私密视频 videos (its content is not part of this code)
 */
public class VideosActivity extends BaseActivity {
}
