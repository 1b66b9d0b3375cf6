// Stand-in for AndEngine's ParallelEntityModifier: runs its modifiers together until all finish.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class ParallelEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;

	public ParallelEntityModifier(final EntityModifier... pModifiers) {
		super(0, null);
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		start(pItem);
		float used = 0;
		boolean finished = true;
		for (final EntityModifier modifier : mModifiers) {
			used = Math.max(used, modifier.onUpdate(pSecondsElapsed, pItem));
			finished &= modifier.isFinished();
		}
		if (finished) {
			setFinished(true);
			onModifierFinished(pItem);
		}
		return used;
	}

	@Override
	public void reset() {
		super.reset();
		for (final EntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
