// Stand-in for AndEngine's TouchEvent: one finger's action at a point of a scene or HUD.
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN;
	public static final int ACTION_UP = MotionEvent.ACTION_UP;
	/**
	 * Unlike AndEngine's TouchEvent, there are no cancel or outside action constants here.
	 */
	public static final int ACTION_MOVE = MotionEvent.ACTION_MOVE;

	private final int mAction;
	private final float mX, mY;
	private final int mPointerID;
	private final MotionEvent mMotionEvent;

	public TouchEvent(final int pAction, final float pX, final float pY, final int pPointerID, final MotionEvent pMotionEvent) {
		mAction = pAction;
		mX = pX;
		mY = pY;
		mPointerID = pPointerID;
		mMotionEvent = pMotionEvent;
	}

	public int getAction() {
		return mAction;
	}

	public boolean isActionDown() {
		return mAction == ACTION_DOWN;
	}

	public boolean isActionUp() {
		return mAction == ACTION_UP;
	}

	public boolean isActionMove() {
		return mAction == ACTION_MOVE;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public int getPointerID() {
		return mPointerID;
	}

	public MotionEvent getMotionEvent() {
		return mMotionEvent;
	}
}
