// Stand-in for AndEngine's entity modifiers: a change of an entity over a duration, eased, that
// says when it starts and when it finishes.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.EaseLinear;
import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class EntityModifier {
	protected final float mDuration;
	protected final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;
	private boolean mStarted;
	private boolean mFinished;

	protected EntityModifier(final float pDuration, final IEaseFunction pEaseFunction) {
		mDuration = pDuration;
		mEaseFunction = pEaseFunction == null ? EaseLinear.getInstance() : pEaseFunction;
	}

	/**
	 * Returns the seconds this update used, so that a sequence hands what is left to the next one.
	 */
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		start(pItem);
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		onSetValue(pItem, mDuration == 0 ? 1 : mEaseFunction.getPercentage(mSecondsElapsed, mDuration));
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
		return used;
	}

	protected void onSetValue(final IEntity pItem, final float pPercentage) {
	}

	protected void onModifierStarted(final IEntity pItem) {
	}

	protected void onModifierFinished(final IEntity pItem) {
	}

	protected void setFinished(final boolean pFinished) {
		mFinished = pFinished;
	}

	protected void start(final IEntity pItem) {
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}
}
