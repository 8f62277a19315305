/*
 * Supplies the numbers 1 to 20 as strings to the shared writing screen, so 10 to 20 show two
 * digits on one page.
 */
package com.brimetec.alphabetnumber;

/**
 * Writing practice for the number lesson's numbers, 1 to 20.
 */
public class DrawNumberActivity extends DrawActivity {

	@Override
	protected String[] getCharacters() {
		return new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
				"11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
	}
}
