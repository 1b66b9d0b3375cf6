/*
 * HUD text label that shows a map name with the "mapaUsuario_" text removed and underscores turned
 * into spaces, so "mapaUsuario_mi_mapa" reads "mi mapa". It starts just off the left edge at y=50.
 * show slides it in, holds it, then slides it out to the right.
 */
package com.dorronix.bouncing.graphics;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicTextosPantallaJuego extends Text{

	private ActivityGamePhysicsBasic activity;

	public GraphicTextosPantallaJuego(ActivityGamePhysicsBasic activity, String texto) {
		super(0,0, activity.getFuenteMensajes().getFont(), texto,activity.getVertexBufferObjectManager());
		// The replaced text is never longer than the original, so it fits the buffer the
		// constructor sized from the original.
		setText(texto.replace("mapaUsuario_", "").replace("_", " "));
		this.activity = activity;
		setPosition(-getWidth(), 50);
	}
	public void doAttachs() {
		activity.getHUD().attachChild(this);
	}
	public void show() {		
		// Enters in 0.5 s until the label is centred on x=400, stays 0.6 s, then leaves in 0.5 s
		// for CAMERA_WIDTH.
		MoveModifier entrar = new MoveModifier(0.5f, this.getX(), 400-getWidth()/2, this.getY(),this.getY(), EaseBackInOut.getInstance());
		DelayModifier delay = new DelayModifier(0.6f);
		MoveModifier salir = new MoveModifier(0.5f, 400-getWidth()/2,ConstantsGeneric.CAMERA_WIDTH, this.getY(),this.getY(), EaseBackInOut.getInstance());

		SequenceEntityModifier seq = new SequenceEntityModifier(entrar,delay,salir);
		this.registerEntityModifier(seq);		
	}
}
