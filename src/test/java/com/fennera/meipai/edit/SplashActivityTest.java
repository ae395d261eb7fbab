/*
 * Robolectric tests of the splash. Started from the package's launch intent, it goes fullscreen,
 * and after 2500 ms of main-looper time it has started the menu and is finishing. A splash
 * destroyed before then starts nothing. The landscape case also checks that screenW is the shorter
 * side on a wide screen.
 */
package com.fennera.meipai.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	
	//the app as its launcher starts it
	@Test
	public void launcherStartsSplashThenMainMenu() {
		// This resolves through the manifest, so the test fails if another activity is the
		// launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.fennera.meipai.edit");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		assertNotEquals(0, splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals(MainMenu.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
	
	@Test
	@Config(qualifiers = "land")
	public void landscapeSplashDestroyedEarlyOpensNothing() {
		ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
		assertTrue(Appdata.screenW < Appdata.screenH);
		
		// Destroying it before the timer runs must cancel the delayed start of the menu.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertNull(shadowOf(splash.get()).getNextStartedActivity());
	}
}
