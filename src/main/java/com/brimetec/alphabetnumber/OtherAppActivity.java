/*
 * Shows the About us layout and nothing else; the app name and publisher text come from
 * activity_other_app.
 */
package com.brimetec.alphabetnumber;

import android.app.Activity;
import android.os.Bundle;

/**
 * The About us screen: names the app and its publisher.
 */
public class OtherAppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_other_app);
	}
}
