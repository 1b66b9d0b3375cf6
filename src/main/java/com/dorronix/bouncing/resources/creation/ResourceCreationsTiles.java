/*
 * Builds the editor's slide-in tile panel: a translucent background, a close button, one
 * selectable tile per element code, and a player sprite. Tiles take consecutive positions through
 * the floor, movable and static lists and then the goal, so their grid slots follow that order.
 * doEntrar and doSalir move the background and every tile together and keep the dentro flag that
 * the tools button reads to choose between them. Choosing a tile or the player sets the activity's
 * current tile and closes the panel.
 */
package com.dorronix.bouncing.resources.creation;

import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.graphics.GraphicPlayer;
import com.dorronix.bouncing.resources.IResourcesGenericPanel;
import com.dorronix.bouncing.util.UtilButtonClose;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceCreationsTiles implements IResourcesGenericPanel {

	/**
	 * True while the panel is open; it is set as soon as an open or close starts, not when the
	 * animation ends.
	 */
	private boolean dentro = false;

	private ActivityGamePhysicsCreationLevel activity;

	private GUtilsGraphicsSpriteAndEngine background;

	private UtilButtonClose button_close;

	private ArrayList<ResourceCreationsTile> tiles;

	private GraphicPlayer player;

	private float fY;

	public ResourceCreationsTiles(final ActivityGamePhysicsCreationLevel activity) {
		this.activity = activity;
		background = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fondo_creator"));
		// The background is centred horizontally on x 400 and starts at y 490; doSalir returns it
		// there.
		background.setPosition(400 - background.getWidth() / 2, 490);
		background.setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		background.setAlpha(0.7f);

		button_close = new UtilButtonClose(activity, this, background);

		tiles = new ArrayList<ResourceCreationsTile>(10);

		// A running index across all lists that gives each tile its grid slot (pos % 10 column,
		// pos / 10 row).
		int pos = 0;

		for (int i = 0; i < ConstantsElements.SUELOS.length; i++) {
			tiles.add(new ResourceCreationsTile(activity, ConstantsElements.SUELOS[i]
					.toLowerCase(), pos));
			pos++;
		}

		for (int i = 0; i < ConstantsElements.OBJETOS_MOVIBLES.length; i++) {
			tiles.add(new ResourceCreationsTile(activity,
					ConstantsElements.OBJETOS_MOVIBLES[i].toLowerCase(), pos));
			pos++;
		}

		for (int i = 0; i < ConstantsElements.ESTATICOS_NO_ANIMADOS.length; i++) {
			tiles.add(new ResourceCreationsTile(activity,
					ConstantsElements.ESTATICOS_NO_ANIMADOS[i].toLowerCase(), pos));
			pos++;
		}

		tiles.add(new ResourceCreationsTile(activity, "GO".toLowerCase(), pos));
		pos++;

		player = new GraphicPlayer(activity, 0, ConstantsElements.DATOS_PLAYER[0][0],
				ConstantsElements.DATOS_PLAYER[0][1], ConstantsElements.DATOS_PLAYER[0][2],
				ConstantsElements.FIXTURES_PLAYERS[0]) {
			@Override
			public boolean onAreaTouched(final TouchEvent e, final float pX, final float pY) {

				if (e.isActionDown()) {
					// Touching the player selects the "player" entry, which is not a tile texture,
					// and closes the panel.
					activity.setTileActual("player");
					ResourceCreationsTiles.this.doSalir();
				}

				return true;
			}
		};
		// This is relative to the background, because the player is attached as its child in
		// doAttachs and moves with it.
		player.setPosition(background.getWidth() - player.getWidth() - 60, background.getHeight() - player.getHeight()
				- 60);
		player.setVisible(true);
		player.setScale(2f);

		// The open y centres the background on y 240.
		fY = 240 - background.getHeight() / 2;
	}

	public void doAttachs() {
		// The background is attached before the tiles, so the tiles draw above it.
		activity.getHUD().attachChild(background);
		activity.getHUD().registerTouchArea(player);

		for (int i = 0; i < tiles.size(); i++) {
			tiles.get(i).doAttachs();
		}
		// The close button and the player are children of the background, so its slide moves them
		// with it.
		background.attachChild(button_close);
		activity.getHUD().registerTouchArea(button_close);
		background.attachChild(player);
		activity.getHUD().registerTouchArea(background);
	}

	@Override
	public void doEntrar() {
		dentro = true;
		for (int i = 0; i < tiles.size(); i++) {
			tiles.get(i).doEntrar();
		}
		// The background moves over 0.4 seconds, while the tiles take 0.6 seconds to reach their
		// slots.
		final MoveModifier entrar = new MoveModifier(0.4f, background.getX(), background.getX(), background.getY(), fY,
				EaseBackInOut.getInstance());
		background.registerEntityModifier(entrar);
	}

	@Override
	public void doSalir() {
		dentro = false;
		for (int i = 0; i < tiles.size(); i++) {
			tiles.get(i).doSalir();
		}
		final MoveModifier salir = new MoveModifier(0.4f, background.getX(), background.getX(), background.getY(), 490,
				EaseBackInOut.getInstance());
		background.registerEntityModifier(salir);
	}

	public boolean isDentro() {
		return dentro;
	}

}
