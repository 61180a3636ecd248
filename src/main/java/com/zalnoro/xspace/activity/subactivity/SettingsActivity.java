/*
 * Settings screen with toggles for intruder capture, sound alerts and a disguised icon, plus rows
 * that open the status-bar, remote-reset and password screens. Each of the three toggles reads its
 * current value from the "breakinconfig" preferences, flips it, commits it and updates an on/off
 * image, so the preference is the source of truth and the image only mirrors it. The rows are
 * wired only when "fakeCoffer" is not "0". On create and on resume it compares a DES-decrypted
 * stored identifier with the device IMEI to set User.ISQCGGZFOK, and when that is false onCreate
 * may show a banner ad driven by online config. The stealth-mode dialog lets the user pick an icon
 * from a grid and apply it through ChangeIcon.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalnoro.xspace.AppConnect;
import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.util.BaseActivity;
import com.zalnoro.xspace.activity.util.DLPreferenceUtils;
import com.zalnoro.xspace.activity.util.DesUtils;
import com.zalnoro.xspace.activity.vo.User;

/**
 * 设置界面
 * 
 */
public class SettingsActivity extends BaseActivity implements View.OnClickListener {
	ComponentName name;
	private SharedPreferences sp;
	// 闯入者设置下的标红
	ImageView ib_settings_breakin, ib_settings_soundnotifacation,
			ib_settings_changeicon;
	private Dialog dialog, dlg;

	GridView mainMenuGrid;
	private GridView gv_main;
	private MainUIAdapter adapter;
	TextView tv_stealthmode_name, tv_stealthmode_rebackthereal;
	/**
	 * Mirror of the "whetherdismiss" preference, refreshed before each toggle.
	 */
	boolean ib_settings_dismiss;
	RelativeLayout tv_settings_soundnotifacation, rl_breakin_setting_remotereset,
	rl_breakin_setting_stealthmode, rl_breakin_setting_changeicon, rl_breakin_setting_notifacation,
			rl_breaninsettings_attempts;
	LinearLayout settings_break_passwords;

	String rl_breaninsettings_attempt;
	boolean rl_breaninsettings_attemptss;
	boolean ib_settings_stealmodes;
	boolean soundnotifacationselect;
	DesUtils des = null;

	/**
	 * Grid position last tapped in the stealth-mode dialog; it is reset to 0 after an icon is
	 * applied.
	 */
	int select = 0;
	PackageManager packmanager;
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
		}

	};
	AlertDialog.Builder dlgss;

	@SuppressWarnings("deprecation")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.settings);
		dlgss = new AlertDialog.Builder(this);		
		System.out.println("==settingsactivity==oncreate");

		sp = getSharedPreferences("breakinconfig", Context.MODE_PRIVATE);
		// An empty stored value has no separator, so unflattenFromString returns null for it.
		name = ComponentName.unflattenFromString(sp.getString("componentname",
				"").trim());

		ib_settings_soundnotifacation = (ImageView) findViewById(R.id.ib_settings_soundnotifacation);
		ib_settings_breakin = (ImageView) findViewById(R.id.ib_settings_breakin);
		rl_breaninsettings_attemptss = sp.getBoolean(
				"rl_breaninsettings_attemptss", false);
		rl_breaninsettings_attempt = sp.getString(
				"rl_breaninsettings_attempt", "0");

		gv_main = (GridView) findViewById(R.layout.mainscreen_item);
		
		// The default "1" means the full settings are set up when nothing is saved; only an
		// explicit "0" leaves the rows without listeners or state images.
		String fakeCoffer = sp.getString("fakeCoffer", "1");
		
		if(!"0".equals(fakeCoffer)){	
			rl_breaninsettings_attempts = (RelativeLayout) findViewById(R.id.rl_breaninsettings_attempts);
			rl_breaninsettings_attempts.setOnClickListener(this);
			rl_breakin_setting_notifacation = (RelativeLayout) findViewById(R.id.rl_breakin_setting_notifacation);
			rl_breakin_setting_notifacation.setOnClickListener(this);
			rl_breakin_setting_changeicon = (RelativeLayout) findViewById(R.id.rl_breakin_setting_changeicon);
			rl_breakin_setting_changeicon.setOnClickListener(this);
	
			packmanager = getPackageManager();
	
			// Only the on state is set here; when the flag is false the image stays as the layout
			// defines it.
			if (rl_breaninsettings_attemptss) {
	
				ib_settings_breakin.setImageResource(R.drawable.on);
	
			}
	
			// Sound alerts default to on when never set, whereas the other flags default to off.
			soundnotifacationselect = sp.getBoolean("soundnotifacationselect", true);
			if (soundnotifacationselect) {
				
				ib_settings_soundnotifacation.setImageResource(R.drawable.on);
			} else {
				ib_settings_soundnotifacation.setImageResource(R.drawable.off);
			}
			ib_settings_stealmodes = sp.getBoolean("ib_settings_stealmodes", false);
	
			rl_breakin_setting_stealthmode = (RelativeLayout) findViewById(R.id.rl_breakin_setting_stealthmode);
			rl_breakin_setting_stealthmode.setOnClickListener(this);
	
			ib_settings_dismiss = sp.getBoolean("whetherdismiss", false);
			ib_settings_changeicon = (ImageView) findViewById(R.id.ib_settings_changeicon);
			if (ib_settings_dismiss) {
	
				ib_settings_changeicon.setImageResource(R.drawable.on);
	
			}
	
			rl_breakin_setting_remotereset = (RelativeLayout) findViewById(R.id.rl_breakin_setting_remotereset);
			rl_breakin_setting_remotereset.setOnClickListener(this);
	
			settings_break_passwords = (LinearLayout) findViewById(R.id.settings_break_passwords);
			settings_break_passwords.setOnClickListener(this);
	
			rl_breakin_setting_notifacation = (RelativeLayout) findViewById(R.id.rl_breakin_setting_notifacation);
			rl_breakin_setting_notifacation.setOnClickListener(this);
	
			tv_settings_soundnotifacation = (RelativeLayout) findViewById(R.id.tv_settings_soundnotifacation);
			tv_settings_soundnotifacation.setOnClickListener(this);
	
			rl_breakin_setting_remotereset = (RelativeLayout) findViewById(R.id.rl_breakin_setting_remotereset);
			rl_breakin_setting_remotereset.setOnClickListener(this);	
					
			// If building DesUtils throws, des stays null and the decrypt call below throws as
			// well; that is caught, so User.ISQCGGZFOK keeps its previous value.
			if (des == null) {
				try {
					des = new DesUtils(getString(R.string.deskey));
					
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			try {
				// The value stored under ISQCGGZFIMEI is decrypted and compared with the device
				// IMEI; when nothing is stored, "0" is passed to decrypt.
				if (des.decrypt(DLPreferenceUtils.getPrefString(this,
						"ISQCGGZFIMEI", "0")).equals(getIMEI())) {
					User.ISQCGGZFOK = true;
				} else {
					User.ISQCGGZFOK = false;
				}
			} catch (Exception e) {
				System.out.println(e);
			}	
			
			// A banner ad is considered only when the check above left the flag false.
			if(!User.ISQCGGZFOK){
				WPGG();
			}
		}	
		
	}

	/**
	 * Shows the banner in AdLinearLayout1 only when both online config values, GGOPEN and liqu,
	 * are present and not "no"; a null or "no" in either leaves the screen without an ad.
	 */
	private void WPGG() {
		// 根据在线配置显示横幅广告
		String GGOPEN = AppConnect.getInstance(this)
				.getConfig("GGOPEN", "no");
		if (GGOPEN == null || GGOPEN.equals("no")) {

		} else {
			 String QUDAO = AppConnect.getInstance(this).getConfig("liqu", "no");
			 if (QUDAO == null || QUDAO.equals("no")) {
			
			 } else {
				LinearLayout layout = (LinearLayout) findViewById(R.id.AdLinearLayout1);
				AppConnect.getInstance(this).showBannerAd(this, layout);
			}

		}

	}
	/**
	 * 获取IMEI码
	 * 
	 * @return
	 */
	private String getIMEI() {
		// getDeviceId needs the phone-state permission and may return null, in which case the
		// equals comparison in the identifier check is false.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telephonyManager.getDeviceId();
		return imei;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 伪装图标
		case R.id.rl_breakin_setting_changeicon:
			// The toggle reads the stored value rather than the field, so the image and the
			// preference realign on every tap.
			ib_settings_dismiss = sp.getBoolean("whetherdismiss", false);
			SharedPreferences.Editor editor3 = sp.edit();
			if (ib_settings_dismiss) {

				ib_settings_changeicon.setImageResource(R.drawable.off);
				ChangeIcon.getback(this);
				editor3.putBoolean("whetherdismiss", false);
				System.out.println("====SettingActivity=1111111111==");

			} else {
				ib_settings_changeicon.setImageResource(R.drawable.on);
				ChangeIcon.dismiss(this);
				editor3.putBoolean("whetherdismiss", true);
				System.out.println("====SettingActivity=22222222222==");
			}

			editor3.commit();
			break;

		// 闯入者设置下的标红俩处。

		case R.id.rl_breaninsettings_attempts:

			// Both keys move together, a boolean plus a "1"/"0" string copy: turning on stores
			// true and "1", turning off stores false and "0", with each put committed separately.
			rl_breaninsettings_attemptss = sp.getBoolean(
					"rl_breaninsettings_attemptss", false);
			rl_breaninsettings_attempt = sp.getString(
					"rl_breaninsettings_attempt", "0");
			SharedPreferences.Editor editor = sp.edit();

			if (rl_breaninsettings_attemptss) {
				ib_settings_breakin.setImageResource(R.drawable.off);
				editor.putBoolean("rl_breaninsettings_attemptss", false);
				editor.commit();
				editor.putString("rl_breaninsettings_attempt", "0");
				editor.commit();
			} else {
				ib_settings_breakin.setImageResource(R.drawable.on);
				editor.putBoolean("rl_breaninsettings_attemptss", true);
				editor.commit();
				editor.putString("rl_breaninsettings_attempt", "1");
				editor.commit();

			}

			System.out.println(
					"rl_breaninsettings_attemptss==" + sp.getBoolean("rl_breaninsettings_attemptss", false));
			System.out.println(
					"rl_breaninsettings_attempt====" + sp.getString("rl_breaninsettings_attempt", "0"));
			break;
		// 状态栏消息
		case R.id.rl_breakin_setting_notifacation:
			Intent rl_breakin_setting_notifacationSS = new Intent(this,
					StatusBarNotificationActivity.class);
			startActivity(rl_breakin_setting_notifacationSS);

			break;
		// 声音提醒
		case R.id.tv_settings_soundnotifacation:
			// The default true matches onCreate, so an unset value shows as on and the first tap
			// turns it off.
			soundnotifacationselect = sp.getBoolean("soundnotifacationselect", true);

			if (soundnotifacationselect) {
				ib_settings_soundnotifacation.setImageResource(R.drawable.off);
				SharedPreferences.Editor eitor7 = sp.edit();
				eitor7.putBoolean("soundnotifacationselect", false);
				eitor7.commit();

			} else {
				ib_settings_soundnotifacation.setImageResource(R.drawable.on);
				SharedPreferences.Editor eitor8 = sp.edit();
				eitor8.putBoolean("soundnotifacationselect", true);
				eitor8.commit();
			}

			break;
		// 隐秘设置对画框按钮
		case R.id.rl_breakin_setting_stealthmode:
			createMenuDialog();
			System.out.println(
					"ib_settings_stealmode==" + sp.getBoolean("ib_settings_stealmodes", false));
			break;

		case R.id.rl_breakin_setting_remotereset:
			Intent passwordremotereset = new Intent(this,
					RemoteMessageActivity.class);
			startActivity(passwordremotereset);
			break;
		case R.id.settings_break_passwords:
			Intent passwordsetting = new Intent(this, SettingPassWord.class);
			startActivity(passwordsetting);
			break;

		// Applies the icon picked in the dialog, with the grid position offset by 2 in both the
		// FlashActivityT class name and the ChangeIcon.enable1 argument; for example select 1
		// stores FlashActivityT3 under value2 and passes 3. temporaryicon and select then go back
		// to 0 so the next dialog starts fresh.
		case R.id.tv_stealthmode_name:

			SharedPreferences.Editor eitor = sp.edit();
			int iconIndex = select + 2;
			eitor.putString("value2", "com.zalnoro.xspace.activity.subactivity.FlashActivityT" + iconIndex);
			eitor.commit();
			SharedPreferences.Editor editortem = sp.edit();
			editortem.putInt("temporaryicon", 0);
			editortem.commit();
			editortem.putInt("iconnumber", select);
			editortem.commit();
			ChangeIcon.enable1(this, select + 2);
			select = 0;
			// dialog is set at this point because these two ids exist only in the view that
			// createMenuDialog puts into it.
			dialog.dismiss();

			break;

		// Restores the real icon through ChangeIcon.rebackicon, then closes the dialog and this
		// screen; iconnumber keeps the last tapped grid position.
		case R.id.tv_stealthmode_rebackthereal:

			SharedPreferences.Editor eitor10 = sp.edit();
			eitor10.putInt("temporaryicon", 0);
			eitor10.putInt("iconnumber", select);
			eitor10.commit();

			View mainMenuView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.stealthmode,
					null);

			mainMenuGrid = (GridView) mainMenuView.findViewById(R.id.gv_main);
			adapter = new MainUIAdapter(this);
			mainMenuGrid.setAdapter(adapter);

			ChangeIcon.rebackicon(this);

			dialog.dismiss();
			finish();

			break;
		}

	}

	/**
	 * Called from the stealth-mode row. It clears temporaryicon to 0 before building the grid, and
	 * each tap then records the position in select and in both preference keys.
	 */
	public void createMenuDialog() {
		SharedPreferences.Editor editortem = sp.edit();
		editortem.putInt("temporaryicon", 0);
		editortem.commit();

		dialog = new Dialog(SettingsActivity.this, R.style.MyDialog1);
		View mainMenuView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.stealthmode,
				null);

		tv_stealthmode_name = (TextView) mainMenuView
				.findViewById(R.id.tv_stealthmode_name);
		tv_stealthmode_name.setOnClickListener(this);
		tv_stealthmode_rebackthereal = (TextView) mainMenuView
				.findViewById(R.id.tv_stealthmode_rebackthereal);
		tv_stealthmode_rebackthereal.setOnClickListener(this);
		dialog.setContentView(mainMenuView);
		dialog.show();

		mainMenuGrid = (GridView) mainMenuView.findViewById(R.id.gv_main);
		adapter = new MainUIAdapter(SettingsActivity.this);
		mainMenuGrid.setAdapter(adapter);

		mainMenuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				select = position;
				SharedPreferences.Editor editortem = sp.edit();
				editortem.putInt("temporaryicon", position);
				editortem.commit();
				editortem.putInt("iconnumber", position);
				editortem.commit();

				System.out.println("====select===" + select);
				LogUtils.burtLog().i("====temporaryicon===" + select);
				// The grid is redrawn only after the new position has been committed.
				adapter.notifyDataSetChanged();

			}

		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		System.out.println("==settingsactivity==restart");
		View mainMenuView = LayoutInflater.from(SettingsActivity.this).inflate(R.layout.stealthmode,
				null);

		mainMenuGrid = (GridView) mainMenuView.findViewById(R.id.gv_main);
		adapter = new MainUIAdapter(this);

		adapter = new MainUIAdapter(this);
		mainMenuGrid.setAdapter(adapter);

	}

	/**
	 * Enables and then disables this activity's own component in the package manager, so the end
	 * state is disabled; DONT_KILL_APP keeps the process running.
	 */
	public void changeicon3() {
		PackageManager p = getPackageManager();
		p.setComponentEnabledSetting(getComponentName(),
				PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
				PackageManager.DONT_KILL_APP);
		p.setComponentEnabledSetting(getComponentName(),
				PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
				PackageManager.DONT_KILL_APP);

	}

	@Override
	protected void onPause() {
		super.onPause();

		System.out.println(
				"rl_breaninsettings_attemptss=111=" + sp.getBoolean("rl_breaninsettings_attemptss", false));
		System.out.println(
				"rl_breaninsettings_attempt==222==" + sp.getString("rl_breaninsettings_attempt", "0"));

	}

	/**
	 * Repeats the onCreate identifier check on every resume, before super.onResume, so
	 * User.ISQCGGZFOK reflects the current device each time the screen returns; unlike onCreate,
	 * it does not show an ad afterwards.
	 */
	@Override
	protected void onResume() { 
		if (des == null) {
			try {
				des = new DesUtils(getString(R.string.deskey));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			if (des.decrypt(DLPreferenceUtils.getPrefString(this,
					"ISQCGGZFIMEI", "0")).equals(getIMEI())) {
				User.ISQCGGZFOK = true;
			} else {
				User.ISQCGGZFOK = false;
			}
		} catch (Exception e) {
			System.out.println(e);
		}		
		super.onResume();
		if (!Utils.notShow(SettingsActivity.this)) {
		}

	}

}
