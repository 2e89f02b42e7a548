/*
 * Draws a clock tower whose dial shows the time held by the engine's timer. init loads the tower,
 * dial and two hand planes once, then buildBigBen adds a single BigBen sprite that holds the tower
 * plane. On each frame, tick turns the timer into hand fractions, and draw stacks the tower, dial
 * and hands under one matrix. The stack is placed by the distance and vertical placement in
 * FinalSettings.
 */
package com.fenrovo.bigben;

import android.content.Context;
import android.graphics.Bitmap;

import com.fenrovo.landscapewallpaper.LandscapeEngine;
import com.fenrovo.landscapewallpaper.LandscapeHelper;
import com.fenrovo.opengl.OpenGLEngine;
import com.fenrovo.opengl.Plane;
import com.fenrovo.opengl.Sprite;
import com.kaleghis.game.Util;

import java.util.Calendar;

import javax.microedition.khronos.opengles.GL10;

public class FinalEngine extends LandscapeEngine {
	public FinalSettings s;
	public Plane bigBen;
	public Plane clock;
	public Plane minutePointer;
	public Plane hourPointer;
	
	public int chimneyCount;
	
	@Override
	public void start(Context context) {
		s = new FinalSettings(context);
		registerSettings(s);
		registerHelper(new LandscapeHelper(context));
		super.start(context);
		farZ = 1000f;
	}
	
	@Override
	public void init(GL10 gl) {
		if (!initialized) {
			super.init(gl);
			
			final Bitmap bigBenBitmap = loadBitmap(R.drawable.bigben, -2, Bitmap.Config.ARGB_4444);
			bigBen = new Plane(gl, bigBenBitmap, 50f, 200f, 1, 1);
			drawables.add(BigBen.class, bigBen);
			// Each bitmap is recycled right after its Plane is built and is not used again.
			bigBenBitmap.recycle();
			
			final Bitmap clockBitmap = loadBitmap(R.drawable.clock, -2, Bitmap.Config.ARGB_4444);
			clock = new Plane(gl, clockBitmap, 18f, 18f, 1, 1);
			clockBitmap.recycle();
			
			final Bitmap minutePointerBitmap = loadBitmap(R.drawable.largepointer, -2, Bitmap.Config.ARGB_4444);
			minutePointer = new Plane(gl, minutePointerBitmap, 1.5075f, 12.06f, 1, 1);
			minutePointerBitmap.recycle();
			
			final Bitmap hourPointerBitmap = loadBitmap(R.drawable.smallpointer, -2, Bitmap.Config.ARGB_4444);
			hourPointer = new Plane(gl, hourPointerBitmap, 1.5075f, 12.06f, 1, 1);
			hourPointerBitmap.recycle();
			
			birdsMinY = 0.3f;
			
			buildBigBen();
			
		}
	}
	
	/**
	 * The plane is set before init because init reads plane.height.
	 */
	public void buildBigBen() {
		removeSprites(BigBen.class);
		final BigBen bigBen = new BigBen(this);
		bigBen.plane = this.bigBen;
		bigBen.init();
		sprites.add(bigBen);
	}
	
	@Override
	public void setOffset(float xOffset, float yOffset) {} //do nothing
	@Override
	public void swipe(float x, float y) {} //do nothing
	
	public class BigBen extends Sprite {
		
		float minutePercent;
		float hourPercent;
		
		public void init() {
			minutePercent = 0;
			hourPercent = 0;
			z = -150;
			x = realOffsetX;
			y = engine.getY(1, z, plane.height) - plane.height;
		}
		
		public BigBen(OpenGLEngine engine) {
			registerEngine(engine);
		}
		
		@Override
		public void draw(GL10 gl) {
			
			plane.setColor(fgColor);
			
			// The default distance 90 gives z = 0.9 * -150 - 100 = -235, and distance 0 gives
			// -100.
			z = (s.distance/100f)*-150 - 100;
			final float y0 = engine.getY(0, z, plane.height);
			final float minY = y0-plane.height;
			// This equals minY + verticalPlacement/100 * plane.height, so 100 gives y0 and 0 gives
			// y0 - plane.height.
			y = (s.verticalPlacement/100f) * (y0-minY) + minY;
			gl.glPushMatrix();
			gl.glTranslatef(x, y, z);
			
			bigBen.draw(gl);
			
			gl.glTranslatef(-plane.width*0.025f, plane.height*0.09f, 0);
			
			// The inner push lets the hour hand rotate from the dial centre rather than on top of
			// the minute hand's rotation.
			gl.glPushMatrix();
			
			//calculate the correct alpha
			float alpha = 1;
			// timer counts milliseconds from lastMidnight (see tick), so the bounds are 7, 10, 15
			// and 18 hours. The dial stays opaque before 7 h and from 18 h on, is hidden from 10 h
			// to 15 h, and takes Util's range percentages in the two windows between.
			if (timer >= 25200000) {
				if (timer < 36000000) {
					alpha = Util.invertedRangePercent(timer, 25200000f, 36000000f);
				} else {
					if (timer < 54000000) {
						alpha = 0;
					} else {
						if (timer < 64800000) {
							alpha = Util.rangePercent(timer, 54000000f, 64800000f);
						}
					}
				}
			}
			clock.setColor(0xFFffeeaa);
			clock.alpha = alpha;
			clock.draw(gl);
			
			// At 30 minutes minutePercent is 0.5, so the hand turns (1 - 0.5) * 360 = 180 degrees
			// about z.
			gl.glRotatef((1-minutePercent) * 360, 0, 0, 1);
			gl.glTranslatef(0, minutePointer.height*0.3f, 0);
			minutePointer.draw(gl);
			gl.glPopMatrix();
			
			gl.glRotatef((1-hourPercent) * 360, 0, 0, 1);
			gl.glTranslatef(0, hourPointer.height*0.3f, 0);
			hourPointer.draw(gl);
			
			
			gl.glPopMatrix();
		}
		
		@Override
		public void tick() {
			super.tick();
			
			final Calendar time = Calendar.getInstance();
			time.setTimeInMillis(lastMidnight+timer);
			
			final long msSinceHour = time.get(Calendar.MINUTE)*60*1000 + time.get(Calendar.SECOND)*1000 + time.get(Calendar.MILLISECOND);
			// The hour hand folds timer once by 12 hours, so 55800000 (15:30) becomes 12600000 and
			// hourPercent is about 0.29.
			long hour = timer;
			if (hour > 12*60*60*1000) {
				hour -= 12*60*60*1000;
			}
						
			minutePercent = msSinceHour/(60*60*1000f);
			hourPercent = hour/(12f*60*60*1000);
		}
	}
}
