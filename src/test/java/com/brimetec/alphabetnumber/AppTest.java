/*
 * Robolectric tests that drive HomeActivity the way a user does. First they check that the
 * launcher intent resolves to HomeActivity. Then they click each button or menu item and check the
 * intent it started, or start that intent in turn. start() is shared with the other test classes
 * and builds any activity named by an intent.
 */
package com.brimetec.alphabetnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.PreferenceActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
	private HomeActivity home;

	@Before
	public void startFromLauncher() throws Exception {
		// Every sound source gets a 60-second length and no prepare delay, so the MediaPlayer
		// shadow knows every source the screens load.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Fails if the manifest's MAIN/LAUNCHER entry points anywhere other than HomeActivity.
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		home = (HomeActivity) start(launch);
	}

	/**
	 * Clicks an options-menu item and takes the intent it started off Robolectric's queue, or gets
	 * null if the item started nothing.
	 */
	private Intent clickMenu(int id) {
		shadowOf(home).clickMenuItem(id);
		return shadowOf(home).getNextStartedActivity();
	}

	static Activity start(Intent intent) throws Exception {
		// Throws if the named class does not exist or is not an Activity, so a bad intent fails
		// the test early.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the screen is fully
		// started before the test touches it.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		int[] buttons = {R.id.abcButton, R.id.NumButton, R.id.Write_Cap_btn, R.id.Write_Small_btn, R.id.Write_Num_Button};
		Class<?>[] screens = {AlphabetActivty.class, NumberActivty.class, DrawCapitalAlphaetActivity.class,
				DrawSmallAlphaetActivity.class, DrawNumberActivity.class};
		// Buttons and screens pair up by index, and each check takes the intent off the queue, so
		// every assertion sees only its own click.
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void rateAndOtherOpenTheStoreOrElseTheWeb() {
		assertEquals("market://details?id=com.brimetec.alphabetnumber", clickMenu(R.id.Rate).getDataString());
		assertEquals("market://search?q=pub:Genius Games", clickMenu(R.id.Other).getDataString());

		// From here, startActivity throws for any intent that nothing resolves. Only the two web
		// pages are made resolvable below, so the market links fail and the menu must fall back to
		// the web addresses.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		String[] web = {"http://play.google.com/store/apps/details?id=com.brimetec.alphabetnumber",
				"http://play.google.com/store/search?q=pub:Genius Games"};
		for (String page : web) {
			shadowOf(home.getPackageManager()).addResolveInfoForIntent(
					new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
		}
		assertEquals(web[0], clickMenu(R.id.Rate).getDataString());
		assertEquals(web[1], clickMenu(R.id.Other).getDataString());
	}

	@Test
	public void shareOffersAChooserWithTheStoreLink() {
		// The menu wraps its send intent in a chooser, and the actual send intent travels in
		// EXTRA_INTENT.
		Intent chooser = clickMenu(R.id.Share);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("English Alphabets and Numbers for Kids", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains(
				"https://play.google.com/store/apps/details?id=com.brimetec.alphabetnumber"));
	}

	@Test
	public void aboutUsNamesTheAppAndItsPublisher() throws Exception {
		// The About us intent is started for real so that its layout's text can be read.
		Activity about = start(clickMenu(R.id.About_Us));
		assertEquals(OtherAppActivity.class, about.getClass());
		assertEquals("English ABC 123", LessonTest.text(about, R.id.AppName));
		// The publisher line must match the field appAllName on HomeActivity.
		assertEquals(home.appAllName, LessonTest.text(about, R.id.Publisher));
	}

	@Test
	public void showZeroSettingStartsTheNumberLessonAtZero() throws Exception {
		PreferenceActivity settings = (PreferenceActivity) start(clickMenu(R.id.parent_settings));
		// Clicking list item 0 toggles the first preference, which the test treats as the
		// show-zero checkbox, unchecked at the start.
		shadowOf(settings.getListView()).performItemClick(0);
		Activity lesson = start(new Intent(home, NumberActivty.class));
		assertEquals("Zero", LessonTest.text(lesson, R.id.SmallText));
		assertEquals("Empty", LessonTest.text(lesson, R.id.TextName));
		// With zero shown, the order runs from Zero to Twenty, so Pre wraps from Zero to Twenty
		// and Next wraps back to Zero.
		lesson.findViewById(R.id.PreButton).performClick();
		assertEquals("Twenty", LessonTest.text(lesson, R.id.SmallText));
		lesson.findViewById(R.id.NextButton).performClick();
		assertEquals("Zero", LessonTest.text(lesson, R.id.SmallText));

		// The second click unchecks the box, and a newly started lesson begins at One again.
		shadowOf(settings.getListView()).performItemClick(0);
		lesson = start(new Intent(home, NumberActivty.class));
		assertEquals("One", LessonTest.text(lesson, R.id.SmallText));
	}
}
