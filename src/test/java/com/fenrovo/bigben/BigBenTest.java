/*
 * Robolectric tests for a Big Ben wallpaper built on these base classes. They open the settings
 * activity, drive its seek bars and run the wallpaper service's engine against a mocked GL. They
 * check the tower's position, the labels, the intents of the two buttons, and the clock hands and
 * light at chosen times. A value changed on one activity is read back by a fresh one, so the tests
 * show it survives into a new activity.
 */
package com.fenrovo.bigben;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.SeekBar;

import com.fenrovo.bigbenfree.LWPActivity;
import com.fenrovo.bigbenfree.LWPService;
import com.fenrovo.glwallpaper.GLLWPService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class BigBenTest {
	final GL10 gl = mock(GL10.class);

	LWPActivity open() {
		return Robolectric.buildActivity(LWPActivity.class).setup().get();
	}

	void release(SeekBar seekBar, int progress) {
		seekBar.setProgress(progress);
		// Setting the progress alone is not a release, so the stop-tracking callback is fired by
		// hand to make the activity handle the new value as a finished drag.
		shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
	}

	FinalEngine.BigBen runWallpaper() {
		// The order follows the real lifecycle: create the engine, set distance 40 through the
		// settings screen, become visible so start reloads the settings, and only then create the
		// surface and draw one frame.
		GLLWPService.GLEngine engine = (GLLWPService.GLEngine)Robolectric.buildService(LWPService.class).create().get().onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		release(open().sbDistance, 40);
		engine.onVisibilityChanged(true);
		engine.engine.onSurfaceCreated(gl, null);
		engine.engine.onSurfaceChanged(gl, 480, 800);
		engine.engine.onDrawFrame(gl);
		// The first sprite in the engine's list is taken as the tower.
		return (FinalEngine.BigBen)((FinalEngine)engine.engine).sprites.get(0);
	}

	@Test
	public void wallpaperDrawsTowerWithSavedSettings() {
		FinalEngine.BigBen bigBen = runWallpaper();
		// Distance 40 and vertical placement 95.
		assertEquals(-160, bigBen.z, 0);
		assertEquals(23.726f, bigBen.y, 0.001f);
	}

	@Test
	public void settingsScreenShowsAndSavesValues() {
		LWPActivity activity = open();
		assertEquals("Distance: 90", activity.txtDistance.getText().toString());
		assertEquals("Vertical placement: 95", activity.txtVerticalPlacement.getText().toString());
		release(activity.sbDistance, 50);
		assertEquals("Distance: 50", activity.txtDistance.getText().toString());
		assertEquals(50, open().sbDistance.getProgress());
	}

	@Test
	public void buttonsOpenPreviewAndFullVersion() {
		LWPActivity activity = open();
		activity.findViewById(R.id.btnSetWallpaper).performClick();
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, intent.getAction());
		assertEquals(new ComponentName(activity, LWPService.class), intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		activity.findViewById(R.id.btnFullVersion).performClick();
		intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(activity.fullVersionURL, intent.getDataString());
	}

	@Test
	public void handsAndClockLightFollowTheTime() {
		FinalEngine.BigBen bigBen = runWallpaper();
		FinalEngine e = (FinalEngine)bigBen.engine;
		// timer is overwritten after the frame so tick reads a chosen time; 15 min 30.5 s out of
		// 60 minutes is about 0.2585.
		e.timer = 36930500; // 10:15:30.500
		bigBen.tick();
		assertEquals(0.2585f, bigBen.minutePercent, 0.0001f);
		e.timer = 54000000; // 15:00
		bigBen.tick();
		// 15:00 is expected as 0.25, which is three of twelve hours.
		assertEquals(0.25f, bigBen.hourPercent, 0.0001f);
		// 8:30, 12:00, 16:30, 20:00
		long[] times = {30600000, 43200000, 59400000, 72000000};
		float[] alphas = {0.5f, 0, 0.5f, 1};
		for (int i = 0; i < times.length; i++) {
			e.timer = times[i];
			bigBen.draw(gl);
			assertEquals(alphas[i], e.clock.alpha, 0.0001f);
		}
	}
}
