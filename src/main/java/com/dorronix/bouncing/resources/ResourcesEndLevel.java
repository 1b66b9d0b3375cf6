/*
 * Builds the end-of-level overlay in the HUD: a translucent cover, a panel, a completed or failed
 * banner, the elapsed time, three stars, and replay and next buttons. The constructor places
 * everything hidden or offscreen to the left, and doAttachs adds it all to the HUD. show then
 * plays the entry: the panel slides in first, and only once it stops do the banner, time and
 * buttons animate, while the stars pop in on their own timers. A completed normal game also saves
 * its time as a hiscore.
 */
package com.dorronix.bouncing.resources;

import android.util.Log;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseBackOut;

public class ResourcesEndLevel {
	private GUtilsGraphicsSpriteAndEngine fondoAlpha; private GUtilsGraphicsSpriteAndEngine fondo;
	private Text time; private GUtilsGraphicsSpriteAndEngine replay; private GUtilsGraphicsSpriteAndEngine next;
	private GUtilsGraphicsSpriteAndEngine[] stars_enabled; private GUtilsGraphicsSpriteAndEngine completed; private GUtilsGraphicsSpriteAndEngine failed;
	private ActivityGamePhysicsBasic activity;
	
	public ResourcesEndLevel(ActivityGamePhysicsBasic activity) {
		this.activity= activity;
		fondoAlpha= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("pixel_alpha"));
		// A one-pixel texture scaled to 900 by the camera height covers the view. Z index 1000
		// keeps it below the panel (1001) and the panel's contents (1002).
		fondoAlpha.setScale(900, ConstantsGeneric.CAMERA_HEIGHT);
		fondoAlpha.setPosition(0, 0);
		fondoAlpha.setVisible(false);
		fondoAlpha.setIgnoreUpdate(true);
		fondoAlpha.setZIndex(1000);
		
		fondo= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fondo"));
		// Starts one full width left of the screen, centred vertically on y 240.
		fondo.setPosition(-fondo.getWidth(), 240-fondo.getMediumHeight());
		fondo.setVisible(false);
		fondo.setZIndex(1001);
		
		time= new Text(0, 0, activity.getFuenteMensajes().getFont(), "", 12, activity.getVertexBufferObjectManager());
		// The text holds up to 12 characters; x -500 keeps it offscreen until show slides it in.
		time.setPosition(-500, 220);
		time.setZIndex(1002);
		
		replay= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_replay")) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				if (e.isActionDown()) {
					// Replay reloads the level named by the nivel extra of the intent that
					// launched this activity.
					activity.goLevel(activity.getIntent().getExtras().getString("nivel"));
				}
				return true;
			}
		};
		replay.setPosition(300-replay.getMediumWidth(), 300);
		replay.setVisible(false);
		// Both buttons start hidden at 1% scale, and show grows them to full size.
		replay.setScale(0.01f);
		replay.setZIndex(1002);
		
		next=  new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_next")) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				if (e.isActionDown()) {
					activity.goNextLevel();
				}
				return true;
			}
		};
		next.setPosition(500-next.getMediumWidth(), 300);
		next.setVisible(false);
		next.setScale(0.01f);
		next.setZIndex(1002);
		
		stars_enabled= new GUtilsGraphicsSpriteAndEngine[3];
		
		completed= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("completed"));
		completed.setPosition(-completed.getWidth(), 120);
		completed.setZIndex(1002);
		failed= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fail"));
		failed.setPosition(-failed.getWidth(), 120);
		failed.setZIndex(1002);
		
		// Stars are laid out from x 350, each shifted by its doubled width plus 10 px. They stay
		// hidden and not updated until show reveals them.
		float x= 350;
		for (int i=0; i<3; i++) {
			stars_enabled[i]= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("star_enabled"));
			stars_enabled[i].setPosition(x, 300);
			stars_enabled[i].setVisible(false);
			stars_enabled[i].setIgnoreUpdate(true);
			stars_enabled[i].setScale(2);
			x= x+stars_enabled[i].getWidthScaled()+10;
		}
	}
	
	/**
	 * Hace los attach necesarios en la escena.
	 */
	public void doAttachs() {
		activity.getHUD().attachChild(fondoAlpha);
		activity.getHUD().attachChild(fondo);
		
		activity.getHUD().attachChild(completed);
		activity.getHUD().attachChild(failed);
		activity.getHUD().attachChild(next);
		activity.getHUD().attachChild(replay);
		// Only the two buttons are registered as touch areas.
		activity.getHUD().registerTouchArea(next);
		activity.getHUD().registerTouchArea(replay);
		
		for (int i=0; i<3; i++) {
			activity.getHUD().attachChild(stars_enabled[i]);
		}
		activity.getHUD().attachChild(time);
	}
	
	/**
	 * Muestra los botones de final de fase.
	 * @param levelCompleted
	 */
	public void show(boolean levelCompleted) {
		// The shown time is a snapshot taken when show runs.
		time.setText(activity.getCabeceraHUD().getCrono().getTime());
		fondoAlpha.setVisible(true);
		fondoAlpha.setIgnoreUpdate(false);
		// Grows a button from 0.001 to full scale in 0.8 s and makes both buttons visible when it
		// starts. The next button gets its own deepCopy rather than sharing this instance.
		final ScaleModifier ampliar= new ScaleModifier(0.8f, 0.001f, 1, EaseBackInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				next.setVisible(true);
				replay.setVisible(true);
			}
		};
		fondo.setVisible(true);
		// Centres the time on x 400. It is built now but registered only after the panel arrives.
		MoveModifier entrarTime= new MoveModifier(1, time.getX(), 400-time.getWidth()/2, time.getY(), time.getY(), EaseBackOut.getInstance());
		final GUtilsGraphicsSpriteAndEngine banner;
		if (levelCompleted) {
			banner= completed;
			// el separador decimal depende del idioma
			String tiempo= activity.getCabeceraHUD().getCrono().getTime().replace(",", "").replace(".", "");
			// Dropping the separator turns the 000.00 time into hundredths of a second; for
			// example, 012.34 becomes 1234. The score is saved only when type_game is normal.
			int puntos= Integer.parseInt(tiempo);
			if (activity.getShared().getVariable("type_game").equals("normal")) {
				Log.d("HISCORES", "Entro con "+activity.getShared().getVariable("type_game"));
				activity.getHiscores().saveHiscore(puntos, "scoreCauldron.php", activity.getLevel() , true);
			}
		} else {
			banner= failed;
		}
		// The chosen banner slides in from offscreen left until it is centred on x 400.
		final MoveModifier entrarCompleted= new MoveModifier(1, banner.getX(), 400-banner.getMediumWidth(), banner.getY(), banner.getY(), EaseBackOut.getInstance());
		// The panel slides in over 0.6 s, and its finish triggers the banner, button and time
		// animations so they start after the panel stops.
		MoveModifier entrar= new MoveModifier(0.6f, fondo.getX(), 400-fondo.getMediumWidth(), fondo.getY(), fondo.getY(), EaseBackInOut.getInstance()){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				banner.registerEntityModifier(entrarCompleted); 
				replay.registerEntityModifier(ampliar); next.registerEntityModifier(ampliar.deepCopy());
				time.registerEntityModifier(entrarTime);
			}
		};
		fondo.registerEntityModifier(entrar);
		// Only the first numStars of the three stars are shown. Each shrinks from scale 20 to 2
		// over 0.5, 0.9 or 1.3 s and becomes visible when its own modifier starts.
		int numStars= activity.getCabeceraHUD().getNumStarsCogidas();
		for (int i=0; i<3; i++) {
			final int it= i;
			float duracion= 0.5f+i*0.4f;
			if (i<numStars) {
				ScaleModifier red= new ScaleModifier(duracion, 20, 2){
					@Override
					public void onModifierStarted(IEntity pItem) {
						super.onModifierStarted(pItem);
						stars_enabled[it].setVisible(true);
					}
				};
				stars_enabled[i].registerEntityModifier(red);
				// Updates are switched back on so that the registered modifier runs.
				stars_enabled[it].setIgnoreUpdate(false);
			}
		}
	}
}
