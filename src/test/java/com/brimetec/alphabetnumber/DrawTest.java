/*
 * Checks each writing screen end to end. Each screen is reached from its home button, shows its
 * first character, wraps back to its last, keeps a drawn stroke and wipes it on Next. NATIVE
 * graphics mode makes drawing produce real pixels that can be read back.
 */
package com.brimetec.alphabetnumber;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawTest {

	/**
	 * Renders the view into a new, fully transparent bitmap and returns the ARGB value of the
	 * middle pixel, so 0 means nothing was drawn there.
	 */
	private static int inkAtCentre(View surface) {
		Bitmap bitmap = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
		surface.draw(new Canvas(bitmap));
		return bitmap.getPixel(surface.getWidth() / 2, surface.getHeight() / 2);
	}

	private static void write(int buttonId, String first, String last) throws Exception {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.findViewById(buttonId).performClick();
		Activity screen = AppTest.start(shadowOf(home).getNextStartedActivity());
		View surface = screen.findViewById(R.id.WritingSurface);
		assertEquals(first, LessonTest.text(screen, R.id.GuideText));

		screen.findViewById(R.id.PreButton).performClick();
		assertEquals(last, LessonTest.text(screen, R.id.GuideText));
		int w = surface.getWidth(), h = surface.getHeight();
		// A horizontal stroke from a quarter to three quarters of the width, at half the height,
		// passes through the centre pixel.
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 4f, h / 2f, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, w * 3 / 4f, h / 2f, 0));
		surface.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, w * 3 / 4f, h / 2f, 0));
		// An alpha of 255, the top byte, means fully opaque ink at the centre.
		assertEquals(255, inkAtCentre(surface) >>> 24);

		screen.findViewById(R.id.NextButton).performClick();
		assertEquals(first, LessonTest.text(screen, R.id.GuideText));
		// Next wraps from the last character back to the first and must also reset the Path,
		// leaving the centre pixel fully transparent.
		assertEquals(0, inkAtCentre(surface));
	}

	@Test
	public void writeCapitalLetters() throws Exception {
		write(R.id.Write_Cap_btn, "A", "Z");
	}

	@Test
	public void writeSmallLetters() throws Exception {
		write(R.id.Write_Small_btn, "a", "z");
	}

	@Test
	public void writeNumbers() throws Exception {
		write(R.id.Write_Num_Button, "1", "20");
	}
}
