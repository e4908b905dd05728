/*
 * A single snowflake layer that draws its bitmap at its position plus the scene's scroll offset
 * and falls under constant gravity, one step per nextLayer call. Vertical speed vy grows by
 * gravity on every step. A flake with a positive degree also gets its x recomputed from y and that
 * angle, while any other flake falls straight down. reset lets the same object be reused for a new
 * flake.
 */
package com.android.app.open.wallpager.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import com.android.app.open.util.RandomUtils;
import com.android.app.open.wallpager.AccSpeed;
import com.android.app.open.wallpager.GravityAccSpeed;
import com.android.app.open.wallpager.SpeedTool;

public class Snow extends Layer {
	Bitmap sourceImage;
	protected Matrix matrix = new Matrix();

	public Snow(Bitmap bitmap) {
		this.sourceImage = bitmap;
		setWidth(bitmap.getWidth());
		setHeight(bitmap.getHeight());
		setDefaultAccSpeed();
	}
	
	 private double degree;

	    /**
	     * 雪花缓慢下降的初速度
	     */
	    private float vy;

	    /**
	     * 雪花下降过程中使用的重力加速度
	     */
	    private float gravity;
	    private int timer = 1;
		int angle;
	    public double getDegree() {
	        return degree;
	    }

	    public void setDegree(double degree) {
	        this.degree = degree;
	    }

	    public void setVy(float vy) {
	        this.vy = vy;
	    }

	    public void setGravity(float gravity) {
	        this.gravity = gravity;
	    }

	/**
	 * Gives a new flake a GravityAccSpeed with a vertical speed of 0.38, which reset later
	 * replaces with a random value between 0.18 and 0.48.
	 */
	public void setDefaultAccSpeed() {
		AccSpeed accSpeed = new GravityAccSpeed();
		accSpeed.setVySpeed(0.38f);
		this.setAccSpeed(accSpeed);
	}

	public void reset(Bitmap bitmap) {
		sourceImage = bitmap;
		this.setWidth(bitmap.getWidth());
		this.setHeight(bitmap.getHeight());
		timer = 1;
		this.randomVySpeed();
	}

	private void randomVySpeed() {
	    if(this.getAccSpeed() != null)
	    {
	        float value = RandomUtils.nextRandomFloat(0.18f, 0.48f);
	        this.getAccSpeed().setVySpeed(value);
	    }
	}

	@Override
	public void paint(Canvas canvas, float xOffset, float yOffset) {
		// A flake with no bitmap draws nothing, but nextLayer still moves it.
		if (this.sourceImage == null) {
			return;
		}
		canvas.drawBitmap(sourceImage, this.x + xOffset, this.y + yOffset,null);
	}

	@Override
	public void nextLayer() {
	     // 增加 下降加速度
        vy += gravity;

        // 下降位移
        if (this.getDegree() > 0) {
            // vy was already raised by gravity, so with vy 0.02 and gravity 0.02 the flake moves
            // 0.04, then 0.06, then 0.08 px on successive frames.
            y += vy;
            x = SpeedTool.getX(y, getDegree());
        } else {
            SpeedTool.getAccVySpeedDistance(getAccSpeed(), timer);
            y += vy;
            timer++;
        }
	}


}
