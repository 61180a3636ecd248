/*
 * Defines one serializable bean for settings, private-contact, SMS, MMS and call-log values, plus
 * a bank of string keys and process-wide static flags and counters. Each instance field has a
 * plain get/set pair with no checks, so any value is stored and returned unchanged, including null
 * for the String and boxed Long fields. The static fields are shared by every caller in the
 * process, are not synchronized, and are not written by Java serialization. Only initWP and
 * initwpzf contain logic: each passes the same app id and channel tag to a connector's
 * getInstance.
 */
package com.zalnoro.xspace.activity.vo;

import android.content.Context;

import com.zalnoro.xspace.AppConnect;
import com.wanpu.pay.PayConnect;

import java.io.Serializable;

/**
 * 用户实体类
 */
public class User implements Serializable {
	/**
	 * Each constant holds a literal key string, and lookups match on that string, not on the Java
	 * name. So renaming a constant is harmless, but changing its value stops it matching anything
	 * already stored under the old string.
	 */
	public static final String NOTE = "note";
	public static final String PASSWORD = "password";
	public static final String ID = "id";
	public static final String TYPE = "type";
	public static final String DATE = "date";
	public static final String MISSEDCALL = "missedcall";
	public static final String RECEIVEDMESSAGES = "receivedmessages";
	/**
	 * The names FAKE_NOTIFICATION_ISOPNE and VIBRATE_ISOPNE both end in "ISOPNE", but their values
	 * end in "isopen". SMS_ENCRYPTION_ISOPNE at 26 keeps "isopne" in its value, so do not
	 * normalize one spelling to match the other.
	 */
	public static final String FAKE_NOTIFICATION_ISOPNE = "fake_notification_isopen";
	public static final String FAKE_NOTIFICATION_FROM = "fake_notification_from";
	public static final String FAKE_NOTIFICATION_TEXT = "fake_notification_text";
	public static final String VIBRATE_ISOPNE = "vibrate_isopen";
	public static final String SMS_ENCRYPTION_ISOPNE = "sms_encryption_isopne";
	public static final String ENCRYPTION_PASSKEY = "encryption_passkey";
	public static final String FAKENAME = "fakename";
	public static final String BREAKNUM = "breakNum";
	public static final String FAKENUMBER = "fakenumber";
	public static final String REALNAME = "realname";
	public static final String REALNUMBER = "realnumber";
	public static final String MESSATE = "messate";
	public static final String PASSKEYWENTI = "passkeyWenTi";
	public static final String PASSKEYDAAN = "passkeyDaAn";
	/**
	 * These are static, so every User object and caller shares one value. inputpasskey is a
	 * separate field from the instance field inputPasskey at 151, even though their names differ
	 * only in case.
	 */
	public static String encryption;
	public static String inputpasskey;

	// -----SMS存储字段
	public static final String mess_ID = "_id";
	/**
	 * The values match the column names of the platform SMS content provider, so they can be used
	 * directly in projections and cursor lookups. mess_DATE and mess_TYPE have the same strings as
	 * DATE and TYPE above, so code can use either constant for those two columns.
	 */
	public static final String mess_THREAD_ID = "thread_id";
	public static final String mess_ADDRESS = "address";
	public static final String mess_DATE = "date";
	public static final String mess_PROTOCOL = "protocol";
	public static final String mess_READ = "read";

	public static final String mess_STATUS = "status";
	public static final String mess_TYPE = "type";
	public static final String mess_REPLY_PATH_PRESENT = "reply_path_present";
	public static final String mess_SUBJECT = "subject";
	public static final String mess_BODY = "body";

	public static final String mess_SERVICE_CENTER = "service_center";
	public static final String mess_PERSON = "person";

	// 收到未读短信、电话信息
	public static final String MISSEDMESSAGES = "missedMessages";
	/**
	 * MISSEDCALLS is "missedCalls" and MISSEDCALL above is "missedcall". These are distinct keys
	 * that differ only in case and a trailing s, so they must not be swapped.
	 */
	public static final String MISSEDCALLS = "missedCalls";
	// 上次已存储的最新的通话记录ID
	public static final String LASTCALLID = "lastCallId";

	// ------MyMessage存储字段
	public static final String myMessage_ID = "mess_id";
	/**
	 * Each value here is the matching SMS column name with a "mess_" prefix. For example,
	 * myMessage_ID is "mess_id", not "mess__id", because the SMS id column "_id" already starts
	 * with an underscore. BYSIM, SIMID and FLAG have no SMS column counterpart.
	 */
	public static final String myMessage_BYSIM = "mess_bySim";
	public static final String myMessage_SIMID = "mess_simid";
	public static final String myMessage_FLAG = "mess_flag";

	public static final String myMessage_THREAD_ID = "mess_thread_id";
	public static final String myMessage_ADDRESS = "mess_address";
	public static final String myMessage_DATE = "mess_date";
	public static final String myMessage_PROTOCOL = "mess_protocol";
	public static final String myMessage_READ = "mess_read";

	public static final String myMessage_STATUS = "mess_status";
	public static final String myMessage_TYPE = "mess_type";
	public static final String myMessage_REPLY_PATH_PRESENT = "mess_reply_path_present";
	public static final String myMessage_SUBJECT = "mess_subject";
	public static final String myMessage_BODY = "mess_body";
	public static final String myMessage_SERVICE_CENTER = "mess_service_center";

	// ------MyCall存储字段
	public static final String CALL_ID = "call_id";
	/**
	 * CALL_NUMBER's value is "call_Number", with a capital N, matching the instance field name at
	 * 159. Key lookups are case-sensitive, so "call_number" would not match.
	 */
	public static final String CONTACTS_ID = "contacts_id";
	public static final String CALL_ACTION = "call_action";
	public static final String CALL_NUMBER = "call_Number";
	public static final String CALL_TYPE = "call_type";
	public static final String CALL_DURATION = "call_duration";
	public static final String CALL_DATE = "call_date";
	public static final String CALL_SIM_ID = "call_sim_id";
	public static final String COFFER_CALLSTARTDATE = "coffer_callstartdate";
	public static final String COFFER_CALLENDDATE = "coffer_callenddate";

	// ------Mms存储字段
	public static final String MMSBODY = "mmsBody";
	/**
	 * Each value spells exactly the name of the matching mms instance field declared below.
	 */
	public static final String MMSNAME = "mmsName";
	public static final String MMSNUMBER = "mmsNumber";
	public static final String MMSSUB = "mmsSub";
	public static final String MMSDATE = "mmsDate";
	public static final String MMSDOWNLOADURL = "mmsDownloadUrl";
	public static final String MMSEXPIRYTIME = "mmsExpiryTime";
	public static final String MMSMSG_BOX = "mmsMsg_box";
	public static final String MMSSIZE = "mmsSize";
	public static final String MMSIMAGEPATH = "mmsImagePath";

	/**
	 * This value and TEMP_APP_PID are the two arguments both connectors receive in initWP and
	 * initwpzf.
	 */
	public static final String APP_ID = "YOUR_WAPS_APP_ID";
	/** 下载渠道标识 **/
	public static final String APP_PID_WAPS = "WAPS";
	/**
	 * The connectors only ever receive TEMP_APP_PID. Its value, "liqu", is the same string as
	 * APP_PID_LIQU, so the other tags take effect only if TEMP_APP_PID is changed to one of them.
	 */
	public static final String APP_PID_LIQU = "liqu";
	public static final String APP_PID_eoe = "eoe";
	public static final String APP_PID_goapk = "goapk";
	public static final String APP_PID_nduo = "nduo";
	public static final String APP_PID_baidu = "baidu";
	public static final String APP_PID_hiapk = "hiapk";
	public static final String APP_PID_mmw = "mmw";
	public static final String APP_PID_gfan = "gfan";
	public static final String APP_PID_appChina = "appChina";
	public static final String APP_PID_xiaomi = "xiaomi";
	public static final String APP_PID_mumayi = "mumayi";
	public static final String APP_PID_lenovo = "lenovo";
	public static final String APP_PID_QQ = "QQ";
	public static final String APP_PID_liantong = "liantong";
	public static final String APP_PID_crossmo = "crossmo";
	public static final String APP_PID_163 = "163";
	public static final String TEMP_APP_PID = "liqu";

	public static final String TABLE_NAME = "privateContact_table";

	/**
	 * These are int codes, but the instance field checked is a boolean and type is a String.
	 * Nothing here converts between them, so callers do the mapping themselves.
	 */
	public static final int TYPE_NOCHECKED = 0;
	public static final int TYPE_CHECKED = 1;

	/**
	 * The value is the same string as the name of the static field inputpasskey at 37.
	 */
	public static final String INPUTPASSKEY = "inputpasskey";

	// 用于监测是否在通话中
	public static int incall = 0;
	// 用于判断是否插入了记录
	public static int insertCall = 0;

	/**
	 * These static counters start at 0 and are shared by the whole process. Nothing here
	 * increments, resets or bounds them.
	 */
	public static int missedmessages = 0;
	public static int missedcalls = 0;

	public static boolean Exist = false;

	// SIM卡是否存在
	public static int SIM1 = 0, SIM2 = 0;

	/**
	 * Java initializes these static flags to false or 0, and no code here changes them.
	 */
	public static boolean restore = false;

	public static int sendmess = 0;
	public static int send;
	/**
	 * Starts as null, so readers must handle null until some caller assigns it.
	 */
	public static String yijienumber = null;
	private String inputPasskey;
	private String breakNum;
	private String date;
	private String lastCallId;
	private String passkey;
	private String password;
	private String note;
	private String messate;
	private String call_Number;
	private String sms_encryption_isopne;
	private String encryption_passkey;
	/**
	 * As an int it defaults to 0, so an object whose position was never set looks the same as one
	 * set to position 0.
	 */
	private int clickposition;
	private String missedcall;
	private String receivedmessages;
	private String call_action;
	private String fake_notification_isopen;
	private String fake_notification_from;
	private String fake_notification_text;
	private String vibrate_isopen;
	private String realname;
	private String realnumber;
	private String fakename;
	private String fakenumber;
	private int id;
	private String type;
	/**
	 * This is a static field placed among the instance fields. Setting it on one object changes it
	 * for all objects.
	 */
	public static String UpdateSmsPasskey;
	private String infoTpye;
	private boolean checked;
	private int call_id;
	private String contacts_id;
	private int call_type;
	/**
	 * call_date is a boxed Long and can be null, while call_duration is a primitive long that
	 * defaults to 0. Unboxing a null call_date into a long throws a NullPointerException.
	 */
	private Long call_date;
	private long call_duration;
	private String mess_id;
	private String mess_thread_id;
	private String mess_address;
	/**
	 * This is a boxed Long, like call_date, so getMess_date can return null until a value is set.
	 */
	private Long mess_date;
	private String mess_protocol;
	private String mess_read;
	private String mess_status;
	private String mess_type;
	private String mess_reply_path_present;
	private String mess_subject;
	private String mess_body;
	private String mess_service_center;
	/**
	 * This static flag is shared across the process. No code here sets it, and it is not
	 * synchronized.
	 */
	public static boolean runing = false;

	private String missedMessages;
	private String missedCalls;

	private String mess_bySim;
	private int mess_simid;
	private String mess_flag;
	private int call_SIM_ID;
	/**
	 * Both dates are boxed Longs and default to null. An interval computed from them must check
	 * each one first.
	 */
	private Long coffer_callstartdate;
	private Long coffer_callenddate;

	// Mms

	public static String mmsurl;
	/**
	 * These static MMS values are Strings, whereas the instance mmsDownloadUrl is a String and
	 * mmsSize is a long. Copying between them requires the caller to parse or format.
	 */
	public static String mmssize;
	public static String smspasskey;
	public static String smsPasskeyNumber;

	private String mmsBody;
	private String mmsName;
	private String mmsNumber;
	private String mmsSub;
	/**
	 * mmsDate is a primitive long, unlike the boxed mess_date, so it reads as 0 when unset instead
	 * of null.
	 */
	private long mmsDate;
	private String mmsDownloadUrl;
	private String mmsExpiryTime;
	private int mmsMsg_box;
	private long mmsSize;
	private String mmsImagePath;

	/**
	 * Static and mutable, so any caller can change this amount for the whole process. ISQCGGZFOK
	 * starts false and nothing here sets it.
	 */
	public static float ZFJE = (float) 2.0;// 充值额度，默认2
	public static boolean ISQCGGZFOK = false;
	// --------万普联盟接口初始化-------------------------------------------
	public static void initWP(Context context) {
		// The instance returned by getInstance is discarded, so this method is called only for the
		// side effects of that call.
		AppConnect.getInstance(APP_ID, TEMP_APP_PID, context);
	}

	public static void initwpzf(Context context) {
		// Like initWP, this passes APP_ID and TEMP_APP_PID and discards the returned instance.
		PayConnect.getInstance(APP_ID, TEMP_APP_PID, context);
	}

	public String getContacts_id() {
		return contacts_id;
	}

	public void setContacts_id(String contacts_id) {
		this.contacts_id = contacts_id;
	}

	/**
	 * Returns the per-object field, not the static inputpasskey, so the two can hold different
	 * values.
	 */
	public String getInputPasskey() {
		return inputPasskey;
	}

	public void setInputPasskey(String inputPasskey) {
		this.inputPasskey = inputPasskey;
	}

	public String getPasskey() {
		return passkey;
	}

	public void setPasskey(String passkey) {
		this.passkey = passkey;
	}

	public String getBreakNum() {
		return breakNum;
	}

	public void setBreakNum(String breakNum) {
		this.breakNum = breakNum;
	}

	public String getMissedMessages() {
		return missedMessages;
	}

	public void setMissedMessages(String missedMessages) {
		this.missedMessages = missedMessages;
	}

	public String getMissedCalls() {
		return missedCalls;
	}

	public void setMissedCalls(String missedCalls) {
		this.missedCalls = missedCalls;
	}

	/**
	 * Returns 0 both when the position was never set and when it was set to 0.
	 */
	public int getClickposition() {
		return clickposition;
	}

	public void setClickposition(int clickposition) {
		this.clickposition = clickposition;
	}

	public String getSms_encryption_isopne() {
		return sms_encryption_isopne;
	}

	public void setSms_encryption_isopne(String sms_encryption_isopne) {
		this.sms_encryption_isopne = sms_encryption_isopne;
	}

	public String getEncryption_passkey() {
		return encryption_passkey;
	}

	public void setEncryption_passkey(String encryption_passkey) {
		this.encryption_passkey = encryption_passkey;
	}

	public String getMissedcall() {
		return missedcall;
	}

	public void setMissedcall(String missedcall) {
		this.missedcall = missedcall;
	}

	public String getReceivedmessages() {
		return receivedmessages;
	}

	public void setReceivedmessages(String receivedmessages) {
		this.receivedmessages = receivedmessages;
	}

	public String getFake_notification_isopen() {
		return fake_notification_isopen;
	}

	public void setFake_notification_isopen(String fake_notification_isopen) {
		this.fake_notification_isopen = fake_notification_isopen;
	}

	public String getFake_notification_from() {
		return fake_notification_from;
	}

	public void setFake_notification_from(String fake_notification_from) {
		this.fake_notification_from = fake_notification_from;
	}

	public String getFake_notification_text() {
		return fake_notification_text;
	}

	public void setFake_notification_text(String fake_notification_text) {
		this.fake_notification_text = fake_notification_text;
	}

	public String getVibrate_isopen() {
		return vibrate_isopen;
	}

	public void setVibrate_isopen(String vibrate_isopen) {
		this.vibrate_isopen = vibrate_isopen;
	}

	public String getMessate() {
		return messate;
	}

	public void setMessate(String messate) {
		this.messate = messate;
	}

	public String getLastCallId() {
		return lastCallId;
	}

	public void setLastCallId(String lastCallId) {
		this.lastCallId = lastCallId;
	}

	public String getMess_bySim() {
		return mess_bySim;
	}

	public void setMess_bySim(String mess_bySim) {
		this.mess_bySim = mess_bySim;
	}

	public int getMess_simid() {
		return mess_simid;
	}

	public void setMess_simid(int mess_simid) {
		this.mess_simid = mess_simid;
	}

	public String getMess_flag() {
		return mess_flag;
	}

	public void setMess_flag(String mess_flag) {
		this.mess_flag = mess_flag;
	}

	public int getCall_SIM_ID() {
		return call_SIM_ID;
	}

	public void setCall_SIM_ID(int call_SIM_ID) {
		this.call_SIM_ID = call_SIM_ID;
	}

	public Long getCoffer_callstartdate() {
		return coffer_callstartdate;
	}

	public void setCoffer_callstartdate(Long coffer_callstartdate) {
		this.coffer_callstartdate = coffer_callstartdate;
	}

	public Long getCoffer_callenddate() {
		return coffer_callenddate;
	}

	public void setCoffer_callenddate(Long coffer_callenddate) {
		this.coffer_callenddate = coffer_callenddate;
	}

	public String getCall_action() {
		return call_action;
	}

	public void setCall_action(String call_action) {
		this.call_action = call_action;
	}

	public String getInfoTpye() {
		return infoTpye;
	}

	public void setInfoTpye(String infoTpye) {
		this.infoTpye = infoTpye;
	}

	/**
	 * The duration is a primitive, so an unset duration reads as 0, not as missing.
	 */
	public long getCall_duration() {
		return call_duration;
	}

	public void setCall_duration(long call_duration) {
		this.call_duration = call_duration;
	}

	public int getCall_id() {
		return call_id;
	}

	public void setCall_id(int call_id) {
		this.call_id = call_id;
	}

	public String getCall_Number() {
		return call_Number;
	}

	public void setCall_Number(String call_Number) {
		this.call_Number = call_Number;
	}

	public int getCall_type() {
		return call_type;
	}

	public void setCall_type(int call_type) {
		this.call_type = call_type;
	}

	public Long getCall_date() {
		// Can return null if setCall_date was never called or was given null. Assigning the result
		// to a long unboxes it and throws on null.
		return call_date;
	}

	public void setCall_date(Long call_date) {
		this.call_date = call_date;
	}

	public String getMess_id() {
		return mess_id;
	}

	public void setMess_id(String mess_id) {
		this.mess_id = mess_id;
	}

	public String getMess_thread_id() {
		return mess_thread_id;
	}

	public void setMess_thread_id(String mess_thread_id) {
		this.mess_thread_id = mess_thread_id;
	}

	public String getMess_address() {
		return mess_address;
	}

	public void setMess_address(String mess_address) {
		this.mess_address = mess_address;
	}

	public Long getMess_date() {
		// Can return null, for the same reason as getCall_date.
		return mess_date;
	}

	public void setMess_date(Long mess_date) {
		this.mess_date = mess_date;
	}

	public String getMess_protocol() {
		return mess_protocol;
	}

	public void setMess_protocol(String mess_protocol) {
		this.mess_protocol = mess_protocol;
	}

	public String getMess_read() {
		return mess_read;
	}

	public void setMess_read(String mess_read) {
		this.mess_read = mess_read;
	}

	public String getMess_status() {
		return mess_status;
	}

	public void setMess_status(String mess_status) {
		this.mess_status = mess_status;
	}

	public String getMess_type() {
		return mess_type;
	}

	public void setMess_type(String mess_type) {
		this.mess_type = mess_type;
	}

	public String getMess_reply_path_present() {
		return mess_reply_path_present;
	}

	public void setMess_reply_path_present(String mess_reply_path_present) {
		this.mess_reply_path_present = mess_reply_path_present;
	}

	public String getMess_subject() {
		return mess_subject;
	}

	public void setMess_subject(String mess_subject) {
		this.mess_subject = mess_subject;
	}

	public String getMess_body() {
		return mess_body;
	}

	public void setMess_body(String mess_body) {
		this.mess_body = mess_body;
	}

	public String getMess_service_center() {
		return mess_service_center;
	}

	public void setMess_service_center(String mess_service_center) {
		this.mess_service_center = mess_service_center;
	}

	public String getRealname() {
		return realname;
	}

	public void setRealname(String realname) {
		this.realname = realname;
	}

	public String getRealnumber() {
		return realnumber;
	}

	public void setRealnumber(String realnumber) {
		this.realnumber = realnumber;
	}

	public String getFakename() {
		return fakename;
	}

	public void setFakename(String fakename) {
		this.fakename = fakename;
	}

	public String getFakenumber() {
		return fakenumber;
	}

	public void setFakenumber(String fakenumber) {
		this.fakenumber = fakenumber;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getId() {
		// Defaults to 0, so an object whose id was never set has id 0.
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public boolean isChecked() {
		// Defaults to false. This boolean is not tied to TYPE_CHECKED or TYPE_NOCHECKED.
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	// Mms
	public long getMmsSize() {
		// Returns the primitive long, which is 0 when unset.
		return mmsSize;
	}

	public void setMmsSize(long mmsSize) {
		this.mmsSize = mmsSize;
	}

	public String getMmsDownloadUrl() {
		return mmsDownloadUrl;
	}

	public void setMmsDownloadUrl(String mmsDownloadUrl) {
		this.mmsDownloadUrl = mmsDownloadUrl;
	}

	public String getMmsExpiryTime() {
		return mmsExpiryTime;
	}

	public void setMmsExpiryTime(String mmsExpiryTime) {
		this.mmsExpiryTime = mmsExpiryTime;
	}

	public int getMmsMsg_box() {
		// The box code is stored as an int and defaults to 0. No range is enforced.
		return mmsMsg_box;
	}

	public void setMmsMsg_box(int mmsMsg_box) {
		this.mmsMsg_box = mmsMsg_box;
	}

	public String getMmsImagePath() {
		return mmsImagePath;
	}

	public void setMmsImagePath(String mmsImagePath) {
		this.mmsImagePath = mmsImagePath;
	}

	public String getMmsBody() {
		return mmsBody;
	}

	public void setMmsBody(String mmsBody) {
		this.mmsBody = mmsBody;
	}

	public String getMmsName() {
		return mmsName;
	}

	public void setMmsName(String mmsName) {
		this.mmsName = mmsName;
	}

	public String getMmsNumber() {
		return mmsNumber;
	}

	public void setMmsNumber(String mmsNumber) {
		this.mmsNumber = mmsNumber;
	}

	public String getMmsSub() {
		return mmsSub;
	}

	public void setMmsSub(String mmsSub) {
		this.mmsSub = mmsSub;
	}

	public long getMmsDate() {
		// Returns 0 when unset, because the field is a primitive long.
		return mmsDate;
	}

	public void setMmsDate(long mmsDate) {
		this.mmsDate = mmsDate;
	}

}
