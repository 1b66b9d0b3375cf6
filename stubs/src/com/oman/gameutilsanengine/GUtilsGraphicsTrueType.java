// Stand-in for GameUtils' GUtilsGraphicsTrueType, written from its callers: opens a font asset and
// gives an AndEngine font of that size and colour.
package com.oman.gameutilsanengine;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.font.Font;

public class GUtilsGraphicsTrueType {
	private final Font font;

	public GUtilsGraphicsTrueType(Context context, String path, float size, int color, int textureWidth, int textureHeight) {
		try (InputStream in = context.getAssets().open(path)) {
			font = new Font(size, color);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing font asset " + path, e);
		}
	}

	public Font getFont() {
		return font;
	}
}
