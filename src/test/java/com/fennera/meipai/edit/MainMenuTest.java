/*
 * Robolectric tests of the main menu: button sizes from screen width, camera results passed to the
 * editor, the Back dialog, and the ad and analytics logs. DisplayImageTest shares the static
 * helpers. startMenu runs the splash timer, click and pickPhoto return the next activity started
 * for a result, and editPhoto runs the editor and hands back its result. logs joins a tag's
 * messages, each ending in '|', so a whole sequence compares as one string.
 */
package com.fennera.meipai.edit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.aviary.android.feather.FeatherActivity;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
	/**
	 * Each constant ends in '|' like the entries from logs, so joining them spells an expected
	 * order of log lines.
	 */
	static final String INTERSTITIAL = "interstitial shown|", BANNER = "banner loaded|";
	
	//the main menu as the splash opens it
	static MainMenu startMenu() {
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// 2500 ms of main-looper time lets the splash's delayed start run, and the menu is built
		// from the intent it started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		return Robolectric.buildActivity(MainMenu.class, shadowOf(splash).getNextStartedActivity()).setup().get();
	}
	
	//a menu button's request, answered OK with a photo: the editor's request
	static IntentForResult pickPhoto(MainMenu menu, IntentForResult request, Uri photo) {
		// The result is delivered against the request's intent, as the system would after the
		// picker or camera returns.
		shadowOf(menu).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(photo));
		return shadowOf(menu).getNextStartedActivityForResult();
	}
	
	static IntentForResult click(MainMenu menu, int button) {
		menu.findViewById(button).performClick();
		// This takes the latest for-result start and gives null if the click started nothing for a
		// result.
		return shadowOf(menu).getNextStartedActivityForResult();
	}
	
	//the editor's answer handed back to the menu
	static void editPhoto(MainMenu menu, IntentForResult editor) {
		Activity feather = Robolectric.buildActivity(FeatherActivity.class, editor.intent).setup().get();
		// The editor activity here finishes in onCreate with RESULT_OK and its input Uri, so the
		// menu gets the same photo back.
		shadowOf(menu).receiveResult(editor.intent, shadowOf(feather).getResultCode(), shadowOf(feather).getResultIntent());
	}
	
	static String logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg + "|").collect(Collectors.joining());
	}
	
	@Test
	public void menuSizesButtons() {
		MainMenu menu = startMenu();
		assertEquals(Appdata.screenW/2, menu.findViewById(R.id.button2).getLayoutParams().width);
		assertEquals(Appdata.screenW/6, menu.findViewById(R.id.button1).getLayoutParams().height);
	}
	
	@Test
	public void cameraPhotoOpensEditor() {
		MainMenu menu = startMenu();
		IntentForResult camera = click(menu, R.id.button1);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		
		//no data: the photo is where the camera was asked to save it
		IntentForResult editor = pickPhoto(menu, camera, null);
		assertEquals(FeatherActivity.class.getName(), editor.intent.getComponent().getClassName());
		// Request code 1 is how the menu's result handling tells the editor's answer apart.
		assertEquals(1, editor.requestCode);
		assertNotNull(editor.intent.getData());
		assertEquals(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), editor.intent.getData());
		assertEquals(menu.getString(R.string.aviary_key), editor.intent.getStringExtra("extra-api-key-secret"));
		
		//Camera reloads the interstitial, as Gallery does
		editPhoto(menu, editor);
		Robolectric.buildActivity(DisplayImage.class, shadowOf(menu).getNextStartedActivity()).setup();
		assertEquals(INTERSTITIAL + BANNER + INTERSTITIAL + BANNER, logs("Ads"));
	}
	
	//a new process restored into the menu: a sandbox of its own
	@Test
	@Config(instrumentedPackages = "com.fennera.meipai.edit")
	public void restoredMenuShowsInterstitialThenBanner() {
		Robolectric.buildActivity(MainMenu.class).setup();
		assertEquals(INTERSTITIAL + BANNER, logs("Ads"));
	}
	
	//the last one started is still the camera
	@Test
	public void cancelledCameraOpensNothing() {
		MainMenu menu = startMenu();
		shadowOf(menu).receiveResult(click(menu, R.id.button1).intent, Activity.RESULT_CANCELED, null);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(menu).getNextStartedActivity().getAction());
	}
	
	private AlertDialog answerBack(MainMenu menu, int button) {
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(button).performClick();
		// Idling runs what the button click posted to the main looper, such as dismissing the
		// dialog, before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
		return dialog;
	}
	
	//Back asks first: NO keeps the menu, YES leaves it
	@Test
	public void backAsksBeforeLeaving() {
		MainMenu menu = startMenu();
		assertFalse(answerBack(menu, AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(menu.isFinishing());
		answerBack(menu, AlertDialog.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
		// Only the menu reports to Analytics, with exactly one start and one stop logged by the
		// end.
		assertEquals("activity start: MainMenu|activity stop: MainMenu|", logs("Analytics"));
		// By the end one more interstitial than banner is logged, and no banner follows the last
		// interstitial.
		assertEquals(INTERSTITIAL + BANNER + INTERSTITIAL, logs("Ads"));
	}
}
