/*
 * Stand-in for the update service: its client library and server can't be had here. It only logs
 * each call and keeps what it was handed, in order, for tests to read.
 */
package com.android.app.winni;

import android.content.Context;

import com.android.app.open.util.OpenLog;

import java.util.ArrayList;
import java.util.List;

public class Service {
	public static final List<String> commands = new ArrayList<String>();
	public static final List<String> actions = new ArrayList<String>();

	public static void startBind(Context context, String command) {
		OpenLog.d("Service", "startBind " + command);
		commands.add(command);
	}

	public static void onBroadcast(Context context, String action) {
		OpenLog.d("Service", "onBroadcast " + action);
		actions.add(action);
	}
}
