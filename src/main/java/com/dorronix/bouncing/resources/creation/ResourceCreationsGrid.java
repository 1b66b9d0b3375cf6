/*
 * Holds the editor's tile map as two parallel column-major arrays: sprites in screen[x][y] and
 * their codes in screenDatos[x][y]. Faint grid lines are drawn over the scene, tiles are added
 * with a grow animation, and levels are loaded from shared storage. The player and the goal are
 * stored only as codes ("PL", "GO") plus their own cell coordinates. initSimulation and
 * stopSimulation start and stop every placed tile and the player, and getMap serialises the codes
 * into a URL-encoded text map.
 */
package com.dorronix.bouncing.resources.creation;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.graphics.GraphicObject;
import com.dorronix.bouncing.resources.ResourcesPlayers;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.net.URLEncoder;
import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL11;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceCreationsGrid {

	/**
	 * One horizontal line per row index; each spans TOTAL_FILAS_V tiles in width.
	 */
	private Line[] lineasH;

	private Line[] lineasV;

	/**
	 * Indexed [column][row]; null means an empty cell.
	 */
	private GraphicObject screen[][];

	/**
	 * Tile codes parallel to screen, plus "PL" and "GO" cells, which have no entry in screen;
	 * getMap reads this array.
	 */
	private String screenDatos[][];

	private ResourcesPlayers player;

	private GUtilsGraphicsSpriteAndEngine goal;

	/**
	 * goalX, goalY, playerX and playerY start at 0, which is a cell that isOutLimits rejects, so
	 * no real code is ever stored there.
	 */
	private int goalX;

	private int goalY;

	private int playerX;

	private int playerY;

	private final ActivityGamePhysicsBasic activity;

	public ResourceCreationsGrid(final ActivityGamePhysicsBasic activity) {
		this.activity = activity;
		lineasH = new Line[ConstantsGeneric.TOTAL_FILAS_H];
		lineasV = new Line[ConstantsGeneric.TOTAL_FILAS_V];
		for (int y = 0; y < lineasH.length; y++) {
			lineasH[y] = new Line(0, y * ConstantsGeneric.TILE_HEIGHT, ConstantsGeneric.TOTAL_FILAS_V * ConstantsGeneric.TILE_WIDTH, y * ConstantsGeneric.TILE_HEIGHT, activity.getVertexBufferObjectManager());
			// Alpha blending is needed for the 0.2 alpha to make the lines translucent.
			lineasH[y].setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			lineasH[y].setAlpha(0.2f);
		}
		for (int x = 0; x < lineasV.length; x++) {
			lineasV[x] = new Line(x * ConstantsGeneric.TILE_WIDTH, 0, x * ConstantsGeneric.TILE_WIDTH, ConstantsGeneric.TOTAL_FILAS_H * ConstantsGeneric.TILE_HEIGHT, activity.getVertexBufferObjectManager());
			lineasV[x].setBlendFunction(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
			lineasV[x].setAlpha(0.2f);
		}
		screen = new GraphicObject[ConstantsGeneric.TOTAL_FILAS_V][ConstantsGeneric.TOTAL_FILAS_H];
		screenDatos = new String[ConstantsGeneric.TOTAL_FILAS_V][ConstantsGeneric.TOTAL_FILAS_H];
	}

	public void doAttachs() {
		for (int x = 0; x < lineasV.length; x++) {
			activity.getScene().attachChild(lineasV[x]);
		}
		for (int y = 0; y < lineasH.length; y++) {
			activity.getScene().attachChild(lineasH[y]);
		}
	}

	public void addTile(final int x, final int y, final String tileName) {
		if (!isOutLimits(x, y)) {
			GraphicObject tile = new GraphicObject(activity, tileName, x, y, "0");
			// getDespl returns a per-tile pixel offset that is added to the cell's top-left
			// corner.
			float[] despl = ConstantsElements.getDespl(tile, tileName);
			tile.setPosition(x * ConstantsGeneric.TILE_WIDTH + despl[0], y * ConstantsGeneric.TILE_HEIGHT + despl[1]);
			// An existing tile in the cell is detached and released before the new one takes its
			// place.
			removeTile(x, y);
			screen[x][y] = tile;
			screenDatos[x][y] = tileName;
			tile.setScale(0.001f);
			// The tile grows from scale 0.001 to 1 over 0.3 seconds with a back-out easing.
			ScaleModifier ampl = new ScaleModifier(0.3f, 0.001f, 1f, EaseBackInOut.getInstance());
			activity.getScene().attachChild(tile);
			tile.registerEntityModifier(ampl);
		}
	}

	public void createFromShared(final String name) {
		activity.getScreen().loadScreen(activity.getShared(), name);
		// This local list shadows the field; each entry is one row, and each array index in it is
		// a column.
		ArrayList<String[]> screen = activity.getScreen().getScreen();
		for (int y = 0; y < screen.size(); y++) {
			String line[] = screen.get(y);
			for (int x = 0; x < line.length; x++) {
				// Null entries and "00" mark empty cells and are skipped.
				if (line[x] != null && !line[x].equals("00")) {
					if (ConstantsElements.isGoal(line[x])) {
						addGoal(x, y);
					} else {
						if (ConstantsElements.isPlayer(line[x])) {
							addPlayer(activity.getPlayers(), x, y);
						} else {
							addTile(x, y, line[x]);
						}
					}
				}
			}
		}
	}

	/**
	 * Column 0 and row 0 count as out of limits, as does any index at or past the array size, so
	 * no tile, player or goal can be placed on the first row or column.
	 */
	private boolean isOutLimits(final int x, final int y) {
		return (x <= 0 || y <= 0 || x >= screen.length || y >= screen[x].length);
	}

	public void removeTile(final int x, final int y) {
		if (!isOutLimits(x, y)) {
			if (screen[x][y] != null) {
				activity.getScene().detachChild(screen[x][y]);
				screen[x][y].doGarbage();
				screen[x][y] = null;
				screenDatos[x][y] = null;
			}
		}
	}

	/**
	 * Needs a player already added, because player.initialize() is called unconditionally; the
	 * play button checks isPlayerAdd first.
	 */
	public void initSimulation() {
		activity.setSimulating(true);
		for (int x = 0; x < screen.length; x++) {
			for (int y = 0; y < screen[y].length; y++) {
				if (screen[x][y] != null) {
					screen[x][y].init();
				}
			}
		}
		player.initialize();
	}

	public void stopSimulation() {
		activity.setSimulating(false);
		for (int x = 0; x < screen.length; x++) {
			for (int y = 0; y < screen[y].length; y++) {
				if (screen[x][y] != null) {
					screen[x][y].stop();
				}
			}
		}
		// The null check lets stop run before any player has been added.
		if (player != null) {
			player.doStop();
		}
	}

	public GraphicObject getTile(final int x, final int y) {
		return (!isOutLimits(x, y) ? screen[x][y] : null);
	}

	public void hideGrid() {
		for (int y = 0; y < lineasH.length; y++) {
			lineasH[y].setVisible(false);
			// Ignoring updates keeps the hidden lines out of the scene's update pass.
			lineasH[y].setIgnoreUpdate(true);
		}
		for (int x = 0; x < lineasV.length; x++) {
			lineasV[x].setVisible(false);
			lineasV[x].setIgnoreUpdate(true);
		}
	}

	/**
	 * The player is recorded as "PL" in screenDatos only, never in screen. A previous player
	 * cell's code is cleared, so the map holds one player.
	 */
	public void addPlayer(final ResourcesPlayers player, final int playerX, final int playerY) {
		if (!isOutLimits(playerX, playerY)) {
			if ("PL".equals(screenDatos[this.playerX][this.playerY])) {
				screenDatos[this.playerX][this.playerY] = null;
			}
			this.playerX = playerX;
			this.playerY = playerY;
			this.player = player;
			screenDatos[playerX][playerY] = "PL";
			player.getPlayerActual().setPosition(playerX * ConstantsGeneric.TILE_WIDTH, playerY * ConstantsGeneric.TILE_HEIGHT);
			player.getPlayerActual().setVisible(true);
		}
	}

	public void addGoal(final int goalX, final int goalY) {
		if (!isOutLimits(goalX, goalY)) {
			if (goal == null) {
				// The goal sprite is created and attached only once; later calls move it and clear
				// the previous goal cell's code.
				goal = new GUtilsGraphicsSpriteAndEngine(activity,
						activity.getTexture("textura_" + "GO".toLowerCase()));
				activity.getScene().attachChild(goal);
			} else {
				screenDatos[this.goalX][this.goalY] = null;
			}
			this.goalX = goalX;
			this.goalY = goalY;

			screenDatos[goalX][goalY] = "GO";
			goal.setPosition(goalX * ConstantsGeneric.TILE_WIDTH, goalY * ConstantsGeneric.TILE_HEIGHT);
		}
	}

	public String getMap() {
		String map = "";

		// Rows are written in order, and each cell becomes a space, its code and a trailing "0".
		// For example, a row of two columns with the goal in column 1 gives " 000 GO0\n".
		for (int y = 0; y < screen[0].length; y++) {
			for (int x = 0; x < screen.length; x++) {

				String value = "00";

				if (screenDatos[x][y] != null) {
					value = screenDatos[x][y];
				}

				map += " " + value + "0";
			}
			map += "\n";
		}

		// The single-argument URLEncoder.encode uses the platform default charset and turns spaces
		// into "+" and newlines into "%0A".
		return URLEncoder.encode(map);
	}

	public boolean isPlayerAdd() {
		return player != null;
	}

	public boolean isGoalAdd() {
		return goal != null;
	}

}
