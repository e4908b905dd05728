/*
 * The engine draws this scene first on every tick, so every other scene covers it. With scaling
 * on, its size follows the screen height in DeviceInfo, which the engine updates whenever the
 * surface changes.
 */
package com.android.app.open.wallpager.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.android.app.open.wallpager.DeviceInfo;
import com.android.app.open.wallpager.WallpaperServiceContext;

/**
 * Draws one bitmap at the scroll offsets; with scaling on, it fills the screen height and keeps
 * its aspect ratio.
 */
public class BackgroupScene implements Scene {
	private WallpaperServiceContext context;
	private Bitmap bitmap;
	private boolean scaleEnable;

	public BackgroupScene(WallpaperServiceContext context, Bitmap bitmap) {
		this.context = context;
		this.bitmap = bitmap;
	}

	public void setScaleEnable(boolean scaleEnable) {
		this.scaleEnable = scaleEnable;
	}

	public void setBackgroupBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public int getBgScaleWidth() {
		if (bitmap == null) {
			return 0;
		}
		if (!scaleEnable) {
			return bitmap.getWidth();
		}
		// Multiplying before dividing keeps integer precision: a 1000x500 bitmap on an
		// 800-pixel-high screen gives 1000*800/500 = 1600.
		return bitmap.getWidth() * context.getDeviceInfo().getScreenHeight() / bitmap.getHeight();
	}

	@Override
	public void draw(Canvas canvas) {
		// Without a bitmap, nothing is drawn and the width is 0.
		if (bitmap == null) {
			return;
		}
		DeviceInfo info = context.getDeviceInfo();
		int h = scaleEnable ? info.getScreenHeight() : bitmap.getHeight();
		RectF dst = new RectF(0, 0, getBgScaleWidth(), h);
		dst.offset(info.getxOffset(), info.getyOffset());
		// A null source rectangle draws the whole bitmap stretched into dst.
		canvas.drawBitmap(bitmap, null, dst, null);
	}

	@Override
	public WallpaperServiceContext getWallpaperContext() {
		return context;
	}
}
