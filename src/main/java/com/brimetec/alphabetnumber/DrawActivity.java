/*
 * Reads the subclass's characters once in onCreate and shows one per page in the guide TextView.
 * The two buttons only move the index and call setCharacter, which changes the text and wipes the
 * WritingView in one step, so a new character never shows old strokes.
 */
package com.brimetec.alphabetnumber;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Writing practice: shows one character at a time as a large pale guide that the child writes over
 * with a finger. Each subclass gives its characters. Next and previous wrap around at both ends and
 * clear the strokes.
 */
public abstract class DrawActivity extends Activity {

	/** Index into getCharacters(), kept within its bounds by both buttons. */
	private int currentChar = 0;
	private String[] characters;
	private TextView guideText;
	private WritingView writingView;

	protected abstract String[] getCharacters();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.draw_page);

		characters = getCharacters();
		guideText = (TextView) findViewById(R.id.GuideText);
		writingView = (WritingView) findViewById(R.id.WritingSurface);

		findViewById(R.id.NextButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				currentChar = (currentChar + 1) % characters.length;
				setCharacter();
			}
		});
		findViewById(R.id.PreButton).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Adding the length before the modulo keeps the result non-negative: with 26
				// characters, 0 becomes 25 rather than -1.
				currentChar = (currentChar - 1 + characters.length) % characters.length;
				setCharacter();
			}
		});

		// getCharacters() must return a non-empty array, because characters[0] is read here before
		// any click.
		setCharacter();
	}

	private void setCharacter() {
		guideText.setText(characters[currentChar]);
		writingView.clear();
	}
}
