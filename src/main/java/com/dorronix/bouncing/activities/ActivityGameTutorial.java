/*
 * Shows the instructions screen. onCreateResources builds the background sprite and a UtilHelps.
 * onCreateScene attaches the background, initializes and attaches the helps, and shows them
 * starting from 0. creaBuildableTextures declares the textures those graphics use. The scene touch
 * listener ignores every event.
 */
package com.dorronix.bouncing.activities;

import com.dorronix.bouncing.util.UtilHelps;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.IGameInterface;

/**
 * Actividad que controla la pantalla del menu de instrucciones
 */
public class ActivityGameTutorial extends ActivityGameBasic implements IOnSceneTouchListener 
{
	private GUtilsGraphicsSpriteAndEngine background;
	private UtilHelps helps;
	/**
	 * Never changed here, so getLevel always returns 0.
	 */
	private int level=0;
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onCreateResources(org.andengine.ui.IGameInterface.OnCreateResourcesCallback)
	*/
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{
		super.onCreateResources(pOnCreateResourcesCallback);
		background=new GUtilsGraphicsSpriteAndEngine(this,getTexture("help_background"));
		helps=new UtilHelps(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onCreateScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback)
	*/
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
	{
		super.onCreateScene(pOnCreateSceneCallback);
		mGameScene.attachChild(background);
		helps.initialize();
		helps.attachChilds();		
		// Must follow initialize and attachChilds, so the help graphics exist before being shown.
		helps.showHelpInitials(0);
		//pasa eventos de scene al juego
		mGameScene.setOnSceneTouchListener(this);
		// The touch area that receives a down event keeps receiving its move and up events, even
		// when the finger leaves it.
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
	/*
	* @see com.dorronix.bouncing.activities.ActivityGameBasic#creaBuildableTextures()
	*/
	@Override
	protected void creaBuildableTextures() 
	{
		// The background texture is 1024 x 512; the hand and text images share a separate 512 x
		// 512 buildable texture.
		setSize(1024,512);
        //paths texturas
		texturePaths=new String[]{"grf/help/help_background.png"};
		super.creaBuildableTextures();
		//paths texturas buildables
		listaBuildable.addTexture(this, new String[]{"grf/help/mano.png","grf/help/help_text.png"}, 512, 512);
	}
	/*
	* @see org.andengine.entity.scene.IOnSceneTouchListener#onSceneTouchEvent(org.andengine.entity.scene.Scene, org.andengine.input.touch.TouchEvent)
	*/
	public boolean onSceneTouchEvent(Scene pScene,final TouchEvent pSceneTouchEvent) 
	{
		if(pSceneTouchEvent.isActionMove())
		{
		} 
		else if(pSceneTouchEvent.isActionDown())
		{
		}
		// Returning false leaves every event unhandled, so touches on the scene have no effect
		// here.
		return false;
	}
	
	public int getLevel()
	{
		return level;
	}
	public UtilHelps getHelps()
	{
		return helps;
	}
}
