/*
 * Keeps the score and draws it on the HUD as a small ball icon followed by a five-digit counter,
 * plus a floating label for each award. addPoints(int) changes and clamps the total. The
 * four-argument form also shows the label rising from the given point while fading in and out.
 * doAttachs adds all three entities to the HUD.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.text.DecimalFormat;

import javax.microedition.khronos.opengles.GL11;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourcesPuntos {
	
	private int points = 0;
	private DecimalFormat formato;
	private Text textoPuntos;
	private Text textoSubiendo;
	private GUtilsGraphicsSpriteAndEngine ball;
	private ActivityGamePhysicsBasic activity;

	public ResourcesPuntos(ActivityGamePhysicsBasic activity) {
		this.activity = activity;
		// Bola
		formato = new DecimalFormat("00000");
		ball = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("ball_small"));
		ball.setPosition(ConstantsGeneric.MARGEN_PUNTOS, ConstantsGeneric.MARGEN_PUNTOS);
		// Texto
		textoPuntos = new Text(0, 0, activity.getFuenteSmall().getFont(), formato.format(points), activity.getVertexBufferObjectManager());
		// Places the counter 5 pixels right of the ball, vertically centred on it.
		textoPuntos.setPosition(ball.getX() + ball.getWidth() + 5, ball.getY() + ball.getHeight()/2 - textoPuntos.getHeight()/2);
		textoSubiendo = new Text(0, 0, activity.getFuenteSmall().getFont(), "", 10, activity.getVertexBufferObjectManager());
		textoSubiendo.setVisible(false);
		textoSubiendo.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		
		textoPuntos.setZIndex(1000);
		textoSubiendo.setZIndex(1000);
		ball.setZIndex(1000);
		// Both texts skip updates until the first labelled award turns updates on, which the
		// label's modifiers need in order to run.
		textoPuntos.setIgnoreUpdate(true);
		textoSubiendo.setIgnoreUpdate(true);
	}
	
	public float getFinX(){
		return textoPuntos.getX() + textoPuntos.getWidth();
	}
	
	public void addPoints(){
		addPoints(1);
	}
	
	public void addPoints(int puntos, String txt, int x, int y){
		textoPuntos.setIgnoreUpdate(false);
		textoSubiendo.setIgnoreUpdate(false);
		textoSubiendo.setText(txt);
		addPoints(puntos);
		textoSubiendo.setPosition(x, y);
		// Width is read after setText so the label stays centred on x; it rises from 50 to 150
		// pixels above y over 1 s, overriding the position set just before.
		MoveModifier sube = new MoveModifier(1, x-textoSubiendo.getWidth()/2, x-textoSubiendo.getWidth()/2, y-50, y-150, EaseBackInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				textoSubiendo.setVisible(true);
			}
		};
		AlphaModifier alphaMas = new AlphaModifier(0.8f, 0, 1);
		AlphaModifier alphaMenos = new AlphaModifier(0.2f, 1, 0);
		// Fades in over 0.8 s and out over 0.2 s, together matching the 1 s rise.
		SequenceEntityModifier seq = new SequenceEntityModifier(alphaMas,alphaMenos);
		ParallelEntityModifier paral = new ParallelEntityModifier(sube, seq);
		textoSubiendo.registerEntityModifier(paral);
	}
	
	public void addPoints(int puntos){
		points += puntos;
		// Negative awards stop at zero: 3 points minus 5 leaves 0.
		if(points<0){
			points = 0;
		}
		textoPuntos.setText(formato.format(points));
	}
	
	public void doAttachs(){
		activity.getHUD().attachChild(textoSubiendo);
		activity.getHUD().attachChild(ball);
		activity.getHUD().attachChild(textoPuntos);
	}

	public int getPoints() {
		return points;
	}

}
