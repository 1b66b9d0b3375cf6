// Stand-in for AndEngine's PinchZoomDetector: two fingers moving apart or together zoom by the
// ratio of their distance to the one they started at.
package org.andengine.input.touch.detector;

import android.view.MotionEvent;

import org.andengine.input.touch.TouchEvent;

public class PinchZoomDetector {
	private final IPinchZoomDetectorListener mPinchZoomDetectorListener;
	private float mInitialDistance;
	private float mZoomFactor = 1;
	private boolean mZooming;

	public PinchZoomDetector(final IPinchZoomDetectorListener pPinchZoomDetectorListener) {
		mPinchZoomDetectorListener = pPinchZoomDetectorListener;
	}

	public boolean isZooming() {
		return mZooming;
	}

	public boolean onTouchEvent(final TouchEvent pTouchEvent) {
		final MotionEvent motionEvent = pTouchEvent.getMotionEvent();
		final int action = motionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN && motionEvent.getPointerCount() == 2) {
			mInitialDistance = distance(motionEvent);
			mZoomFactor = 1;
			// Any distance above zero starts a pinch here; AndEngine's detector also needs the two
			// fingers a minimum distance apart.
			if (mInitialDistance > 0) {
				mZooming = true;
				mPinchZoomDetectorListener.onPinchZoomStarted(this, pTouchEvent);
			}
		} else if (mZooming && action == MotionEvent.ACTION_MOVE && motionEvent.getPointerCount() >= 2) {
			mZoomFactor = distance(motionEvent) / mInitialDistance;
			mPinchZoomDetectorListener.onPinchZoom(this, pTouchEvent, mZoomFactor);
		} else if (mZooming && (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
			mZooming = false;
			mPinchZoomDetectorListener.onPinchZoomFinished(this, pTouchEvent, mZoomFactor);
		}
		return true;
	}

	private static float distance(final MotionEvent pMotionEvent) {
		return (float) Math.hypot(pMotionEvent.getX(0) - pMotionEvent.getX(1), pMotionEvent.getY(0) - pMotionEvent.getY(1));
	}

	public static interface IPinchZoomDetectorListener {

		public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pSceneTouchEvent);

		public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);

		public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor);
	}
}
