package com.fenrovo.glwallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;

public abstract class GLWallpaperEngine implements GLSurfaceView.Renderer {
	
	public abstract void start(Context context);
	
	public void setOffset(float xOffset, float yOffset) {}
	
	public void swipe(float x, float y) {}
}
