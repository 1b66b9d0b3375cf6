/*
 * Puts a translucent jump button on the activity's HUD that makes the current player jump. The
 * constructor builds and places the button, and doAttachs registers it for touches and draws it.
 */
package com.dorronix.bouncing.graphics;

import android.opengl.GLES20;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.resources.ResourcesPlayers;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.input.touch.TouchEvent;

public class GraphicControl {

	private ActivityGamePhysicsBasic activity;
	private GUtilsGraphicsSpriteAndEngine jump;

	public GraphicControl(ActivityGamePhysicsBasic activity,
			final ResourcesPlayers ball) {

		this.activity = activity;

		jump = new GUtilsGraphicsSpriteAndEngine(activity,
				activity.getTexture("jump")) {

			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX,
					final float pY) {

				if (e.isActionDown()) {
					ball.getPlayerActual().jump();
				}

				// Returning true consumes every touch on the button. Only the press itself
				// triggers a jump.
				return true;
			}

		};

		jump.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		jump.setAlpha(0.7f);
		// Places the button 20 units from the right edge and 70 from the bottom, measured from its
		// unscaled size.
		jump.setPosition(ConstantsGeneric.CAMERA_WIDTH - jump.getWidth() - 20, ConstantsGeneric.CAMERA_HEIGHT - jump.getHeight()
				- 70);
		jump.setScale(0.6f);

	}

	public void doAttachs() {

		// Without touch-area registration onAreaTouched would never fire. attachChild only draws
		// it.
		activity.getHUD().registerTouchArea(jump);
		activity.getHUD().attachChild(jump);

	}
}
