/*
 * Adds per-frame hooks, called in order: setup, draw, nextFrame, clear.
 */
package com.android.app.open.wallpager.scene;

public interface DynamicScene extends Scene {
	void setup();

	void nextFrame();

	void clear();
}
