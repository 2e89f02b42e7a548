/*
 * Wallpaper service whose init selects FinalEngine as its engine class.
 */
package com.fenrovo.bigbenfree;

import com.fenrovo.bigben.FinalEngine;
import com.fenrovo.glwallpaper.GLLWPService;

public class LWPService extends GLLWPService {
	
	@Override
	public void init() {
		engineClass = FinalEngine.class;
	}
}
