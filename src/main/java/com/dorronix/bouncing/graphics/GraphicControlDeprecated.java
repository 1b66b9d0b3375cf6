/*
 * Combines an analog on-screen stick with a separate translucent jump button. The stick's input
 * goes to a listener built from the players resource and the activity. doAttachs installs the
 * stick as the game scene's child scene and puts the jump button on the HUD. The visibility and
 * update overrides keep the button in step with the stick.
 */
package com.dorronix.bouncing.graphics;

import android.opengl.GLES20;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.resources.ResourcesPlayers;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.input.touch.TouchEvent;

/**
 * Here we load Control for Activity Game
 * 
 */
public class GraphicControlDeprecated extends AnalogOnScreenControl {


	private ActivityGamePhysicsBasic activity;
	private GUtilsGraphicsSpriteAndEngine jump;


	public GraphicControlDeprecated(ActivityGamePhysicsBasic activity,final ResourcesPlayers ball) {

		// Stick at the fixed control position, polling its listener every 0.1 seconds.
		super(ConstantsGeneric.POS_CONTROLS_X, ConstantsGeneric.POS_CONTROLS_Y, activity.getCamera(), activity
				.getTexture("onscreen_control_base"), activity
				.getTexture("onscreen_control_knob"), 0.1f, activity
				.getVertexBufferObjectManager(), new ListenerDeprecated(ball,activity));
		this.activity = activity;
	
		
		jump = new GUtilsGraphicsSpriteAndEngine(activity,
				activity.getTexture("jump")) {

			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX,
					final float pY) {
				
				// Only the press triggers a jump, while every touch on the button is consumed by
				// returning true.
				if (e.isActionDown()){
					ball.getPlayerActual().jump();
				}

				return true;
			}
			
		};
		
		jump.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		jump.setAlpha(0.4f);
		// Unlike the x position, the y position is a fixed 400 rather than derived from the camera
		// height.
		jump.setPosition(ConstantsGeneric.CAMERA_WIDTH - jump.getWidth() -20,  400);


		// Alpha blending lets the base show at 0.4 opacity.
		getControlBase().setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		getControlBase().setAlpha(0.4f);

	}

	/**
	 * The jump button lives on the HUD rather than inside this control, so showing or hiding the
	 * control has to be forwarded to it.
	 */
	@Override
	public void setVisible(boolean pVisible) {
		super.setVisible(pVisible);

		jump.setVisible(pVisible);
	}
	
	
	/**
	 * Forwarded for the same reason as visibility, so pausing updates on the stick also pauses the
	 * button.
	 */
	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		super.setIgnoreUpdate(pIgnoreUpdate);

		jump.setIgnoreUpdate(pIgnoreUpdate);
	}

	public void doAttachs() {
		
		activity.getScene().setChildScene(this);
		
		// Registering the touch area is what lets onAreaTouched receive touches.
		activity.getHUD().registerTouchArea(jump);
		activity.getHUD().attachChild(jump);
	
		
	}

}
