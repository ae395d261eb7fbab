// Stand-in for the Google Mobile Ads SDK's InterstitialAd.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener;
	private boolean loaded;
	
	public InterstitialAd(Context con){
	}
	
	public void setAdUnitId(String adUnitId){
	}
	
	public void setAdListener(AdListener listener){
		this.listener = listener;
	}
	
	public void loadAd(AdRequest request){
		// Loads with no request, on the next main-looper pass, unlike the real SDK.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				loaded = true;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
	
	public boolean isLoaded(){
		return loaded;
	}
	
	public void show(){
		if (loaded) {
			loaded = false;
			Log.i("Ads", "interstitial shown");
		}
	}
}
