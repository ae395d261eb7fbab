// Stand-in for the Google Analytics SDK's Tracker.
package com.google.android.gms.analytics;

public class Tracker {
}
