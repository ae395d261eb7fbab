// Stand-in for the Google Analytics SDK's Tracker: the SDK can't be had here.
package com.google.android.gms.analytics;

public class Tracker {
}
