// Stand-in for AndEngine's BoundCamera: a camera kept inside bounds while they are enabled.
package org.andengine.engine.camera;

public class BoundCamera extends Camera {
	private boolean mBoundsEnabled;
	private float mBoundsXMin, mBoundsYMin, mBoundsXMax, mBoundsYMax;

	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}

	public void setBounds(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		mBoundsXMin = pXMin;
		mBoundsYMin = pYMin;
		mBoundsXMax = pXMax;
		mBoundsYMax = pYMax;
		ensureInBounds();
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
		mBoundsEnabled = pBoundsEnabled;
		ensureInBounds();
	}

	public float getBoundsXMin() {
		return mBoundsXMin;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		super.setCenter(pCenterX, pCenterY);
		ensureInBounds();
	}

	protected void ensureInBounds() {
		if (mBoundsEnabled) {
			mCenterX = limit(mCenterX, getWidth(), mBoundsXMin, mBoundsXMax);
			mCenterY = limit(mCenterY, getHeight(), mBoundsYMin, mBoundsYMax);
		}
	}

	private static float limit(final float pCenter, final float pSize, final float pMin, final float pMax) {
		if (pMax - pMin < pSize) {
			return (pMin + pMax) / 2;
		}
		return Math.max(pMin + pSize / 2, Math.min(pMax - pSize / 2, pCenter));
	}
}
