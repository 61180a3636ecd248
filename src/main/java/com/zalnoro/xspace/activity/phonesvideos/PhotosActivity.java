package com.zalnoro.xspace.activity.phonesvideos;

import com.zalnoro.xspace.activity.util.BaseActivity;

/**
 * 私密照片 photos (its content is not part of this code)
 */
public class PhotosActivity extends BaseActivity {
}
