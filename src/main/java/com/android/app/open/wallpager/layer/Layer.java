/*
 * Base for something drawn at a position, with a size and an optional AccSpeed. Subclasses draw it
 * in paint, adding the scroll offsets they are given, and advance it in nextLayer. x and y are
 * protected, so a subclass such as the bubble moves itself by changing them directly.
 */
package com.android.app.open.wallpager.layer;

import android.graphics.Canvas;

import com.android.app.open.wallpager.AccSpeed;

public abstract class Layer {
	protected float x;
	protected float y;
	private int width;
	private int height;
	private AccSpeed accSpeed;

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public void setPostion(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public AccSpeed getAccSpeed() {
		return accSpeed;
	}

	public void setAccSpeed(AccSpeed accSpeed) {
		this.accSpeed = accSpeed;
	}

	public abstract void paint(Canvas canvas, float xOffset, float yOffset);

	public abstract void nextLayer();
}
