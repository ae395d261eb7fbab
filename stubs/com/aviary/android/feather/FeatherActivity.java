// Stand-in for the Aviary photo editor's activity.
package com.aviary.android.feather;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FeatherActivity extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Returns its input unedited at once, unlike the real editor.
		Intent result = new Intent();
		result.setData(getIntent().getData());
		result.putExtra("bitmap-changed", false);
		setResult(RESULT_OK, result);
		finish();
	}
}
