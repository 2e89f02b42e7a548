/*
 * Turns the time of day into a tint that brightens toward noon.
 */
package com.fenrovo.landscapewallpaper;

import android.content.Context;
import android.graphics.Color;

import com.kaleghis.game.Util;

public class LandscapeHelper {
	
	public LandscapeHelper(Context context) {}
	
	// The day's light: darkest at midnight, white at noon.
	public int getColor(long timer) {
		// light runs from 1 at noon to 0 at midnight; at 06:00 it is 0.5, which gives
		// rgb(159,159,175).
		final float light = Util.invertedRangePercent(Math.abs(timer - 43200000f), 0, 43200000f);
		final int red = (int)(64 + 191 * light);
		return Color.rgb(red, red, (int)(96 + 159 * light));
	}
}
