package com.wanpu.pay;

import android.content.Context;
import android.provider.Settings;

/**
 * Stand-in for the payment SDK's PayConnect, which no registry serves. No payment can be made
 * here: pay answers unpaid through the listener (a non-zero result code and a message). Only a
 * test's own call to answerPaidForTest(true) makes it answer paid.
 */
public class PayConnect {
	private static PayConnect instance;
	private static boolean answerPaid = false;

	public static synchronized PayConnect getInstance(Context context) {
		if (instance == null) {
			instance = new PayConnect();
		}
		return instance;
	}

	public static PayConnect getInstance(String appId, String pid, Context context) {
		return getInstance(context);
	}

	/** for tests only */
	public static void answerPaidForTest(boolean paid) {
		answerPaid = paid;
	}

	public String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public void pay(Context context, String orderId, String userId, float price, String productName,
			String productDesc, String notifyUrl, PayResultListener listener) {
		if (answerPaid) {
			listener.onPayFinish(context, orderId, 0, "Paid", 0, price, "RMB");
		} else {
			listener.onPayFinish(context, orderId, -1, "Payment is not available", 0, price, "RMB");
		}
	}

	public void closePayView(Context context) {
	}

	public void confirm(String orderId, int retype) {
	}

	public void close() {
	}
}
