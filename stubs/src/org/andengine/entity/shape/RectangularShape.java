// Stand-in for AndEngine's RectangularShape: an entity with a size, scaled and rotated about its
// middle, that can be a touch area hit by its rectangle.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements ITouchArea {
	protected float mWidth, mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		setSize(pWidth, pHeight);
	}

	protected void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mScaleCenterX = mRotationCenterX = pWidth / 2;
		mScaleCenterY = mRotationCenterY = pHeight / 2;
	}

	public float getWidth() {
		return mWidth;
	}

	public float getHeight() {
		return mHeight;
	}

	public float getWidthScaled() {
		return mWidth * mScaleX;
	}

	public float getHeightScaled() {
		return mHeight * mScaleY;
	}

	/**
	 * Empty here: neither blend function is kept, while AndEngine stores both for drawing the
	 * shape.
	 */
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(mWidth / 2, mHeight / 2);
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		if (mScaleX == 0 || mScaleY == 0) {
			return false;
		}
		final float[] local = convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] < mWidth && local[1] >= 0 && local[1] < mHeight;
	}

	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
