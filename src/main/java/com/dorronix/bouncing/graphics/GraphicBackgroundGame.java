/*
 * Wraps a textured sprite in a parallax layer tied to the activity's camera, which scrolls it on
 * its own as the game background. The constructor builds and configures the sprite and the layer,
 * and doAttachs must then be called to add the layer to the activity's scene.
 */
package com.dorronix.bouncing.graphics;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.scene.background.ParallaxLayer;

/**
 * Here we load background for Game
 *
 */

public class GraphicBackgroundGame extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePhysicsBasic activity;
	private ParallaxLayer parallaxLayer;

	public GraphicBackgroundGame(final ActivityGamePhysicsBasic activity,
			final String textureName) {

		super(activity, activity.getTexture(textureName));

		this.activity = activity;

		// The sprite starts 20 units below the top edge, at z-index 0.
		setPosition(0, 20);
		setZIndex(0);

		parallaxLayer = new ParallaxLayer(activity.getCamera(), true, 4000);
		parallaxLayer.setParallaxChangePerSecond(8.0f);
		parallaxLayer.setParallaxScrollFactor(1.0f);
		parallaxLayer.attachParallaxEntity(new ParallaxLayer.ParallaxEntity(0.14f, this,
				true, 1));
	}

	/**
	 * Attaches the layer, not the sprite, since the sprite is the layer's parallax entity.
	 */
	public void doAttachs() {

		activity.getScene().attachChild(parallaxLayer);

	}

}
