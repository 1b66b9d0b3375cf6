/*
 * Turns the current screen's grid of two-character codes into tile objects for the scene.
 * createObjetos fills the static and animated lists and records the player's start cell, then
 * frames the grid with border tiles. doAttachs must follow to add them to the scene.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.graphics.GraphicObject;
import com.dorronix.bouncing.graphics.GraphicObjectAnimated;

import java.util.ArrayList;

public class ResourcesScreenTiles {

	private ArrayList<GraphicObject> grounds;
	private ArrayList<GraphicObjectAnimated> groundsAnimated;
	private ActivityGamePhysicsBasic activity;

	public ResourcesScreenTiles(ActivityGamePhysicsBasic activity) {
		this.activity = activity;
		grounds = new ArrayList<GraphicObject>(20);
		groundsAnimated = new ArrayList<GraphicObjectAnimated>(20);
	}
	
	public void createObjetos() {
		ArrayList<String[]> screen = activity.getScreen().getScreen();
		ArrayList<String[]> modificadores = activity.getScreen().getModificadores();
		for (int y = 0; y < screen.size(); y++) {
			String[] line = screen.get(y);
			// The modifier grid is read row for row alongside the tile grid, one entry per cell.
			String[] mod = modificadores.get(y);
			for (int x = 0; x < line.length; x++) {
				// Null cells and "00" produce nothing.
				if(line[x]!=null && !line[x].equals("00")){
					// Terreno animado
					if (ConstantsElements.isAnimated((line[x]))) {
						groundsAnimated.add(new GraphicObjectAnimated(activity, line[x], x, y, true, mod[x]));
					} else if (ConstantsElements.isPlayer(line[x])) { // Si es el jugador, solo guardo su posición
						activity.getPlayers().setPlayerPosition(x, y);
					} else {
						grounds.add(new GraphicObject(activity, line[x], x, y, true, mod[x]));
					}
				}
			}
		}
		// Bordes
		createBorder(screen.get(0).length+2, screen.size());
	}

	public void createBorder(int sizeX, int sizeY) {
		// izquierda y derecha
		String texture;
		for (int y = 0; y < sizeY; y++) {
			grounds.add(new GraphicObject(activity, "EW", 0, y, true, "0", true));
			grounds.add(new GraphicObject(activity, "EE", sizeX - 1, y, true, "0", true));
		}
		// arriba y abajo
		for (int x = 0; x < sizeX; x++) {
			texture = "M1";
			// Even columns use M2 and odd ones M1, so the bottom row alternates starting with M2.
			if(x%2==0){
				texture = "M2";
			}
			// Bottom row sits at y = sizeY, the top row of SS at y = 0.
			grounds.add(new GraphicObject(activity, texture, x, sizeY, true, "0", true));
			grounds.add(new GraphicObject(activity, "SS", x, 0, true, "0", true));
		}
	
	}

	public void doAttachs() {
		for (int i = 0; i < grounds.size(); i++) {
			activity.getScene().attachChild(grounds.get(i));
		}
		for (int i = 0; i < groundsAnimated.size(); i++) {
			activity.getScene().attachChild(groundsAnimated.get(i));
		}
	}

	public float getGroundY() {
		// Y of the first tile added: the first static cell in row order, or the left border at row
		// 0 if there is none.
		return grounds.get(0).getY();
	}

	public ArrayList<GraphicObject> getGrounds() {
		return grounds;
	}
	
	public ArrayList<GraphicObjectAnimated> getGroundsAnimated(){
		return groundsAnimated;
	}



}
