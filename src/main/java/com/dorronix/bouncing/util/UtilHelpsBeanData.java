package com.dorronix.bouncing.util;

/**
 * One help panel of the tutorial: its index and its text.
 */
public class UtilHelpsBeanData {
	private int index;
	private String text;

	public UtilHelpsBeanData(int index, String text) {
		this.index=index;
		this.text=text;
	}

	public String getText() {
		return text;
	}
}
