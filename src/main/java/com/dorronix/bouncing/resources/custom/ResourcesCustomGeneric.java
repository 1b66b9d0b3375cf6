/*
 * One group of part options. It holds one sprite for each entry that getCustom returns for the
 * path, with textures named textura_0, textura_1 and so on. It tracks the chosen index in actual,
 * which the relative-offset getters read.
 */
package com.dorronix.bouncing.resources.custom;

import com.dorronix.bouncing.activities.ActivityGameCustomPlayer;

public class ResourcesCustomGeneric {

	protected ActivityGameCustomPlayer activity;
	protected GraphicCustomGeneric[] sprites;
	protected int actual = 0;
	
	public ResourcesCustomGeneric(ActivityGameCustomPlayer activity, String path, String textura){
		this.activity = activity;
		String[] imagenes = activity.getUtilScreen().getCustom(path, activity.getAssets());
		sprites = new GraphicCustomGeneric[imagenes.length];
		for(int i=0;i<sprites.length;i++){
			sprites[i] = new GraphicCustomGeneric(activity, textura + "_" + i, i);
		}
	}
	
	
	public void doAttachs(){
		for(int i=0;i<sprites.length;i++){
			sprites[i].doAttachs();
		}
	}
	
	/**
	 * Sends back every other placed option, then places the chosen one unless it is already
	 * placed, so at most one option stays placed after the call.
	 */
	public void muestra(int pos){
		actual = pos;
		for(int i=0;i<sprites.length;i++){
			if(sprites[i].isColocado() && i != pos){
				sprites[i].saca();
			}
		}
		
		if(!sprites[pos].isColocado()){
			sprites[pos].coloca();
		}
	}
	
	public int getActual(){
		return actual;
	}
	
	public float getRelativeX(){
		return sprites[actual].getRelativeX();
	}
	
	public float getRelativeY(){
		return sprites[actual].getRelativeY();
	}
	
	/**
	 * Only options that are not placed are toggled, so a placed option stays visible when its
	 * group is hidden.
	 */
	public void setVisible(boolean b){
		for(int i=0;i<sprites.length;i++){
			if(!sprites[i].isColocado()){
				sprites[i].setVisible(b);
			}
		}
	}
	
	public void setActual(int actual){
		this.actual = actual;
	}
	
	/**
	 * Returns the same value as getRelativeX, which is the chosen option's stored offset and not a
	 * screen coordinate.
	 */
	public float getXSpriteActual(){
		return sprites[actual].getRelativeX();
	}
	
	public float getYSpriteActual(){
		return sprites[actual].getRelativeY();
	}
}
