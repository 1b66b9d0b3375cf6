/*
 * Builds one GraphicCustomButton per enum entry, using getNombreBoton as its type and the array
 * index as its position, so the buttons line up left to right in array order. doAttachs must run
 * to put them in the scene and make them touchable.
 */
package com.dorronix.bouncing.resources.custom;

import com.dorronix.bouncing.activities.ActivityGameCustomPlayer;
import com.dorronix.bouncing.constants.ConstantsEnumCustoms;

public class ResourcesCustomButtons {

	private ActivityGameCustomPlayer activity;
	private GraphicCustomButton[] botones;
	
	public ResourcesCustomButtons(ActivityGameCustomPlayer activity, ConstantsEnumCustoms[] botones){
		this.activity = activity;
		this.botones = new GraphicCustomButton[botones.length];
		for(int i=0;i<botones.length;i++){
			this.botones[i] = new GraphicCustomButton(activity, botones[i].getNombreBoton(), i);
		}
	}
	
	public void doAttachs(){
		for(int i=0;i<botones.length;i++){
			botones[i].doAttachs();
		}
	}
}
