package com.wanpu.pay;

import android.content.Context;

/**
 * Stand-in for the payment SDK's result listener, which no registry serves. resultCode 0 means paid.
 */
public interface PayResultListener {
	void onPayFinish(Context payViewContext, String orderId, int resultCode, String intro, int retype,
			float ordercost, String vcName);
}
