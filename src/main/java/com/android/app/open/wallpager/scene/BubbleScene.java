/*
 * Keeps a growing pool of bubble layers, each with a random bitmap, x position and speed. draw
 * both paints and moves them, and clear recycles any bubble that has risen past the top, so
 * nextFrame has nothing to do.
 */
package com.android.app.open.wallpager.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.android.app.open.util.RandomUtils;
import com.android.app.open.wallpager.DeviceInfo;
import com.android.app.open.wallpager.WallpaperServiceContext;
import com.android.app.open.wallpager.layer.Layer;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds one bubble per setup() up to the given number; bubbles rise from the bottom and start
 * again there once they leave the top.
 */
public class BubbleScene implements DynamicScene {
	private WallpaperServiceContext context;
	private Bitmap[] bubbles;
	private int number;
	private List<Bubble> list = new ArrayList<Bubble>();

	public BubbleScene(WallpaperServiceContext context, Bitmap[] bubbles, int number) {
		this.context = context;
		this.bubbles = bubbles;
		this.number = number;
	}

	@Override
	public WallpaperServiceContext getWallpaperContext() {
		return context;
	}

	@Override
	public void setup() {
		// Only one bubble is added per call, so all number bubbles exist after number frames;
		// bubbles must not be empty, since nextRandomInt(0, -1) throws.
		if (list.size() < number) {
			Bubble bubble = new Bubble(bubbles[RandomUtils.nextRandomInt(0, bubbles.length - 1)]);
			start(bubble);
			list.add(bubble);
		}
	}

	@Override
	public void draw(Canvas canvas) {
		DeviceInfo info = context.getDeviceInfo();
		for (Bubble bubble : list) {
			bubble.paint(canvas, info.getxOffset(), info.getyOffset());
			// Moving right after painting means a new bubble, placed at the screen height, is
			// first painted just below the visible area.
			bubble.nextLayer();
		}
	}

	@Override
	public void nextFrame() {
	}

	@Override
	public void clear() {
		for (Bubble bubble : list) {
			// A bubble is wholly off screen only once its bottom edge is above 0.
			if (bubble.getY() + bubble.getHeight() < 0) {
				start(bubble);
			}
		}
	}

	private void start(Bubble bubble) {
		// Like SnowScene, x covers twice the screen width for the scrolled background.
		DeviceInfo info = context.getDeviceInfo();
		// Example: on a 480-wide screen, a 40-pixel bubble gets x from 0 to 920, so it stays
		// inside the doubled width.
		int x = RandomUtils.nextRandomInt(0, info.getScreenWidth() * 2 - bubble.getWidth());
		bubble.setPostion(x, info.getScreenHeight());
		// The speed is in pixels per frame; at 1 on an 800-pixel screen, a bubble needs over 800
		// frames to leave the top.
		bubble.speed = RandomUtils.nextRandomFloat(1, 4);
	}

	private static class Bubble extends Layer {
		private Bitmap bitmap;
		private float speed;

		Bubble(Bitmap bitmap) {
			this.bitmap = bitmap;
			setWidth(bitmap.getWidth());
			setHeight(bitmap.getHeight());
		}

		@Override
		public void paint(Canvas canvas, float xOffset, float yOffset) {
			canvas.drawBitmap(bitmap, x + xOffset, y + yOffset, null);
		}

		@Override
		public void nextLayer() {
			y -= speed;
		}
	}
}
