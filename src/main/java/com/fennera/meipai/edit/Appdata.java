/*
 * Sizes photos for display and holds static app state: the screen size and the current photo's
 * Uri. decodeSampledBitmapFromUri reads a content Uri twice through decodeUri, first for bounds
 * only and then subsampled by a power of two. scaleImage rescales an ImageView's bitmap and layout
 * so the longer side equals a bound.
 */
package com.fennera.meipai.edit;

import java.io.IOException;
import java.io.InputStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

public class Appdata {
	//screen size, short side as width
	public static int screenW;
	public static int screenH;
	//camera's photo, then the edited photo
	public static Uri uri;
	
	
	public static Bitmap decodeSampledBitmapFromUri(Context con, Uri uri, int reqWidth, int reqHeight){
		//bounds only
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		decodeUri(con, uri, options);
		
		//largest power of two that keeps the photo at least reqWidth x reqHeight
		int sample = 1;
		// For a 1000x2000 photo at 320x640, 500>=320 and 1000>=640 give sample 2, then 250<320
		// stops the loop, so 500x1000 is decoded.
		while (options.outWidth / (sample*2) >= reqWidth && options.outHeight / (sample*2) >= reqHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		// A fresh stream is opened because the bounds pass closed the first one.
		return decodeUri(con, uri, options);
	}
	
	private static Bitmap decodeUri(Context con, Uri uri, BitmapFactory.Options options){
		// The resource closes the stream on every path, and a failed open, such as a missing file,
		// returns null.
		try (InputStream in = con.getContentResolver().openInputStream(uri)) {
			return BitmapFactory.decodeStream(in, null, options);
		} catch (IOException e) {
			return null;
		}
	}
	
	
	public static ImageView scaleImage(ImageView view, int bound){
		// The view must already hold a BitmapDrawable.
		Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
		if (bitmap == null) {
			return view;
		}
		
		//fit the longer side to the bound
		float scale = (float) bound / Math.max(bitmap.getWidth(), bitmap.getHeight());
		// This scales up as well as down: 500x1000 with bound 512 gives scale 0.512 and 256x512.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
		view.setImageBitmap(scaled);
		
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.width = scaled.getWidth();
		params.height = scaled.getHeight();
		view.setLayoutParams(params);
		return view;
	}
}
