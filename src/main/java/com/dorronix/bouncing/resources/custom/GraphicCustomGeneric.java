/*
 * One selectable part option. It draws a sprite over a background tile (fondo) in a three-column
 * grid, and both live inside an invisible rectangle that takes the touches. A press asks the bocas
 * group to place this position, which dims fondo. Every touch then records how far the rectangle
 * is from caras' current sprite, divided by the custom-player scale. saca animates the option back
 * into its grid cell and clears colocado, so the next press places it again.
 */
package com.dorronix.bouncing.resources.custom;

import android.opengl.GLES20;
import android.util.Log;

import com.dorronix.bouncing.activities.ActivityGameCustomPlayer;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;

public class GraphicCustomGeneric extends GUtilsGraphicsSpriteAndEngine {

	protected boolean colocado = false;
	protected ActivityGameCustomPlayer activity;
	protected float posX, posY, x = 200, y;
	protected Rectangle rectangulo;
	protected GUtilsGraphicsSpriteAndEngine fondo;
	protected float scaleOrig = 0.3f;

	public GraphicCustomGeneric(ActivityGameCustomPlayer activity, String textura, int pos) {
		super(activity, activity.getTexture(textura));
		this.activity = activity;
		// Grid cells are 100 px apart, starting at (60, 120). For example, pos 4 gives col 1 and
		// row 1, so x = 160 and y = 220.
		int col = pos % 3;
		int row = pos / 3;
		y = row * 50 + row * 50 + 120;
		x = col * 50 + col * 50 + 60;
		fondo = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fondo_trozos"));
		fondo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		fondo.setScaleCenter(0, 0);
		fondo.setScale(scaleOrig);
		fondo.setPosition(x, y);
		setScaleCenter(0, 0);
		// The rectangle is 40 px wider and taller than the sprite, which gives a larger touch
		// area. Its start position is replaced further down.
		rectangulo = new Rectangle(-40, -40, getWidth() + 40, getHeight() + 40, activity.getVertexBufferObjectManager()) {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown()) {
					// Only the first press after a placement runs muestra and dims the background.
					// Later presses just keep colocado true.
					if (!colocado) {
						activity.getResourceCustomBocas().muestra(pos);
						fondo.setAlpha(0.3f);
					}
					colocado = true;
				} else if (pSceneTouchEvent.isActionUp()) {
				} else if (pSceneTouchEvent.isActionMove()) {
				}
				// posX and posY are refreshed on every touch event, whether down, up or move, so
				// they follow the rectangle's latest position.
				posX = Math.abs((rectangulo.getX() - activity.getResourceCustomCaras().getXSpriteActual())) / ConstantsGeneric.SCALE_CUSTOM_PLAYER;
				posY = Math.abs((rectangulo.getY() - activity.getResourceCustomCaras().getYSpriteActual())) / ConstantsGeneric.SCALE_CUSTOM_PLAYER;
				return true;
			}
		};
		rectangulo.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		rectangulo.setColor(255, 255, 255);
		rectangulo.setScaleCenter(0, 0);
		rectangulo.setScale(scaleOrig);
		// With alpha 0 the rectangle is invisible but can still be touched, and it keeps carrying
		// the sprite attached to it.
		rectangulo.setAlpha(0);
		// Centers the scaled rectangle over the scaled background tile.
		rectangulo.setPosition(x + fondo.getWidthScaled() / 2 - rectangulo.getWidthScaled() / 2,
				y + fondo.getHeightScaled() / 2 - rectangulo.getHeightScaled() / 2);
		setVisible(false);
	}

	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// Entities that are hidden also skip updates, so their modifiers pause until they are
		// shown again.
		setIgnoreUpdate(!visible);
		fondo.setVisible(visible);
		fondo.setIgnoreUpdate(!visible);

	}

	public void coloca() {
		Log.d("COLOCA", "entor");
		// Moves the rectangle to a fixed point. The sprite goes with it because it is the
		// rectangle's child.
		rectangulo.setPosition(500, 300);

	}

	/**
	 * The sprite is attached to the rectangle, so moving and scaling the rectangle carries it.
	 * Only the rectangle is registered for touches.
	 */
	public void doAttachs() {
		rectangulo.attachChild(this);
		activity.getScene().attachChild(fondo);
		activity.getScene().attachChild(rectangulo);
		activity.getScene().registerTouchArea(rectangulo);
	}

	public void saca() {

		// Slides from the rectangle's current spot back to its grid cell in 0.5 s, and restores
		// fondo's full opacity only when the move ends.
		MoveModifier salir = new MoveModifier(0.5f, rectangulo.getX(), x, rectangulo.getY(), y) {
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				fondo.setAlpha(1f);
			}
		};

		// Cleared at once, not when the animation ends, so muestra sees this option as free
		// straight away.
		colocado = false;
		ScaleModifier red = new ScaleModifier(0.5f, 1, scaleOrig);
		rectangulo.registerEntityModifier(new ParallelEntityModifier(salir, red));
		registerEntityModifier(new ParallelEntityModifier(salir, red));
	}

	/**
	 * Returns the grid-cell x from the constructor, not the current position.
	 */
	public float getIniPosX() {
		return x;
	}

	public boolean isColocado() {
		return colocado;
	}

	public float getRelativeX() {
		return posX;
	}

	public float getRelativeY() {
		return posY;
	}
}
