/*
 * A diagnostic run rather than a check: it asserts nothing and fails only if the launch, the menu
 * build or the file write throws. The view tree is walked depth first to list its named views. The
 * options menu is filled into a throwaway PopupMenu to list its titles. NATIVE graphics mode lets
 * the decor view render real pixels into the PNG.
 */
package com.brimetec.alphabetnumber;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's launcher does: finds the MAIN/LAUNCHER activity in the manifest,
 * starts it, prints what the screen shows and writes a picture of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Reuses AppTest.start, so the activity has been through create, start and resume before
		// anything is printed.
		Activity activity = AppTest.start(launch);
		View decor = activity.getWindow().getDecorView();

		System.out.println("Started " + activity.getClass().getSimpleName() + ", action bar: " + activity.getTitle());
		print(decor);
		// The PopupMenu supplies an empty Menu to fill; calling onCreateOptionsMenu directly lists
		// the items without opening any menu.
		PopupMenu popup = new PopupMenu(activity, decor);
		activity.onCreateOptionsMenu(popup.getMenu());
		for (int i = 0; i < popup.getMenu().size(); i++) {
			System.out.println("menu: " + popup.getMenu().getItem(i).getTitle());
		}

		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		// The target folder must already exist, or FileOutputStream throws FileNotFoundException.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			// PNG is lossless, so the quality value of 100 has no effect here.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen written to target/screen.png");
	}

	private static void print(View view) {
		// Hidden and gone views are skipped, and so are all their children.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only views with an id are printed, by resource entry name; views without an id are
		// passed through to their children.
		if (view.getId() != View.NO_ID) {
			String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
			System.out.println(view.getResources().getResourceEntryName(view.getId()) + " ("
					+ view.getClass().getSimpleName() + ")" + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
