/*
 * Builds the menu-style background: two sprites scrolled by an auto-parallax background, and a
 * player sprite that rolls across the bottom of the screen. The constructor only creates and
 * places the sprites. doAttachs then adds the parallax layers, attaches the player to the scene
 * and starts its endless spin-and-cross animation.
 */
package com.dorronix.bouncing.graphics;

import com.dorronix.bouncing.activities.ActivityGameBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;

public class GraphicBackgroundParallax {

	private Scene scene;
	private final AutoParallaxBackground background;
	private final GUtilsGraphicsSpriteAndEngine parallax_0;
	private final GUtilsGraphicsSpriteAndEngine parallax_1;
	private GUtilsGraphicsSpriteAndEngine player;

	public GraphicBackgroundParallax(ActivityGameBasic activity, Scene scene) {
		this.scene = scene;

		// Black background whose parallax value advances by 5 each second, driving both layers
		// without any input.
		background = new AutoParallaxBackground(0, 0, 0, 5);
		parallax_0 = new GUtilsGraphicsSpriteAndEngine(activity,
				activity.getTexture("parallax_0"));
		// Aligns the bottom of parallax_0 with the bottom of the camera.
		parallax_0.setPosition(
				0,
				ConstantsGeneric.CAMERA_HEIGHT
						- parallax_0.getHeight());

		parallax_1 = new GUtilsGraphicsSpriteAndEngine(activity,
				activity.getTexture("parallax_1"));

		player = new GUtilsGraphicsSpriteAndEngine(activity,
				activity.getTexture("player_0"));
		
		// The player starts one full width left of the screen, resting on top of parallax_0.
		player.setPosition(-player.getWidth(), parallax_0.getY()
				- player.getHeight());

	}

	public void doAttachs() {
		// Factors -2 and -4 make parallax_0 scroll twice as fast as parallax_1, so it reads as the
		// nearer layer.
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-2, parallax_1));
		background.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-4, parallax_0));
		scene.attachChild(player);
		scene.setBackground(background);

		// loop and rotate ball
		final MoveModifier derechaPlayer = new MoveModifier(10, player.getX(),
				ConstantsGeneric.CAMERA_WIDTH, player.getY(), player.getY());
		// One full turn every 0.9 seconds; loop0 repeats it forever.
		final RotationModifier rotation =  new RotationModifier(0.9f, 0, 359);
		final LoopEntityModifier loop0 = new LoopEntityModifier(rotation);
		final DelayModifier del = new DelayModifier(2);
		// Crossing from the start x to the camera's right edge takes 10 seconds, followed by a 2
		// second pause. Looping restarts each pass from the same off-screen start.
		final SequenceEntityModifier seq = new SequenceEntityModifier(derechaPlayer,del);
        final LoopEntityModifier loop = new LoopEntityModifier(seq);
        // Running both loops in parallel makes the sprite spin while it travels.
        final ParallelEntityModifier paral = new ParallelEntityModifier(loop0,loop);
        player.registerEntityModifier(paral);

	}
}
