// Stand-in for AndEngine's TiledTextureRegion: an image cut into equal tiles, sized by one tile.
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	private final int mTileCount;

	public TiledTextureRegion(final String pName, final float pWidth, final float pHeight, final int pColumns, final int pRows) {
		super(pName, pWidth / pColumns, pHeight / pRows);
		mTileCount = pColumns * pRows;
	}

	public int getTileCount() {
		return mTileCount;
	}
}
