/*
 * Holds the app's default shared preferences. load and save do no work of their own but pass the
 * preferences to the loadCustom and saveCustom hooks, and save commits the editor synchronously
 * once its hook returns.
 */
package com.fenrovo.landscapewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class LandscapeSettings {
	public SharedPreferences prefs;
	public int gyroStrength;
	
	public LandscapeSettings(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public void load() {
		loadCustom(prefs);
	}
	
	public void save() {
		final SharedPreferences.Editor editor = prefs.edit();
		saveCustom(editor);
		editor.commit();
	}
	
	public void loadCustom(SharedPreferences prefs) {}
	
	public void saveCustom(SharedPreferences.Editor editor) {}
}
