/*
 * Adds a daily clock to the GL engine. Each frame it works out the local time of day and the
 * matching light colour before the sprites tick and draw. start reloads the registered settings
 * after storing the context.
 */
package com.fenrovo.landscapewallpaper;

import android.content.Context;

import com.fenrovo.opengl.OpenGLEngine;

import java.util.TimeZone;

import javax.microedition.khronos.opengles.GL10;

public abstract class LandscapeEngine extends OpenGLEngine {
	public LandscapeSettings settings;
	public LandscapeHelper helper;
	
	// Today's local midnight and the ms since it, set every frame.
	public long lastMidnight;
	public long timer;
	public int fgColor;
	
	public float realOffsetX;
	public float birdsMinY;
	
	public void registerSettings(LandscapeSettings settings) {
		this.settings = settings;
	}
	
	public void registerHelper(LandscapeHelper helper) {
		this.helper = helper;
	}
	
	@Override
	public void start(Context context) {
		super.start(context);
		settings.load();
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		final long now = System.currentTimeMillis();
		// The zone offset shifts UTC to local time of day; for example, UTC 23:00 at +1h gives 0.
		timer = (now + TimeZone.getDefault().getOffset(now)) % 86400000;
		lastMidnight = now - timer;
		fgColor = helper.getColor(timer);
		super.onDrawFrame(gl);
	}
}
