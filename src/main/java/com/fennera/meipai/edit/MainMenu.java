/*
 * Home screen that takes a photo from the camera or picks one from the gallery and passes it to
 * FeatherActivity for editing. The edited uri is stored in Appdata.uri, and then DisplayImage
 * starts. Each button starts a fresh interstitial load before leaving the screen. onCreate shows
 * the interstitial in mode 1, which later brings up this screen's banner. Back asks for
 * confirmation; on yes it stops analytics, starts a new interstitial and finishes.
 */
package com.fennera.meipai.edit;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aviary.android.feather.FeatherActivity;
import com.google.android.gms.analytics.GoogleAnalytics;

public class MainMenu extends Activity {
	
	/**
	 * These codes, 10 and 20, differ from the 1 used for the editor, so onActivityResult can tell
	 * the three results apart.
	 */
	private static final int CAMERA_REQUEST = 10; 
	private static final int Gallery_Request = 20; 	
	/**
	 * Read from a resource: only the value 1 turns on the tracker and the start and stop reports.
	 */
	private int analyt;	
	private static Context conte;
	private static Activity activ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
				
		analyt = getResources().getInteger(R.integer.analytic);
		if(analyt == 1){
			((MyApplication)getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER);
			GoogleAnalytics.getInstance(this).reportActivityStart(this);
		}
		
		// Both buttons share one params object, half of screenW wide and a third of that high. For
		// example, screenW 720 gives 360 by 120.
		int sw = Appdata.screenW/2;
		LinearLayout.LayoutParams lparam = new  LinearLayout.LayoutParams(sw,sw/3);
		lparam.setMargins(0, 10, 0, 10);
		Button btncam = findViewById(R.id.button1);
		btncam.setLayoutParams(lparam);		
		btncam.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Starts loading the next interstitial, so that DisplayImage's showInterstitial
				// may find it already loaded.
				Ads.loadInterstitial();
				
				Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				//where the camera saves the photo
				Appdata.uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Appdata.uri);
				// The uri is kept in Appdata because the CAMERA_REQUEST branch reads it from there
				// rather than from the result intent.
				startActivityForResult(cameraIntent, CAMERA_REQUEST);
			}
		});
		
		Button btngal = findViewById(R.id.button2);
		btngal.setLayoutParams(lparam);
		btngal.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Ads.loadInterstitial();
				
				Intent i = new Intent(Intent.ACTION_PICK,
		                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);		    	
		        startActivityForResult(i, Gallery_Request);
			}
		});
		
		// These must be set before showInterstitial, for the same reason as in DisplayImage: an ad
		// that is already loaded calls bannerShow at once.
		activ = this;
		conte = this;

		Ads.showInterstitial(this, 1);
		
	}

	public static void bannerShow(){
		Ads.ShowBanner(activ, conte);
	}
		
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
		
	/**
	 * Request code 1 sends the editor's result to the first case of onActivityResult.
	 */
	public void LaunchAviary(Uri inputUri){
		Intent newIntent = new Intent(this, FeatherActivity.class);
		newIntent.setData(inputUri);						
		newIntent.putExtra("extra-api-key-secret", getString(R.string.aviary_key));									
		startActivityForResult(newIntent, 1);
		
	}
	
	@Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancel, is ignored, and the menu stays in front.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            
            	// Appdata.uri is replaced before DisplayImage starts, because DisplayImage reads
            	// it in onCreate.
            	case 1:      	
    				// Aviary custom edit
    				Appdata.uri = data.getData();
    				
    				Intent intent = new Intent(this, DisplayImage.class);    		
    				startActivity(intent);
    				
    				Bundle extra = data.getExtras();
    				if (null != extra) {
    					extra.getBoolean("bitmap-changed");
    				}
                	break;
                	
                	case CAMERA_REQUEST:
    				 
    				// Open Aviary
    				LaunchAviary(Appdata.uri);
    				break;
                	
                // The gallery pick returns the chosen image's uri in data.
                case Gallery_Request:   
                	// Open Aviary
                	LaunchAviary(data.getData());
    				break;
    				
            }    
        }
    }
		
	@Override
	public void onBackPressed() {
		// super is not called, so the menu closes only through the dialog's YES.
		backButtonHandler();
	}
	
	private void backButtonHandler() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);    
		// Setting Dialog Title    
		alertDialog.setTitle("Leave application?");    
		// Setting Dialog Message 
		alertDialog.setMessage("Are you sure you want to leave the application?"); 
		// Setting Icon 
		alertDialog.setIcon(R.drawable.ic_launcher); 
		// Setting YES Button 
		alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {   
			@Override 
			public void onClick(DialogInterface dialog, int which) {         
				analyticStop();
				// showInterstitialX shows its ad once it has loaded, which can happen after finish
				// has run.
				intersShow();					
				finish();     
			} 
		});  	 
		// Setting NO Button    
		alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {     
			@Override    
			public void onClick(DialogInterface dialog, int which) {              
				dialog.cancel();   
			}   
		}); 		 
		// Showing Alert Message    
		alertDialog.show();  

	}
	
	private void intersShow(){		
		Ads.showInterstitialX(this);
	}
	
	private void analyticStop(){
		// google analytic stop
		if(analyt == 1){
			// This is paired with reportActivityStart in onCreate; both run only when analyt is 1.
			GoogleAnalytics.getInstance(this).reportActivityStop(this);
		}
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
