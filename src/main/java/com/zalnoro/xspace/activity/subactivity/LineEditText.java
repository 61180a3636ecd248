/*
 * EditText subclass with only the attribute-set constructor, so layout XML can inflate it.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 密码界面的输入框
 */
public class LineEditText extends EditText {

	public LineEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
