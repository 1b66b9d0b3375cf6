/*
 * Builds and holds the grid of user-map tiles. The shared "mapasUsuario" value is split on '#',
 * and each non-blank entry becomes a tile. Slots are counted only for kept entries, so "a##b" puts
 * a in slot 0 and b in slot 1.
 */
package com.dorronix.bouncing.menu;

import com.dorronix.bouncing.activities.ActivityGameChooseLevelCustom;

import java.util.ArrayList;

public class ResourceLevelButtons {
	private ArrayList<ResourceLevelButton> botonesLevel = new ArrayList<ResourceLevelButton>(10);

	public ResourceLevelButtons(ActivityGameChooseLevelCustom activity) {
		String aMapas[] = activity.getShared().getVariable("mapasUsuario").split("#");
		int j = 0;
		for (int i = 0; i < aMapas.length; i++) {
			if (aMapas[i].trim().equals(""))
				continue;
			ResourceLevelButton bLevel = new ResourceLevelButton(activity, j, aMapas[i]);
			botonesLevel.add(bLevel);
			j++;
		}
	}

	public void doAttachs() {
		for (int i = 0; i < botonesLevel.size(); i++) {
			botonesLevel.get(i).doAttachs();
		}
	}

	public void reordena(int elemento) {
		// Removes by index, then moves every later tile one slot down; e.g. removing 1 from four
		// tiles renumbers 2 and 3 to 1 and 2.
		botonesLevel.remove(elemento);
		for (int i = elemento; i < botonesLevel.size(); i++) {
			botonesLevel.get(i).changePos(elemento, i);
		}
	}
}
