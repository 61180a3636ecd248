/*
 * Runs the main tile screen. onCreate sets the static label strings, prepares the break-in table
 * and folder, and links the fixed account record. loadData then builds one map per tile on a
 * worker thread and posts message 1 to the static handler, which puts a GridViewIconAdapter on the
 * grid. A tap matches the tile's "name" against those labels to choose the next screen, and may
 * reset stored counters and rebuild the list. onCreate and onResume set User.ISQCGGZFOK by
 * comparing a decrypted preference with the IMEI, and that flag steers the back key, the clean-all
 * text and WPGG.
 */
package com.zalnoro.xspace.activity;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings.Secure;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalnoro.xspace.AppConnect;
import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.adapter.GridViewIconAdapter;
import com.zalnoro.xspace.activity.business.BreakInDao;
import com.zalnoro.xspace.activity.business.UserBusiness;
import com.zalnoro.xspace.activity.db.AccountDao;
import com.zalnoro.xspace.activity.db.DaoFactory;
import com.zalnoro.xspace.activity.db.IDao;
import com.zalnoro.xspace.activity.db.Record;
import com.zalnoro.xspace.activity.phonesvideos.CofferApp;
import com.zalnoro.xspace.activity.phonesvideos.PhotosActivity;
import com.zalnoro.xspace.activity.phonesvideos.VideosActivity;
import com.zalnoro.xspace.activity.service.PhoneListenerService;
import com.zalnoro.xspace.activity.service.SMSListenerService;
import com.zalnoro.xspace.activity.subactivity.DeleteAllFromCoffer;
import com.zalnoro.xspace.activity.subactivity.FileShow;
import com.zalnoro.xspace.activity.subactivity.LogUtils;
import com.zalnoro.xspace.activity.subactivity.SettingsActivity;
import com.zalnoro.xspace.activity.subactivity.Smsinforeceiver;
import com.zalnoro.xspace.activity.subactivity.Utils;
import com.zalnoro.xspace.activity.util.BaseActivity;
import com.zalnoro.xspace.activity.util.DLPreferenceUtils;
import com.zalnoro.xspace.activity.util.DesUtils;
import com.zalnoro.xspace.activity.util.HttpClient;
import com.zalnoro.xspace.activity.util.MyActivityManager;
import com.zalnoro.xspace.activity.vo.User;
import com.wanpu.pay.PayConnect;
import com.wanpu.pay.PayResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GridViewIconActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * Preferences file that holds only the "skip" flag, which IsSkipped reads and the OK button of
	 * ShowStartingPopup writes.
	 */
	public static final String PREFS_NAME = "MyDialogSkipShowFlagFile";
	/**
	 * Holds one map per tile with the keys "ico" and "name", plus optional "missedCalls",
	 * "missedMessages" and "breakNum". loadData replaces it with a new list, and the item click
	 * listener reads it by position.
	 */
	public static ArrayList<Map<String , Object >> list;
	public static GridViewIconAdapter adapter;
	public static HashMap<Integer, String> map3;
	public static GridView gridview_layout_gridView;
	protected MyActivityManager activityManager;
	private ActivityManager am;
	/**
	 * Holds eight drawables. Entry i pairs with ICO_MAIN_TEXT[i], so both arrays must keep the
	 * same order and length. If the text array is shorter, loadData throws, the exception is
	 * caught and no grid is posted.
	 */
	public static final int[] ICO_MAIN = new int[]{R.drawable.ic_photos,R.drawable.ic_videos,R.drawable.ic_messages,R.drawable.ic_contacts,
        R.drawable.ic_calls,R.drawable.ic_personal, R.drawable.ic_attempts, R.drawable.item_48};
	/**
	 * Stays null until onCreate fills it from string resources, so loadData must not run before
	 * that.
	 */
	public static String[] ICO_MAIN_TEXT = null;
	public static String privateContacts;
	public static String Calllog;
	public static String Personaldata;
	public static String Photos;
	public static String Videos;
	public static String Messages;
    public static String breakinattempts;//break in attempts
	public static String Settings;
	public static Context context;
    private BreakInDao breakdao;
    private File[] files;
    String path;
    private LinearLayout gridview_LinearLayout;
    /**
     * These ids are used both when adding menu items and in the switch in onOptionsItemSelected.
     */
    private static final int GETMYAPPS = 1;
    private static final int QCGGMENU = 2;
    private static final int REPORTBUG = 3;
    private static final int SHARE = 0;//分享
    private ImageView missed_ImageView;
    private TextView missed_textView;
    private Uri smsInboxUri = Uri.parse("content://sms/inbox");
    /**
     * Both fields hold remote config values, where "no" means off. Only WPGG assigns them, and
     * onKeyDown and onCreateOptionsMenu read them.
     */
    private String GGOPEN = "no";
    private String QUDAO = "no";
    /**
     * Fallback share link, replaced in onCreate by the "shareContent" config value unless that
     * value is null or empty.
     */
    private String shareUrl = "http://203.0.113.1:5206/downloadapk/com.zalnoro.xspace/XSpace.apk";
    String sendStartNumReturnStr = "";
    /**
     * Preferences named "breakinconfig". "flash2" is set to "1" on create and on every tile tap,
     * and to "0" when the user confirms exit.
     */
    public static SharedPreferences sp; 
	public static String ACTION_NAME2 = "getsmsinfo";
	/**
	 * Registered only when Utils.notShow is true, which is why onDestroy unregisters it only if it
	 * is non-null.
	 */
	Smsinforeceiver receiver2;//广播，接收短信
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);
		
		// If the "Start" preference is not set, the guide screen opens. finish() only schedules
		// the close, so the setup below still runs for this instance.
		if(!isStart(getApplicationContext())){
            startActivity(new Intent(this, StartGuideViewActivity.class));
            finish();
        }
		sp= this.getSharedPreferences("breakinconfig", Context.MODE_PRIVATE); 
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("flash2", "1");
		editor.commit();
		sp.getString("fakeCoffer", "1");
		//fakecoffer
	    if(Utils.notShow(this)){
	    	receiver2 = new Smsinforeceiver();
			IntentFilter filter = new IntentFilter(ACTION_NAME2);
			registerReceiver(receiver2, filter); // register to listen sms number
			LogUtils.burtLog().d("======fackCoffer2======");
	    } 
	    System.out.println("===FileShow=2222=="+sp.getString("flash2", "333"));
		messages_call_ImageView = (ImageView) findViewById(R.id.messages_call_ImageView);
		Photos = getString(R.string.Photos);
		Videos = getString(R.string.Videos);
		Messages = getString(R.string.Messages);
		privateContacts = getString(R.string.PrivateContacts);
		Calllog = getString(R.string.Call_log);
		Personaldata = getString(R.string.Personaldata);
        breakinattempts = getString(R.string.breakinattempts);
		Settings = getString(R.string.Settings);
		// The order here must match ICO_MAIN, because loadData pairs the two arrays by index.
		ICO_MAIN_TEXT = new String[] {Photos,Videos,Messages,privateContacts,Calllog, Personaldata, breakinattempts, Settings};
		context = this;
        breakdao = new BreakInDao(this);//open the database
        // The table must exist before the cleanup thread below queries it through findNumberenter.
        breakdao.createtable();
        breakdao  = new BreakInDao(this);
        // Fixed folder for break-in files, created together with its parents if it is missing.
        path = "/mnt/sdcard/Android/.brk";
        File file = new File(path);
        if(!file.exists()){
            file.mkdirs();
        }
        // files is null on the first pass, so the folder is listed once per instance. listFiles
        // returns null when the path is not a readable directory, hence the second check.
        if(files == null){
            files = file.listFiles();
            if(files != null)
                //clear the files that not in database
                new Thread(new Runnable(){
                    @Override
                    public void run() {
                        for(int i =0;i<files.length;i++){
                            if(!breakdao.findNumberenter( files[i] + "" )){
                                if(files[i].exists())
                                    files[i].delete();
                            }
                        }
                    }
                }).start();
        }
		gridview_layout_gridView = (GridView) findViewById(R.id.gridview_layout_gridView);
		inflater = LayoutInflater.from(context);
		View itemView = inflater.inflate(R.layout.gridviewlayout_item, null);
		gridview_LinearLayout = (LinearLayout) itemView.findViewById(R.id.gridview_LinearLayout);
        missed_ImageView = (ImageView) itemView.findViewById(R.id.missed_ImageView);
        missed_textView = (TextView) itemView.findViewById(R.id.missed_textView);

		// Returns at once. The grid stays empty until the handler receives message 1.
		loadData(context);
		// Looks up the account record with the fixed key "sss" and inserts one if none exists.
		// CofferApp gets the record either way, unless the insert returns false.
		String pkey = "sss";
		IDao userdao = DaoFactory.getDao(this, Record.Subject.account);
		
		List<Record> records = userdao.getRecords(AccountDao.Column.key + "=?",
				new String[] { pkey }, null, null, null, null);
		if ((records != null) && (records.size() > 0)) {
			Record record = records.get(0);
			CofferApp.getInstance().setAccount(record);
		} else {
			Record record = new Record(Record.Subject.account);
			record.setValue(AccountDao.Column.key.toString(), pkey);
			boolean result = userdao.addRecord(record);
			if (result) {
				CofferApp.getInstance().setAccount(record);
			}
		}
		// The clean-all icon opens its confirmation only when Utils.notShow holds.
		messages_call_ImageView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(Utils.notShow(GridViewIconActivity.this)){
					GridViewIconActivity.this.showDialogDelete();
				}
			}
		});
		gridview_layout_gridView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("flash2", "1");
                        editor.commit();
						try {
							UserBusiness userBus = new UserBusiness(context);
							User user = new User();
							// Dispatches by label text rather than position. If two tiles shared a
							// label, the first matching branch would win.
							String itemtext = list.get(position).get("name").toString();
                            if (itemtext.equals(privateContacts)) {
								Intent i = new Intent(context, MainActivity.class);
								GridViewIconActivity.this.startActivity(i);
								GridViewIconActivity.this.finish();
							}else if(itemtext.equals(Messages)){
								// 清除短信提示 即未读消息
                                if(SMSListenerService.mNotificationManager != null)
                                    SMSListenerService.mNotificationManager.cancel(10);
								Intent i = new Intent(context, MessagesListActivity.class);
								GridViewIconActivity.this.startActivity(i);
								GridViewIconActivity.this.finish();
								// The counter reset runs after finish(). It zeroes
								// User.missedmessages, stores "MessagesClear" for user 1 and
								// rebuilds the list so the stored count is cleared.
								if(Utils.notShow(context)){
                                    User.missedmessages = 0;
                                    user.setMissedMessages("MessagesClear");
                                    user.setId(1);
                                    userBus.updateMissed(user);
                                    list.clear();
                                    loadData(context);
                                }
							}else if(itemtext.equals(Calllog)){
								// 清楚通话提示
                                if( PhoneListenerService.mNotificationManager != null)
                                    PhoneListenerService.mNotificationManager.cancel(10);
								Intent i = new Intent(context, CallLogMainActivity.class);
								GridViewIconActivity.this.startActivity(i);
								GridViewIconActivity.this.finish();
								// Same pattern for calls: stores "CallsClear" for user 1, zeroes
								// both static missed-call counters and rebuilds the list.
								if(Utils.notShow(context)){
								    user.setMissedCalls("CallsClear");
                                    user.setId(1);
                                    userBus.updateMissed(user);
                                    PhoneListenerService.missedCalls = 0;
                                    User.missedcalls = 0;
                                    list.clear();
                                    loadData(context);
                                }
							}else if(itemtext.equals(Personaldata)){
								Intent i = new Intent(context, PersonalDataMainActivity.class);
								GridViewIconActivity.this.startActivity(i);
								GridViewIconActivity.this.finish();
							}else if(itemtext.equals(breakinattempts)){
								// Opens FileShow and, when notShow holds, clears the stored
								// break-in count through Utils.cancelBreakNum before closing this
								// screen.
								Intent i = new Intent(context, FileShow.class);
                                GridViewIconActivity.this.startActivity(i);
                                sp.getString("fakeCoffer", "1");
                                if(Utils.notShow(GridViewIconActivity.this)){
                                    Utils.cancelBreakNum(GridViewIconActivity.this);
                                    LogUtils.burtLog().d("======fackCoffer======");
                               }
                                GridViewIconActivity.this.finish();
								 
							}else if(itemtext.equals(Settings)){
								// Settings, Photos and Videos start their screen without calling
								// finish(), so this activity stays in the back stack, unlike the
								// other tiles.
								Intent i = new Intent(context, SettingsActivity.class);
								 GridViewIconActivity.this.startActivity(i);
								
							}else if(itemtext.equals(Photos)){
								Intent i = new Intent(context, PhotosActivity.class);
								System.out.println("fileshow.class33");
								GridViewIconActivity.this.startActivity(i);
							}else if(itemtext.equals(Videos)){
								Intent i = new Intent(context, VideosActivity.class);
								System.out.println("fileshow.class44");
								GridViewIconActivity.this.startActivity(i);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						
					}
				});
		
		// Turns the inflated item layout gray on press and black on release. Returning false lets
		// the grid still deliver the item click.
		gridview_layout_gridView.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					gridview_LinearLayout.setBackgroundColor(Color.GRAY);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					gridview_LinearLayout.setBackgroundColor(Color.BLACK);
				}
				return false;
			}
		});
		// des is built lazily from the R.string.deskey resource. onResume and the payment listener
		// use the same pattern.
		if (des == null)
			try {
				des = new DesUtils(context.getString(R.string.deskey));
			} catch (Exception e1) {
				e1.printStackTrace();
			}
        try {
			// The flag becomes true only when the decrypted "ISQCGGZFIMEI" value equals the
			// current IMEI. If decrypt or the IMEI lookup throws, the flag keeps its previous
			// value.
			if( des.decrypt(DLPreferenceUtils.getPrefString(context, "ISQCGGZFIMEI", "0")).equals(this.getIMEI()) )
				User.ISQCGGZFOK = true;
			else
				User.ISQCGGZFOK = false;
		} catch (Exception e) {
			System.out.println(e);
		}
		// WPGG runs only when the flag is false, so GGOPEN and QUDAO stay "no" otherwise.
		if(!User.ISQCGGZFOK)
			WPGG();
		User.initwpzf(this);
        shareUrl = AppConnect.getInstance(this).getConfig("shareContent",shareUrl);
        if (shareUrl == null || shareUrl.length() == 0)
        {
            shareUrl = "http://203.0.113.1:5206/downloadapk/com.zalnoro.xspace/XSpace.apk";
        }
        sendStartNum();
        //qcgg  menu set
        QCADMENU_FLAG = AppConnect.getInstance(this).getConfig("QCADMENU", "no");
        AppConnect.getInstance(this).initUninstallAd(this);
	}

    /**
     * Acts only when a network is available. On a worker thread it sends a GET to the host from
     * the "xspace.server" system property (or the default), with ANDROID_ID as a and the package
     * name as b, and keeps the response in sendStartNumReturnStr.
     */
    private void sendStartNum(){
        if (isNetworkConnected(getApplicationContext())){
            new Thread(new Runnable() {
                @Override
                public void run() {
                    StringBuffer content = new StringBuffer();
                    content.append(System.getProperty("xspace.server", "http://203.0.113.1:5206") + "/StatisticsAPPData/StatisticsData.php?a=");
                    content.append(Secure.getString(getContentResolver(), Secure.ANDROID_ID));
                    content.append("&b=com.zalnoro.xspace");
                    Log.e("send",content.toString());
                    sendStartNumReturnStr = HttpClient.sendGet(content.toString());
                    Log.e("return",sendStartNumReturnStr);
                }
            }).start();
        }
    }

	/**
	 * Returns false for a null context or when there is no active network. Otherwise it returns
	 * the active network's isAvailable().
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}
	
	/**
	 * Returns TelephonyManager.getDeviceId(). This value is encrypted on payment and compared
	 * after decryption on create and resume.
	 */
	private String getIMEI() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		String IMEI = telephonyManager.getDeviceId();
		return IMEI;
	}
	/**
	 * The order id is the current time in milliseconds as text, the amount is User.ZFJE and the
	 * notify URL is empty. The result arrives in MyPayResultListener. Only NumberFormatException
	 * is caught here.
	 */
	private void submitZF() {
		try {
			String urlStr = "";
			String userId = PayConnect.getInstance(context).getDeviceId(context);
			String orderId = System.currentTimeMillis()+""; // 订单号
			String productName = "去除广告支付"; // 商品名称
			String productDesc = "支付"+User.ZFJE+"元可去除所有广告!"; // 商品描述
			PayConnect.getInstance(context).pay(context, orderId, userId,User.ZFJE, productName, productDesc, urlStr,
					new MyPayResultListener());
		} catch (NumberFormatException nfe) {
			System.out.println(nfe);
		}
			
	}
    
    /**
     * resultCode 0 means success. Success shows the amount, closes the pay view, stores the
     * encrypted IMEI under "ISQCGGZFIMEI" so later checks set the flag true, closes AppConnect and
     * restarts this screen. Any other code only shows the intro text.
     */
    private class MyPayResultListener implements PayResultListener {
		@Override
		public void onPayFinish(Context payViewContext, String orderId,
				int resultCode, String intro, int retype, float ordercost,
				String vcName) {
			if (resultCode == 0) {
				Toast.makeText(getApplicationContext(), intro + "："+ordercost + "元", Toast.LENGTH_LONG)
				     .show();
				PayConnect.getInstance(context).closePayView(payViewContext);
				try {
					if (des == null)
						des = new DesUtils(context.getString(R.string.deskey));
					DLPreferenceUtils.setPrefString(payViewContext,"ISQCGGZFIMEI", des.encrypt(getIMEI()));
				} catch (Exception e) {
					System.out.println(e);
				}
				Toast.makeText(context, getString(R.string.qcggok), Toast.LENGTH_SHORT).show();
				AppConnect.getInstance(context).close();
                finish();
                startActivity(new Intent(context,GridViewIconActivity.class));

		        // Confirms the order after the restart is requested, using the orderId and retype
		        // received in this callback.
		        PayConnect.getInstance(context).confirm(orderId, retype);
			} else {
				Toast.makeText(getApplicationContext(), intro, Toast.LENGTH_LONG)
						.show();
			}
		}
	}
	
	/**
	 * Reads the "Start" preference, which counts as false when it is missing.
	 */
	private boolean isStart(Context context) {
        return DLPreferenceUtils.getPrefBoolean(context, "Start", false);
    }
	/**
	 * Calls initPopAd only when both the "GGOPEN" and "liqu" config values exist and differ from
	 * "no". The values are kept in fields for the back key and the menu.
	 */
	public void WPGG(){
		GGOPEN = AppConnect.getInstance(this)
				.getConfig("GGOPEN", "no");
		if(GGOPEN != null && !GGOPEN.equals("no")){
			QUDAO = AppConnect.getInstance(this).getConfig("liqu",
					"no");
			if (QUDAO != null && !QUDAO.equals("no")) {
				AppConnect.getInstance(this).initPopAd(this);
			}
		}
		
	}
	/**
	 * Returns the stored "skip" choice, or false if it was never saved.
	 */
	private Boolean IsSkipped() {
		SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return settings.getBoolean("skip", false);
	}
	/**
	 * Shows a dialog that cannot be cancelled. OK stores the checkbox state as "skip" in
	 * PREFS_NAME.
	 */
	private void ShowStartingPopup() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		View eulaLayout = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.checkbox2, null);
		DontAskAgain = (CheckBox) eulaLayout.findViewById(R.id.skip);
		adb.setView(eulaLayout);
		adb.setTitle(R.string.StartPopuoTitle);
		adb.setMessage(R.string.startShowDialogBody);
        //user agreement
		
		adb.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int arg1) {
				boolean checkBoxResult = false;
				if (DontAskAgain.isChecked()) {
					checkBoxResult = true;				
				}
				// Save the state
				SharedPreferences settings = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("skip", checkBoxResult);
				editor.commit();
			}
		});

		AlertDialog alertDialog = adb.create();
		alertDialog.setCancelable(false);
		alertDialog.show();
	}
	/**
	 * Share and report are always added. GETMYAPPS needs "ShowMyAppMenu" to be set and not "no".
	 * QCGGMENU needs QUDAO enabled and "QCADMENU" equal to "yes", so it appears only after WPGG
	 * has run with both configs on.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
        String ShowMyAppMenu = AppConnect.getInstance(this).getConfig("ShowMyAppMenu","no");
        QCADMENU_FLAG = AppConnect.getInstance(this).getConfig("QCADMENU", "no");
        menu.add(0, SHARE, 0, getString(R.string.share));//分享
        if(ShowMyAppMenu != null && !ShowMyAppMenu.equals("no"))
            menu.add(0, GETMYAPPS, 1, getString(R.string.getMyApps));
        if (QUDAO != null && !QUDAO.equals("no")) {
            if(QCADMENU_FLAG != null && QCADMENU_FLAG.equals("yes"))
                menu.add(0, QCGGMENU, 2, getString(R.string.qcgg));
        }
		menu.add(0, REPORTBUG, 3, getString(R.string.action_reportbug));
		return super.onCreateOptionsMenu(menu);
	}
	/**
	 * Defaults to "no" and is set to an empty string in onDestroy.
	 */
	String QCADMENU_FLAG = "no";
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
        	case SHARE:
        		// The shared text is the download_uir string, then shareUrl, a space and
        		// sendShare_content.
        		Intent intentShare = new Intent(android.content.Intent.ACTION_SEND); 
				intentShare.setType("text/plain");
				intentShare.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.share));
				intentShare.putExtra(android.content.Intent.EXTRA_TEXT,
						getString(R.string.download_uir) + shareUrl+" "+getString(R.string.sendShare_content));
				startActivity(Intent.createChooser(intentShare, getTitle()));
				break;
    		case GETMYAPPS:
    			AppConnect.getInstance(this).showMore(this);
    			break;
    		case QCGGMENU:
    			submitZF();
    			break;
    		case REPORTBUG:
    			AppConnect.getInstance(this).showFeedback(this);
    			break;
    	}
		// Returns true for every id, including ids the switch does not handle.
		return true;
	}
    @Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		System.out.println("onConfigurationChanged");
	}
    Dialog dialog;
    private LayoutInflater inflater;
    private CheckBox DontAskAgain;
    ImageView messages_call_ImageView;
    
    @Override
    public void onClick(View view) {
        view.getId();
    }
	/**
	 * Exit confirmation. Both buttons use MyOnclickListener, and only the positive button acts.
	 */
	private void showDialog() {
		MyOnclickListener myOnClickListener = new MyOnclickListener();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(android.R.drawable.ic_dialog_info);
		builder.setTitle(getString(R.string.Exit_Hint));
		builder.setMessage(getString(R.string.Exit_text));
		builder.setPositiveButton(
				getString(R.string.YES), myOnClickListener);
		builder.setNegativeButton(
				getString(R.string.NO), myOnClickListener);
		builder.create().show();
	
	}
	/**
	 * On YES, sets "flash2" to "0", closes activities through Utils and MyActivityManager, then
	 * starts the home screen in a new task.
	 */
	private final class MyOnclickListener implements
	DialogInterface.OnClickListener {
		
		@Override
		public void onClick(DialogInterface dialog, int i) {
			switch (i) {
			case DialogInterface.BUTTON_POSITIVE:
				//是
			System.out.println("====gridviewIcon===");
                sp= context.getSharedPreferences("breakinconfig", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("flash2", "0");
				editor.commit();
				Utils.killallactivity(context);
				MyActivityManager.getActivityManager().popAllActivity2();
				  Intent intent = new Intent("android.intent.action.MAIN");
				  intent.addCategory("android.intent.category.HOME");
				  intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				  intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				  context.startActivity(intent);
				break;
			default:
				break;
			}
		}
	}
	/**
	 * Acts only on the first back press, not on repeats. If the flag is set, it shows the exit
	 * dialog. Otherwise it shows QuitPopAd when GGOPEN and QUDAO are both enabled, and the exit
	 * dialog in every other case. The back event is always consumed, and other keys go to the
	 * default handling.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)
				&& event.getRepeatCount() == 0) {
			if(User.ISQCGGZFOK)
				showDialog();
			else
				if(GGOPEN != null && !GGOPEN.equals("no")){
					if(QUDAO != null && !QUDAO.equals("no")){
						QuitPopAd.getInstance().show(this);
					}else
						showDialog();
				}else
					showDialog();
			return true;
		}
  		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * The message depends on the flag. OK starts the DeleteAllFromCoffer service only when notShow
	 * holds, and Cancel just closes the dialog.
	 */
	private void showDialogDelete(){
		AlertDialog.Builder builder2 = new AlertDialog.Builder(this);//set dialog
		builder2.setTitle(getResources().getString(R.string.text_dashboard_clean_title));
		builder2.setIcon(android.R.drawable.ic_dialog_info);
		if(!User.ISQCGGZFOK)
			builder2.setMessage(getResources().getString(R.string.surecleanall));
		else
			builder2.setMessage(getResources().getString(R.string.surecleanall2));
		builder2.setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
                System.out.println();
				//fakecoffer
				if(Utils.notShow(GridViewIconActivity.this)){
					Intent intent = new Intent(GridViewIconActivity.this,DeleteAllFromCoffer.class);
					GridViewIconActivity.this.startService(intent);
				}
			}
		});

		builder2.setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
		builder2.show();
	}

	/**
	 * Builds a fresh list on a worker thread. Each tile map gets its icon and label, plus every
	 * counter of user 1 that is non-empty and not the text "null". For example, a missedCalls
	 * value of "3" is put into all eight maps. Ends by posting what=1.
	 */
	public static void loadData(final Context context){
		new Thread (new Runnable() {

			@Override
			public void run() {
				try {
					// list is assigned before it is filled. If an exception occurs, no message is
					// posted and the grid keeps its previous adapter.
					list = new ArrayList<Map<String,Object>>();
					UserBusiness userBusiness = new UserBusiness(GridViewIconActivity.context);
					User user = userBusiness.selectuserByID(1);
					
			        for(int i=0;i<ICO_MAIN.length;i++){
						Map<String, Object> map = new HashMap<String, Object>();
						map.put("ico", ICO_MAIN[i]);
						map.put("name", ICO_MAIN_TEXT[i]);
						if(user != null){
							if(user.getMissedCalls() != null && user.getMissedCalls().length()>0 && !user.getMissedCalls().equals("null")){
								map.put("missedCalls", user.getMissedCalls());
							}
							if(user.getMissedMessages() != null && user.getMissedMessages().length()>0 && !user.getMissedMessages().equals("null")){
								map.put("missedMessages", user.getMissedMessages());
							}
							if(user.getBreakNum() != null && user.getBreakNum().length()>0&& !user.getBreakNum().equals("null")){
								map.put("breakNum", user.getBreakNum());
							}
						}
						list.add(map);
					}
			        Message message = new Message();
			        message.what = 1;
			        handler.sendMessage(message);
				} catch (Exception e) {
					e.printStackTrace();
				}
		        
			}
		}).start();
		
	}
	/**
	 * The no-argument Handler binds to the looper of the thread that loads this class. On what=1
	 * it wraps list in a new adapter and attaches it only when list is non-empty.
	 */
	private static Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				adapter = new GridViewIconAdapter(context, list, R.layout.gridviewlayout_item);
				if (list.size()>0) {
					gridview_layout_gridView.setAdapter(adapter);
				}
				break;
			default:
				break;
			}
		}
	};

/**
 * Resets the break-in count through UserBusiness and prints any failure.
 */
private void cancelBreakNum(Context context){
	UserBusiness userBus = new UserBusiness(context);
	try {
		userBus.cancelBreakNum();
	} catch (Exception e) {
		e.printStackTrace();
	}
	
}
/**
 * Closes AppConnect and PayConnect, and unregisters the SMS receiver only if onCreate registered
 * it.
 */
@Override
protected void onDestroy() {
	AppConnect.getInstance(this).close();
	if(receiver2 != null)//unregist the receiver
		unregisterReceiver(receiver2);
	PayConnect.getInstance(context).close();
	QCADMENU_FLAG = "";
	super.onDestroy();
}
DesUtils des = null;
/**
 * Repeats the IMEI check from onCreate, so the flag follows a payment or a change of device
 * identity when the user returns.
 */
@Override
protected void onResume() {
	if (des == null)
		try {
			des = new DesUtils(context.getString(R.string.deskey));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	try {
		if( des.decrypt(DLPreferenceUtils.getPrefString(context, "ISQCGGZFIMEI", "0")).equals(this.getIMEI()) )
			User.ISQCGGZFOK = true;
		else
			User.ISQCGGZFOK = false;
	} catch (Exception e) {
		System.out.println(e);
	}
	super.onResume();
}

/**
 * Parses the stored break count as an integer and adds num, so "2" plus 1 stores "3" for user 1. A
 * non-numeric value throws, and the exception is caught and printed.
 */
private void addBreakNum(Context context,int num){
	try {
		UserBusiness userBusiness = new UserBusiness(context);
		User user = new User();
		User userBreakNum =userBusiness.selectuserByID(1);
		if(userBreakNum != null && userBreakNum.getBreakNum() != null){
			user.setBreakNum((Integer.valueOf(userBreakNum.getBreakNum()) + num)+"");
			user.setId(1);
			userBusiness.updateBreakNum(user);
			if(list != null){
				list.clear();
				loadData(context);
				// Sets the current adapter at once. The handler replaces it when the asynchronous
				// loadData finishes.
				gridview_layout_gridView.setAdapter(adapter);
			}
		}
	} catch (Exception e) {
		e.printStackTrace();
	}
}
}
