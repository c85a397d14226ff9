/*
 * Launches the activity under Robolectric and checks the first screens. The menu must appear full
 * screen in landscape, each mode button must open a round with its images loaded, and back must
 * lead to a quit prompt that either returns to the menu or closes the app.
 */
package com.pelvavik.snakeworm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
	
	@Test
	public void launchShowsMenuFullScreenInLandscape() throws Exception {
		MainActivity activity = Play.start();
		assertTrue(GameEngine.screen instanceof MenuScreen);
		assertNotNull(Res.backgroundImage);
		assertNotNull(Res.loadingImage);
		assertNull(activity.getActionBar());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Reads the orientation declared for the activity, not the one it currently has.
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);
	}
	
	@Test
	public void menuStartsEachModeWithItsImages() {
		for (boolean timed : new boolean[] {false, true}) {
			Play.round(timed);
			assertTrue(GameEngine.screen instanceof GameScreen);
			assertEquals(timed, Res.timedMode);
			assertNotNull(Res.exlargeSegmentImages[23]);
			assertNotNull(Res.pelletImages[7]);
			assertNotNull(Res.timedLine3Image);
			// Runs frames of the new round in each mode.
			Play.frames(2);
		}
	}
	
	@Test
	public void backAsksToQuit() {
		MainActivity activity = Play.start();
		activity.onBackPressed();
		assertTrue(GameEngine.screen instanceof ExitScreen);
		// Inside no (x 420 to 570, y 260 to 320), which returns to the menu.
		Play.tap(480, 290);
		assertTrue(GameEngine.screen instanceof MenuScreen);
		
		Play.round(false);
		activity = (MainActivity) GameEngine.activity;
		activity.onBackPressed();
		Play.frames(2);
		// Inside yes (x 230 to 380), which finishes the activity.
		Play.tap(300, 290);
		assertTrue(activity.isFinishing());
	}
}
