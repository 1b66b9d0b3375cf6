// Stand-in for GameUtils' GUtils, written from its callers.
package com.oman.gameutilsanengine;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class GUtils {

	/**
	 * The MD5 of the text, in 32 lower-case hex digits.
	 */
	public static String md5(String text) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Breaks the text into lines of at most width characters, between words where it can.
	 */
	public static String wrap(String text, int width) {
		StringBuilder result = new StringBuilder();
		int lineLength = 0;
		for (String word : text.trim().split("\\s+")) {
			while (word.length() > width) {
				if (lineLength > 0) {
					result.append('\n');
				}
				result.append(word, 0, width).append('\n');
				word = word.substring(width);
				lineLength = 0;
			}
			if (lineLength > 0 && lineLength + 1 + word.length() > width) {
				result.append('\n');
				lineLength = 0;
			} else if (lineLength > 0) {
				result.append(' ');
				lineLength++;
			}
			result.append(word);
			lineLength += word.length();
		}
		return result.toString();
	}
}
