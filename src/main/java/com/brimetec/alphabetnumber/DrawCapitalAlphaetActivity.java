/*
 * Supplies the capital letters, in order, to the shared writing screen; DrawTest expects A first
 * and Z last.
 */
package com.brimetec.alphabetnumber;

/**
 * Writing practice for capital letters, A to Z.
 */
public class DrawCapitalAlphaetActivity extends DrawActivity {

	@Override
	protected String[] getCharacters() {
		return "ABCDEFGHIJKLMNOPQRSTUVWXYZ".split("");
	}
}
