/*
 * Robolectric tests that drive the app from the splash through the menu's gallery button and the
 * editor activity into DisplayImage, then check the shown bitmap's size, the share intent and the
 * ad log. showPhoto holds that shared path using MainMenuTest's static helpers and leaves the
 * screen in the display field for the checks that follow.
 */
package com.fennera.meipai.edit;

import static org.junit.Assert.*;
import static com.fennera.meipai.edit.MainMenuTest.*;
import static org.robolectric.Shadows.shadowOf;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

@RunWith(RobolectricTestRunner.class)
public class DisplayImageTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private DisplayImage display;
	
	//a gallery photo, through the editor, on the photo screen: the bitmap shown
	private Bitmap showPhoto(File photo) {
		MainMenu menu = startMenu();
		IntentForResult gallery = click(menu, R.id.button2);
		assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.intent.getData());
		editPhoto(menu, pickPhoto(menu, gallery, Uri.fromFile(photo)));
		Intent next = shadowOf(menu).getNextStartedActivity();
		assertEquals(DisplayImage.class.getName(), next.getComponent().getClassName());
		display = Robolectric.buildActivity(DisplayImage.class, next).setup().get();
		// A photo that cannot be decoded yields null here, as unreadablePhotoShowsNothing expects.
		return ((BitmapDrawable) ((ImageView) display.findViewById(R.id.img)).getDrawable()).getBitmap();
	}
	
	@Test
	public void showsAndSharesThePhoto() throws Exception {
		File png = folder.newFile("photo.png");
		ImageIO.write(new BufferedImage(1000, 2000, BufferedImage.TYPE_INT_RGB), "png", png);
		Bitmap shown = showPhoto(png);
		// At 320x640 the photo decodes with sample 2 to 500x1000, and showing it with the longer
		// side fitted to 512 gives 256x512.
		assertEquals(256, shown.getWidth());
		assertEquals(512, display.findViewById(R.id.img).getLayoutParams().height);
		// Sample 2 again: 1000/4 is below 320, so the height is 2000/2 = 1000.
		assertEquals(1000, Appdata.decodeSampledBitmapFromUri(display, Appdata.uri, 320, 640).getHeight());
		
		assertEquals(Appdata.screenW/3, display.findViewById(R.id.button1).getLayoutParams().width);
		display.findViewById(R.id.button1).performClick();
		// The send intent arrives wrapped in a chooser, so it is read from the chooser's
		// EXTRA_INTENT.
		Intent share = shadowOf(display).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		// The editor returns its input Uri, so the shared stream is the picked file itself.
		assertEquals(Uri.fromFile(png), share.getParcelableExtra(Intent.EXTRA_STREAM));
		
		//the interstitial that Gallery reloaded, then this screen's banner
		assertEquals(INTERSTITIAL + BANNER + INTERSTITIAL + BANNER, logs("Ads"));
	}
	
	@Test
	public void unreadablePhotoShowsNothing() {
		// A file that was never created fails to open, so decoding gives null.
		assertNull(showPhoto(new File(folder.getRoot(), "missing.png")));
	}
}
