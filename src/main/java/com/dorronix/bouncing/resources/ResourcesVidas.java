/*
 * Shows a lives counter at the top right of the scene: a tooth sprite with the number attached as
 * its child, starting at 32 and lowered by one per substractMuela call.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsPlaying;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.text.Text;

public class ResourcesVidas {
	
	private ActivityGamePhysicsPlaying activity;
	private Text textoVidas;
	private GUtilsGraphicsSpriteAndEngine muela;
	private int vidas = 32;

	public ResourcesVidas(ActivityGamePhysicsPlaying activity) {
		this.activity = activity;
		// Muela
		muela = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("muela_small"));
		textoVidas = new Text(0, 0, activity.getFuenteSmall().getFont(), ""+vidas, activity.getVertexBufferObjectManager());
		// With the text placed the icon's width plus 5 past the icon, the number ends 20 pixels
		// left of the camera's right edge.
		muela.setPosition(ConstantsGeneric.CAMERA_WIDTH - muela.getWidth() - 25 - textoVidas.getWidth(), 25);
		// Child coordinates are relative to the icon.
		textoVidas.setPosition(muela.getWidth()+5, muela.getHeight()/2 - textoVidas.getHeight()/2);
	}
	
	public void substractMuela(){
		vidas--;
		textoVidas.setText(""+vidas);
	}
	
	public void doAttachs() {
		muela.attachChild(textoVidas);
		activity.getScene().attachChild(muela);
	}

}
