/*
 * Supplies the small letters, in order, to the shared writing screen; DrawTest expects a first and
 * z last.
 */
package com.brimetec.alphabetnumber;

/**
 * Writing practice for small letters, a to z.
 */
public class DrawSmallAlphaetActivity extends DrawActivity {

	@Override
	protected String[] getCharacters() {
		return "abcdefghijklmnopqrstuvwxyz".split("");
	}
}
