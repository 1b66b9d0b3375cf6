// Stand-in for AndEngine's ParallaxBackground: layers that scroll at their own factor behind the
// scene (nothing is drawn).
package org.andengine.entity.scene.background;

import java.util.ArrayList;

import org.andengine.entity.IEntity;

public class ParallaxBackground {
	protected final ArrayList<ParallaxEntity> mParallaxEntities = new ArrayList<ParallaxEntity>();
	protected float mParallaxValue;

	public ParallaxBackground(final float pRed, final float pGreen, final float pBlue) {
	}

	public void attachParallaxEntity(final ParallaxEntity pParallaxEntity) {
		mParallaxEntities.add(pParallaxEntity);
	}

	public void onUpdate(final float pSecondsElapsed) {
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
