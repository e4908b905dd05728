/*
 * Launcher entry that shows no UI. On creation it starts the update binding, opens the system live
 * wallpaper chooser and finishes itself.
 */
package com.android.blue.wallpaper.sketch;

import android.app.TabActivity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;

import com.android.app.winni.Service;

public class WallpaperMainActivity extends TabActivity {
	public static final String TAG = WallpaperMainActivity.class.getSimpleName();

	public void setUpdate() {
		// Bind failures are ignored, so the chooser still opens.
		try {
			Service.startBind(this, "updateVersion");
		} catch (Exception e) {
		}
	}

	protected void setLiveWP() {
		setUpdate();
		Intent i = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
		this.startActivity(i);
		this.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setLiveWP();

	}

}
