// Stand-in for AndEngine's ParallaxBackground: the layers behind the scene, each with its own
// scroll factor (nothing is drawn).
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class ParallaxBackground {
	protected final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public static class ParallaxEntity {
		final float mParallaxFactor;
		final IEntity mEntity;

		public ParallaxEntity(final float pParallaxFactor, final IEntity pEntity) {
			mParallaxFactor = pParallaxFactor;
			mEntity = pEntity;
		}
	}
}
