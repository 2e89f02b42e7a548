/*
 * Runs a GL renderer as a live wallpaper. Each engine creation calls init so a subclass picks
 * engineClass, then the engine builds that renderer, starts it and hands it to a GLSurfaceView.
 * Visibility changes pause or resume rendering, and becoming visible restarts the renderer. Scroll
 * offsets and touch positions pass straight through to it.
 */
package com.fenrovo.glwallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

public abstract class GLLWPService extends WallpaperService {
	public Class<? extends GLWallpaperEngine> engineClass;
	
	// Subclasses set engineClass here.
	public abstract void init();
	
	@Override
	public Engine onCreateEngine() {
		init();
		return new GLEngine();
	}
	
	public class GLEngine extends Engine {
		public GLWallpaperEngine engine;
		public GLSurfaceView view;
		
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			engine = GLWallpaperEngine.create(engineClass);
			engine.start(GLLWPService.this);
			// Returning the wallpaper's holder makes the view draw onto the wallpaper surface
			// rather than onto a surface of its own.
			view = new GLSurfaceView(GLLWPService.this) {
				@Override
				public SurfaceHolder getHolder() {
					return getSurfaceHolder();
				}
			};
			// The engine builds its textures only once.
			view.setPreserveEGLContextOnPause(true);
			view.setRenderer(engine);
			setTouchEventsEnabled(true);
		}
		
		@Override
		public void onVisibilityChanged(boolean visible) {
			if (visible) {
				// Reloads the settings.
				engine.start(GLLWPService.this);
				view.onResume();
			} else {
				view.onPause();
			}
		}
		
		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep, int xPixels, int yPixels) {
			engine.setOffset(xOffset, yOffset);
		}
		
		@Override
		public void onTouchEvent(MotionEvent event) {
			engine.swipe(event.getX(), event.getY());
		}
	}
}
