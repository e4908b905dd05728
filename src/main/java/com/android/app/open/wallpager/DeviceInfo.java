/*
 * Holds the screen size and scroll offsets in pixels. The wallpaper service writes them from its
 * surface and offset callbacks, and scenes read them when placing what they draw.
 */
package com.android.app.open.wallpager;

public class DeviceInfo {
	private int screenWidth;
	private int screenHeight;
	private float xOffset;
	private float yOffset;

	public int getScreenWidth() {
		return screenWidth;
	}

	public int getScreenHeight() {
		return screenHeight;
	}

	public float getxOffset() {
		return xOffset;
	}

	public float getyOffset() {
		return yOffset;
	}

	public void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public void setOffset(float x, float y) {
		xOffset = x;
		yOffset = y;
	}
}
