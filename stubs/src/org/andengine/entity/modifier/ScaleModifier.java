// Stand-in for AndEngine's ScaleModifier: scales an entity from one scale to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends EntityModifier {
	private final float mFromScale, mToScale;

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		this(pDuration, pFromScale, pToScale, null);
	}

	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale, final IEaseFunction pEaseFunction) {
		super(pDuration, pEaseFunction);
		mFromScale = pFromScale;
		mToScale = pToScale;
	}

	/** A new modifier with the same change, from its start. */
	public ScaleModifier deepCopy() {
		return new ScaleModifier(mDuration, mFromScale, mToScale, mEaseFunction);
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pPercentage) {
		pItem.setScale(mFromScale + (mToScale - mFromScale) * pPercentage);
	}
}
