/*
 * Shows the first-start guide layout. Tapping its OK button sets the "Start" flag in the default
 * preferences, opens the dashboard and finishes the guide.
 */
package com.zalnoro.xspace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.util.BaseActivity;
import com.zalnoro.xspace.activity.util.DLPreferenceUtils;

/**
 * 首次启动的引导界面
 */
public class StartGuideViewActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startguide);
		findViewById(R.id.btn_startguide_ok).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The flag is committed before the dashboard starts, because the dashboard reads
				// "Start" to decide whether to send the user back to this guide.
				DLPreferenceUtils.setPrefBoolean(StartGuideViewActivity.this, "Start", true);
				startActivity(new Intent(StartGuideViewActivity.this, GridViewIconActivity.class));
				finish();
			}
		});
	}
}
