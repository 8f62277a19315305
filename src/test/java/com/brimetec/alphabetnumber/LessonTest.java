/*
 * Plays through the alphabet and number lessons and checks the text, the pictures and which sound
 * each step plays. Every MediaPlayer a lesson creates is captured as its shadow in creation order,
 * so the last one is the sound just requested. Invoking that player's completion listener acts as
 * the sound finishing. text() is shared with the other test classes.
 */
package com.brimetec.alphabetnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.brimetec.setting.BitmapSetting;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class LessonTest {
	/**
	 * JUnit makes a new instance for each test, so this list starts empty and is filled only by
	 * the create listener set in registerMedia.
	 */
	private final List<ShadowMediaPlayer> players = new ArrayList<>();

	@Before
	public void registerMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	private ShadowMediaPlayer lastPlayer() {
		// Throws IndexOutOfBoundsException if no player has been created yet.
		return players.get(players.size() - 1);
	}

	private int lastSound() {
		return lastPlayer().getSourceResId();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	@Test
	public void alphabetLessonShowsEachLetterWithItsSoundsAndWraps() {
		ActivityController<AlphabetActivty> controller = Robolectric.buildActivity(AlphabetActivty.class).setup();
		Activity lesson = controller.get();
		assertEquals("a", text(lesson, R.id.SmallText));
		assertEquals("Apple", text(lesson, R.id.TextName));
		assertNotNull(((ImageView) lesson.findViewById(R.id.changeImage)).getDrawable());
		assertNotNull(((ImageView) lesson.findViewById(R.id.ChangeLebal)).getDrawable());
		assertEquals(R.raw.a, lastSound());
		// Finishing the letter's sound makes the lesson play the word's sound next.
		lastPlayer().invokeCompletionListener();
		assertEquals(R.raw.a0__apple, lastSound());

		View next = lesson.findViewById(R.id.NextButton);
		next.performClick();
		assertEquals("b", text(lesson, R.id.SmallText));
		assertEquals(R.raw.b, lastSound());
		// Next is hidden right after a click and visible again once 1200 ms of main-looper time
		// has passed, so a delayed task restores it.
		assertEquals(View.INVISIBLE, next.getVisibility());
		ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
		assertEquals(View.VISIBLE, next.getVisibility());

		lesson.findViewById(R.id.PreButton).performClick();
		// From b, two steps back wrap past a to z.
		lesson.findViewById(R.id.PreButton).performClick();
		assertEquals("z", text(lesson, R.id.SmallText));
		assertEquals("Zebra", text(lesson, R.id.TextName));
		// Tapping the picture replays the word, and tapping the label replays the letter.
		lesson.findViewById(R.id.changeImage).performClick();
		assertEquals(R.raw.z0__zebra, lastSound());
		lesson.findViewById(R.id.ChangeLebal).performClick();
		assertEquals(R.raw.z, lastSound());
		next.performClick();
		assertEquals("a", text(lesson, R.id.SmallText));
		// Running the lifecycle through destroy must release the last player, which the shadow
		// reports as END.
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
	}

	@Test
	public void numberLessonCountsOneToTwentyAndWraps() {
		ActivityController<NumberActivty> controller = Robolectric.buildActivity(NumberActivty.class).setup();
		Activity lesson = controller.get();
		assertEquals("One", text(lesson, R.id.SmallText));
		assertEquals("Aeroplane", text(lesson, R.id.TextName));
		lastPlayer().invokeCompletionListener();
		assertEquals(R.raw.a1__aeroplane, lastSound());
		lesson.findViewById(R.id.PreButton).performClick();
		assertEquals("Twenty", text(lesson, R.id.SmallText));
		assertEquals(R.raw.n20, lastSound());
		lesson.findViewById(R.id.TextName).performClick();
		assertEquals(R.raw.s0__star, lastSound());
		lesson.findViewById(R.id.NextButton).performClick();
		assertEquals("One", text(lesson, R.id.SmallText));
		controller.pause().stop().destroy();
		assertEquals(ShadowMediaPlayer.State.END, lastPlayer().getState());
	}

	/**
	 * NATIVE graphics mode makes the decode return a real bitmap with its true sizes.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pictureFallbackDecodesDownsampledToAboutTheRequestedSize() {
		Bitmap bitmap = BitmapSetting.decodeSampledBitmapFromResource(
				RuntimeEnvironment.getApplication().getResources(), R.drawable.a_apple, 350, 350);
		// 400 is the smallest side reachable by halving that still stays at least 350; one more
		// halving would give 200.
		assertEquals(400, bitmap.getWidth());
		assertEquals(400, bitmap.getHeight());
	}
}
