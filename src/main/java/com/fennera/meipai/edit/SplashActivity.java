/*
 * Full-screen splash that records the screen size in Appdata in portrait terms, with the shorter
 * side as width. It creates the shared interstitial and starts loading it, then after 2500 ms
 * opens MainMenu and finishes. If the splash has been destroyed before then, the menu is not
 * opened.
 */
package com.fennera.meipai.edit;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

public class SplashActivity extends Activity {	
	
	/**
	 * Set in onDestroy, so that the delayed runnable does not open the menu after the splash is
	 * gone.
	 */
	boolean isFinish = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {	
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features that are
		// requested after content has been added.
		requestWindowFeature(this);
		
		setContentView(R.layout.activity_splash);
		
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int width = displaymetrics.widthPixels;
		int height = displaymetrics.heightPixels;
		
		// For example, a landscape display of 1920 by 1080 stores screenW 1080 and screenH 1920.
		if(width > height){
			Appdata.screenW = height;
			Appdata.screenH = width;
		}
		else{
			Appdata.screenW  = width;
			Appdata.screenH = height;
		}		
		
		// setupInterstitial must come first, because loadInterstitial uses the interstitial that
		// it creates.
		Ads.setupInterstitial(this);	
		Ads.loadInterstitial();		
		
		Handler mHandler = new Handler();
		mHandler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				if(!isFinish){
					nextMenu();
				}
				
			}
		}, 2500);
		
	}

	public void nextMenu(){
		Intent mIntent = new Intent(this, MainMenu.class);		
		startActivity(mIntent);
		// Finishing removes the splash from the back stack, so back from the menu does not return
		// to it.
		finish();
	}
	
	@Override
	protected void onDestroy() {	
		super.onDestroy();
		isFinish = true;
		
	}
//full screen mode
	 public static void requestWindowFeature(Activity ac) {
		 	ac.requestWindowFeature(Window.FEATURE_NO_TITLE);
		    ac.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		 }
	
}
