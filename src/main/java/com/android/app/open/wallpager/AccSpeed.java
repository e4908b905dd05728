/*
 * Holds a vertical speed; its acceleration is zero unless a subclass overrides it.
 */
package com.android.app.open.wallpager;

public class AccSpeed {
	private float vySpeed;

	public float getVySpeed() {
		return vySpeed;
	}

	public void setVySpeed(float vySpeed) {
		this.vySpeed = vySpeed;
	}

	public float getAcceleration() {
		return 0;
	}
}
