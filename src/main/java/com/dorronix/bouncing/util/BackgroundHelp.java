/*
 * Shows a semi-transparent help panel that slides in from the left after a delay, while a separate
 * hand sprite moves to a target point and bobs over it. UtilHelps calls setActual and doEntrar for
 * each step. A touch release slides the panel out again. When that finishes, the panel either asks
 * UtilHelps for the next initial step or sends the hand away, and after the last initial step the
 * hand's exit opens the game menu activity.
 */
package com.dorronix.bouncing.util;

import android.content.Intent;

import com.dorronix.bouncing.activities.ActivityGameTutorial;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

class BackgroundHelp extends GUtilsGraphicsSpriteAndEngine {
	private final ActivityGameTutorial activity;
	private final GUtilsGraphicsSpriteAndEngine mano;
	private String type;
	private int actual;
	
	public BackgroundHelp(ActivityGameTutorial activity, int z, String type) {
		super(activity, activity.getTexture("help_text"), z);
		this.activity = activity;
		this.type=type;
		
		// Starts fully off screen to the left, 100 px past the panel's own width, until doEntrar
		// brings it in.
		setPosition(-getWidth()-100, 200);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setAlpha(0.8f);
		
		// The hand sits one z level above the panel but is not attached here, so callers must add
		// it to the scene through getMano.
		mano = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("mano"), z+1);
		mano.setPosition(-100,0);
		mano.setAlpha(0.8f);
	}
	
	public void setActual(int actual) {
		this.actual=actual;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		if (e.getAction() == TouchEvent.ACTION_UP) {
			MoveModifier mover = new MoveModifier(0.6f, this.getX(), -this.getWidth()-40, this.getY(), this.getY(), EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					if (type.equals("inicial")) {
						// With five helps, actual 0 to 3 shows the next one; actual 4 is the last,
						// so the hand leaves and the menu opens.
						if (actual<activity.getHelps().getHelpListInicial().size()-1) {
							activity.getHelps().showHelpInitials(actual+1);
						} else {
							sacarMano(true);
						}
					} else {
						sacarMano(false);
					}
				}
			};
			registerEntityModifier(mover);	
		}
		// Returns true for every event, so touches on the panel never reach areas behind it.
		return true;
	}
	
	private void sacarMano(boolean fin) {
		// Clearing first stops the endless bob loop, which would otherwise keep running alongside
		// the exit move.
		mano.clearEntityModifiers();
		MoveModifier sacar;
		if (fin) {
			sacar = new MoveModifier(2, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(), EaseBackInOut.getInstance()) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					Intent myIntent = new Intent();
					myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameMenu");
					// NEW_TASK is required because the menu is started from the application
					// context rather than from an Activity.
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					activity.getApplicationContext().startActivity(myIntent);				
				}
			};
		} else {
			sacar = new MoveModifier(2, mano.getX(), -mano.getWidth(), mano.getY(), mano.getY(), EaseBackInOut.getInstance());
		}
		mano.registerEntityModifier(sacar);
	}
	
	/*
	 * Tras la pausa entra el panel de ayuda y la mano se mueve hasta el objeto indicado
	 * */
	public void doEntrar(final float xObjeto, final float yObjeto, final float pause) {
		final float py = getY(); //Position Y
		MoveModifier entrar = new MoveModifier(1.2f, -getWidth(), 50, py, py, EaseBackInOut.getInstance()) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				// The hand lands half its width below the target: with yObjeto 230 and a width of
				// 80 it rests at 270 and bobs between 260 and 270, 0.4 s per cycle.
				final float manoY = yObjeto+(mano.getWidth()/2); 
				mano.clearEntityModifiers();
				MoveModifier manoArriba = new MoveModifier(0.2f, xObjeto, xObjeto, manoY, manoY-10);
				MoveModifier manoAbajo = new MoveModifier(0.2f, xObjeto, xObjeto, manoY-10, manoY);
				SequenceEntityModifier secuencia = new SequenceEntityModifier(new MoveModifier(1, mano.getX(), xObjeto, mano.getY(), manoY, EaseBackInOut.getInstance()), new LoopEntityModifier(new SequenceEntityModifier(manoArriba, manoAbajo))) ;
				mano.registerEntityModifier(secuencia);
			}
		};
		// A move with equal start and end points acts as a wait of pause seconds before the entry
		// slide; a pause of zero gives no wait.
		MoveModifier pauseMod = new MoveModifier(pause, getX(), getX(), getY(), getY());
		registerEntityModifier(new SequenceEntityModifier(pauseMod, entrar));
	}

	public GUtilsGraphicsSpriteAndEngine getMano() {
		return mano;
	}
	
}
