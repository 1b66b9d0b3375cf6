/*
 * Holds one player object per row of DATOS_PLAYER plus a shared shatter effect, and tracks which
 * player is current by index. Almost every method forwards to the current player, so callers
 * switch characters through setActual without holding player references.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.graphics.GraphicPlayer;
import com.dorronix.bouncing.graphics.GraphicPlayerTrozos;

import java.util.ArrayList;

import org.andengine.extension.physics.box2d.PhysicsConnector;

public class ResourcesPlayers {

	/**
	 * Index into players of the character in play; starts at the first row.
	 */
	private int actual = 0;
	private ArrayList<GraphicPlayer> players;
	private GraphicPlayerTrozos trozos;
	private ActivityGamePhysicsBasic activity;

	public ResourcesPlayers(ActivityGamePhysicsBasic activity) {
		this.activity = activity;
		players = new ArrayList<GraphicPlayer>(ConstantsElements.DATOS_PLAYER.length);
		for (int i = 0; i < ConstantsElements.DATOS_PLAYER.length; i++) {
			GraphicPlayer player;
			// A non-empty stored value for userCustom_i selects the constructor without the index;
			// otherwise i is passed as well.
			if (!"".equals(activity.getShared().getVariable("userCustom_" + i))) {
				player = new GraphicPlayer(activity, ConstantsElements.DATOS_PLAYER[i][0], ConstantsElements.DATOS_PLAYER[i][1], ConstantsElements.DATOS_PLAYER[i][2], ConstantsElements.FIXTURES_PLAYERS[i]);
			} else {
				player = new GraphicPlayer(activity, i, ConstantsElements.DATOS_PLAYER[i][0], ConstantsElements.DATOS_PLAYER[i][1], ConstantsElements.DATOS_PLAYER[i][2], ConstantsElements.FIXTURES_PLAYERS[i]);
			}
			players.add(player);
			players.get(i).setZIndex(10000);
		}
		trozos = new GraphicPlayerTrozos(activity);
	}

	public void doAttachs() {
		for (int i = 0; i < players.size(); i++) {
			players.get(i).doAttachs();
		}
		trozos.doAttachs();
	}

	public void setActual(int value) {
		// The old player's position is read first so the new one can start at the same spot.
		float pX = players.get(actual).getX();
		float pY = players.get(actual).getY();
		activity.getCamera().setChaseEntity(null);
		players.get(value).setCamaraCentrada(false);
		// hide must run before actual changes, since it acts on the player at the current index.
		hide();
		actual = value;
		players.get(actual).initialize(pX, pY);
	}

	public GraphicPlayer getPlayerActual() {
		return players.get(actual);
	}

	public void setPlayerPosition(int x, int y) {
		players.get(actual).setPlayerPosition(x, y);
	}

	public void initialize() {
		players.get(actual).initialize();
	}

	public void setPaused(boolean value) {
		players.get(actual).setPaused(value);
	}

	public void hide() {
		players.get(actual).hide();
	}

	public void doDie() {
		// Explodes the shared pieces object, not the current player.
		trozos.doExplota();
	}

	public void doStop() {
		players.get(actual).doStop();
	}

	public void setDeleted(boolean value) {
		players.get(actual).setDeleted(value);
	}

	public void doEndLevel() {
		players.get(actual).doEndLevel();
	}

	public PhysicsConnector getPhysics() {
		return players.get(actual).getPhysics();
	}

}
