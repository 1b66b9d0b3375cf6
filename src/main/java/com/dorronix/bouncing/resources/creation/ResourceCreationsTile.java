/*
 * A selectable tile in the editor's tile panel: a scaled texture sprite with a translucent
 * rectangle behind it that receives the taps. The constructor scales the texture to the
 * creation-tile size and works out a grid slot from pos, ten per row. The sprite starts at y 532,
 * and doEntrar and doSalir slide both entities between that y and the slot's y. A tap pulses the
 * sprite, then closes the panel through the activity and makes this texture the current tile.
 * doAttachs must be called before any of this is visible or touchable.
 */
package com.dorronix.bouncing.resources.creation;

import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL11;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceCreationsTile extends GUtilsGraphicsSpriteAndEngine {

	/**
	 * The fitted scale, which doTouch also uses as the base of its pulse.
	 */
	private float scale = 1f;
	float margin = 5;

	private float finY;
	private float iniY;

	private Rectangle rect;
	private ActivityGamePhysicsCreationLevel activity;
	private String textureName;

	public ResourceCreationsTile(final ActivityGamePhysicsCreationLevel activity, final String textureName,
			final int pos) {
		super(activity, activity.getTexture("textura_" + textureName));
		this.activity = activity;
		this.textureName = textureName;

		// Ten tiles per row; for example, pos 13 gives column 3 and row 1.
		final int x = pos % 10; // columna
		final int y = pos / 10; // fila

		// A texture wider than TILE_WIDTH_ON_CREATION is shrunk to that width. Otherwise, both
		// branches scale it so that its height matches TILE_HEIGHT_ON_CREATION, which enlarges
		// short textures.
		if (getWidth() > ConstantsGeneric.TILE_WIDTH_ON_CREATION) {
			scale = ConstantsGeneric.TILE_WIDTH_ON_CREATION / getWidth() * scale;
		} else {
			if (getHeight() > ConstantsGeneric.TILE_HEIGHT_ON_CREATION) {
				scale = ConstantsGeneric.TILE_HEIGHT_ON_CREATION / getHeight() * scale;
			} else {
				scale = ConstantsGeneric.TILE_HEIGHT_ON_CREATION / getHeight() * scale;
			}
		}

		// Scaling from the top-left corner keeps the position at the sprite's top-left while its
		// scale changes.
		setScaleCenter(0, 0);
		setScale(scale);

		// Rows are 67 pixels apart starting at y 80; row 1 gives 147. Only y is animated, and x
		// stays fixed.
		finY = y * 32 + y * 35 + 80;
		iniY = 532;

		setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		// Columns are 72 pixels apart from x 70, minus half the scaled width; column 3 gives 286
		// minus that half-width.
		final float finX = x * 32 + x * 40 + 70 - getWidthScaled() / 2;

		setPosition(finX, iniY);

		final float rectX = getX() - margin;
		// The rectangle sits margin pixels up and left of the sprite, and it is sized to the
		// creation tile plus margin, not to the sprite.
		final float rectY = getY() - margin + (getHeight() - getHeightScaled()) / 2;
		final float rectWidth = ConstantsGeneric.TILE_WIDTH_ON_CREATION + margin;
		final float rectHeight = ConstantsGeneric.TILE_HEIGHT_ON_CREATION + margin;
		rect = new Rectangle(rectX, rectY, rectWidth, rectHeight, activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				// Taps on the rectangle behind the sprite run the selection pulse.
				if (e.isActionDown()) {
					doTouch();
				}
				return true;
			}
		};
		rect.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		rect.setAlpha(0.4f);
	}

	public void doAttachs() {
		activity.getHUD().attachChild(rect);
		// The rectangle is attached first so that it draws beneath the sprite.
		activity.getHUD().attachChild(this);
		activity.getHUD().registerTouchArea(this);
		activity.getHUD().registerTouchArea(rect);
	}

	public void doEntrar() {
		// Both entities move over 0.6 seconds; the rectangle ends margin pixels above the sprite,
		// matching its offset from the constructor.
		final MoveModifier entrar = new MoveModifier(0.6f, this.getX(), this.getX(), this.getY(), finY, EaseBackInOut
				.getInstance());
		this.registerEntityModifier(entrar);

		final MoveModifier entrarRect = new MoveModifier(0.6f, rect.getX(), rect.getX(), rect.getY(),
				finY - margin, EaseBackInOut.getInstance());
		rect.registerEntityModifier(entrarRect);
	}

	public void doSalir() {
		final MoveModifier salir = new MoveModifier(0.6f, this.getX(), this.getX(), this.getY(), iniY, EaseBackInOut
				.getInstance());
		this.registerEntityModifier(salir);

		final MoveModifier salirRect = new MoveModifier(0.6f, rect.getX(), rect.getX(), rect.getY(), iniY,
				EaseBackInOut.getInstance());
		rect.registerEntityModifier(salirRect);
	}

	public void doTouch() {
		// The sprite grows by 0.4 over 0.1 seconds and then shrinks back to the fitted scale.
		final ScaleModifier amp = new ScaleModifier(0.1f, scale, scale + 0.4f);
		final ScaleModifier red = new ScaleModifier(0.1f, scale + 0.4f, scale);

		final SequenceEntityModifier seq = new SequenceEntityModifier(amp, red) {
			@Override
			protected void onModifierFinished(final IEntity pItem) {
				super.onModifierFinished(pItem);
				// The panel is closed and the tile is selected only once the pulse has finished.
				activity.getTiles().doSalir();
				activity.setTileActual(textureName);
			}
		};

		this.registerEntityModifier(seq);
	}
}
