/*
 * Builds a three-piece title logo and animates it into place on the scene. init puts the left
 * piece off the left edge, the right piece past the right edge and the centre piece above the top,
 * then slides the side pieces in. Only when the right piece lands does the centre piece drop.
 * doAttachs adds the sprites to the scene so their modifiers get updated.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGameBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.util.modifier.ease.EaseBackOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;

public class ResourcesLogo {
	
	private ActivityGameBasic activity;
	private GUtilsGraphicsSpriteAndEngine logo_izq;
	private GUtilsGraphicsSpriteAndEngine logo_der;
	private GUtilsGraphicsSpriteAndEngine logo;

	public ResourcesLogo(ActivityGameBasic activity) {
		this.activity = activity;
		logo_izq = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("logo_izq"));
		// Z-order puts the right piece (104) over the centre (102) over the left (100).
		logo_izq.setZIndex(100);
		logo_der = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("logo_der"));
		logo_der.setZIndex(104);
		logo = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("logo"));
		logo.setZIndex(102);
	}
	
	public void doAttachs(){
		activity.getScene().attachChild(logo_izq);
		activity.getScene().attachChild(logo_der);
		activity.getScene().attachChild(logo);
	}
	
	public void init(){
		logo_izq.setPosition(-logo_izq.getWidth(), 80-logo_izq.getMediumHeight());
		logo_der.setPosition(ConstantsGeneric.CAMERA_WIDTH+logo_der.getWidth(), 80-logo_der.getMediumHeight());
		logo.setPosition(290, -logo.getHeight());
		// Modificadors
		MoveModifier entra_izd = new MoveModifier(1.6f, logo_izq.getX(), 90, logo_izq.getY(), logo_izq.getY(), EaseBackOut.getInstance());
		MoveModifier entra_der = new MoveModifier(1.6f, logo_der.getX(), 370, logo_der.getY(), logo_der.getY(), EaseBackOut.getInstance()){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				// Drops the centre piece straight down over 1 s to 10 pixels above the line the
				// side pieces are centred on (y 80).
				MoveModifier entrar = new MoveModifier(1, logo.getX(), logo.getX(), logo.getY(), 80-logo.getMediumHeight()-10, EaseExponentialIn.getInstance());
				logo.registerEntityModifier(entrar);
			}
		};
		logo_izq.registerEntityModifier(entra_izd);
		logo_der.registerEntityModifier(entra_der);
	}

}
