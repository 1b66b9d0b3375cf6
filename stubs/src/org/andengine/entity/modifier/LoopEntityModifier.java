// Stand-in for AndEngine's LoopEntityModifier: restarts its modifier each time it finishes,
// without end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class LoopEntityModifier extends EntityModifier {
	private final EntityModifier mModifier;

	public LoopEntityModifier(final EntityModifier pModifier) {
		super(0, null);
		mModifier = pModifier;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		start(pItem);
		float left = pSecondsElapsed;
		while (left > 0) {
			final float used = mModifier.onUpdate(left, pItem);
			left -= used;
			if (!mModifier.isFinished()) {
				break;
			}
			mModifier.reset();
			if (used == 0) {
				break;
			}
		}
		return pSecondsElapsed;
	}

	@Override
	public void reset() {
		super.reset();
		mModifier.reset();
	}
}
