/*
 * Holds the tiles of one level chooser and forwards attach, refresh and fade-in calls to each tile
 * in list order. pAMapas and pANombres are parallel arrays: entry i gives a tile's map name and
 * its label. Blank map entries are skipped without using a slot, so slots stay consecutive.
 */
package com.dorronix.bouncing.menu;

import com.dorronix.bouncing.activities.ActivityGameChooseLevelCustom;

import java.util.ArrayList;

public class ResourceMenuLevelButtons {
	private ArrayList<ResourceMenuLevelButton> botonesLevel = new ArrayList<ResourceMenuLevelButton>(10);

	public ResourceMenuLevelButtons(ActivityGameChooseLevelCustom activity, String[] pAMapas, String[] pANombres, boolean pNivelBasico) {
		int j = 0;
		for (int i = 0; i < pAMapas.length; i++) {
			if (pAMapas[i].trim().equals(""))
				continue;
			// pANombres is read at the same index i as the map, so it must be at least as long as
			// pAMapas.
			botonesLevel.add(new ResourceMenuLevelButton(activity, j, pAMapas[i], pANombres[i], pNivelBasico));
			j++;
		}
	}

	public void doAttachs() {
		for (int i = 0; i < botonesLevel.size(); i++) {
			botonesLevel.get(i).doAttachs();
		}
	}

	public void refresh() {
		for (int i = 0; i < botonesLevel.size(); i++) {
			botonesLevel.get(i).refresh();
		}
	}
	
	public void initialize() {
		for (int i = 0; i < botonesLevel.size(); i++) {
			botonesLevel.get(i).initialize();
		}
	}

	public void reordena(int elemento) {
		// Each tile's pos must equal its list index; removing the tile and renumbering the tail
		// keeps that true after a delete.
		botonesLevel.remove(elemento);
		for (int i = elemento; i < botonesLevel.size(); i++) {
			botonesLevel.get(i).changePos(elemento, i);
		}
	}

	/**
	 * The trash icon checks this after reordena and closes the chooser when it reaches 0.
	 */
	public int getTotalBotones() {
		return botonesLevel.size();
	}
}
