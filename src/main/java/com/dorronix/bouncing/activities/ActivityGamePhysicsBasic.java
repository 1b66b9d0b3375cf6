/*
 * Abstract base for the playing screens. It sets up a bounded camera with sound, music and, where
 * the device supports it, multi-touch. It loads fonts, hiscores, the screen utility, the players
 * and the level background, and it creates a Box2D physics world that steps with the scene. The
 * level field picks the background texture, so it should hold the current level before resources
 * are built, and mGameScene must exist before createScene is called. Level flow, game over, level
 * up and the HUD header and end-level resources are left to subclasses through the abstract
 * methods.
 */
package com.dorronix.bouncing.activities;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.math.Vector2;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.graphics.GraphicBackgroundGame;
import com.dorronix.bouncing.resources.ResourcesCabeceraHUD;
import com.dorronix.bouncing.resources.ResourcesEndLevel;
import com.dorronix.bouncing.resources.ResourcesPlayers;
import com.dorronix.bouncing.resources.ResourcesScreenTiles;
import com.dorronix.bouncing.util.UtilDataBeanUser;
import com.dorronix.bouncing.util.UtilPackage;
import com.dorronix.bouncing.util.UtilScreen;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;
import com.oman.gameutilsanengine.GUtilsSharedVariables;
import com.oman.gameutilsanengine.hiscores.GUtilsHiscoresManagement;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.text.Text;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class ActivityGamePhysicsBasic extends ActivityGameBasic {
	protected PhysicsWorld mPhysicsWorld;
	protected BoundCamera mBoundChaseCamera;
	protected GUtilsGraphicsTrueType fuenteMensajes;
	protected GUtilsGraphicsTrueType fuenteMensajesSombra;
	protected GUtilsGraphicsTrueType fuenteSmall;
	protected GUtilsGraphicsTrueType fuenteNombre;
	protected GUtilsGraphicsTrueType fuenteTeclado;
	protected GraphicBackgroundGame background;
	protected UtilScreen screen;
	/**
	 * Created in createResources from the shared variables and the app's score id.
	 */
	private GUtilsHiscoresManagement hiscores;
	/**
	 * User appearance data; creaBuildableTextures reads it for mouth and face textures when a
	 * custom user is stored.
	 */
	protected UtilDataBeanUser bean;
	
	protected Text mensajes;
	protected HUD hud;

	protected ResourcesPlayers players;
	protected ResourcesScreenTiles tiles;
	
	protected int level;
	/**
	 * Starts false; within this class it is changed only through setSimulating.
	 */
	protected boolean simulating;
	
	public ActivityGamePhysicsBasic(){
		// Defaults are not simulating and level 0, so getTextureLevel gives "background_0" until a
		// subclass changes level.
		simulating=false;
		level=0;
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		paquete= new UtilPackage(this.getApplicationContext());
		shared= new GUtilsSharedVariables(this.getApplicationContext(), paquete.getAppName());
		// Fixed-size view of CAMERA_WIDTH x CAMERA_HEIGHT.
		mBoundChaseCamera = new BoundCamera(0, 0, ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT);
		EngineOptions engineOptions=new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,new FillResolutionPolicy(), this.mBoundChaseCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		// Multi-touch is turned on only when the device reports support; any exception in this
		// block is swallowed, leaving the options as already configured.
		try{
			if(MultiTouch.isSupported(this)){
				engineOptions.getTouchOptions().setNeedsMultiTouch(true);
				getEngine().setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			}
		}catch(Exception e){
		}
		return engineOptions;
	}
		
	protected void createResources(){
		// Uses getShared(), so the shared variables must already be set, as onCreateEngineOptions
		// does.
		hiscores= new GUtilsHiscoresManagement(this,getShared(), ConstantsGeneric.ID_APP_SCORES);
		
		// Orange message font, paired with a light grey shadow font of the same size on the next
		// line.
		fuenteMensajes = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_H1_SIZE, Color.rgb(225, 172, 10), 1024, 128);
		fuenteMensajesSombra = new GUtilsGraphicsTrueType(this,"grf/fonts/grunge.ttf",ConstantsGeneric.FONT_H1_SIZE, Color.rgb(200, 200, 200), 1024, 128);
		fuenteTeclado= new GUtilsGraphicsTrueType(this, "grf/fonts/joe.ttf", ConstantsGeneric.SIZE_FONT_TECLADO, Color.rgb(190, 190, 190), 512, 256);
		fuenteNombre=new GUtilsGraphicsTrueType(this,"grf/fonts/kids.ttf",ConstantsGeneric.FONT_SMALL_SIZE,Color.rgb(12,12,12),256,128);
		fuenteSmall=new GUtilsGraphicsTrueType(this,"grf/fonts/kids.ttf",ConstantsGeneric.FONT_SMALL_SIZE,Color.rgb(255,255,255),256,128);
		// The screen utility is ensured before players and background are created; createScreen
		// keeps any existing instance.
		createScreen();
		players= new ResourcesPlayers(this);
		background=new GraphicBackgroundGame(this, getTextureLevel());
	}
	
	public void createScreen(){
		// Created lazily once; later calls reuse it.
		if(screen==null)screen=new UtilScreen();
	}
		
	public String getTextureLevel(){
		// Backgrounds cycle by level: if NUM_BACKGROUNDS is 4, level 6 gives "background_2" and
		// level 4 wraps to "background_0".
		return "background_"+(getLevel()%ConstantsGeneric.NUM_BACKGROUNDS);
	}
	
	protected void createScene(){
		hud= new HUD();
		// Gravity acts only on the y axis; the second argument lets resting bodies sleep.
		mPhysicsWorld = new PhysicsWorld(new Vector2(0, ConstantsGeneric.GRAVITY_GAME), true);
		// Registered as an update handler so the world steps on every scene update.
		mGameScene.registerUpdateHandler(this.mPhysicsWorld);
		mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
		background.doAttachs();
		tiles= new ResourcesScreenTiles(this);
		players.doAttachs();	
	}
	
	@Override
	protected void onSetContentView() {
		// Replaces the default content view with a FrameLayout that holds only the render surface,
		// laid out with the base class's surface parameters and filling the window.
		final FrameLayout frameLayout = new FrameLayout(this);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(mEngine, this);
		final android.widget.FrameLayout.LayoutParams surfaceViewLayoutParams =	new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) ActivityGameBasic.createSurfaceViewLayoutParams());
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		this.setContentView(frameLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	protected void creaBuildableTextures(){
		// The atlas size and the per-level background path from getTextureLevel are set before the
		// superclass call.
		setSize(1024, 1024);
		this.texturePaths= new String[]{"grf/backgrounds/"+getTextureLevel()+".jpg"};
		super.creaBuildableTextures();
		String[] textures= new String[] {"grf/game/balls/player_0.png","grf/game/balls/player_1.png","grf/game/balls/player_2.png","grf/game/balls/player_3.png","grf/game/balls/ball_small.png",
				"grf/game/grounds/textura_grass_0.png","grf/game/grounds/textura_grass_1.png","grf/game/grounds/textura_grass_2.png","grf/game/points.png"};
		listaBuildable.addTexture(this, textures,512,512);
		// Ground, movable and static textures are named from the constant lists in lower case: an
		// entry "Hielo" maps to "grf/game/grounds/textura_hielo.png". Each list gets its own
		// 512x512 atlas.
		String[] textures_= new String[ConstantsElements.SUELOS.length];
		for(int i=0;i<ConstantsElements.SUELOS.length;i++)textures_[i]="grf/game/grounds/textura_"+ConstantsElements.SUELOS[i].toLowerCase()+".png";
		listaBuildable.addTexture(this, textures_,512,512);
		textures_= new String[ConstantsElements.OBJETOS_MOVIBLES.length];
		for(int i=0;i<ConstantsElements.OBJETOS_MOVIBLES.length;i++)textures_[i]="grf/game/grounds/textura_"+ConstantsElements.OBJETOS_MOVIBLES[i].toLowerCase()+".png";
		listaBuildable.addTexture(this, textures_,512,512);
		textures_= new String[ConstantsElements.ESTATICOS_NO_ANIMADOS.length];
		for(int i=0;i<ConstantsElements.ESTATICOS_NO_ANIMADOS.length;i++)textures_[i]="grf/game/grounds/textura_"+ConstantsElements.ESTATICOS_NO_ANIMADOS[i].toLowerCase()+".png";
		listaBuildable.addTexture(this, textures_,512,512);
		// Mouth and face textures are added only when the shared "userCustom_0" value is
		// non-empty, and bean must be non-null in that case.
		if(!"".equals(shared.getVariable("userCustom_0"))){
			textures_= new String[]{"grf/game/custom/small/bocas/boca_"+bean.getBoca()+".png","grf/game/custom/small/caras/cara_"+bean.getCara()+".png"};		
			listaBuildable.addTexture(this, textures_,512,512);
		}	
		// Star, game-over and end-level images and the player fragments go into two 1024x512
		// atlases.
		textures= new String[] {"grf/game/grounds/textura_go.png","grf/game/gameover/pixel_alpha.png","grf/game/star_enabled.png","grf/game/star_disabled.png"};
		listaBuildable.addTexture(this, textures,1024,512);
		textures= new String[] {"grf/game/gameover/fondo.png","grf/game/creation/icons/icon_next.png","grf/game/creation/icons/icon_replay.png","grf/game/gameover/completed.png",
				"grf/game/gameover/fail.png","grf/game/balls/player_trozo_0.png","grf/game/balls/player_trozo_1.png","grf/game/balls/player_trozo_2.png","grf/game/balls/player_trozo_3.png","grf/game/balls/player_trozo_4.png"};
		listaBuildable.addTexture(this, textures,1024,512);
		//tiled textures
		listaBuildable.addTiledTexture(this,"grf/game/grounds/textura_fu.png",512,64,5,1);//resolucion y matriz de tiles
	}
	
	public UtilScreen getScreen() {
		return screen;
	}
	
	public PhysicsWorld getPhysicsWorld() {
		return mPhysicsWorld;
	}
	
	public BoundCamera getCamera() {
		return mBoundChaseCamera;
	}
	
	public GUtilsGraphicsTrueType getFuenteMensajes() {
		return fuenteMensajes;
	}
	
	public GUtilsGraphicsTrueType getFuenteMensajesSombra() {
		return fuenteMensajesSombra;
	}
	
	public ResourcesPlayers getPlayers() {
		return players;
	}
	
	public GUtilsGraphicsTrueType getFuenteTeclado() {
		return fuenteTeclado;
	}
	
	public GUtilsGraphicsTrueType getFuenteNombre() {
		return fuenteNombre;
	}
	
	public GraphicBackgroundGame getBackground() {
		return background;
	}
	
	public GUtilsGraphicsTrueType getFuenteSmall() {
		return fuenteSmall;
	}
	
	public HUD getHUD() {
		return hud;
	}
	
	public int getLevel() {
		return level;
	}
	
	public UtilDataBeanUser getBeanUser() {
		return bean;
	}

	public void setSimulating(boolean simulating){
		this.simulating=simulating;
	}
	
	public GUtilsHiscoresManagement getHiscores() {
		return hiscores;
	}
	
	//abstracts methods
	public abstract void goLevel(String level);
	/**
	 * Subclasses provide level navigation (goLevel by name, goNextLevel), the game-over and
	 * level-up reactions, and the HUD header and end-of-level resources.
	 */
	public abstract void goNextLevel();
	public abstract void doGameOver();
	public abstract void doLevelUp();
	public abstract ResourcesCabeceraHUD getCabeceraHUD();
	public abstract ResourcesEndLevel getEndLevel();

}
