package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.text.DecimalFormat;

import org.andengine.entity.text.Text;

/**
 * El cronometro del juego
 */
public class ResourcesCrono extends Text {
	/**
	 * A Text showing elapsed seconds in the "000.00" pattern. It advances on every update while
	 * running.
	 */
	private ActivityGamePhysicsBasic activity;
	private GUtilsGraphicsSpriteAndEngine fondo;
	private float pSeconds= 0;
	private DecimalFormat formato;
	private boolean running= true;
	
	/**
	 * Constructor.
	 * 
	 * @param activity
	 */
	public ResourcesCrono(ActivityGamePhysicsBasic activity) {
		// Room for 6 characters, the width of "000.00". From 1000 s onward the formatted text is
		// longer.
		super(0, 0, activity.getFuenteSmall().getFont(), "", 6, activity.getVertexBufferObjectManager());
		this.activity=activity;
		fondo= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("points"));
		// The decimal separator follows the default locale, giving "012,50" or "012.50".
		// ResourcesEndLevel removes both.
		formato= new DecimalFormat("000.00");
		this.setText(formato.format(0L)+"");
		this.setPosition(20, 25);
		fondo.setPosition(this.getX()+this.getWidth()/2-fondo.getMediumWidth(), this.getY()+this.getHeight()/2-fondo.getMediumHeight());
	}
	
	/**
	 * Hace los attach necesarios en el HUD de la escena.
	 */
	public void doAttachs() {
		// The background is attached first so it is drawn under the text.
		activity.getHUD().attachChild(fondo);
		activity.getHUD().attachChild(this);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		// Stopping freezes both the display and getTime.
		if (running) {
			pSeconds+= pSecondsElapsed;
			this.setText(formato.format(pSeconds)+"");
		}
	}
	
	/**
	 * Coloca si corre o no (false para parar el cronometro).
	 * 
	 * @param running
	 */
	public void setRunning(boolean running) {
		this.running= running;
	}
	
	/**
	 * Obtiene el tiempo en formato string.
	 * @return el tiempo formateado
	 */
	public String getTime() {
		return formato.format(pSeconds);
	}
}
