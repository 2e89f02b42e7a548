/*
 * Sets serviceName before GLActivity's onCreate runs, pointing the shared settings screen at this
 * package's wallpaper service.
 */
package com.fenrovo.bigbenfree;

import android.os.Bundle;

import com.fenrovo.bigben.GLActivity;

public class LWPActivity extends GLActivity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		serviceName = "com.fenrovo.bigbenfree.LWPService";
		super.onCreate(savedInstanceState);
	}
}
