/*
 * Builds the menu's buttons, one per string resource in textos, with each array index becoming
 * that button's position index. The constructor and refresh hide the second-to-last entry while
 * the shared variable mapasUsuario is empty; hidden means invisible and not updated. init and
 * refresh replay the slide-in on all buttons.
 */
package com.dorronix.bouncing.menu;

import com.dorronix.bouncing.R;
import com.dorronix.bouncing.activities.ActivityGameMenu;

public class ResourceMenuMainButtons {
	private ResourceMenuMainButton[] opciones;
	private ActivityGameMenu activity;
	
	/**
	 * This order fixes each button's slot. The created-levels entry must stay second to last,
	 * because the hiding code indexes length-2.
	 */
	private int[] textos= {R.string.menu_start, R.string.menu_create, R.string.menu_tutorial, R.string.menu_start_created, R.string.menu_votar};
	
	public ResourceMenuMainButtons(ActivityGameMenu activity) {
		this.activity= activity;
		String mapas= activity.getShared().getVariable("mapasUsuario");
		opciones=  new ResourceMenuMainButton[textos.length];
		for (int i=0; i<textos.length; i++) {
			opciones[i]= new ResourceMenuMainButton(activity, i, activity.getString(textos[i]));
		}
		
		// sin mapas de usuario se oculta la opcion de jugar los niveles creados
		if ("".equals(mapas)) {
			opciones[opciones.length-2].setVisible(false);
			opciones[opciones.length-2].setIgnoreUpdate(true);
		}
	}
	
	public void doAttachs() {
		for (int i=0; i<textos.length; i++) {
			opciones[i].doAttachs();
		}
	}
	
	public void init() {
		for (int i=0; i<textos.length; i++) {
			opciones[i].init();
		}		
	}

	public void refresh() {
		// The check is repeated so that levels created since the last visit make the option
		// appear.
		if (!"".equals(activity.getShared().getVariable("mapasUsuario"))) {
			opciones[opciones.length-2].setVisible(true);
			opciones[opciones.length-2].setIgnoreUpdate(false);
		} else {
			opciones[opciones.length-2].setVisible(false);
			opciones[opciones.length-2].setIgnoreUpdate(true);
		}
		for (int i=0; i<textos.length; i++) {
			opciones[i].init();
		}
	}
}
