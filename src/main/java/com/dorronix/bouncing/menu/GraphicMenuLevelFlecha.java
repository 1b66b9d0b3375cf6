/*
 * Arrow on the HUD that slides the activity's camera-guide entity sideways when pressed. The
 * constructor places and, for the right arrow, flips it; doAttachs then puts it on the HUD and
 * makes it touchable. Each press starts a one-second eased move of the guide's X while its Y stays
 * unchanged.
 */
package com.dorronix.bouncing.menu;

import com.dorronix.bouncing.activities.ActivityGameChooseLevelCustom;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicMenuLevelFlecha extends GUtilsGraphicsSpriteAndEngine {
	private ActivityGameChooseLevelCustom activity;
	private boolean left;

	public GraphicMenuLevelFlecha(ActivityGameChooseLevelCustom pActivity, boolean pLeft) {
		super(pActivity, pActivity.getTexture("flecha"));
		left = pLeft;
		activity = pActivity;
		float pX = 20;
		// The right arrow mirrors the 20 px left margin, so x = CAMERA_WIDTH - width - 20.
		if (!pLeft) {
			this.setFlippedHorizontal(true);
			pX = ConstantsGeneric.CAMERA_WIDTH - this.getWidth() - pX;
		}
		this.setPosition(pX, 240 - this.getMediumHeight());
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pX, float pY) {
		if (pSceneTouchEvent.isActionDown()) {
			float guiaX = activity.getGuiaCamara().getX();
			float finX = guiaX;
			// The right arrow always adds CAMERA_WIDTH - 67. The left arrow subtracts CAMERA_WIDTH
			// - 62 only when the guide is past one screen width; otherwise finX equals guiaX and
			// nothing moves, e.g. guiaX 0 stays 0.
			if (!left) {
				finX = finX + ConstantsGeneric.CAMERA_WIDTH - 67;
			} else if (finX > ConstantsGeneric.CAMERA_WIDTH) {
				finX = finX - ConstantsGeneric.CAMERA_WIDTH + 62;
			}
			activity.getGuiaCamara()
					.registerEntityModifier(
							new MoveModifier(1.00f, guiaX, finX, activity.getGuiaCamara().getY(), activity.getGuiaCamara().getY(),
									EaseBackInOut.getInstance()));
		}
		// false leaves the touch unconsumed.
		return false;
	}
	
	public void doAttachs() {
		activity.getHUD().attachChild(this);
		activity.getHUD().registerTouchArea(this);
	}
}
