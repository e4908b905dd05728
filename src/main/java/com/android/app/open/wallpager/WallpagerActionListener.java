/*
 * Receives the gestures the wallpaper engine recognizes: flings in four directions, single taps
 * and double taps, and scrolls. It also receives every raw touch event before that event reaches
 * the gesture detector.
 */
package com.android.app.open.wallpager;

import android.view.MotionEvent;

public interface WallpagerActionListener {
	void actionUp(WallpaperServiceContext context);

	void actionDown(WallpaperServiceContext context);

	void actionLeft(WallpaperServiceContext context);

	void actionRight(WallpaperServiceContext context);

	void actionClick(WallpaperServiceContext context, boolean isEvenNums);

	void move(WallpaperServiceContext context);

	void setMotionEvent(MotionEvent event);
}
