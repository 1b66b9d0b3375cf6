/*
 * Creates and lays out the level editor's HUD controls: a tools button that toggles the tile
 * panel, play and pause for the physics simulation, a save button that opens the getTeclado()
 * panel, and a close button that finishes the activity. Every handler acts only on the press and
 * reaches the editor through the activity's getters (getTiles, getGrid, getAlert, getCamera,
 * getPlayers). The constructor must run first to create the sprites and chain their positions, and
 * doAttachs then adds them to the HUD and registers their touch areas.
 */
package com.dorronix.bouncing.resources.creation;

import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.input.touch.TouchEvent;

public class ResourceCreationsButtons {

	private GUtilsGraphicsSpriteAndEngine boton_tools;

	private GUtilsGraphicsSpriteAndEngine boton_play;

	private GUtilsGraphicsSpriteAndEngine boton_pause;

	private GUtilsGraphicsSpriteAndEngine boton_share;

	private GUtilsGraphicsSpriteAndEngine boton_exit;

	private ActivityGamePhysicsCreationLevel activity;

	public ResourceCreationsButtons(final ActivityGamePhysicsCreationLevel activity) {
		boton_tools = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_tools")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				// Each handler returns true for every touch event, including moves and releases
				// that run no command.
				if (e.isActionDown()) {
					// paneles
					if (!activity.getTiles().isDentro()) {
						// This opens the tile panel when it is closed, and the else branch closes
						// it when it is open, so repeated taps alternate between the two.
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
		// The row is anchored at (10, 10), and later buttons take x equal to the previous x plus
		// its width plus 10, at the same y.
		boton_tools.setPosition(10, 10);

		boton_play = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_play")) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {
				if (e.isActionDown()) {
					// Play needs both a player and a goal on the grid, and each missing piece
					// shows its own alert instead of starting.
					if (!activity.getGrid().isPlayerAdd()) {
						activity.getAlert().showErrorPlayer();
					} else {
						if (!activity.getGrid().isGoalAdd()) {
							activity.getAlert().showErrorGoal();
						} else {
							activity.getGrid().initSimulation();
							activity.getGrid().hideGrid();
							// The camera is set to chase the player sprite returned by
							// getPlayerActual() while the simulation runs.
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
					// Pause only stops the simulation, and it leaves the grid lines as hideGrid
					// left them.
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

		// doAttachs reads this field, while the handlers above use the constructor parameter
		// directly.
		this.activity = activity;
	}

	/**
	 * Call this after construction; each button is both attached to the HUD and registered as a
	 * touch area.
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
