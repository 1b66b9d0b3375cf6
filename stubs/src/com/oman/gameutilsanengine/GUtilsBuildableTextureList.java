// Stand-in for GameUtils' GUtilsBuildableTextureList, written from its callers: each image is read
// from its asset for its size and kept under its file name, without folder and extension.
package com.oman.gameutilsanengine;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Only each image's size is decoded; the width and height given to the add methods go unused, and
 * a missing or undecodable asset throws IllegalArgumentException.
 */
public class GUtilsBuildableTextureList {
	private final HashMap<String, TextureRegion> textures = new HashMap<String, TextureRegion>();

	public void addTexture(Context context, String[] paths, int width, int height) {
		for (String path : paths) {
			BitmapFactory.Options bounds = readBounds(context, path);
			textures.put(getKey(path), new TextureRegion(getKey(path), bounds.outWidth, bounds.outHeight));
		}
	}

	public void addTiledTexture(Context context, String path, int width, int height, int columns, int rows) {
		BitmapFactory.Options bounds = readBounds(context, path);
		textures.put(getKey(path), new TiledTextureRegion(getKey(path), bounds.outWidth, bounds.outHeight, columns, rows));
	}

	public TextureRegion getTexture(String key) {
		return textures.get(key);
	}

	public TiledTextureRegion getTiledTexture(String key) {
		return (TiledTextureRegion) textures.get(key);
	}

	private static String getKey(String path) {
		String name = path.substring(path.lastIndexOf('/') + 1);
		return name.substring(0, name.lastIndexOf('.'));
	}

	private static BitmapFactory.Options readBounds(Context context, String path) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = context.getAssets().open(path)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing texture asset " + path, e);
		}
		if (bounds.outWidth <= 0) {
			throw new IllegalArgumentException("Unreadable texture asset " + path);
		}
		return bounds;
	}
}
