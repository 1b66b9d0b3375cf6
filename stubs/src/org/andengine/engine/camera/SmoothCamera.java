// Stand-in for AndEngine's SmoothCamera: moves and zooms towards its target at limited speeds.
package org.andengine.engine.camera;

public class SmoothCamera extends BoundCamera {
	private final float mMaxVelocityX, mMaxVelocityY, mMaxZoomFactorChange;
	private float mTargetCenterX, mTargetCenterY, mTargetZoomFactor = 1;

	public SmoothCamera(final float pX, final float pY, final float pWidth, final float pHeight, final float pMaxVelocityX, final float pMaxVelocityY, final float pMaxZoomFactorChange) {
		super(pX, pY, pWidth, pHeight);
		mMaxVelocityX = pMaxVelocityX;
		mMaxVelocityY = pMaxVelocityY;
		mMaxZoomFactorChange = pMaxZoomFactorChange;
		mTargetCenterX = mCenterX;
		mTargetCenterY = mCenterY;
	}

	@Override
	public void setCenter(final float pCenterX, final float pCenterY) {
		mTargetCenterX = pCenterX;
		mTargetCenterY = pCenterY;
	}

	public float getZoomFactor() {
		return mZoomFactor;
	}

	public void setZoomFactor(final float pZoomFactor) {
		mTargetZoomFactor = pZoomFactor;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		mZoomFactor = approach(mZoomFactor, mTargetZoomFactor, mMaxZoomFactorChange * pSecondsElapsed);
		super.setCenter(approach(mCenterX, mTargetCenterX, mMaxVelocityX * pSecondsElapsed),
				approach(mCenterY, mTargetCenterY, mMaxVelocityY * pSecondsElapsed));
	}

	private static float approach(final float pValue, final float pTarget, final float pMaxStep) {
		return pValue + Math.max(-pMaxStep, Math.min(pMaxStep, pTarget - pValue));
	}
}
