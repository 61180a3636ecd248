/*
 * Lets the user change the app's unlock password and choose whether the three password fields show
 * their text. Both the show-text flag and the password live in the private "breakinconfig"
 * preferences. onCreate reads the flag to pick one of two layouts and the field masking, and
 * onClick either toggles the flag, validates and saves a change, or returns to SettingsActivity. A
 * new password is saved only when the old entry matches the stored one ("0000" when none is
 * stored), both new entries are equal, and the new value is exactly four digits.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.util.BaseActivity;

public class SettingPassWord extends BaseActivity implements View.OnClickListener {
	LinearLayout ll_setting_password_save, ll_settings_cancel;
	LineEditText line_password_entryold, line_password_entryfirstnew,
			line_password_entryconfirmpasswordnew;

	/**
	 * Text snapshots of the three fields taken on save; the old entry is trimmed but the new ones
	 * are not, so a leading or trailing space makes the four-digit check fail.
	 */
	String line_password_entryolds,line_password_entryfirstnews, line_password_entryconfirmpasswordnews;
	SharedPreferences sp;
	/**
	 * Cached copy of the show-text preference; onClick re-reads the preference before toggling
	 * instead of trusting this value.
	 */
	boolean rl_settings_showpasswords;
	ImageView ib_blacklist_voicemailselect;
	RelativeLayout rl_settings_showpassword;
	EditText et_pwd;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Same preferences file that SettingsActivity reads its settings from.
		sp = getSharedPreferences("breakinconfig", Context.MODE_PRIVATE);
		rl_settings_showpasswords = sp.getBoolean("rl_settings_showpasswords",
				false);

		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// The layout depends on the flag, so it is chosen before any view lookup, and both layouts
		// must contain every id looked up below.
		if (rl_settings_showpasswords) {
			setContentView(R.layout.settings_password2);
			ib_blacklist_voicemailselect = (ImageView) findViewById(R.id.ib_blacklist_voicemailselect);
			ib_blacklist_voicemailselect.setImageResource(R.drawable.no);
		} else {
			setContentView(R.layout.settings_password);
			ib_blacklist_voicemailselect = (ImageView) findViewById(R.id.ib_blacklist_voicemailselect);
			ib_blacklist_voicemailselect.setImageResource(R.drawable.ok);
		}
		super.onCreate(savedInstanceState);

		rl_settings_showpassword = (RelativeLayout) findViewById(R.id.rl_settings_showpassword);
		rl_settings_showpassword.setOnClickListener(this);
		line_password_entryconfirmpasswordnew = (LineEditText) findViewById(R.id.line_password_entryconfirmpasswordnew);
		line_password_entryold = (LineEditText) findViewById(R.id.line_password_entryold);
		line_password_entryfirstnew = (LineEditText) findViewById(R.id.line_password_entryfirstnew);

		// This branch runs after the one above and sets the final icon: ok when text is shown, no
		// when it is masked.
		if (rl_settings_showpasswords) {
			ib_blacklist_voicemailselect.setImageResource(R.drawable.ok);

		} else {
			ib_blacklist_voicemailselect.setImageResource(R.drawable.no);

		}

		// PasswordTransformationMethod masks characters as dots, while
		// HideReturnsTransformationMethod leaves them visible, so a true flag means plain text.
		if (!sp.getBoolean("rl_settings_showpasswords", false)) {

			line_password_entryconfirmpasswordnew
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());

			line_password_entryold
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());
			line_password_entryfirstnew
					.setTransformationMethod(PasswordTransformationMethod
							.getInstance());

		} else {

			line_password_entryconfirmpasswordnew
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());

			line_password_entryold
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());
			line_password_entryfirstnew
					.setTransformationMethod(HideReturnsTransformationMethod
							.getInstance());

		}
		ll_setting_password_save = (LinearLayout) findViewById(R.id.ll_setting_password_save);
		ll_setting_password_save.setOnClickListener(this);

		ll_settings_cancel = (LinearLayout) findViewById(R.id.ll_settings_cancel);
		ll_settings_cancel.setOnClickListener(this);

		et_pwd = (EditText) findViewById(R.id.et_mainnormal_entry_pwd);

	}

	// 设置显示样式
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Flips the stored flag, commits it synchronously, then re-reads it so the fields follow
		// the value actually saved; for example a stored false becomes true and all three fields
		// switch to plain text.
		case R.id.rl_settings_showpassword:
			rl_settings_showpasswords = sp.getBoolean(
					"rl_settings_showpasswords", false);

			SharedPreferences.Editor showpasswords = sp.edit();

			if (rl_settings_showpasswords) {
				ib_blacklist_voicemailselect.setImageResource(R.drawable.no);
				showpasswords.putBoolean("rl_settings_showpasswords", false);

			} else {
				ib_blacklist_voicemailselect.setImageResource(R.drawable.ok);
				showpasswords.putBoolean("rl_settings_showpasswords", true);
			}

			showpasswords.commit();
			System.out.println(sp.getBoolean("rl_settings_showpasswords", false));

			if (!sp.getBoolean("rl_settings_showpasswords", false)) {
				line_password_entryconfirmpasswordnew
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				line_password_entryold
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				line_password_entryfirstnew
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
			} else {
				line_password_entryconfirmpasswordnew
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				line_password_entryold
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				line_password_entryfirstnew
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
			}

			break;
		case R.id.ll_setting_password_save:
			line_password_entryconfirmpasswordnews = line_password_entryconfirmpasswordnew
					.getText() + "";
			line_password_entryolds = line_password_entryold.getText() + "";
			line_password_entryolds=line_password_entryolds.trim();
			

			// The current password is kept under this key; until one has been saved, the old entry
			// must be 0000.
			String oldpassword = sp.getString(
					"line_password_entryconfirmpasswordnews", "0000");
			
			line_password_entryfirstnews = line_password_entryfirstnew.getText()
					+ "";
			// An empty entry in any of the three fields aborts with a message and writes nothing.
			if ("".equals(line_password_entryfirstnews)
					|| "".equals(line_password_entryconfirmpasswordnews)
					|| line_password_entryfirstnews.equals(null)
					|| line_password_entryconfirmpasswordnews.equals(null)
					|| "".equals(line_password_entryolds)
					|| line_password_entryolds.equals(null)) {
				Toast.makeText(this,
						getResources().getString(R.string.passwordcantbeennull),
						3000).show();				
				return;
			}else{				
					// Checks run in order: old password, then agreement of the two new entries,
					// then the four-digit rule; the first failure shows its own message and leaves
					// the stored password unchanged.
					if (oldpassword.equals(line_password_entryolds)) {
						if (line_password_entryconfirmpasswordnews
								.equals(line_password_entryfirstnews)) {

							// matches needs the whole string to be four ASCII digits, so 1234
							// passes while 123, 12345 or 12a4 are rejected.
							if (line_password_entryfirstnews.matches(
									"\\d{4}")) {
								Integer.parseInt(line_password_entryfirstnews);
							} else {
								Toast.makeText(
										this,
										getResources().getString(
												R.string.passwordnotallow), 3000)
										.show();
									
								return;
							}
							// commit writes the new password synchronously before this screen is
							// left.
							SharedPreferences.Editor editor = sp.edit();
							editor.putString(
									"line_password_entryconfirmpasswordnews",
									line_password_entryconfirmpasswordnews);
							editor.commit();
							intent = new Intent(SettingPassWord.this, SettingsActivity.class);
							startActivity(intent);
							finish();

						} else {
							Toast.makeText(
									this,
									getResources().getString(
											R.string.twicepasswordnotsame), 3000)
									.show();
							
						}
					} else{
						Toast.makeText(
								this,
								getResources().getString(
										R.string.passwordwrong), 3000)
								.show();
					}
				}

			break;

		// Cancel discards the entries and opens SettingsActivity the same way a successful save
		// does.
		case R.id.ll_settings_cancel:
			intent = new Intent(SettingPassWord.this, SettingsActivity.class);
			startActivity(intent);
			finish();
			break;
		}
	}


}
