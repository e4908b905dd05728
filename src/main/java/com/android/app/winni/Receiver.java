/*
 * Forwards every received broadcast action to Service.onBroadcast after logging it. A static lock
 * makes deliveries run one at a time across receiver instances, and any exception is printed and
 * swallowed.
 */
package com.android.app.winni;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.android.app.open.util.OpenLog;

public class Receiver extends BroadcastReceiver {

	public static final String TAG= "Receiver";
	private static Object mBroadcastLock = new Object();

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			OpenLog.d(TAG, "onReceive action ->" + intent.getAction());
			synchronized (mBroadcastLock) {
				Service.onBroadcast(context,intent.getAction());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
