/*
 * Gives scenes and listeners the shared device info and background scene.
 */
package com.android.app.open.wallpager;

import com.android.app.open.wallpager.scene.BackgroupScene;

public interface WallpaperServiceContext {
	DeviceInfo getDeviceInfo();

	BackgroupScene getBackgroupScene();
}
