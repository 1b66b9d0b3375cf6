// Stand-in for the ParallaxLayer extension of AndEngine: an entity of the scene that holds its
// parallax shapes as plain children.
package org.andengine.entity.scene.background;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;

public class ParallaxLayer extends Entity {
	private float mParallaxChangePerSecond;
	private float mParallaxScrollFactor;

	public ParallaxLayer(final Camera pCamera, final boolean pIsScrollable, final int pMaxWidth) {
	}

	public void setParallaxChangePerSecond(final float pParallaxChangePerSecond) {
		mParallaxChangePerSecond = pParallaxChangePerSecond;
	}

	public void setParallaxScrollFactor(final float pParallaxScrollFactor) {
		mParallaxScrollFactor = pParallaxScrollFactor;
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		attachChild(pParallaxEntity.mEntity);
	}

	public static class ParallaxEntity {
		final Entity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final Entity pEntity, final boolean pRepeat, final int pRepeatCount) {
			mEntity = pEntity;
		}
	}
}
