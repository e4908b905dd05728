/*
 * Robolectric tests of the drawn wallpaper, read back from a 480x800 bitmap and compared pixel by
 * pixel. They cover bubble motion, pausing when hidden, scrolling, background taps saved across
 * services, the scene lock and snow movement.
 */
package com.android.blue.wallpaper.sketch;

import static com.android.blue.wallpaper.sketch.Start.run;
import static com.android.blue.wallpaper.sketch.Start.show;
import static com.android.blue.wallpaper.sketch.Start.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService.Engine;

import com.android.app.open.wallpager.scene.SnowScene;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w480dp-h800dp")
public class WallpaperTest {
	/**
	 * These are the pixel values the tests expect from the shown backgrounds, compared with
	 * getPixel as raw ARGB ints.
	 */
	static final int I1 = 0xff961e1e, I2 = 0xff1e7828, I8 = 0xff464646;
	Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);

	/**
	 * Counts matching pixels in rows top to bottom-1 over the full width; the whole screen holds
	 * 480 * 800 = 384000 pixels.
	 */
	static int count(Bitmap bitmap, int color, int top, int bottom) {
		int n = 0;
		for (int y = top; y < bottom; y++) {
			for (int x = 0; x < bitmap.getWidth(); x++) {
				n += bitmap.getPixel(x, y) == color ? 1 : 0;
			}
		}
		return n;
	}

	@Test
	public void showsBackgroundWithRisingBubbles() {
		Engine engine = show(Robolectric.setupService(MyWallpaperService.class), screen);
		// Every pixel is background at first, because new bubbles start at y 800, just below the
		// screen.
		assertEquals(480 * 800, count(screen, I1, 0, 800));
		run(1000);
		Bitmap before = screen.copy(Bitmap.Config.ARGB_8888, false);
		int frames = Start.frames;
		run(35);
		// 35 ms of clock must yield exactly one more frame.
		assertEquals(frames + 1, Start.frames);
		assertFalse(before.sameAs(screen));
		// The slowest bubble has left the top by now, so those left were put back at the bottom.
		run(30000);
		assertTrue(count(screen, I1, 0, 800) < 480 * 800);
		frames = Start.frames;
		// Once hidden, the engine removes its pending frame, so the count stays put.
		engine.onVisibilityChanged(false);
		run(1000);
		assertEquals(frames, Start.frames);
	}

	@Test
	public void scrollingMovesBackground() {
		Engine engine = show(Robolectric.setupService(MyWallpaperService.class), screen);
		engine.onOffsetsChanged(0, 0, 0, 0, -700, 0);
		// Erasing to 0 leaves only what the next frame draws.
		screen.eraseColor(0);
		run(35);
		assertEquals(I1, screen.getPixel(259, 400));
		// Shifted by -700, the background ends at pixel 260, so its drawn width is 260 + 700 =
		// 960, twice the screen width.
		assertEquals(0, screen.getPixel(260, 400));
	}

	@Test
	public void tapsStepThroughSavedBackgrounds() {
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		Engine engine = show(service, screen);
		tap(engine, 1);
		// Expected steps: a tap goes from I1 to I2, a double tap goes back to I1, and another
		// double tap goes to I8, saved as index 7.
		assertEquals(I2, screen.getPixel(0, 0));
		tap(engine, 2);
		assertEquals(I1, screen.getPixel(0, 0));
		tap(engine, 2);
		assertEquals(I8, screen.getPixel(0, 0));
		assertEquals(7, service.getSelectedIndex(0));
		engine.onVisibilityChanged(false);
		engine = show(Robolectric.setupService(MyWallpaperService.class), screen);
		// A new service reads the saved index and shows I8 again; a tap from there goes to I1.
		assertEquals(I8, screen.getPixel(0, 0));
		tap(engine, 1);
		assertEquals(I1, screen.getPixel(0, 0));
		engine.onVisibilityChanged(false);
		// A saved index of 8 is out of range, and the new service is expected to show I1.
		service.writeSelectedIndex(8);
		show(Robolectric.setupService(MyWallpaperService.class), screen);
		assertEquals(I1, screen.getPixel(0, 0));
	}

	@Test
	public void lockedSceneIgnoresTaps() {
		// commit writes before the service starts, so the lock is in place when the engine becomes
		// visible.
		RuntimeEnvironment.getApplication().getSharedPreferences("ye.girllivewallpaper", 0).edit()
				.putBoolean("lockScenePref", true).commit();
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		tap(show(service, screen), 1);
		assertEquals(I1, screen.getPixel(0, 0));
		// No index is stored, so the -1 default comes back.
		assertEquals(-1, service.getSelectedIndex(-1));
	}

	@Test
	public void snowFallsAndComesBackToTheTop() {
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		// No engine runs here, so the screen size is set by hand for the scene.
		service.getDeviceInfo().setScreenSize(480, 800);
		Bitmap flake = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		flake.eraseColor(-1);
		SnowScene scene = new SnowScene(service, new Bitmap[] {flake, flake, flake, flake, flake, flake}, flake);
		Canvas canvas = new Canvas(screen);
		for (int frame = 1; frame <= 300; frame++) {
			screen.eraseColor(0);
			scene.setup();
			scene.draw(canvas);
			scene.nextFrame();
			scene.clear();
			if (frame == 1) {
				// On the first frame, flakes appear only in the top 30 rows.
				assertEquals(0, count(screen, -1, 30, 800));
			}
		}
		// After 300 frames, some flakes have fallen into the lower half.
		assertTrue(count(screen, -1, 400, 800) > 0);
		// Flakes still added by now are far below row 60.
		assertTrue(count(screen, -1, 0, 60) > 0);
	}
}
