// Stand-in for the Google Analytics SDK.
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GoogleAnalytics {
	private static final GoogleAnalytics instance = new GoogleAnalytics();
	
	public static GoogleAnalytics getInstance(Context con){
		return instance;
	}
	
	public Tracker newTracker(String trackingId){
		return new Tracker();
	}
	
	public void reportActivityStart(Activity activ){
		// Only logs here, unlike the real SDK.
		Log.i("Analytics", "activity start: " + activ.getClass().getSimpleName());
	}
	
	public void reportActivityStop(Activity activ){
		Log.i("Analytics", "activity stop: " + activ.getClass().getSimpleName());
	}
}
