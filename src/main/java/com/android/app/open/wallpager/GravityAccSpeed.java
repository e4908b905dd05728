/*
 * An AccSpeed whose acceleration is a constant 0.03 instead of zero.
 */
package com.android.app.open.wallpager;

public class GravityAccSpeed extends AccSpeed {
	private float gravity = 0.03f;

	@Override
	public float getAcceleration() {
		return gravity;
	}
}
