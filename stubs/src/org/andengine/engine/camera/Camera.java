// Stand-in for AndEngine's Camera: the part of the scene in view, which may chase an entity and
// carry a HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	protected float mCenterX, mCenterY;
	protected final float mWidth, mHeight;
	protected float mZoomFactor = 1;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
		mCenterX = pX + pWidth / 2;
		mCenterY = pY + pHeight / 2;
	}

	public float getCenterX() {
		return mCenterX;
	}

	public float getCenterY() {
		return mCenterY;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		mCenterX = pCenterX;
		mCenterY = pCenterY;
	}

	public void offsetCenter(final float pX, final float pY) {
		setCenter(getCenterX() + pX, getCenterY() + pY);
	}

	/** The width of the scene in view. */
	public float getWidth() {
		return mWidth / mZoomFactor;
	}

	public float getHeight() {
		return mHeight / mZoomFactor;
	}

	public float getXMin() {
		return mCenterX - getWidth() / 2;
	}

	public float getYMin() {
		return mCenterY - getHeight() / 2;
	}

	/** The size of the HUD, whatever the zoom. */
	public float getSurfaceWidth() {
		return mWidth;
	}

	public float getSurfaceHeight() {
		return mHeight;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		mChaseEntity = pChaseEntity;
	}

	public HUD getHUD() {
		return mHUD;
	}

	public void setHUD(final HUD pHUD) {
		mHUD = pHUD;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (mHUD != null) {
			mHUD.onUpdate(pSecondsElapsed);
		}
		if (mChaseEntity != null) {
			final float[] center = mChaseEntity.getSceneCenterCoordinates();
			setCenter(center[0], center[1]);
		}
	}
}
