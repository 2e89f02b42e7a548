/*
 * Base sprite renderer on OpenGL ES 1.0. Surface creation enables textures, alpha blending and the
 * vertex and texture-coordinate arrays, then calls init so subclasses can build planes and
 * sprites. Each size change sets a perspective projection. Every frame ticks all sprites, then
 * draws them class by class in drawables order, and that order decides layering.
 */
package com.fenrovo.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLU;

import com.fenrovo.glwallpaper.GLWallpaperEngine;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public abstract class OpenGLEngine extends GLWallpaperEngine {
	public Context context;
	public ArrayList<Sprite> sprites = new ArrayList<Sprite>();
	public Drawables drawables = new Drawables();
	public boolean initialized;
	public float farZ;
	public float fovY = 45;
	
	// The sprite classes to draw, in the order they were added.
	public static class Drawables extends LinkedHashMap<Class<? extends Sprite>, Plane> {
		public void add(Class<? extends Sprite> spriteClass, Plane plane) {
			put(spriteClass, plane);
		}
	}
	
	@Override
	public void start(Context context) {
		this.context = context;
	}
	
	public void init(GL10 gl) {
		initialized = true;
	}
	
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		init(gl);
	}
	
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// The near plane sits at 1, so farZ must exceed 1 for anything to show.
		GLU.gluPerspective(gl, fovY, (float)width / height, 1, farZ);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
	}
	
	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glLoadIdentity();
		for (Sprite sprite : sprites) {
			sprite.tick();
		}
		// A sprite whose exact class has no drawables entry is ticked but never drawn, because
		// getClass equality does not match subclasses. Within one class, sprites draw in list
		// order.
		for (Class<? extends Sprite> spriteClass : drawables.keySet()) {
			for (Sprite sprite : sprites) {
				if (sprite.getClass() == spriteClass) {
					sprite.draw(gl);
				}
			}
		}
	}
	
	// 0 puts the object's bottom on the screen's bottom, 1 its top on the screen's top.
	public float getY(float percent, float z, float height) {
		// Half the visible height at depth z, where z is negative in front of the camera. For
		// example, fovY 45 and z -100 give about 41.4, so percent 1 with height 10 gives y 36.4.
		final float halfScreen = -z * (float)Math.tan(Math.toRadians(fovY / 2));
		return (2 * percent - 1) * (halfScreen - height / 2);
	}
	
	// -n decodes at 1/n of the resolution.
	public Bitmap loadBitmap(int resId, int scale, Bitmap.Config config) {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = -scale;
		options.inPreferredConfig = config;
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}
	
	public void removeSprites(Class<? extends Sprite> spriteClass) {
		// Walking backwards keeps the indexes of unvisited items valid after each remove.
		for (int i = sprites.size() - 1; i >= 0; i--) {
			if (sprites.get(i).getClass() == spriteClass) {
				sprites.remove(i);
			}
		}
	}
}
