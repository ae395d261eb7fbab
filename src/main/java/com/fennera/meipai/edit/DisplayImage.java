/*
 * Shows the image at Appdata.uri, with a share button that sends that uri through ACTION_SEND.
 * onCreate requests the interstitial in mode 2, so this screen's banner comes up after the ad is
 * shown or fails to load. The lifecycle methods pass pause, resume and destroy on to the shared
 * banner.
 */
package com.fennera.meipai.edit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class DisplayImage extends Activity {
	
	/**
	 * Static so that the static bannerShow, called back from Ads, can reach the latest instance.
	 */
	private static Context conte;
	private static Activity activ;
	
	ImageView img;
	Button share;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_image);
		
		img = findViewById(R.id.img);
		Bitmap bitmap = Appdata.decodeSampledBitmapFromUri(this, Appdata.uri, 320, 640);				
		img.setImageBitmap(bitmap);
		img = Appdata.scaleImage(img, 512);
				
		// The button is a third of screenW wide and a third of that high. For example, screenW 720
		// gives 240 by 80.
		int sw = Appdata.screenW/3;
		LinearLayout.LayoutParams lparam = new  LinearLayout.LayoutParams(sw,sw/3);
		lparam.setMargins(0, 10, 0, 5);
		
		share = findViewById(R.id.button1);
		share.setLayoutParams(lparam);
		share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {				
				Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
				shareIntent.setType("image/png");
				shareIntent.putExtra(Intent.EXTRA_STREAM, Appdata.uri);
				startActivity(Intent.createChooser(shareIntent, "Share"));
			}
		});
		
		// These must be set before showInterstitial, because an ad that is already loaded calls
		// bannerShow at once, and bannerShow reads them.
		activ = this;
		conte = this;
		
		Ads.showInterstitial(this, 2);
		
	}

	public static void bannerShow(){
		Ads.ShowBanner(activ, conte);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		Ads.BannerResume();
	}

	@Override
	public void onPause() {
		Ads.BannerPause();
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		Ads.BannerDestroy();
		super.onDestroy();
	}
}
