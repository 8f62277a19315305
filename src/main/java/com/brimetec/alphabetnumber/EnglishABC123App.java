/*
 * Keeps the running application in a static field so that lessons can read the show-zero setting
 * from the default shared preferences without needing a Context of their own.
 */
package com.brimetec.alphabetnumber;

import android.app.Application;
import android.preference.PreferenceManager;

/**
 * The application class. It gives the lessons the parent settings kept by SettingsActivity.
 */
public class EnglishABC123App extends Application {

	/** Key of the "show zero" checkbox in res/xml/settings.xml. */
	static final String KEY_SHOW_ZERO = "show_zero";

	private static EnglishABC123App instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	/** Whether the number lesson starts at 0; off until a parent checks it. */
	public static boolean isZeroDisplay() {
		// instance is set only in onCreate, so this must not be called before the application has
		// been created.
		return PreferenceManager.getDefaultSharedPreferences(instance).getBoolean(KEY_SHOW_ZERO, false);
	}
}
