/*
 * Builds the settings screen from res/xml/settings.xml; PreferenceActivity saves each change
 * itself, and EnglishABC123App reads the show_zero key back.
 */
package com.brimetec.alphabetnumber;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Parent settings, kept in the default shared preferences.
 */
public class SettingsActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);
	}
}
