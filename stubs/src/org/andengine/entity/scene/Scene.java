// Stand-in for AndEngine's Scene: the root entity; hands a touch to its touch areas, last
// registered first (binding a finger to the area that took its down), then to its listener.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mTouchAreaBindingOnActionDownEnabled = false;
	private IOnSceneTouchListener mOnSceneTouchListener;
	private ParallaxBackground mBackground;
	private Scene mChildScene;

	public void registerTouchArea(final ITouchArea pTouchArea) {
		mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		return mTouchAreas.remove(pTouchArea);
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		mTouchAreaBindingOnActionDownEnabled = pEnabled;
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pListener) {
		mOnSceneTouchListener = pListener;
	}

	public void setBackground(final ParallaxBackground pBackground) {
		// The background is only kept: nothing updates or draws it, unlike AndEngine, whose scene
		// updates and draws its background each frame.
		mBackground = pBackground;
	}

	public void setChildScene(final Scene pChildScene) {
		mChildScene = pChildScene;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mChildScene != null) {
			mChildScene.onUpdate(pSecondsElapsed);
		}
	}

	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final int pointer = pSceneTouchEvent.getPointerID();
		if (!pSceneTouchEvent.isActionDown() && mTouchAreaBindingOnActionDownEnabled) {
			final ITouchArea bound = pSceneTouchEvent.isActionMove() ? mTouchAreaBindings.get(pointer) : mTouchAreaBindings.remove(pointer);
			if (bound != null && onAreaTouchEvent(pSceneTouchEvent, bound)) {
				return true;
			}
		}
		if (mChildScene != null && mChildScene.onSceneTouchEvent(pSceneTouchEvent)) {
			return true;
		}
		for (int i = mTouchAreas.size() - 1; i >= 0; i--) {
			final ITouchArea area = mTouchAreas.get(i);
			if (area.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY()) && onAreaTouchEvent(pSceneTouchEvent, area)) {
				if (mTouchAreaBindingOnActionDownEnabled && pSceneTouchEvent.isActionDown()) {
					mTouchAreaBindings.put(pointer, area);
				}
				return true;
			}
		}
		return mOnSceneTouchListener != null && mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
	}

	private boolean onAreaTouchEvent(final TouchEvent pSceneTouchEvent, final ITouchArea pTouchArea) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return pTouchArea.onAreaTouched(pSceneTouchEvent, local[0], local[1]);
	}
}
