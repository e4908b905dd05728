/*
 * Draws random ints and floats between given bounds from one shared Random.
 */
package com.android.app.open.util;

import java.util.Random;

public class RandomUtils {
	private static final Random random = new Random();

	/** Both ends included. */
	public static int nextRandomInt(int min, int max) {
		// Example with min 1 and max 5: nextInt(5) gives 0..4, so the result is 1..5.
		return min + random.nextInt(max - min + 1);
	}

	public static float nextRandomFloat(float min, float max) {
		return min + random.nextFloat() * (max - min);
	}
}
