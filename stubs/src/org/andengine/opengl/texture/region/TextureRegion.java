// Stand-in for AndEngine's TextureRegion: an image of the atlas, known by its name and size.
package org.andengine.opengl.texture.region;

public class TextureRegion {
	private final String mName;
	private final float mWidth, mHeight;

	public TextureRegion(final String pName, final float pWidth, final float pHeight) {
		mName = pName;
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	@Override
	public String toString() {
		return mName;
	}
}
