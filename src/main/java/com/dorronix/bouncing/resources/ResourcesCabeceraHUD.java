package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.graphics.GraphicObject;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;

/**
 * La cabecera del juego.
 */
public class ResourcesCabeceraHUD {

	/**
	 * numStars counts stars added. numStarsCogidas counts moveStar calls and is neither capped nor
	 * checked for repeats.
	 */
	private int numStars= 0, numStarsCogidas= 0;
	private ResourcesCrono crono;
	private ArrayList<GraphicObject> stars= new ArrayList<>(3);
	private ArrayList<GUtilsGraphicsSpriteAndEngine> plCabeceras= new ArrayList<>(4);
	private float pXStars;
	private ActivityGamePhysicsBasic activity;
	
	/**
	 * Constructor.
	 * 
	 * @param activity
	 */
	public ResourcesCabeceraHUD(ActivityGamePhysicsBasic activity) {
		this.activity= activity;
		float desplX= 0;
		// One icon per entry in DATOS_PLAYER. They are laid out left to right from x 300 with 10
		// px gaps. Touching an icon selects that player.
		for(int i=0; i<ConstantsElements.DATOS_PLAYER.length; i++) {
			final int num= i;
			GUtilsGraphicsSpriteAndEngine plCabecera= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("player_"+i)) {
				@Override
				public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
					if (e.isActionDown()) {
						activity.getPlayers().setActual(num);
					}
					return true;
				}
			};
			plCabecera.setPosition(300+desplX, 10);
			plCabeceras.add(plCabecera);
			desplX= (desplX+ plCabecera.getWidth()+10);
		}
		
		crono= new ResourcesCrono(activity);
		pXStars= 300;
	}
	
	/**
	 * Hace los attach en el HUD.
	 */
	public void doAttachs() {
		crono.doAttachs();
		for (GUtilsGraphicsSpriteAndEngine plCabecera : plCabeceras) {
			activity.getHUD().attachChild(plCabecera);
			activity.getHUD().registerTouchArea(plCabecera);
		}
	}

	/**
	 * Añade una estrella.
	 * 
	 * @param star
	 */
	public void addStar(GraphicObject star) {
		this.stars.add(star);
		numStars++;
	}
	
	/**
	 * Mueve una estrella
	 * @param numStar
	 */
	public void moveStar(int numStar) {
		// numStar must be below the number of stars added, or ArrayList.get throws. Calling this
		// twice for one star counts it twice.
		stars.get(numStar).moveTo(100, 50);
		numStarsCogidas++;
	}
	
	/**
	 * @return el numero de estrellas cogidas.
	 */
	public int getNumStarsCogidas() {
		return numStarsCogidas;
	}

	/**
	 * @return el numero de estrellas en el mapa.
	 */
	public int getNumStars() {
		return numStars;
	}
	
	/**
	 * @return la posicion x de la estrella que corresponda por orden, al ir poniendo estrellas.
	 */
	public float getPosStar(int width) {
		// With width 20 and 2 stars already added, this gives 300+30*2 = 360. Call it before
		// addStar so the count matches.
		return pXStars+(width+10)*numStars;
	}
	
	/**
	 * Obtiene cronometro.
	 * @return el cronometro
	 */
	public ResourcesCrono getCrono() {
		return crono;
	}
}
