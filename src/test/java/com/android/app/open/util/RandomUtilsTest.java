/*
 * Checks that both helpers stay inside their bounds and that nextRandomInt reaches both ends.
 */
package com.android.app.open.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RandomUtilsTest {
	@Test
	public void valuesStayWithinBothEnds() {
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 1000; i++) {
			int value = RandomUtils.nextRandomInt(1, 5);
			assertTrue(value >= 1 && value <= 5);
			seen.add(value);
			float f = RandomUtils.nextRandomFloat(0.012f, 0.022f);
			assertTrue(f >= 0.012f && f <= 0.022f);
		}
		// All five values from 1 to 5 must appear in 1000 draws, which shows both ends can be
		// reached.
		assertEquals(5, seen.size());
	}
}
