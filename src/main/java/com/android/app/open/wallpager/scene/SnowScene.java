/*
 * Runs a snowfall. setup adds one Snow per call until a count chosen from the screen height is
 * reached. Each draw paints every flake at the device scroll offset and then advances it. clear
 * recycles flakes that have left the view by giving them a new random bitmap, position, speed,
 * gravity and drift angle, so no flake is ever removed from the list.
 */
package com.android.app.open.wallpager.scene;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.android.app.open.util.RandomUtils;
import com.android.app.open.wallpager.DeviceInfo;
import com.android.app.open.wallpager.WallpaperServiceContext;
import com.android.app.open.wallpager.layer.Snow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SnowScene implements DynamicScene{
	private WallpaperServiceContext context;
	private Bitmap[] bitSnows;
	private Bitmap tinySnow;
	private int snowNumber = 200;
	private DeviceInfo info = null;
	private List<Snow> list = new ArrayList<Snow>();


	public SnowScene(WallpaperServiceContext context, Bitmap[] bitSnows,
			Bitmap tinySnow) {
		super();
		this.context = context;
		this.bitSnows = bitSnows;
		this.tinySnow = tinySnow;

		info = this.getWallpaperContext().getDeviceInfo();
		// Target flake count is 100 up to 480 px high, 150 up to 800 px, and 220 above that.
		if (info.getScreenHeight() <= 480) {
			snowNumber = 100;
		} else if (info.getScreenHeight() <= 800) {
			snowNumber = 150;
		} else {
			snowNumber = 220;
		}
		addOneSnow();
	}

	@Override
	public WallpaperServiceContext getWallpaperContext() {
		return context;
	}
	
	@Override
	public void setup() {
		// Because the check is <=, the list stops growing at snowNumber + 1 flakes.
		if (list.size() <= snowNumber) {
			this.addOneSnow();
		}	
	}

	@Override
	public void draw(Canvas canvas) {
		DeviceInfo info = this.getWallpaperContext().getDeviceInfo();
		int xOffset = (int) info.getxOffset();
		int yOffset = (int) info.getyOffset();
		// Painting before nextLayer means each flake is drawn where the previous frame left it.
		for (Snow snow : list) {
			snow.paint(canvas, xOffset, yOffset);
			snow.nextLayer();
		}
	}
	@Override
	public void nextFrame() {
	}
	

	@Override
	public void clear() {
		int screenHeight = info.getScreenHeight();
		int bgW = this.getWallpaperContext().getBackgroupScene()
				.getBgScaleWidth();
		Iterator<Snow> it = list.iterator();
		while (it.hasNext()) {
			Snow snow = it.next();
			// A flake counts as gone once it falls below the screen or, when the background has a
			// positive scaled width, drifts past that width.
			if ((snow.getY() > screenHeight)
					|| (bgW > 0 && snow.getX() > bgW)) {
				resetSnow(snow);
			}
		}	
	}
	
	private void setSnowPosition(Snow snow) {
		int w = info.getScreenWidth();
		// x spans about twice the screen width, from 1 to 2 * width - 20, and y starts 5 to 20 px
		// from the top.
		int x = RandomUtils.nextRandomInt(1, w * 2 - 20);
		int y = RandomUtils.nextRandomInt(5, 20);
		snow.setPostion(x, y);

		if (info.getScreenHeight() <= 480) {
			snow.setVy(RandomUtils.nextRandomFloat(0.012f, 0.032f));
			snow.setGravity(0.02f);
		} else if (info.getScreenHeight() <= 800) {
			snow.setVy(RandomUtils.nextRandomFloat(0.012f, 0.022f));
			snow.setGravity(0.03f);
		} else {
			snow.setVy(RandomUtils.nextRandomFloat(0.042f, 0.082f));
			snow.setGravity(0.05f);
		}
		int j = RandomUtils.nextRandomInt(1, 5);
		float degree = -1;// 不飘动的角度
		// Only a j of 1 or 2 gives a slanted path between 20 and 80 degrees; otherwise -1 makes
		// Snow fall straight.
		if (j <= 2) {
			degree = RandomUtils.nextRandomInt(20, 80);
		}
		snow.setDegree(degree);
	}

	private void addOneSnow() {
		int num = RandomUtils.nextRandomInt(0, 10);
		Snow snow = null;
		// Values of 6 and up pick the small flake, while lower values index bitSnows directly, so
		// bitSnows must hold at least six bitmaps.
		if (num >= 6) {
			snow = new Snow(tinySnow);
		} else {
			snow = new Snow(bitSnows[num]);
		}
		setSnowPosition(snow);
		list.add(snow);
	}

	private void resetSnow(Snow snow) {
		int num = RandomUtils.nextRandomInt(0, 10);
		if (num >= 6) {
			snow.reset(tinySnow);
		} else {
			snow.reset(bitSnows[num]);
		}
		setSnowPosition(snow);
	}

}
