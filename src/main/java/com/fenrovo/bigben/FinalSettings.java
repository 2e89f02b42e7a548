/*
 * Adds distance and vertical placement to the landscape settings, stored under their own
 * preference keys with defaults 90 and 95. Each load also sets gyroStrength to 5 after the base
 * settings have loaded.
 */
package com.fenrovo.bigben;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrovo.landscapewallpaper.LandscapeSettings;

public class FinalSettings extends LandscapeSettings {	
	public int distance;
	public int verticalPlacement;
	
	public FinalSettings(Context context) {
		super(context);
	}

	@Override
	public void loadCustom(SharedPreferences prefs) {
		super.loadCustom(prefs);
		distance = prefs.getInt("distance", 90);
		verticalPlacement = prefs.getInt("vertical_placement", 95);
		
		gyroStrength = 5;
	}
	
	@Override
	public void saveCustom(SharedPreferences.Editor editor) {
		super.saveCustom(editor);
		editor.putInt("distance", distance);
		editor.putInt("vertical_placement", verticalPlacement); 
	}
	
	
}
