/*
 * Tests the settings screen by clicking its rows and checking three results: values in the
 * breakinconfig shared preferences, the drawable each toggle image was loaded from, and which of
 * the four launcher aliases the package manager reports as enabled. Each test starts from a
 * freshly set-up SettingsActivity. Stealth mode picks a disguise in a dialog and switches the
 * enabled alias, while the hide-icon row disables every alias and then re-enables the one in use.
 * When fakeCoffer is stored as "0", no row responds to clicks and nothing else is written to the
 * preferences.
 */
package com.zalnoro.xspace.activity.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.zalnoro.xspace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
	/**
	 * Alias names are this prefix followed by 1 to 4.
	 */
	private static final String ALIAS = "com.zalnoro.xspace.activity.subactivity.FlashActivityT";
	private SettingsActivity settings;
	private SharedPreferences sp;

	@Before
	public void setUp() {
		settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		sp = settings.getSharedPreferences("breakinconfig", 0);
	}

	private int image(int id) {
		// Reads the on/off state from what the image actually shows, through the resource its
		// drawable was created from, rather than from preferences.
		return shadowOf(((ImageView) settings.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** the launcher entries that are enabled, by number: "1" is the real icon */
	private String enabledAliases() {
		// Builds a string from the numbers of the enabled aliases, so one string checks all four:
		// only alias 3 gives "3", none gives "". A component left in its manifest default state is
		// not counted, since only an explicit enabled setting matches.
		String enabled = "";
		for (int i = 1; i <= 4; i++) {
			ComponentName alias = new ComponentName(settings, ALIAS + i);
			if (settings.getPackageManager().getComponentEnabledSetting(alias) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
				enabled += i;
			}
		}
		return enabled;
	}

	private Dialog openStealthMode() {
		settings.findViewById(R.id.rl_breakin_setting_stealthmode).performClick();
		// Returns the most recently shown dialog, so the click on this row has to show one.
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void breakInCaptureAndSoundRowsToggle() {
		// The attempts row keeps the same state as both a boolean and a "1"/"0" string; both are
		// checked so they stay in step.
		settings.findViewById(R.id.rl_breaninsettings_attempts).performClick();
		assertTrue(sp.getBoolean("rl_breaninsettings_attemptss", false));
		assertEquals("1", sp.getString("rl_breaninsettings_attempt", null));
		assertEquals(R.drawable.on, image(R.id.ib_settings_breakin));
		settings.findViewById(R.id.rl_breaninsettings_attempts).performClick();
		assertFalse(sp.getBoolean("rl_breaninsettings_attemptss", true));
		assertEquals("0", sp.getString("rl_breaninsettings_attempt", null));
		assertEquals(R.drawable.off, image(R.id.ib_settings_breakin));

		// Sound notification is shown as on before any value is stored, so the first click writes
		// false.
		assertEquals(R.drawable.on, image(R.id.ib_settings_soundnotifacation));
		settings.findViewById(R.id.tv_settings_soundnotifacation).performClick();
		assertFalse(sp.getBoolean("soundnotifacationselect", true));
		assertEquals(R.drawable.off, image(R.id.ib_settings_soundnotifacation));
		settings.findViewById(R.id.tv_settings_soundnotifacation).performClick();
		assertTrue(sp.getBoolean("soundnotifacationselect", false));
	}

	@Test
	public void hideIconRowRemovesTheLauncherIconAndBringsItBack() {
		settings.findViewById(R.id.rl_breakin_setting_changeicon).performClick();
		assertTrue(sp.getBoolean("whetherdismiss", false));
		// With the icon hidden, no alias is enabled and the package has no launch intent at all.
		assertEquals("", enabledAliases());
		assertNull(settings.getPackageManager().getLaunchIntentForPackage(settings.getPackageName()));

		settings.findViewById(R.id.rl_breakin_setting_changeicon).performClick();
		assertFalse(sp.getBoolean("whetherdismiss", true));
		assertEquals("1", enabledAliases());
	}

	@Test
	public void stealthModeAppliesADisguiseAndRebackRestoresTheRealIcon() {
		Dialog dialog = openStealthMode();
		GridView disguises = dialog.findViewById(R.id.gv_main);
		assertEquals(3, disguises.getAdapter().getCount());
		// Clicks the item at position 1, the second disguise. It is stored as temporaryicon 1, and
		// confirming with the name row then enables only alias 3 and saves that alias's full name
		// under value2.
		disguises.performItemClick(null, 1, 1);
		assertEquals(1, sp.getInt("temporaryicon", 0));
		dialog.findViewById(R.id.tv_stealthmode_name).performClick();
		assertEquals(ALIAS + 3, sp.getString("value2", null));
		assertEquals("3", enabledAliases());

		// Hiding the icon and then showing it again after a disguise brings back alias 3, not the
		// real icon 1.
		settings.findViewById(R.id.rl_breakin_setting_changeicon).performClick();
		settings.findViewById(R.id.rl_breakin_setting_changeicon).performClick();
		assertEquals("3", enabledAliases());

		// A new dialog is opened for the restore. Its reback row re-enables alias 1 alone and
		// finishes the settings screen.
		openStealthMode().findViewById(R.id.tv_stealthmode_rebackthereal).performClick();
		assertEquals("1", enabledAliases());
		assertTrue(settings.isFinishing());
	}

	@Test
	public void rowsOpenTheirScreens() {
		// Rows and screens pair by index. getNextStartedActivity removes each intent it returns,
		// so each round sees only the intent its own click started.
		int[] rows = { R.id.rl_breakin_setting_notifacation, R.id.rl_breakin_setting_remotereset, R.id.settings_break_passwords };
		Class<?>[] screens = { StatusBarNotificationActivity.class, RemoteMessageActivity.class, SettingPassWord.class };
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void rowsDoNothingInTheFakeCoffer() {
		// Written before a second screen is built, because the screen from setUp was created
		// before the flag existed.
		sp.edit().putString("fakeCoffer", "0").commit();
		SettingsActivity fake = Robolectric.buildActivity(SettingsActivity.class).setup().get();
		int[] rows = { R.id.rl_breaninsettings_attempts, R.id.tv_settings_soundnotifacation, R.id.rl_breakin_setting_changeicon,
				R.id.rl_breakin_setting_stealthmode, R.id.rl_breakin_setting_notifacation, R.id.rl_breakin_setting_remotereset,
				R.id.settings_break_passwords };
		for (int row : rows) {
			// performClick returns false only when no click listener is set, so this proves the
			// rows have no listener in this mode, not just that a listener does nothing.
			assertFalse(fake.findViewById(row).performClick());
		}
		// Runs any posted main-looper work first, so anything a click had posted would show up in
		// the checks below.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(fake).getNextStartedActivity());
		assertNull(ShadowDialog.getLatestDialog());
		// The only key left is the one written above, so nothing else was stored to the
		// preferences.
		assertEquals("[fakeCoffer]", sp.getAll().keySet().toString());
	}
}
