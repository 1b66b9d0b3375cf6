// Stand-in for AndEngine's AnimatedSprite: a sprite of one tile that steps through its tiles.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {
	private final int mTileCount;
	private int mCurrentTileIndex;
	private float mFrameSeconds;
	private float mElapsed;

	public AnimatedSprite(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
		mTileCount = pTiledTextureRegion.getTileCount();
	}

	public void animate(final long pFrameDurationEach) {
		mFrameSeconds = pFrameDurationEach / 1000f;
		mElapsed = 0;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrameSeconds > 0) {
			mElapsed += pSecondsElapsed;
			while (mElapsed >= mFrameSeconds) {
				mElapsed -= mFrameSeconds;
				// Here the tile index is only counted; AndEngine's AnimatedSprite, a TiledSprite,
				// draws each tile it reaches.
				mCurrentTileIndex = (mCurrentTileIndex + 1) % mTileCount;
			}
		}
	}
}
