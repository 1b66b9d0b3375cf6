// Stand-in for AndEngine's ScrollDetector: a finger moved past a few pixels scrolls.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ScrollDetector {
	/**
	 * Fixed at 10 pixels here, while AndEngine's ScrollDetector lets the trigger distance be set.
	 */
	private static final float TRIGGER_SCROLL_MINIMUM_DISTANCE = 10;

	private final IScrollDetectorListener mScrollDetectorListener;
	private boolean mEnabled = true;
	private boolean mTriggering;
	private int mPointerID = -1;
	private float mLastX, mLastY;

	public ScrollDetector(final IScrollDetectorListener pScrollDetectorListener) {
		mScrollDetectorListener = pScrollDetectorListener;
	}

	public void setEnabled(final boolean pEnabled) {
		mEnabled = pEnabled;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		if (!mEnabled) {
			return false;
		}
		final float x = getX(pTouchEvent), y = getY(pTouchEvent);
		if (pTouchEvent.isActionDown()) {
			mPointerID = pTouchEvent.getPointerID();
			mLastX = x;
			mLastY = y;
			mTriggering = false;
		} else if (pTouchEvent.getPointerID() == mPointerID) {
			final float dx = x - mLastX, dy = y - mLastY;
			if (pTouchEvent.isActionMove()) {
				if (!mTriggering && (Math.abs(dx) > TRIGGER_SCROLL_MINIMUM_DISTANCE || Math.abs(dy) > TRIGGER_SCROLL_MINIMUM_DISTANCE)) {
					mTriggering = true;
					mScrollDetectorListener.onScrollStarted(this, mPointerID, dx, dy);
				} else if (mTriggering) {
					mScrollDetectorListener.onScroll(this, mPointerID, dx, dy);
				}
				if (mTriggering) {
					mLastX = x;
					mLastY = y;
				}
			} else if (mTriggering) {
				mScrollDetectorListener.onScrollFinished(this, mPointerID, dx, dy);
				mTriggering = false;
				mPointerID = -1;
			} else {
				mPointerID = -1;
			}
		}
		return true;
	}

	protected float getX(final TouchEvent pTouchEvent) {
		return pTouchEvent.getX();
	}

	protected float getY(final TouchEvent pTouchEvent) {
		return pTouchEvent.getY();
	}

	public static interface IScrollDetectorListener {

		public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);

		public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY);
	}
}
