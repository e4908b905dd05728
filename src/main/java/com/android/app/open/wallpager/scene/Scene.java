/*
 * Something that draws onto the wallpaper canvas and knows its service context.
 */
package com.android.app.open.wallpager.scene;

import android.graphics.Canvas;

import com.android.app.open.wallpager.WallpaperServiceContext;

public interface Scene {
	void draw(Canvas canvas);

	WallpaperServiceContext getWallpaperContext();
}
