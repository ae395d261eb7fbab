// Stand-in for the Google Mobile Ads SDK's AdView.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {
	
	public AdView(Context con){
		super(con);
	}
	
	public AdView(Context con, AttributeSet attrs){
		super(con, attrs);
	}
	
	public void loadAd(AdRequest request){
		// Only logs; the real AdView fetches an ad.
		Log.i("Ads", "banner loaded");
	}
	
	public void pause(){
	}
	
	public void resume(){
	}
	
	public void destroy(){
	}
}
