/*
 * Gallery widget subclass that adds nothing beyond a constructor taking a context.
 */
package com.zalnoro.xspace.activity.subactivity.gallery;

import android.content.Context;
import android.widget.Gallery;

public class Gall extends Gallery {

	public Gall(Context context) {
		super(context);
	}
}
