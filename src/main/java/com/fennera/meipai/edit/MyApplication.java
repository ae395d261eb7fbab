/*
 * Application object that lazily builds one Analytics tracker per TrackerName from the tracking-id
 * resource and then returns the cached one; getTracker is synchronized so concurrent first calls
 * create only one.
 */
package com.fennera.meipai.edit;

import java.util.HashMap;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class MyApplication extends Application {
	
	public enum TrackerName {
		APP_TRACKER,
	}
	
	private HashMap<TrackerName, Tracker> mTrackers = new HashMap<>();
	
	public synchronized Tracker getTracker(TrackerName trackerId){
		if (!mTrackers.containsKey(trackerId)) {
			mTrackers.put(trackerId, GoogleAnalytics.getInstance(this).newTracker(getString(R.string.ga_trackingId)));
		}
		return mTrackers.get(trackerId);
	}
}
