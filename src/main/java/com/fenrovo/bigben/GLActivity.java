/*
 * Settings screen that binds two seek bars to the engine's FinalSettings. onCreate sets
 * engineClass before the base setup, and registerEngine keeps the engine cast to FinalEngine.
 * initControls wires the bars, then calls setValues to show the stored values. Moving a bar only
 * relabels it; releasing it writes the value into the settings and saves.
 */
package com.fenrovo.bigben;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.fenrovo.glwallpaper.GLWallpaperEngine;
import com.fenrovo.landscapewallpaper.LandscapeActivity;

public class GLActivity extends LandscapeActivity {
	
	public FinalEngine e;

	public TextView txtDistance;
	public SeekBar sbDistance;
	
	public TextView txtVerticalPlacement;
	public SeekBar sbVerticalPlacement;

	@Override
	public void onCreate(Bundle savedInstanceState) {		
		
		//set the variables that the super class needs
		engineClass = FinalEngine.class;
		fullVersionURL = "https://play.google.com/store/apps/details?id=" + "com.fenrovo.bigbenfull"
				+ "&referrer=utm_source%3Dwallpaper%26utm_medium%3Dfull_version_button%26utm_campaign%3Dfull_version_click";
		
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void registerEngine(GLWallpaperEngine engine) {
		super.registerEngine(engine);
		e = (FinalEngine)engine;
	}
	
	@Override
	public void initControls() {
		super.initControls();
		
		txtDistance = findViewById(R.id.txtDistance);
		// The null check attaches each listener only once even if initControls runs again, while
		// the label views are looked up on every call.
		if (sbDistance == null) {
			sbDistance = findViewById(R.id.sbDistance);
			sbDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onStopTrackingTouch(SeekBar seekBar) {
					// The setting changes only when the touch ends, so each drag saves once.
					e.s.distance = seekBar.getProgress();
					saveSettings();
				}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					txtDistance.setText(getString(R.string.distance) + ": " + progress);
				}
			});
		}
		
		txtVerticalPlacement = findViewById(R.id.txtVerticalPlacement);
		if (sbVerticalPlacement == null) {
			sbVerticalPlacement = findViewById(R.id.sbVerticalPlacement);
			sbVerticalPlacement.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onStopTrackingTouch(SeekBar seekBar) {
					e.s.verticalPlacement = seekBar.getProgress();
					saveSettings();
				}
				public void onStartTrackingTouch(SeekBar seekBar) {}
				public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
					txtVerticalPlacement.setText(getString(R.string.verticalPlacement) + ": " + progress);
				}
			});
		}
		
		setValues();
	}
	
	@Override
	public void setValues() {
		super.setValues();

		// Setting the progress fires onProgressChanged, which also refreshes the labels. This
		// relies on initControls having found both bars first.
		sbDistance.setProgress(e.s.distance);
		sbVerticalPlacement.setProgress(e.s.verticalPlacement);
	}
}
