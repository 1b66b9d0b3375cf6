/*
 * Shows one of the five part groups (caras, bocas, ojos, narices, accesorios) on the customization
 * activity and hides the other four. The button's type string picks both its texture ("boton_" +
 * type) and the group it reveals, and its index sets where it sits in the top row.
 */
package com.dorronix.bouncing.resources.custom;

import android.util.Log;

import com.dorronix.bouncing.activities.ActivityGameCustomPlayer;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.input.touch.TouchEvent;

public class GraphicCustomButton extends GUtilsGraphicsSpriteAndEngine {

	private int pos;
	private String type;
	private ActivityGameCustomPlayer activity;

	public GraphicCustomButton(ActivityGameCustomPlayer activity, String type, int pos) {
		super(activity, activity.getTexture("boton_" + type));
		this.activity = activity;
		this.pos = pos;
		this.type = type;
		// Buttons sit in a row from the left, with a 10 px margin and a 10 px gap between them.
		// For example, pos 2 with a 100 px wide texture gives x = 200 + 20 + 10 = 230, at y 10.
		setPosition(pos * getWidth() + pos * 10 + 10, 10);
	}

	public void doAttachs() {
		activity.getScene().attachChild(this);
		activity.getScene().registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			Log.d("TOCO", type);
			// Every flag starts false and at most one becomes true, so a type matching none of the
			// five strings hides all five groups.
			boolean caras = false, bocas = false, ojos = false, narices = false, accesorios = false;
			if (type.equals("caras")) {
				caras = true;
			} else if (type.equals("bocas")) {
				bocas = true;
			} else if (type.equals("ojos")) {
				ojos = true;
			} else if (type.equals("narices")) {
				narices = true;
			} else if (type.equals("accesorios")) {
				accesorios = true;
			}
			
			activity.getResourceCustomCaras().setVisible(caras);
			activity.getResourceCustomBocas().setVisible(bocas);
			activity.getResourceCustomOjos().setVisible(ojos);
			activity.getResourceCustomNarices().setVisible(narices);
			activity.getResourceCustomAccesorios().setVisible(accesorios);

		}
		// Returns true for every event, not only the press, so each touch on the button is
		// consumed here.
		return true;
	}
}
