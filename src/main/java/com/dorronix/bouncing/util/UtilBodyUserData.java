package com.dorronix.bouncing.util;

/**
 * What a body is, such as "objeto_goal", and an extra datum, such as a star's number.
 */
public class UtilBodyUserData {
	private String value;
	private String extra;

	public UtilBodyUserData(String value, String extra) {
		this.value=value;
		this.extra=extra;
	}

	public String getValue() {
		return value;
	}

	public String getExtra() {
		return extra;
	}
}
