/*
 * Shows an energy meter on the HUD as a row of bars, each with a lit and an unlit sprite stacked
 * at the same spot. doRestaEnergia and doSumaEnergia move the boundary between lit and unlit bars,
 * and doAttachs adds all sprites to the HUD.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

public class ResourcesEnergy {

	private ActivityGamePhysicsBasic activity;
	private GUtilsGraphicsSpriteAndEngine[] barrasOn;
	private GUtilsGraphicsSpriteAndEngine[] barrasOff;
	/**
	 * Starts full; bars with index below energia show lit and the rest show unlit.
	 */
	private int energia = ConstantsGeneric.ENERGY_NUM_BARS;

	public ResourcesEnergy(ActivityGamePhysicsBasic activity) {
		this.activity = activity;
		float pX = 680;
		float pY = 25;
		barrasOn = new GUtilsGraphicsSpriteAndEngine[ConstantsGeneric.ENERGY_NUM_BARS];
		barrasOff = new GUtilsGraphicsSpriteAndEngine[ConstantsGeneric.ENERGY_NUM_BARS];
		for (int i = 0; i < ConstantsGeneric.ENERGY_NUM_BARS; i++) {
			barrasOn[i] = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("energy_on"));
			barrasOff[i] = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("energy_off"));
			barrasOff[i].setVisible(false);
			barrasOn[i].setPosition(pX, pY);
			barrasOff[i].setPosition(pX, pY);
			// Bars run left to right from x 680, so with a 20-pixel bar the second starts at 705.
			pX += barrasOn[i].getWidth()+5;
		}
	}
	
	public void doAttachs(){
		for (int i = 0; i < ConstantsGeneric.ENERGY_NUM_BARS; i++) {
			activity.getHUD().attachChild(barrasOn[i]);
			activity.getHUD().attachChild(barrasOff[i]);
		}
	}

	public void doRestaEnergia() {
		// Game over fires only on a call made when energia is already 0, so emptying the last bar
		// does not end the game by itself.
		if(energia>0){
			energia--;
			barrasOn[energia].setVisible(false);
			barrasOff[energia].setVisible(true);
		}else{
			activity.doGameOver();
		}
	}

	public void doSumaEnergia() {
		if(energia<ConstantsGeneric.ENERGY_NUM_BARS){
			barrasOn[energia].setVisible(true);
			barrasOff[energia].setVisible(false);
			energia++;
						
		}
	}

}
