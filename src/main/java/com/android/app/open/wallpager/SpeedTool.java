package com.android.app.open.wallpager;

public class SpeedTool {
	/** The x at height y on a line through the origin rising at degree to the horizontal. */
	public static float getX(float y, double degree) {
		return (float) (y / Math.tan(Math.toRadians(degree)));
	}

	/**
	 * v*t + a*t*t/2; speed 2, gravity 0.03, timer 10 gives 20 + 1.5 = 21.5.
	 */
	public static float getAccVySpeedDistance(AccSpeed speed, int timer) {
		return speed.getVySpeed() * timer + speed.getAcceleration() * timer * timer / 2;
	}
}
