/*
 * Main menu activity. Once ActivityGameBasic has created its base resources and scene, this class
 * adds a slide sound, a light font and a dark shadow font of the same size, the main menu buttons,
 * the logo and a parallax background. Buttons and logo are built in onCreateResources and attached
 * in onCreateScene, and onResume refreshes them only once they exist.
 */
package com.dorronix.bouncing.activities;

import android.graphics.Color;

import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.graphics.GraphicBackgroundParallax;
import com.dorronix.bouncing.menu.ResourceMenuMainButtons;
import com.dorronix.bouncing.resources.ResourcesLogo;
import com.dorronix.bouncing.resources.ResourcesSounds;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.ui.IGameInterface;

public class ActivityGameMenu extends ActivityGameBasic {
	
	private ResourceMenuMainButtons botones;
	private GraphicBackgroundParallax parallax;
	private  ResourcesLogo logo;
	
	//caracteristicas basicas
	private ResourcesSounds sonidos;
	private GUtilsGraphicsTrueType fuente;
	/**
	 * Same typeface and size as fuente but dark grey, for drawing a shadow behind menu text.
	 */
	private GUtilsGraphicsTrueType fuenteSombra;
	
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {	
		// Base resources are loaded first; this class then adds its own before reporting
		// completion.
		super.onCreateResources(pOnCreateResourcesCallback);
		this.sonidos = new ResourcesSounds(this); sonidos.load("sound_slide", 1.0f);
		createFont();
		botones = new ResourceMenuMainButtons(this);
		logo= new ResourcesLogo(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	private void createFont(){
		fuente = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_MENU_SIZE, Color.rgb(252, 250, 250), 256, 128);
		fuenteSombra = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_MENU_SIZE, Color.rgb(50, 50, 50), 256, 128);
	}

	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// The base call provides mGameScene, which everything here attaches to; sortChildren then
		// orders the children by z-index before the scene is handed on.
		super.onCreateScene(pOnCreateSceneCallback);
		logo.doAttachs();
		logo.init();
		botones.doAttachs();
		botones.init();
		parallax = new GraphicBackgroundParallax(ActivityGameMenu.this,mGameScene);				
		parallax.doAttachs();	
		mGameScene.sortChildren();
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);	
		
	}
	
	protected void creaBuildableTextures(){
		// Size and the first background path are set before the superclass call; the option image,
		// player ball, second parallax layer and logo parts follow in their own atlases.
		setSize(1024, 512);
		this.texturePaths= new String[]{"grf/backgrounds/parallax_0.png"};
		super.creaBuildableTextures();
		String[] textures= new String[] {"grf/menu/opcion.png"};
		listaBuildable.addTexture(this, textures,512,512);		
		textures= new String[]{"grf/game/balls/player_0.png","grf/backgrounds/parallax_1.jpg"};
		listaBuildable.addTexture(this, textures,1024,512);
		textures= new String[]{"grf/menu/logo_der.png","grf/menu/logo_izq.png","grf/menu/logo.png"};
		listaBuildable.addTexture(this, textures,1024,512);
	}
	
	public GUtilsGraphicsTrueType getFuente() {
		return fuente;
	}
	
	public GUtilsGraphicsTrueType getFuenteSombra() {
		return fuenteSombra;
	}
	
	public ResourcesSounds getSounds() {
		return sonidos;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// botones stays null until onCreateResources runs, so an early resume skips the refresh.
		if(botones!=null){
			botones.refresh();
			logo.init();
		}
	}
}
