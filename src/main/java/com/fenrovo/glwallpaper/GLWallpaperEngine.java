/*
 * Base renderer for the wallpaper service: create builds one by reflection, start receives a
 * context, and the offset and swipe hooks do nothing by default.
 */
package com.fenrovo.glwallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;

public abstract class GLWallpaperEngine implements GLSurfaceView.Renderer {
	
	public static <T extends GLWallpaperEngine> T create(Class<T> engineClass) {
		try {
			return engineClass.newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	
	public abstract void start(Context context);
	
	public void setOffset(float xOffset, float yOffset) {}
	
	public void swipe(float x, float y) {}
}
