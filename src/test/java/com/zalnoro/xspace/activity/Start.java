/*
 * Runs one cold start of the app in Robolectric and prints what a user would see, for someone to
 * read rather than as a check. The local statistics server is opened before anything else and is
 * stopped in finally, so its port is freed even when a step throws. Control moves from one
 * activity to the next through the intent that each shadow records as started. Each of those
 * activities is then built here with its setup, so the launcher target, the guide and the
 * dashboard run in that order.
 */
package com.zalnoro.xspace.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalnoro.xspace.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import statistics.StatisticsServer;

/**
 * Starts the app as Android does at launch, under Robolectric: resolves the launcher entry from the
 * manifest, starts its activity, goes through the first-start guide as a new user would, waits for
 * the dashboard's grid, prints each item with its badge and writes target/screen.png. The start
 * report goes to the statistics stand-in on 127.0.0.1. Asserts nothing; run it with
 * {@code mvn -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void start() throws Exception {
		StatisticsServer server = new StatisticsServer(5206);
		try {
			Context app = RuntimeEnvironment.getApplication();
			// Fixes the device id that the shadow telephony service reports, so the id is the same
			// on every run.
			shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
			Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
			// targetActivity is only filled in for an activity-alias, so Class.forName below needs
			// the launcher entry to be an alias; entry.name is the alias and targetActivity is the
			// class that actually gets built.
			ActivityInfo entry = app.getPackageManager().resolveActivity(launch, 0).activityInfo;
			System.out.println("launcher entry: " + entry.name + " -> " + entry.targetActivity);
			Activity first = Robolectric.buildActivity(Class.forName(entry.targetActivity).asSubclass(Activity.class), launch)
					.setup().get();

			// Takes the intent that the first activity started during setup, which on a fresh
			// install is the guide; if nothing was started, this is null and the next line throws.
			Intent guideIntent = shadowOf(first).getNextStartedActivity();
			System.out.println("first start opens: " + guideIntent.getComponent().getShortClassName());
			Activity guide = Robolectric.buildActivity(StartGuideViewActivity.class, guideIntent).setup().get();
			// Clicking the guide's OK button is what starts the dashboard, and its intent is then
			// taken from the guide's shadow.
			guide.findViewById(R.id.btn_startguide_ok).performClick();
			GridViewIconActivity dashboard = Robolectric
					.buildActivity(GridViewIconActivity.class, shadowOf(guide).getNextStartedActivity()).setup().get();

			GridView grid = GridViewIconActivityTest.awaitGrid(dashboard, null);
			for (int i = 0; i < grid.getAdapter().getCount(); i++) {
				// Each cell is built from the adapter with no recycled view, so every item is
				// printed, including items the grid has not laid out on screen.
				View cell = grid.getAdapter().getView(i, null, grid);
				TextView badge = cell.findViewById(R.id.missed_textView);
				System.out.println("item " + (i + 1) + ": " + ((TextView) cell.findViewById(R.id.gridview_TextView)).getText()
						+ (badge.getVisibility() == View.VISIBLE ? " [" + badge.getText() + "]" : ""));
			}
			// The count is polled rather than read once: at most 500 rounds of 10 ms, so about 5
			// seconds, ending as soon as sendStartNumReturnStr is non-empty; if it stays empty,
			// the empty string is printed.
			for (int i = 0; i < 500 && dashboard.sendStartNumReturnStr.isEmpty(); i++) {
				Thread.sleep(10);
			}
			System.out.println("starts that the statistics server counted for this device: " + dashboard.sendStartNumReturnStr);

			// Runs the pending main-looper work so layout has finished before drawing; a decor
			// view with zero width or height would make createBitmap throw.
			shadowOf(Looper.getMainLooper()).idle();
			View root = dashboard.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// The path is relative to the working directory, which under Maven is the module root.
			// PNG is lossless, so the quality value of 100 has no effect.
			try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			}
			System.out.println("screenshot: target/screen.png");
		} finally {
			server.stop();
		}
	}
}
