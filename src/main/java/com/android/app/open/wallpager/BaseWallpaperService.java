/*
 * Base for a live wallpaper whose engine draws on a repeating tick posted to the main looper. Each
 * tick draws the background scene, then an optional decorate scene, then every dynamic scene, and
 * schedules the next tick internalTimer ms later. Touch gestures go to the subclass's
 * WallpagerActionListener. DeviceInfo collects the screen size and scroll offsets for scenes to
 * read. engineInit loads resources before it picks the dynamic scene by effect, so a subclass must
 * set the effect by then, for example in loadResources.
 */
package com.android.app.open.wallpager;

import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.android.app.open.wallpager.scene.DynamicScene;
import com.android.app.open.wallpager.scene.Scene;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWallpaperService extends WallpaperService implements WallpaperServiceContext {
	/**
	 * This preferences file also holds lockScenePref and selectedIndex.
	 */
	private static final String PREFS_NAME = "ye.girllivewallpaper";

	protected boolean lockScene;
	private DeviceInfo deviceInfo = new DeviceInfo();
	private List<DynamicScene> dynamicList = new ArrayList<DynamicScene>();
	/**
	 * Effect is 0 by default, which adds no dynamic scene.
	 */
	private int effect;
	/**
	 * Milliseconds between ticks; 40 gives about 25 frames per second.
	 */
	private int internalTimer = 40;

	public abstract void checkUpdate();

	public abstract WallpagerActionListener getWallpagerActionListener();

	public abstract Scene getDecorateScene();

	public abstract void loadResources();

	public abstract void addBubbleDynamicScrene();

	public abstract void addStarDynamicScrene();

	@Override
	public void onCreate() {
		super.onCreate();
		checkUpdate();
	}

	@Override
	public Engine onCreateEngine() {
		engineInit();
		return new WallpaperEngine();
	}

	public void engineInit() {
		// Display metrics give a first size; onSurfaceChanged later replaces it with the surface's
		// size.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		deviceInfo.setScreenSize(metrics.widthPixels, metrics.heightPixels);
		loadResources();
		addDynamicScrene();
	}

	/** Effect 1 adds the star scene, 2 the bubble scene. */
	public void addDynamicScrene() {
		if (effect == 1) {
			addStarDynamicScrene();
		} else if (effect == 2) {
			addBubbleDynamicScrene();
		}
	}

	public void setDefaultEffect(int effect) {
		this.effect = effect;
	}

	public void setInternalTimer(int internalTimer) {
		this.internalTimer = internalTimer;
	}

	public List<DynamicScene> getDynamicList() {
		return dynamicList;
	}

	@Override
	public DeviceInfo getDeviceInfo() {
		return deviceInfo;
	}

	private SharedPreferences getPreferences() {
		return getSharedPreferences(PREFS_NAME, MODE_PRIVATE);
	}

	public void writeSelectedIndex(int index) {
		// apply writes to disk later, but getSelectedIndex sees the new value at once.
		getPreferences().edit().putInt("selectedIndex", index).apply();
	}

	public int getSelectedIndex(int defaultValue) {
		return getPreferences().getInt("selectedIndex", defaultValue);
	}

	class WallpaperEngine extends Engine implements Runnable {
		/**
		 * Ticks and drawing run on the main thread.
		 */
		private Handler handler = new Handler(Looper.getMainLooper());
		private SurfaceHolder holder;
		private WallpaperServiceContext context = BaseWallpaperService.this;
		private GestureDetector detector = new GestureDetector(BaseWallpaperService.this, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapConfirmed(MotionEvent e) {
				// This fires only after the double-tap timeout passes with no second tap, so a
				// double tap reports only through onDoubleTap.
				getWallpagerActionListener().actionClick(context, false);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				getWallpagerActionListener().actionClick(context, true);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
				WallpagerActionListener l = getWallpagerActionListener();
				// The larger axis wins and ties go vertical: vx -300 with vy 100 reports left, and
				// a positive vy means a downward fling.
				if (Math.abs(vx) > Math.abs(vy)) {
					if (vx > 0)
						l.actionRight(context);
					else
						l.actionLeft(context);
				} else if (vy > 0)
					l.actionDown(context);
				else
					l.actionUp(context);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
				// A scroll only reports that a move happened; the listener gets the event details
				// through setMotionEvent.
				getWallpagerActionListener().move(context);
				return true;
			}
		});

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			// Without this, onTouchEvent receives nothing.
			setTouchEventsEnabled(true);
		}

		@Override
		public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
			super.onSurfaceCreated(surfaceHolder);
			holder = surfaceHolder;
		}

		@Override
		public void onSurfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
			super.onSurfaceChanged(surfaceHolder, format, width, height);
			holder = surfaceHolder;
			deviceInfo.setScreenSize(width, height);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
				int xPixels, int yPixels) {
			// Pixel offsets are stored rather than fractional ones, because scenes add them
			// directly to drawing positions.
			deviceInfo.setOffset(xPixels, yPixels);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			// Removing first keeps a single loop when visible is reported twice; when hidden, the
			// loop simply stops.
			handler.removeCallbacks(this);
			if (visible) {
				// The lock is re-read on each show, so a settings change applies when the
				// wallpaper reappears.
				lockScene = getPreferences().getBoolean("lockScenePref", false);
				handler.post(this);
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			handler.removeCallbacks(this);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// The listener sees every raw event before the detector turns it into gestures.
			getWallpagerActionListener().setMotionEvent(event);
			detector.onTouchEvent(event);
		}

		@Override
		public void run() {
			// lockCanvas may return null; that frame is then skipped, but the next one is still
			// scheduled.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				try {
					// Draw order sets the layering: later scenes cover the background.
					getBackgroupScene().draw(canvas);
					Scene decorate = getDecorateScene();
					if (decorate != null) {
						decorate.draw(canvas);
					}
					for (DynamicScene scene : dynamicList) {
						// Every tick, each scene gets setup, draw, nextFrame and clear, in that
						// order.
						scene.setup();
						scene.draw(canvas);
						scene.nextFrame();
						scene.clear();
					}
				} finally {
					// finally unlocks and posts even if a scene throws, so the surface is not left
					// locked.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			// The next tick is scheduled after drawing, so the period is internalTimer plus the
			// draw time.
			handler.postDelayed(this, internalTimer);
		}
	}
}
