// Stand-in for AndEngine's SequenceEntityModifier: runs its modifiers one after another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class SequenceEntityModifier extends EntityModifier {
	private final EntityModifier[] mModifiers;
	private int mCurrent;

	public SequenceEntityModifier(final EntityModifier... pModifiers) {
		// Duration 0 here; AndEngine's sequence sums its modifiers' durations and throws on an
		// empty list.
		super(0, null);
		mModifiers = pModifiers;
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (isFinished()) {
			return 0;
		}
		start(pItem);
		float left = pSecondsElapsed;
		while (mCurrent < mModifiers.length) {
			left -= mModifiers[mCurrent].onUpdate(left, pItem);
			if (!mModifiers[mCurrent].isFinished()) {
				break;
			}
			mCurrent++;
		}
		if (mCurrent == mModifiers.length) {
			setFinished(true);
			onModifierFinished(pItem);
		}
		return pSecondsElapsed - left;
	}

	@Override
	public void reset() {
		super.reset();
		mCurrent = 0;
		for (final EntityModifier modifier : mModifiers) {
			modifier.reset();
		}
	}
}
