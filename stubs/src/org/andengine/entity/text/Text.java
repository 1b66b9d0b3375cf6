// Stand-in for AndEngine's Text: its size is measured from its font's size, 0.6 of it a character
// and the whole size a line, as nothing renders the glyphs.
package org.andengine.entity.text;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends RectangularShape {
	private final Font mFont;
	private CharSequence mText;

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
		this(pX, pY, pFont, pText, pText.length(), pVertexBufferObjectManager);
	}

	public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, 0, 0);
		mFont = pFont;
		setText(pText);
	}

	public CharSequence getText() {
		return mText;
	}

	public void setText(final CharSequence pText) {
		mText = pText;
		int longest = 0;
		final String[] lines = pText.toString().split("\n", -1);
		for (final String line : lines) {
			longest = Math.max(longest, line.length());
		}
		setSize(longest * mFont.getLineHeight() * 0.6f, lines.length * mFont.getLineHeight());
	}
}
