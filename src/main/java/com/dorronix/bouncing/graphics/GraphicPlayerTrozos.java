/*
 * Plays the player's burst into five fragment sprites, one per texture "player_trozo_0" to
 * "player_trozo_4". They are created inactive, blended by alpha and drawn above most entities, and
 * doAttachs must add them to the scene first. doExplota places every piece on the current player
 * and moves each one out by a fixed offset. The first piece to start hides the player. When each
 * piece's animation ends, the end-level screen is shown, so that call happens once per piece.
 */
package com.dorronix.bouncing.graphics;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.ease.EaseQuadOut;

public class GraphicPlayerTrozos {


	private ActivityGamePhysicsBasic activity;
	private GUtilsGraphicsSpriteAndEngine []trozos;	

	public GraphicPlayerTrozos(ActivityGamePhysicsBasic activity) {
		this.activity = activity;
		trozos = new GUtilsGraphicsSpriteAndEngine[5];
		for(int i=0;i<5;i++)
		{
			trozos[i]= new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("player_trozo_"+i));
			trozos[i].setActivo(false);
			trozos[i].setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			trozos[i].setZIndex(12000);
		}
	}



	public void doAttachs()
	{
		for(int i=0;i<trozos.length;i++)
			activity.getScene().attachChild(trozos[i]);

	}


	public void doExplota() {
		// Per-piece end offsets in pixels, paired by index; piece 1, for example, ends at (+60,
		// -5) from the player's position.
		float [] xFin = {-5,60,40,-10,-50};
		float [] yFin = {-55,-5, 25, 55, 10};
		for(int i=0;i<trozos.length;i++)
		{
			trozos[i].setPosition(
					activity.getPlayers().getPlayerActual().getX(), 
					activity.getPlayers().getPlayerActual().getY());
			trozos[i].setActivo(true);			

			float time = 0.6f;
			float timeAlp = 0.2f;

			MoveModifier explo;

			// the first piece hides the player as soon as the explosion starts
			if(i==0)
				explo = new MoveModifier(time, trozos[i].getX(), trozos[i].getX()+xFin[i], trozos[i].getY(), trozos[i].getY()+yFin[i],EaseQuadOut.getInstance()){
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
					activity.getPlayers().getPlayerActual().doEndLevel();
				}
			};
			else
				explo = new MoveModifier(time, trozos[i].getX(), trozos[i].getX()+xFin[i], trozos[i].getY(), trozos[i].getY()+yFin[i],EaseQuadOut.getInstance());


			// The 0.4 s wait plus the 0.2 s fade ends together with the 0.6 s move, so each piece
			// vanishes as it stops. The extra 0.4 s wait makes each sequence last 1.0 s before
			// show(false) runs.
			DelayModifier delay = new DelayModifier(time-timeAlp);
			AlphaModifier alp = new AlphaModifier(timeAlp, 1, 0);
			SequenceEntityModifier seq = new SequenceEntityModifier(delay,alp);
			ParallelEntityModifier par = new ParallelEntityModifier(seq,explo);
			DelayModifier delay2 = new DelayModifier(0.4f);
			SequenceEntityModifier seq2 = new SequenceEntityModifier(par,delay2){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					activity.getEndLevel().show(false);
				}

			};

			trozos[i].registerEntityModifier(seq2);
		}
	}
}
