/*
 * Builds the editor's row of five HUD buttons (tools, play, pause, save and close), each a sprite
 * whose touch handler calls into the level-creation activity. The tools button opens or closes the
 * tile panel, and play checks that a player and a goal exist before it starts the grid simulation.
 * Pause stops the simulation, save opens the panel returned by getTeclado(), and close finishes
 * the activity. The constructor builds and places the sprites, and doAttachs must be called
 * afterwards to put them on the HUD and make them touchable.
 */
package com.dorronix.bouncing.resources.creation;

import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.input.touch.TouchEvent;

public class ResourceButtons {

	private GUtilsGraphicsSpriteAndEngine boton_tools;

	private GUtilsGraphicsSpriteAndEngine boton_play;

	private GUtilsGraphicsSpriteAndEngine boton_pause;

	private GUtilsGraphicsSpriteAndEngine boton_share;

	private GUtilsGraphicsSpriteAndEngine boton_exit;

	private ActivityGamePhysicsCreationLevel activity;

	public ResourceButtons(final ActivityGamePhysicsCreationLevel activity) {
		boton_tools = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_tools")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				// Only the press (action down) runs a command, but every touch event returns true,
				// so the HUD treats it as handled.
				if (e.isActionDown()) {
					// paneles
					if (!activity.getTiles().isDentro()) {
						// The panel's isDentro flag picks the action: a closed panel is opened
						// with doEntrar, and an open one is closed with doSalir.
						activity.getTiles().doEntrar();
					} else {
						if (activity.getTiles().isDentro()) {
							activity.getTiles().doSalir();
						}
					}
				}
				return true;
			}
		};
		boton_tools.setPosition(0, 240 - boton_tools.getHeight() / 2);
		// The button row starts at (10, 10), and each later button is set 10 pixels to the right
		// of the previous button's right edge, at the same y.
		boton_tools.setPosition(10, 10);

		boton_play = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_play")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if (e.isActionDown()) {
					// A missing player is reported first, so with neither a player nor a goal only
					// the player error is shown.
					if (!activity.getGrid().isPlayerAdd()) {
						activity.getAlert().showErrorPlayer();
					} else {
						if (!activity.getGrid().isGoalAdd()) {
							activity.getAlert().showErrorGoal();
						} else {
							// The simulation starts first, then the grid lines are hidden and the
							// camera follows the current player.
							activity.getGrid().initSimulation();
							activity.getGrid().hideGrid();
							activity.getCamera().setChaseEntity(activity.getPlayers().getPlayerActual());
						}
					}
				}
				return true;
			}
		};
		boton_play.setPosition(boton_tools.getX() + boton_tools.getWidth() + 10, boton_tools.getY());

		boton_pause = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_pause")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if (e.isActionDown()) {
					activity.getGrid().stopSimulation();
				}
				return true;
			}
		};
		boton_pause.setPosition(boton_play.getX() + boton_play.getWidth() + 10, boton_play.getY());

		boton_share = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_save")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if (e.isActionDown()) {
					activity.getTeclado().doEntrar();
				}
				return true;
			}
		};
		boton_share.setPosition(boton_pause.getX() + boton_pause.getWidth() + 10, boton_pause.getY());

		boton_exit = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_close")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if (e.isActionDown()) {
					activity.finish();
				}
				return true;
			}
		};
		boton_exit.setPosition(boton_share.getX() + boton_share.getWidth() + 10, boton_share.getY());

		// Only doAttachs reads this field, because the touch handlers use the captured constructor
		// parameter.
		this.activity = activity;
	}

	/**
	 * Each sprite is attached for drawing and also registered as a touch area, since its
	 * onAreaTouched is not called without the registration.
	 */
	public void doAttachs() {
		activity.getHUD().attachChild(boton_share);
		activity.getHUD().registerTouchArea(boton_share);
		activity.getHUD().attachChild(boton_play);
		activity.getHUD().registerTouchArea(boton_play);
		activity.getHUD().attachChild(boton_pause);
		activity.getHUD().registerTouchArea(boton_pause);
		activity.getHUD().attachChild(boton_tools);
		activity.getHUD().registerTouchArea(boton_tools);
		activity.getHUD().attachChild(boton_exit);
		activity.getHUD().registerTouchArea(boton_exit);
	}
}
