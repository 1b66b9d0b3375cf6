// Stand-in for AndEngine's Font: a face of a size and colour; texts measure themselves by its size.
package org.andengine.opengl.font;

public class Font {
	private final float mSize;
	private final int mColor;

	public Font(final float pSize, final int pColor) {
		mSize = pSize;
		mColor = pColor;
	}

	public float getLineHeight() {
		return mSize;
	}

	public void prepareLetters(final char... pCharacters) {
	}
}
