/*
 * Analog on-screen control listener that turns horizontal stick movement into a push on whichever
 * player is current at that moment. The click handler does nothing.
 */
package com.dorronix.bouncing.graphics;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.resources.ResourcesPlayers;

import org.andengine.engine.camera.hud.controls.AnalogOnScreenControl;
import org.andengine.engine.camera.hud.controls.BaseOnScreenControl;

class ListenerDeprecated implements AnalogOnScreenControl.IAnalogOnScreenControlListener
{
	private float pValueX;
	private float pValueY;
	private ResourcesPlayers ball;
	private ActivityGamePhysicsBasic activity;
	public ListenerDeprecated(ResourcesPlayers ball,ActivityGamePhysicsBasic activity) {
		this.ball = ball;
		this.activity = activity;
	}
	@Override
	public void onControlChange(BaseOnScreenControl pBaseOnScreenControl,
			float pValueX, float pValueY) {
		this.pValueX=pValueX;
		this.pValueY=pValueY;
		// A zero x reading sends no force, and y plays no part in movement. For example, x=0.5
		// calls setVelocityX(1.0).
		if(pValueX<0||pValueX>0)
			activity.getPlayers().getPlayerActual().setVelocityX(pValueX*2.0f);

	}
	@Override
	public void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl) {
	}
}
