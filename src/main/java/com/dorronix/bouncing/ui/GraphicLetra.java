/*
 * One key label on the on-screen keyboard. It is laid out from its row and column, and it appends
 * its letter to the keyboard text when the finger lifts.
 */
package com.dorronix.bouncing.ui;

import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class GraphicLetra extends Text {

	private String letra;
	private ActivityGamePhysicsCreationLevel activity;
	private int fila;
	private float scaleBig=1f, scaleSmall=0.7f;

	public GraphicLetra(ActivityGamePhysicsCreationLevel activity, String letra, int pos, int col, int fila, float desplX) {
		super(0, 0, activity.getFuenteTeclado().getFont(), letra, activity.getVertexBufferObjectManager());
		this.fila = fila;
		this.letra = letra;
		this.activity = activity;
		setScale(scaleBig);
		// The step between keys is the scaled glyph size plus 2 px across and 5 px down, with a 20
		// px left margin and 40 px top margin. desplX shifts the row sideways, so each row's width
		// depends on its own glyph sizes.
		setPosition(col * (getWidthScaled() + 2f) * scaleBig + 20 + desplX, fila * (getHeightScaled()+5f) * scaleBig + 40);
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionUp()) {
			// Acting on release and not on press gives one letter per tap, even if the finger
			// moves first.
			activity.getTeclado().addLetra(letra);
		}
		return true;
	}
	
}
