/*
 * Runs a scrollable level-selection menu for custom levels. onCreateEngineOptions builds a
 * smoothly moving camera, onCreateResources loads textures, fonts, sound and the button set, and
 * onCreateScene attaches them and makes the camera chase an invisible guide sprite. Scrolling
 * moves that guide, so the camera follows and the menu pans. Resource creation has to run before
 * scene creation, since the scene only attaches objects built there, and onResume refreshes the
 * buttons and logo once they exist. The level names are read from the intent extra "nivelBasico",
 * so the activity expects to be started with extras.
 */
package com.dorronix.bouncing.activities;

import android.graphics.Color;

import com.dorronix.bouncing.R;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.graphics.GraphicBackgroundParallax;
import com.dorronix.bouncing.menu.GraphicMenuLevelFlecha;
import com.dorronix.bouncing.menu.ResourceMenuLevelButtons;
import com.dorronix.bouncing.resources.ResourcesLogo;
import com.dorronix.bouncing.resources.ResourcesSounds;
import com.dorronix.bouncing.util.UtilPackage;
import com.dorronix.bouncing.util.UtilScreen;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.ui.IGameInterface;

import javax.microedition.khronos.opengles.GL11;

public class ActivityGameHiscores extends ActivityGameChooseLevelCustom implements IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {
	//caracteristicas basicas
	private HUD hud;
	/**
	 * Level buttons; onResume also reads this as a "resources ready" marker, because it stays null
	 * until onCreateResources has run.
	 */
	protected  ResourceMenuLevelButtons botones;
	private GraphicBackgroundParallax parallax;
	private ResourcesSounds sonidos;
	private  ResourcesLogo logo;
	/**
	 * Chases guiaCamara; the very high speed limits (10550 on each axis) let it follow the guide
	 * with little lag.
	 */
	private SmoothCamera mBoundChaseCamera;
	protected UtilScreen utilScreen;
	/**
	 * Camera target: starts at (400, 240) and is shifted by onScroll.
	 */
	private GUtilsGraphicsSpriteAndEngine guiaCamara;
	private GraphicMenuLevelFlecha flechaLeft;
	private GraphicMenuLevelFlecha flechaRight;
	private GUtilsGraphicsTrueType fuenteLevel;
	/**
	 * Help panel, attached only when isMenuCustom() is true; helpText is its child, so the text is
	 * positioned relative to the panel.
	 */
	private GUtilsGraphicsSpriteAndEngine help;
	private Text helpText;
		
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The screen utility, package info and shared variables are created in this first callback
		// so that later callbacks and getNombreFases can use them.
		utilScreen= new UtilScreen();
		paquete= new UtilPackage(this.getApplicationContext());
		shared= new GUtilsSharedVariables(this.getApplicationContext(), paquete.getAppName());
		// A zoom-factor change of 1.0f; the view size is the fixed CAMERA_WIDTH x CAMERA_HEIGHT.
		mBoundChaseCamera = new SmoothCamera(0, 0, ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT, 10550, 10550, 1.0f);
        final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.mBoundChaseCamera);
        engineOptions.getAudioOptions().setNeedsSound(true);
        return engineOptions;
	}
	
	/**
	 * Side effect: each call stores "type_game" = "custom" in the shared variables before
	 * returning the raw level names.
	 */
	protected String[] getNombreFases(){
		shared.setVariable("type_game", "custom");
		return getUtilScreen().getNamesFasesJuego(getIntent().getExtras().getBoolean("nivelBasico"),this);
	}
	
	/**
	 * Gives the same names as getNombreFases, but for display: every "mapaUsuario_" occurrence is
	 * removed, so "mapaUsuario_castle" becomes "castle".
	 */
	protected String[] getNombreFasesLimpiado(){
		String[] tmp=getUtilScreen().getNamesFasesJuego(getIntent().getExtras().getBoolean("nivelBasico"),this);
		for(int i=0;i<tmp.length;i++) tmp[i]=tmp[i].replace("mapaUsuario_", "");
		return tmp;
	}
	
	/**
	 * The count comes from a fresh name list on each call, using the same "nivelBasico" extra as
	 * the name lists.
	 */
	public int getMaxLevel(){
		return getUtilScreen().getNamesFasesJuego(getIntent().getExtras().getBoolean("nivelBasico"),this).length;
	}

	/**
	 * Fixed to false for this menu and passed to the button set when it is built.
	 */
	@Override
	public boolean getNivelBasico() {
		return false;
	}
	
	@Override
	public void onCreateResources(
			IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// Textures must be built first, because the getTexture lookups below for pixel_alpha and
		// help_menu rely on the atlases registered there.
		creaBuildableTextures();
		fuenteLevel = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_LEVEL_SIZE, Color.rgb(250, 250, 250), 256, 128);
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(this,"grf/fonts/kids.ttf",18, Color.rgb(55, 55, 55), 1024, 128);
		guiaCamara=new GUtilsGraphicsSpriteAndEngine(this,getTexture("pixel_alpha"));
		guiaCamara.setPosition(400, 240);
		// getNombreFases runs here, so "type_game" is already "custom" when the buttons are
		// created.
		botones = new ResourceMenuLevelButtons(this,getNombreFases(),getNombreFasesLimpiado(),getNivelBasico());
		sonidos = new ResourcesSounds(this);
		sonidos.load("sound_slide", 1.0f);
		help=new GUtilsGraphicsSpriteAndEngine(this,getTexture("help_menu"));
		help.setZIndex(2000);
		// Anchored 20 px from the left and 20 px above the bottom edge of the camera view; z-index
		// 2000, applied by sortChildren in onCreateScene, keeps it on top.
		help.setPosition(20, ConstantsGeneric.CAMERA_HEIGHT-help.getHeight()-20);
		// Standard alpha blending, so the 0.8 alpha makes the panel slightly see-through.
		help.setBlendFunction(GL11.GL_SRC_ALPHA,GL11.GL_ONE_MINUS_SRC_ALPHA);
		help.setAlpha(0.8f);
		// The help string is wrapped by GUtils.wrap with a limit of 16 before the Text is built,
		// so the width used for centring below is final.
		helpText= new Text(0, 0, fuenteSmall.getFont(),  GUtils.wrap(getText(R.string.help_menu).toString(), 16), getVertexBufferObjectManager());
		helpText.setPosition(help.getMediumWidth()-(helpText.getWidth()/2), 40); // centrado sobre el ancho de la imagen
		logo= new ResourcesLogo(this);
		flechaLeft = new GraphicMenuLevelFlecha(this,true);
		flechaRight = new GraphicMenuLevelFlecha(this,false);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	
	public void onCreateScene(
			IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		// Touch binding on action down keeps a touched area receiving the rest of its gesture even
		// when the finger leaves it.
		mGameScene = new Scene();
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		hud = new HUD();
		// The HUD is attached to the camera, so its content stays fixed while the camera pans.
		mBoundChaseCamera.setHUD(hud);
		// From here on the view follows guiaCamara, which onScroll moves.
		mBoundChaseCamera.setChaseEntity(guiaCamara);
		botones.doAttachs();		
		botones.initialize();
		logo.doAttachs();
		logo.init();
		flechaRight.doAttachs();
		flechaLeft.doAttachs();		
		parallax = new GraphicBackgroundParallax(this,mGameScene);				
		parallax.doAttachs();		
		mGameScene.attachChild(guiaCamara);
		if(isMenuCustom()){
			mGameScene.attachChild(help);
			help.attachChild(helpText);
		}
		// Sorting applies the z-indexes set in onCreateResources, such as 2000 for the help panel.
		mGameScene.sortChildren();		
		pOnCreateSceneCallback.onCreateSceneFinished(mGameScene);
	}
	
	protected void creaBuildableTextures(){
		// The size and the base parallax path are assigned before delegating to the superclass.
		// The atlases added afterwards put menu icons in 512x512 and larger images in 1024x512.
		setSize(1024, 512);
		this.texturePaths= new String[]{"grf/backgrounds/parallax_0.png"};
		super.creaBuildableTextures();
		String[] textures= new String[] {"grf/menu/level.png","grf/game/creation/icons/icon_edit.png","grf/game/creation/icons/icon_close.png","grf/game/creation/icons/icon_trash.png","grf/menu/flecha.png","grf/game/gameover/pixel_alpha.png","grf/menu/level_forbidden.png"};
		listaBuildable.addTexture(this, textures,512,512);
		textures= new String[]{"grf/backgrounds/parallax_1.jpg","grf/game/balls/player_0.png"};
		listaBuildable.addTexture(this, textures,1024,512);
		textures= new String[]{"grf/menu/logo_der.png","grf/menu/logo_izq.png","grf/menu/logo.png","grf/help/help_menu.png"};
		listaBuildable.addTexture(this, textures,1024,512);
	}
	
	public GUtilsGraphicsTrueType getFuenteLevel() {
		return fuenteLevel;
	}
	
	@Override
	public ResourcesSounds getSounds() {
		return sonidos;
	}

	@Override
	public ResourceMenuLevelButtons getButtons() {
		return botones;
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,	float pDistanceX, float pDistanceY) {}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,	float pDistanceX, float pDistanceY) {
		// The camera chases guiaCamara, so the guide is moved against the finger and the content
		// follows it: a 30 px drag to the right shifts the centre 30 px left.
		guiaCamara.setPosition(guiaCamara.getX()-pDistanceX, guiaCamara.getY()-pDistanceY);
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,	float pDistanceX, float pDistanceY) {}
	
	@Override
	public void onResume() {
		super.onResume();
		if(botones!=null){
			botones.refresh();
			logo.init();
		}
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		return false;
	}

	@Override
	public UtilScreen getUtilScreen() {
		return utilScreen;
	}

	@Override
	public HUD getHUD() {
		return hud;
	}

	@Override
	public GUtilsGraphicsSpriteAndEngine getGuiaCamara() {
		return guiaCamara;
	}

	@Override
	protected boolean isMenuCustom() {
		return true;
	}
}
