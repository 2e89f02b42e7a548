/*
 * Settings screen for a landscape wallpaper. It builds and starts its own engine instance, passes
 * it to registerEngine and shows the settings layout. One button opens the system live-wallpaper
 * preview for serviceName, and the other opens fullVersionURL.
 */
package com.fenrovo.landscapewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.fenrovo.glwallpaper.GLWallpaperEngine;

public class LandscapeActivity extends Activity {
	// Set by subclasses before super.onCreate.
	public Class<? extends LandscapeEngine> engineClass;
	public String fullVersionURL;
	public String serviceName;
	
	public LandscapeEngine engine;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		engine = GLWallpaperEngine.create(engineClass);
		engine.start(this);
		registerEngine(engine);
		setContentView(R.layout.settings);
		initControls();
	}
	
	public void registerEngine(GLWallpaperEngine engine) {}
	
	public void initControls() {
		findViewById(R.id.btnSetWallpaper).setOnClickListener(v -> startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
				.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(this, serviceName))));
		findViewById(R.id.btnFullVersion).setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fullVersionURL))));
	}
	
	public void setValues() {}
	
	public void saveSettings() {
		// engine.settings is only set through registerSettings, so that call must have happened
		// before this runs, or this throws.
		engine.settings.save();
	}
}
