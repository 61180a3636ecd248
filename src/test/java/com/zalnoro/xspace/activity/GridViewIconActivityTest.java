/*
 * Robolectric tests that drive the dashboard through its real database, preferences, broadcasts,
 * dialogs and menu. The grid adapter appears only after a background load, so startDashboard and
 * awaitGrid poll the main looper until it changes. setCounts writes row 1 of the user table
 * directly, and badge reads one cell's count badge. setUp clears ISQCGGZFOK and sets the "Start"
 * flag, so the first-start guide is skipped unless a test clears the flag.
 */
package com.zalnoro.xspace.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.wanpu.pay.PayConnect;
import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.business.BreakInDao;
import com.zalnoro.xspace.activity.business.UserBusiness;
import com.zalnoro.xspace.activity.db.DBOpenHelper;
import com.zalnoro.xspace.activity.db.DaoFactory;
import com.zalnoro.xspace.activity.db.Record;
import com.zalnoro.xspace.activity.phonesvideos.PhotosActivity;
import com.zalnoro.xspace.activity.phonesvideos.VideosActivity;
import com.zalnoro.xspace.activity.subactivity.DeleteAllFromCoffer;
import com.zalnoro.xspace.activity.subactivity.FileShow;
import com.zalnoro.xspace.activity.subactivity.SettingsActivity;
import com.zalnoro.xspace.activity.util.DLPreferenceUtils;
import com.zalnoro.xspace.activity.vo.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import statistics.StatisticsServer;

@RunWith(RobolectricTestRunner.class)
public class GridViewIconActivityTest {
	/**
	 * Device id given to the telephony shadow; later tests check that it never appears raw in
	 * stored or reported values.
	 */
	private static final String IMEI = "356938035643809";
	private Context app;

	@Before
	public void setUp() {
		app = RuntimeEnvironment.getApplication();
		// User.ISQCGGZFOK is static and lives across tests in one JVM, so each test starts it at
		// false.
		User.ISQCGGZFOK = false;
		DLPreferenceUtils.setPrefBoolean(app, "Start", true);
	}

	/** the dashboard, once its grid has been loaded from the database */
	static GridViewIconActivity startDashboard(Intent intent) throws Exception {
		GridViewIconActivity dashboard = Robolectric.buildActivity(GridViewIconActivity.class, intent).setup().get();
		awaitGrid(dashboard, null);
		return dashboard;
	}

	/** waits until the dashboard's grid has an adapter other than {@code old} */
	static GridView awaitGrid(Activity dashboard, ListAdapter old) throws Exception {
		GridView grid = dashboard.findViewById(R.id.gridview_layout_gridView);
		// Polls up to 500 times at 10 ms, about five seconds, idling the main looper each round so
		// posted UI work runs. An adapter other than the old one marks a finished reload.
		for (int i = 0; i < 500 && (grid.getAdapter() == null || grid.getAdapter() == old); i++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Fails here when the wait ends without a new adapter.
		assertNotEquals(old, grid.getAdapter());
		return grid;
	}

	/** taps an item; Messages and Call log reload the grid, which is waited for */
	static void tap(GridViewIconActivity dashboard, int position) throws Exception {
		GridView grid = awaitGrid(dashboard, null);
		ListAdapter before = grid.getAdapter();
		grid.performItemClick(null, position, position);
		// Positions 2 and 4 are Messages and Call log, whose taps replace the adapter. Other taps
		// are not waited for, because waiting for an adapter that never changes would time out.
		if (position == 2 || position == 4) {
			awaitGrid(dashboard, before);
		}
	}

	static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling lets work that the click posts to the main looper run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void setCounts(String messages, String calls, String breakNum) {
		ContentValues values = new ContentValues();
		values.put(User.MISSEDMESSAGES, messages);
		values.put(User.MISSEDCALLS, calls);
		values.put(User.BREAKNUM, breakNum);
		// Writes the three counts as text into row 1, which DBOpenHelper.onCreate seeds.
		new DBOpenHelper(app).getWritableDatabase().update(DBOpenHelper.USER_TABLE, values, User.ID + "=?", new String[] { "1" });
	}

	private static String badge(GridView grid, int position) {
		View cell = grid.getAdapter().getView(position, null, grid);
		TextView count = cell.findViewById(R.id.missed_textView);
		boolean shown = count.getVisibility() == View.VISIBLE;
		// The badge image and text must always share visibility. Null means hidden, as for a "0"
		// count.
		assertEquals(shown, cell.findViewById(R.id.missed_ImageView).getVisibility() == View.VISIBLE);
		return shown ? count.getText().toString() : null;
	}

	private void setDeviceId() {
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(IMEI);
	}

	@Test
	public void launcherEntryShowsTheEightItemsInOrder() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		ResolveInfo entry = app.getPackageManager().resolveActivity(launch, 0);
		// A non-null targetActivity shows that the launcher entry is an alias pointing at the
		// dashboard.
		assertEquals(GridViewIconActivity.class.getName(), entry.activityInfo.targetActivity);

		GridView grid = awaitGrid(Robolectric.buildActivity(GridViewIconActivity.class, launch).setup().get(), null);
		String[] expected = { "Photos", "Videos", "Messages", "Private contacts", "Call log", "Personal data",
				"Break-in attempts", "Settings" };
		assertEquals(expected.length, grid.getAdapter().getCount());
		for (int i = 0; i < expected.length; i++) {
			View cell = grid.getAdapter().getView(i, null, grid);
			assertEquals(expected[i], ((TextView) cell.findViewById(R.id.gridview_TextView)).getText().toString());
		}
	}

	@Test
	public void badgesShowTheCountsAndFollowTheBroadcast() throws Exception {
		setCounts("3", "2", "1");
		GridViewIconActivity dashboard = startDashboard(null);
		GridView grid = awaitGrid(dashboard, null);
		// Only positions 2, 4 and 6 carry badges, showing the counts "3", "2" and "1" set above.
		String[] badges = { null, null, "3", null, "2", null, "1", null };
		for (int i = 0; i < badges.length; i++) {
			assertEquals("cell " + i, badges[i], badge(grid, i));
		}

		// Count changes show only after the broadcast reloads the grid: messages "0" hides its
		// badge and calls "5" shows.
		setCounts("0", "5", "1");
		ListAdapter old = grid.getAdapter();
		dashboard.sendBroadcast(new Intent(GridViewIconActivity.ACTION_NAME2));
		shadowOf(Looper.getMainLooper()).idle();
		awaitGrid(dashboard, old);
		assertNull(badge(grid, 2));
		assertEquals("5", badge(grid, 4));
	}

	@Test
	public void tappingACountedItemClearsOnlyItsCountAndOpensItsScreen() throws Exception {
		// Each row holds the tapped position, the expected screen and the expected messages, calls
		// and break counts. Starting from "3", "2", "1", only the tapped item's count drops to
		// "0"; tapping 4, for example, leaves "3" and "1".
		Object[][] taps = { { 2, MessagesListActivity.class, "0", "2", "1" },
				{ 4, CallLogMainActivity.class, "3", "0", "1" }, { 6, FileShow.class, "3", "2", "0" } };
		for (Object[] tap : taps) {
			setCounts("3", "2", "1");
			GridViewIconActivity dashboard = startDashboard(null);
			tap(dashboard, (Integer) tap[0]);

			assertEquals(((Class<?>) tap[1]).getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
			User user = new UserBusiness(app).selectuserByID(1);
			assertEquals(tap[2], user.getMissedMessages());
			assertEquals(tap[3], user.getMissedCalls());
			assertEquals(tap[4], user.getBreakNum());
			// After opening a screen, the dashboard finishes itself.
			assertTrue(dashboard.isFinishing());
		}
	}

	@Test
	public void eachItemOpensItsOwnScreen() throws Exception {
		Class<?>[] screens = { PhotosActivity.class, VideosActivity.class, MessagesListActivity.class, MainActivity.class,
				CallLogMainActivity.class, PersonalDataMainActivity.class, FileShow.class, SettingsActivity.class };
		for (int i = 0; i < screens.length; i++) {
			GridViewIconActivity dashboard = startDashboard(null);
			tap(dashboard, i);
			assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void accountRecordIsAddedOnceOnTheFirstStart() throws Exception {
		startDashboard(null);
		startDashboard(null);
		// Two starts still leave exactly one account row with key "sss", so the first-start insert
		// does not repeat.
		assertEquals(1, DaoFactory.getDao(app, Record.Subject.account)
				.getRecords("key=?", new String[] { "sss" }, null, null, null, null).size());
	}

	@Test
	public void cleanAllEmptiesTheCofferButNotInTheFakeCoffer() throws Exception {
		setCounts("3", "2", "1");
		GridViewIconActivity dashboard = startDashboard(null);
		GridView grid = awaitGrid(dashboard, null);
		File photo = new File("/mnt/sdcard/Android/.brk/intruder.jpg");
		// createNewFile returns false for an existing file, so either outcome is accepted.
		assertTrue(photo.createNewFile() || photo.exists());
		ContentValues record = new ContentValues();
		record.put(BreakInDao.PATH, photo.getPath());
		new DBOpenHelper(app).getWritableDatabase().insert(BreakInDao.TABLE, null, record);

		// This image opens a confirm dialog whose positive button starts DeleteAllFromCoffer. The
		// test runs the service itself, because Robolectric only records started services.
		dashboard.findViewById(R.id.messages_call_ImageView).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		click(confirm, AlertDialog.BUTTON_POSITIVE);
		Intent service = shadowOf(dashboard).getNextStartedService();
		assertEquals(DeleteAllFromCoffer.class.getName(), service.getComponent().getClassName());
		ListAdapter before = grid.getAdapter();
		Robolectric.buildService(DeleteAllFromCoffer.class, service).create().startCommand(0, 1);
		shadowOf(Looper.getMainLooper()).idle();
		// The service's ACTION_NAME2 broadcast is what replaces the grid adapter.
		awaitGrid(dashboard, before);
		assertNull(badge(grid, 2));
		assertNull(badge(grid, 6));

		assertFalse(new BreakInDao(app).findNumberenter(photo.getPath()));
		assertFalse(photo.exists());
		User user = new UserBusiness(app).selectuserByID(1);
		// Concatenating the three counts checks in one step that each is "0".
		assertEquals("000", user.getMissedMessages() + user.getMissedCalls() + user.getBreakNum());

		// With "fakeCoffer" at "0", Utils.notShow is false, so the same click opens no dialog and
		// the latest dialog is still the earlier one.
		app.getSharedPreferences("breakinconfig", 0).edit().putString("fakeCoffer", "0").commit();
		GridViewIconActivity fake = startDashboard(null);
		fake.findViewById(R.id.messages_call_ImageView).performClick();
		assertSame(confirm, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void startDeletesOnlyTheBreakInPhotosThatHaveNoRecord() throws Exception {
		File orphan = new File("/mnt/sdcard/Android/.brk/orphan.jpg");
		File recorded = new File("/mnt/sdcard/Android/.brk/recorded.jpg");
		orphan.getParentFile().mkdirs();
		orphan.createNewFile();
		recorded.createNewFile();
		new BreakInDao(app).createtable();
		ContentValues record = new ContentValues();
		record.put(BreakInDao.PATH, recorded.getPath());
		new DBOpenHelper(app).getWritableDatabase().insert(BreakInDao.TABLE, null, record);

		startDashboard(null);
		// Orphan deletion runs off the main thread, so the test polls for the file for up to about
		// five seconds.
		for (int i = 0; i < 500 && orphan.exists(); i++) {
			Thread.sleep(10);
		}
		assertFalse(orphan.exists());
		// The recorded photo must survive; deleting it here also leaves the folder clear for other
		// tests.
		assertTrue(recorded.delete());
	}

	@Test
	public void firstStartGoesThroughTheGuideOnce() throws Exception {
		DLPreferenceUtils.setPrefBoolean(app, "Start", false);
		GridViewIconActivity first = Robolectric.buildActivity(GridViewIconActivity.class).setup().get();
		// With "Start" false, the dashboard finishes at once and opens the guide instead of
		// loading the grid.
		assertTrue(first.isFinishing());
		Intent guideIntent = shadowOf(first).getNextStartedActivity();
		assertEquals(StartGuideViewActivity.class.getName(), guideIntent.getComponent().getClassName());

		StartGuideViewActivity guide = Robolectric.buildActivity(StartGuideViewActivity.class, guideIntent).setup().get();
		guide.findViewById(R.id.btn_startguide_ok).performClick();
		Intent next = shadowOf(guide).getNextStartedActivity();
		assertEquals(GridViewIconActivity.class.getName(), next.getComponent().getClassName());

		GridViewIconActivity dashboard = startDashboard(next);
		assertFalse(dashboard.isFinishing());
		// Coming back from the guide, the dashboard stays open and launches nothing further.
		assertNull(shadowOf(dashboard).getNextStartedActivity());
	}

	@Test
	public void backKeyAsksBeforeLeavingToTheHomeScreen() throws Exception {
		GridViewIconActivity dashboard = startDashboard(null);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

		// Back is consumed and opens a dialog; the negative button keeps the dashboard open.
		assertTrue(dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dashboard.isFinishing());

		dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		click(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
		// The positive button stores "flash2" as "0" in "breakinconfig", finishes the dashboard
		// and starts the home screen.
		assertEquals("0", app.getSharedPreferences("breakinconfig", 0).getString("flash2", null));
		assertTrue(dashboard.isFinishing());
		Intent home = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void menuSharesTheDownloadLinkAndReportsBugs() throws Exception {
		GridViewIconActivity dashboard = startDashboard(null);
		// Item 0 opens a share chooser whose text carries the download link; item 3 logs
		// "showFeedback" under the "AppConnect" tag.
		dashboard.onOptionsItemSelected(new RoboMenuItem(0));
		Intent chooser = shadowOf(dashboard).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.contains("http://203.0.113.1:5206/downloadapk/com.zalnoro.xspace/XSpace.apk"));

		dashboard.onOptionsItemSelected(new RoboMenuItem(3));
		assertEquals("showFeedback", ShadowLog.getLogsForTag("AppConnect").get(0).msg);
	}

	@Test
	public void removingAdsNeedsAPaymentThatTheStandInRefuses() throws Exception {
		setDeviceId();
		GridViewIconActivity dashboard = startDashboard(null);
		// Item 2 with an unpaid answer shows a toast and leaves both the flag and the stored id
		// unset.
		dashboard.onOptionsItemSelected(new RoboMenuItem(2));
		assertEquals("Payment is not available", ShadowToast.getTextOfLatestToast());
		assertFalse(User.ISQCGGZFOK);
		assertNull(DLPreferenceUtils.getPrefString(app, "ISQCGGZFIMEI", null));

		PayConnect.answerPaidForTest(true);
		try {
			dashboard.onOptionsItemSelected(new RoboMenuItem(2));
		} finally {
			// Reset in finally so that a failed assertion cannot carry the paid answer into later
			// tests.
			PayConnect.answerPaidForTest(false);
		}
		String stored = DLPreferenceUtils.getPrefString(app, "ISQCGGZFIMEI", null);
		// After payment the stored value must differ from the raw device id. The dashboard then
		// restarts, and the next instance sets ISQCGGZFOK.
		assertNotEquals(IMEI, stored);
		assertTrue(dashboard.isFinishing());
		ActivityController<GridViewIconActivity> next = Robolectric.buildActivity(GridViewIconActivity.class,
				shadowOf(dashboard).getNextStartedActivity());
		next.setup();
		assertTrue(User.ISQCGGZFOK);
	}

	@Test
	public void startReportReachesTheStatisticsServer() throws Exception {
		setDeviceId();
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		GridViewIconActivity offline = startDashboard(null);
		// The first start runs with no server listening; the loop waits until something logs under
		// the "return" tag.
		for (int i = 0; i < 500 && ShadowLog.getLogsForTag("return").isEmpty(); i++) {
			Thread.sleep(10);
		}
		// Local server on the report port, so the next start's request succeeds.
		StatisticsServer server = new StatisticsServer(5206);
		try {
			GridViewIconActivity dashboard = startDashboard(null);
			for (int i = 0; i < 500 && dashboard.sendStartNumReturnStr.isEmpty(); i++) {
				Thread.sleep(10);
			}
			// The reachable start receives "1", while the start made without a server keeps an
			// empty string.
			assertEquals("1", dashboard.sendStartNumReturnStr);
			assertEquals("", offline.sendStartNumReturnStr);
			// The second "send" log is this start's report. It must end with the Android id and
			// package as query values and must not contain the device id.
			String report = ShadowLog.getLogsForTag("send").get(1).msg;
			assertTrue(report.endsWith("?a=9774d56d682e549c&b=com.zalnoro.xspace"));
			assertFalse(report.contains(IMEI));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}
}
