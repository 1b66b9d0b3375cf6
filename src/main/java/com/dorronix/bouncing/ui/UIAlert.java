/*
 * A translucent alert panel in the HUD. It slides up from y 490 to a resting y with a header, a
 * wrapped body text and an accept button label. Any press on the panel slides it back down. The
 * setters recenter each text horizontally, and showErrorPlayer and showErrorGoal fill in a fixed
 * message and slide the panel in.
 */
package com.dorronix.bouncing.ui;

import android.opengl.GLES20;

import com.dorronix.bouncing.R;
import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class UIAlert extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePhysicsCreationLevel activity;
	private GUtilsGraphicsSpriteAndEngine button;
	private float fY;
	private Text textoCabecera, textoMedio, textoBoton;

	public UIAlert(ActivityGamePhysicsCreationLevel activity) {
		super(activity, activity.getTexture("alert"));
		this.activity = activity;
		// fY is where doEntrar stops. The panel starts at y 490, and doSalir returns it there.
		fY = 240 - getMediumHeight();
		setPosition(400 - getMediumWidth(), 490);
		
		button = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("button"));
		// In child coordinates, this puts the button in the panel's bottom-right corner with a 10
		// px inset.
		button.setPosition(getWidth()-button.getWidth()-10, getHeight()-button.getHeight()-10);
		
		// The last numbers set how many characters each text can hold: 20 for the header, 100 for
		// the body and 20 for the button label.
		textoCabecera = new Text(0, 0, activity.getFuenteSmall().getFont(), "", 20, activity.getVertexBufferObjectManager());
		textoMedio = new Text(0, 0, activity.getFuenteSmall().getFont(), "", 100, activity.getVertexBufferObjectManager());
		textoBoton = new Text(0, 0, activity.getFuenteNombre().getFont(), activity.getString(R.string.accept), 20, activity.getVertexBufferObjectManager());
		// The label is a child of the button, so this centers it within the button.
		textoBoton.setPosition(button.getMediumWidth() - textoBoton.getWidth()/2, button.getMediumHeight() - textoBoton.getHeight()/2);

		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		setAlpha(0.6f);
	}

	public void setTextoCabecera(String textoCabecera) {
		this.textoCabecera.setText(textoCabecera);
		// The header is centered horizontally at y 10 inside the panel.
		this.textoCabecera.setPosition(getMediumWidth() - this.textoCabecera.getWidth()/2, 10);
	}
	
	public void setTextoMedio(String textoMedio){
		// The body goes through GUtils.wrap with 26 before it is set, and it is centered at y 80.
		this.textoMedio.setText(GUtils.wrap(textoMedio, 26));
		this.textoMedio.setPosition(getMediumWidth() - this.textoMedio.getWidth()/2, 80);
	}
	
	public void setTextoBoton(String textoBoton){
		this.textoBoton.setText(textoBoton);
		// Keeps the label's current y and only recenters it horizontally.
		this.textoBoton.setPosition(button.getMediumWidth() - this.textoBoton.getWidth()/2, this.textoBoton.getY());
	}
	

	public void doEntrar() {
		MoveModifier entrar = new MoveModifier(0.4f, getX(), getX(), getY(), fY, EaseBackInOut.getInstance());
		registerEntityModifier(entrar);
	}

	public void doSalir() {
		// Always starts from fY, so dismissing before the entry animation ends makes the panel
		// jump.
		MoveModifier salir = new MoveModifier(0.6f, getX(), getX(), fY, 490, EaseBackInOut.getInstance());
		registerEntityModifier(salir);
	}
	
	/**
	 * Only the panel is a touch area. The button lies inside the panel's bounds, so a press on it
	 * dismisses the alert through the panel's handler.
	 */
	public void doAttachs(){
		attachChild(button);
		button.attachChild(textoBoton);
		attachChild(textoCabecera);
		attachChild(textoMedio);
		activity.getHUD().attachChild(this);
		activity.getHUD().registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()){
			doSalir();
		}
		return true;
	}
	
	/**
	 * Sets the body and header, then slides the panel in. showErrorGoal does the same with the
	 * goal message.
	 */
	public void showErrorPlayer(){
		setTextoMedio(activity.getString(R.string.need_player));
		setTextoCabecera(activity.getString(R.string.alert_cabecera));
		doEntrar();
	}
	
	public void showErrorGoal(){
		setTextoMedio(activity.getString(R.string.need_goal));
		setTextoCabecera(activity.getString(R.string.alert_cabecera));
		doEntrar();
	}
}
