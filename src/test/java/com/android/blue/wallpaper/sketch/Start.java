/*
 * Runs the launcher activity and the wallpaper service under Robolectric with native graphics. The
 * engine gets a fake surface that draws into a bitmap, and its frame loop is driven by advancing
 * the main looper's clock. WallpaperTest reuses show, run and tap. start prints what the update
 * service received and whether a tap changed the saved background index.
 */
package com.android.blue.wallpaper.sketch;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService.Engine;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.android.app.winni.Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.time.Duration;

/** Starts the app in Robolectric: mvn -q test -Dtest=Start [-Dsize=WxH]; the last frame goes to target/wallpaper.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	/**
	 * Counts lockCanvas calls across every shown engine; it is static, so tests compare it before
	 * and after advancing time.
	 */
	static int frames;

	/** Creates an engine of the service as the system does, on a surface that draws into screen, and shows it. */
	static Engine show(MyWallpaperService service, Bitmap screen) {
		SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					// Any other call returns null, which suits void methods such as
					// unlockCanvasAndPost.
					if (!method.getName().equals("lockCanvas")) {
						return null;
					}
					frames++;
					return new Canvas(screen);
				});
		Engine engine = service.onCreateEngine();
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, 0, screen.getWidth(), screen.getHeight());
		// The surface callbacks store the holder that run() draws through, so they must come
		// before becoming visible, which posts the first frame.
		engine.onVisibilityChanged(true);
		// Running the tasks due at time zero draws the first frame before show returns.
		run(0);
		return engine;
	}

	static void run(long ms) {
		// Advancing the clock runs each posted frame whose delay comes due within ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** Taps count times in a row, then waits out the double-tap timeout. */
	static void tap(Engine engine, int count) {
		for (int i = 0; i < count; i++) {
			long now = SystemClock.uptimeMillis();
			engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
			engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 100, 0));
			// At 100 ms apart, two taps fall inside the double-tap timeout and count as a double
			// tap.
			run(100);
		}
		run(400);
	}

	@Test
	public void start() throws Exception {
		String[] size = System.getProperty("size", "480x800").split("x");
		// For example, -Dsize=720x1280 gives w 720 and h 1280, used for both the qualifiers and
		// the bitmap.
		int w = Integer.parseInt(size[0]), h = Integer.parseInt(size[1]);
		RuntimeEnvironment.setQualifiers("w" + w + "dp-h" + h + "dp");
		WallpaperMainActivity activity = Robolectric.buildActivity(WallpaperMainActivity.class).setup().get();
		System.out.println("Launcher started " + shadowOf(activity).getNextStartedActivity());
		MyWallpaperService service = Robolectric.setupService(MyWallpaperService.class);
		Bitmap screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Engine engine = show(service, screen);
		run(3000);
		int before = service.getSelectedIndex(0);
		tap(engine, 1);
		run(3000);
		System.out.println("Update service got " + Service.commands);
		System.out.println("Background index " + before + " before the tap, " + service.getSelectedIndex(0) + " after");
		// The target directory must already exist, as it does after a Maven build.
		try (FileOutputStream out = new FileOutputStream("target/wallpaper.png")) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(frames + " frames drawn; the last one is in target/wallpaper.png");
	}
}
