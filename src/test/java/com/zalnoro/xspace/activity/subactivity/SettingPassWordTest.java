/*
 * Tests the password-change screen through its UI. Each case builds a new SettingPassWord, types
 * into the three fields and clicks save, then reads the result straight from the breakinconfig
 * shared preferences. With nothing stored, "0000" is accepted as the old password. After one save,
 * the stored value becomes the old password that the next change must give. A rejected save leaves
 * the screen open, shows a toast and writes nothing. The show-password row switches all three
 * fields between masked and plain text and keeps that choice for screens opened later.
 */
package com.zalnoro.xspace.activity.subactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ImageView;

import com.zalnoro.xspace.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingPassWordTest {
	/**
	 * The stored password's preference key; the tests only read it, so it has to match the key the
	 * screen writes.
	 */
	private static final String KEY = "line_password_entryconfirmpasswordnews";
	/**
	 * The order must match the values array in save: old, then new, then confirm.
	 */
	private static final int[] FIELDS = { R.id.line_password_entryold, R.id.line_password_entryfirstnew,
			R.id.line_password_entryconfirmpasswordnew };
	private SharedPreferences sp;

	@Before
	public void setUp() {
		// Robolectric resets application state between tests, so each test starts with this store
		// empty.
		sp = RuntimeEnvironment.getApplication().getSharedPreferences("breakinconfig", 0);
	}

	/** fills the old, new and confirm fields on a new password screen and saves */
	private SettingPassWord save(String old, String first, String confirm) {
		SettingPassWord screen = Robolectric.buildActivity(SettingPassWord.class).setup().get();
		String[] values = { old, first, confirm };
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) screen.findViewById(FIELDS[i])).setText(values[i]);
		}
		screen.findViewById(R.id.ll_setting_password_save).performClick();
		return screen;
	}

	@Test
	public void changingThePasswordStoresItAndTheNextChangeNeedsIt() {
		SettingPassWord screen = save("0000", "1234", "1234");
		assertEquals("1234", sp.getString(KEY, null));
		assertTrue(screen.isFinishing());
		assertEquals(SettingsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

		// With "1234" now stored, "0000" no longer passes as the old password, so the screen stays
		// open. The stored value only changes once the correct old password is given.
		assertFalse(save("0000", "5678", "5678").isFinishing());
		assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
		save("1234", "5678", "5678");
		assertEquals("5678", sp.getString(KEY, null));
	}

	@Test
	public void eachBadEntryShowsItsMessageAndStoresNothing() {
		// Each row is old, new, confirm and the expected toast: an empty new field, a wrong old
		// password, a confirm that differs, and a twelve-digit password that fails the four-digit
		// rule.
		String[][] cases = { { "0000", "", "1234", "Fill in all three passwords" },
				{ "1111", "1234", "1234", "The old password is wrong" },
				{ "0000", "1234", "4321", "The two new passwords differ" },
				{ "0000", "123456789012", "123456789012", "The password must be four digits" } };
		for (String[] c : cases) {
			assertFalse(save(c[0], c[1], c[2]).isFinishing());
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
			// Checked after every case, so a case that wrote a value before rejecting it would
			// fail here and also spoil the cases after it.
			assertNull(sp.getString(KEY, null));
		}
	}

	@Test
	public void showPasswordRowSwitchesTheFieldsAndIsRemembered() {
		SettingPassWord screen = Robolectric.buildActivity(SettingPassWord.class).setup().get();
		for (int field : FIELDS) {
			assertTrue(((EditText) screen.findViewById(field)).getTransformationMethod() instanceof PasswordTransformationMethod);
		}
		// One click on the row changes the fields and also stores the choice under
		// rl_settings_showpasswords.
		screen.findViewById(R.id.rl_settings_showpassword).performClick();
		assertTrue(sp.getBoolean("rl_settings_showpasswords", false));

		SettingPassWord again = Robolectric.buildActivity(SettingPassWord.class).setup().get();
		for (int field : FIELDS) {
			// The first screen's fields change right away, and a second screen opened later starts
			// in plain text because of the stored flag.
			assertTrue(((EditText) screen.findViewById(field)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
			assertTrue(((EditText) again.findViewById(field)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
		}
		ImageView shown = again.findViewById(R.id.ib_blacklist_voicemailselect);
		// getCreatedFromResId gives the drawable resource the row's image was loaded from; here it
		// is the ok icon, which marks the option as on.
		assertEquals(R.drawable.ok, shadowOf(shown.getDrawable()).getCreatedFromResId());
	}
}
