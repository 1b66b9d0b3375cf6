// Stand-in for AndEngine's MultiTouchController: every finger of a MotionEvent is passed on.
package org.andengine.input.touch.controller;

public class MultiTouchController {
}
