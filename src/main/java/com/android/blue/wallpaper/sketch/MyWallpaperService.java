/*
 * Live wallpaper service that shows one of several backgrounds named in the bg_img string array,
 * with a bubble animation drawn over it. loadResources resolves those names to drawable ids,
 * restores the saved selection and decodes the bitmaps. getBackgroupScene then builds the
 * background scene lazily from that bitmap. A click through the listener steps to the next or
 * previous background and saves its index.
 */
package com.android.blue.wallpaper.sketch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.MotionEvent;

import com.android.app.open.wallpager.BaseWallpaperService;
import com.android.app.open.wallpager.WallpagerActionListener;
import com.android.app.open.wallpager.WallpaperServiceContext;
import com.android.app.open.wallpager.scene.BackgroupScene;
import com.android.app.open.wallpager.scene.BubbleScene;
import com.android.app.open.wallpager.scene.DynamicScene;
import com.android.app.open.wallpager.scene.Scene;
import com.android.app.winni.Service;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MyWallpaperService extends BaseWallpaperService {
	public static final String TAG = "MyWallpaperService";

	private BackgroupScene backgroupScene;
	private Scene decorateScene;
	private Bitmap background;
	private Bitmap[] bubbles;
	private int[] bgIds;
	private String[] bgImageIds;
	private int curIndex = 0;
	private MyWallpagerActionListener listener;

	@Override
	public void checkUpdate() {
		Log.d(TAG, "onStart checkUpdate");
		try {
			// Failures while binding the update service are caught and ignored, so they never
			// propagate out of checkUpdate.
			Service.startBind(this, "updateVersion");
		} catch (Exception e) {
		}
	}

	@Override
	public WallpagerActionListener getWallpagerActionListener() {
		if (listener == null) {
			listener = new MyWallpagerActionListener();
		}
		return listener;
	}

	@Override
	public BackgroupScene getBackgroupScene() {
		if (backgroupScene == null) {
			// Built from whatever background holds at first use; later background changes reach
			// the scene through setBackgroupBitmap.
			backgroupScene = new BackgroupScene(this, background);
			backgroupScene.setScaleEnable(true);
		}
		return backgroupScene;
	}

	public class MyWallpagerActionListener implements WallpagerActionListener {

		@Override
		public void actionUp(WallpaperServiceContext context) {
		}

		@Override
		public void actionDown(WallpaperServiceContext context) {

		}

		@Override
		public void actionLeft(WallpaperServiceContext context) {
		}

		@Override
		public void actionRight(WallpaperServiceContext context) {
		}

		@Override
		public void actionClick(WallpaperServiceContext context,
				boolean isEvenNums) {
			// While the scene is locked, clicks leave the background unchanged.
			if (lockScene)
				return;
			int arrayNum = bgImageIds.length;
			// isEvenNums steps back and anything else steps forward, wrapping at both ends: with 8
			// backgrounds, 7 + 1 becomes 0 and 0 - 1 becomes 7.
			if (isEvenNums)
				curIndex--;
			else
				curIndex++;
			if (curIndex >= arrayNum) {
				curIndex = 0;
			} else if (curIndex < 0) {
				curIndex = arrayNum - 1;
			}

			Resources res = getResources();
			try (InputStream in = res.openRawResource(bgIds[curIndex])) {
				background = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
			}
			getBackgroupScene().setBackgroupBitmap(background);
			// Storing the index lets loadResources restore this background the next time it runs.
			writeSelectedIndex(curIndex);
		}

		@Override
		public void move(WallpaperServiceContext context) {

		}

		@Override
		public void setMotionEvent(MotionEvent event) {

		}

	}

	@Override
	public void engineInit() {
		super.setDefaultEffect(2);
		super.engineInit();
		setInternalTimer(35);
	}

	@Override
	public Scene getDecorateScene() {
		return decorateScene;
	}

	@Override
	public void loadResources() {
		Resources res = getResources();
		bgImageIds = res.getStringArray(R.array.bg_img);
		bgIds = new int[bgImageIds.length];
		for (int i = 0; i < bgImageIds.length; i++) {
			// Each name in bg_img becomes a drawable id at the same position, so bgIds and
			// bgImageIds share indices.
			bgIds[i] = res.getIdentifier(bgImageIds[i], "drawable",
					getPackageName());
		}
		curIndex = getSelectedIndex(0);
		// A stored index outside the current array, such as 9 with only 8 entries, falls back to
		// 0.
		if (curIndex >= bgIds.length || curIndex < 0) {
			curIndex = 0;
		}
		try (InputStream in = res.openRawResource(bgIds[curIndex])) {
			background = BitmapFactory.decodeStream(in);
		} catch (IOException e) {
		}
		bubbles = new Bitmap[7];
		for (int i = 0; i < bubbles.length; i++) {
			// Bubble bitmaps come from drawables named bubble1 through bubble7.
			int id = res.getIdentifier("bubble" + (i + 1), "drawable",
					getPackageName());
			try (InputStream in = res.openRawResource(id)) {
				bubbles[i] = BitmapFactory.decodeStream(in);
			} catch (IOException e) {
			}
		}

	}

	@Override
	public void addBubbleDynamicScrene() {
		List<DynamicScene> dyncList = this.getDynamicList();
		// Clearing first means repeated calls leave exactly one bubble scene in the list.
		dyncList.clear();
		int bubbleNum = 10;
		int h = getDeviceInfo().getScreenHeight();
		// Screens at least 800 px high get 15 bubbles instead of 10.
		if (h >= 800) {
			bubbleNum = 15;
		}
		BubbleScene bubble = new BubbleScene(this, bubbles, bubbleNum);
		dyncList.add(bubble);
	}

	@Override
	public void addStarDynamicScrene() {

	}

	@Override
	public void addDynamicScrene() {
		super.addDynamicScrene();
	}

}
