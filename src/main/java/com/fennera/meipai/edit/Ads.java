/*
 * Manages one shared interstitial ad and one shared banner through static fields. The splash
 * screen creates the interstitial and starts loading it, and the menu buttons request a fresh
 * load. showInterstitial shows the ad at once if it is loaded; otherwise it waits for the load. On
 * load, on failure, or straight after showing, bannerX brings up the banner of the screen named by
 * the mode. The pause, resume and destroy calls act on whichever banner ShowBanner loaded last,
 * and do nothing while none has been loaded.
 */
package com.fennera.meipai.edit;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Ads {
	//interstitial
	private static InterstitialAd adInters;
	//banner
	private static AdView myAdview;
	//screen whose banner is shown after the interstitial (1 = main menu, 2 = display image)
	private static int sMode;
	
	
	public static void setupInterstitial(Context con){
		//interstitial adv
		adInters = new InterstitialAd(con);
		adInters.setAdUnitId(con.getString(R.string.ad_inter));					
	}	
	
	
	public static void loadInterstitial(){
		AdRequest adRequest = new AdRequest.Builder().build();
		adInters.loadAd(adRequest);
	}
	
	
	/**
	 * mode 1 selects MainMenu and mode 2 selects DisplayImage; any other value shows no banner.
	 * For example, with mode 2 and the ad still loading, the listener waits, and onAdLoaded then
	 * shows the ad and calls DisplayImage.bannerShow.
	 */
	public static void showInterstitial(Context con, int mode){
		sMode = mode;
		//a restored process, with no splash
		if (adInters == null) {
			setupInterstitial(con);
			loadInterstitial();
		}
			
		if (adInters.isLoaded()) {
			adInters.show();
			bannerX();
		} else{					
			adInters.setAdListener(new AdListener() {
				
				 @Override
				 public void onAdLoaded() {
					if (adInters.isLoaded()) {
						adInters.show();
						// Clearing the listener stops a later loadInterstitial on the same object
						// from showing the ad again through this listener.
						adInters.setAdListener(null);
						bannerX();
					}
				 }
				 @Override
				 public void onAdFailedToLoad(int errorCode) {
					adInters.setAdListener(null);
					bannerX();
					super.onAdFailedToLoad(errorCode);
				}
			
			  });
			}
	}
	
	/**
	 * Replaces the shared interstitial with a new one that shows as soon as it loads, and brings
	 * up no banner afterwards.
	 */
	public static void showInterstitialX(Context con){
		//interstitial adv
		adInters = new InterstitialAd(con);
		adInters.setAdUnitId(con.getString(R.string.ad_inter));	
		
		//listener
		adInters.setAdListener(new AdListener() {
			
			 @Override
			 public void onAdLoaded() {
				if (adInters.isLoaded()) {
					adInters.show();
				}
			 }
			 @Override
			 public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
			}
		
		  });
		AdRequest adRequest = new AdRequest.Builder().build();
		adInters.loadAd(adRequest);
	}
	
	private static void bannerX(){
		if(sMode==1){
			MainMenu.bannerShow();
		}
		if(sMode==2){
			DisplayImage.bannerShow();
		}
	}
	
	/**
	 * Loads into the view with id adView in the given activity's layout, and keeps it in myAdview
	 * for the lifecycle calls below.
	 */
	public static void ShowBanner(Activity activ,Context con){
		AdRequest adRequest = new AdRequest.Builder().build();
		
		myAdview = new AdView (con);
		myAdview = activ.findViewById(R.id.adView);
		myAdview.loadAd(adRequest);
	}
		
	//banner pause
	public static void BannerPause (){
		if (myAdview != null) {
			myAdview.pause();
		}		
	}
	//banner resume
	public static void BannerResume (){
		if (myAdview != null) {
			myAdview.resume();
		}
	}
	//banner destroy
	public static void BannerDestroy (){
		if (myAdview != null) {
			myAdview.destroy();
		}		
	}
		
}
