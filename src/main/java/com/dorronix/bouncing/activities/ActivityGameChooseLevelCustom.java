/*
 * Level-selection menu for user levels, and the base of the normal-level menu. A SmoothCamera
 * chases an invisible guide sprite, and scroll callbacks move that guide, so the camera pans over
 * the level buttons. onCreateResources adds more atlases through creaBuildableTextures, then
 * builds fonts, the guide, buttons, sounds, the help box, the logo and the arrows. onCreateScene
 * puts the HUD on the camera and sets the chase target. It then attaches buttons, logo, arrows,
 * parallax and guide, and adds the help box only when isMenuCustom is true. Level names come from
 * UtilScreen, chosen by the intent's boolean extra "nivelBasico".
 */
package com.dorronix.bouncing.activities;

import static android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA;
import static android.opengl.GLES20.GL_SRC_ALPHA;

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

public class ActivityGameChooseLevelCustom extends ActivityGameBasic implements
		IOnSceneTouchListener, ScrollDetector.IScrollDetectorListener {

	// ---------------------------------------------
	// ATRIBUTOS
	// ---------------------------------------------

	protected UtilScreen utilScreen;
	/**
	 * Built from the raw and the cleaned level-name lists, which come in the same order, plus the
	 * getNivelBasico flag.
	 */
	protected ResourceMenuLevelButtons botones;

	/**
	 * HUD attached to the chase camera in onCreateScene; getHUD returns null before that.
	 */
	private HUD hud;
	private GUtilsGraphicsTrueType fuenteLevel;

	// ---------------------------------------------
	// SPRITES
	// ---------------------------------------------

	private SmoothCamera mBoundChaseCamera;
	/**
	 * Invisible sprite the camera chases; moving it is what pans the view.
	 */
	private GUtilsGraphicsSpriteAndEngine guiaCamara;

	private GUtilsGraphicsSpriteAndEngine help;
	private Text helpText;

	// ---------------------------------------------
	// RECURSOS
	// ---------------------------------------------

	private ResourcesLogo logo;
	private ResourcesSounds sonidos;
	private GraphicMenuLevelFlecha flechaLeft, flechaRight;
	private GraphicBackgroundParallax parallax;

	// ---------------------------------------------
	// VALORES INICIALES
	// ---------------------------------------------

	@Override
	public EngineOptions onCreateEngineOptions() {
		// This override replaces the base one without calling it, so mCamera stays unset here, and
		// only sound, not music, is requested.
		utilScreen = new UtilScreen();

		// Paquete y shared
		paquete = new UtilPackage(this.getApplicationContext());
		shared = new GUtilsSharedVariables(this.getApplicationContext(),
				paquete.getAppName());

		// The two 10550 values are the maximum X and Y speeds, so the camera trails the guide only
		// slightly; the 1 is the maximum zoom change.
		mBoundChaseCamera = new SmoothCamera(0, 0, ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT, 10550, 10550, 1);

		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), this.mBoundChaseCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;
	}

	/**
	 * As a side effect, each call stores "custom" under type_game, and the subclass stores
	 * "normal". The intent must carry extras, or getExtras returns null; a missing "nivelBasico"
	 * key reads as false.
	 */
	protected String[] getNombreFases() {
		shared.setVariable("type_game", "custom");
		return getUtilScreen().getNamesFasesJuego(
				getIntent().getExtras().getBoolean("nivelBasico"),
				ActivityGameChooseLevelCustom.this);
	}

	/**
	 * Removes the "mapaUsuario_" prefix from each name, so "mapaUsuario_castle" becomes "castle";
	 * names without that prefix come back unchanged.
	 */
	protected String[] getNombreFasesLimpiado() {
		String[] tmp = getUtilScreen().getNamesFasesJuego(
				getIntent().getExtras().getBoolean("nivelBasico"),
				ActivityGameChooseLevelCustom.this);
		for (int i = 0; i < tmp.length; i++) {
			tmp[i] = tmp[i].replace("mapaUsuario_", "");
		}
		return tmp;
	}

	/**
	 * The highest level is the number of names in the list, so the count grows as levels are
	 * added.
	 */
	public int getMaxLevel() {
		return getUtilScreen().getNamesFasesJuego(
				getIntent().getExtras().getBoolean("nivelBasico"),
				ActivityGameChooseLevelCustom.this).length;
	}

	/**
	 * Passed to ResourceMenuLevelButtons; false here and true in the normal-level menu.
	 */
	public boolean getNivelBasico() {
		return false;
	}

	// ##########################################################
	// ONCREATERESOURCES
	// ##########################################################

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		// The base call builds all the atlases and the big font but does not report completion,
		// which is why this method calls onCreateResourcesFinished at its end.
		super.onCreateResources(pOnCreateResourcesCallback);

		this.fuenteLevel = new GUtilsGraphicsTrueType(this,
				"grf/fonts/grunge.ttf", ConstantsGeneric.FONT_LEVEL_SIZE, Color.rgb(250, 250, 250), 256,
				128);

		// Creamos fuentes y textos
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(this,
				"grf/fonts/kids.ttf", 18f, Color.rgb(55, 55, 55), 1024, 128);

		// Guia de la camara
		guiaCamara = new GUtilsGraphicsSpriteAndEngine(this,
				getTexture("pixel_alpha"));
		// Starting position of the guide, and so the first point the camera centres on.
		guiaCamara.setPosition(400, 240);

		botones = new ResourceMenuLevelButtons(
				ActivityGameChooseLevelCustom.this,
				getNombreFases(), getNombreFasesLimpiado(), getNivelBasico());

		sonidos = new ResourcesSounds(this);
		sonidos.load("sound_slide", 1);

		// Creamos mensaje de ayuda
		help = new GUtilsGraphicsSpriteAndEngine(this,
				getTexture("help_menu"));
		help.setZIndex(2000);
		// Puts the box 20 pixels in from the left and its bottom edge 20 pixels above the bottom
		// of the camera.
		help.setPosition(20, ConstantsGeneric.CAMERA_HEIGHT - help.getHeight() - 20);
		// This blend mode lets setAlpha take effect, so the box is drawn at 80 percent opacity
		// over the menu.
		help.setBlendFunction(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		help.setAlpha(0.8f);

		// Texto para la mierda de ayuda
		helpText = new Text(0, 0, fuenteSmall.getFont(), GUtils.wrap(
				getText(R.string.help_menu).toString(), 16),
				this.getVertexBufferObjectManager());
		helpText.setPosition(help.getMediumWidth() - helpText.getWidth() / 2f,
				40);

		logo = new ResourcesLogo(ActivityGameChooseLevelCustom.this);

		// Creamos las flechas
		flechaLeft = new GraphicMenuLevelFlecha(ActivityGameChooseLevelCustom.this,
				true);
		flechaRight = new GraphicMenuLevelFlecha(ActivityGameChooseLevelCustom.this,
				false);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	// ##########################################################
	// MISCELANEOS
	// ##########################################################

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// The base call creates mGameScene, which every attach below needs.
		super.onCreateScene(pOnCreateSceneCallback);

		hud = new HUD();
		mBoundChaseCamera.setHUD(hud);
		// From here on, the camera follows guiaCamara every frame.
		mBoundChaseCamera.setChaseEntity(guiaCamara);

		// Adjuntamos botones
		botones.doAttachs();
		botones.initialize();

		logo.doAttachs();
		logo.init();

		flechaRight.doAttachs();
		flechaLeft.doAttachs();

		// Creo el fondo parallax
		parallax = new GraphicBackgroundParallax(ActivityGameChooseLevelCustom.this,
				mGameScene);
		parallax.doAttachs();

		mGameScene.attachChild(guiaCamara);

		// Only the custom menu shows the help box; the normal menu returns false and never
		// attaches it.
		if (isMenuCustom()) {
			mGameScene.attachChild(help);
			// Attachamos texto a sprite
			help.attachChild(helpText);
		}
		// Applies the z-indexes, so the help box, at 2000, is drawn above the other entities.
		mGameScene.sortChildren();
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}

	@Override
	protected void creaBuildableTextures() {
		// The first atlas becomes 1024 by 512 and holds only parallax_0; the calls below add the
		// menu, background, player and logo atlases.
		setSize(1024, 512);
		texturePaths = new String[] { "grf/backgrounds/parallax_0.png" };
		super.creaBuildableTextures();

		// Añado textura para menú de selección de nivel
		this.listaBuildable
				.addTexture(
						this,
						new String[] { "grf/menu/level.png",
								"grf/game/creation/icons/icon_edit.png",
								"grf/game/creation/icons/icon_close.png",
								"grf/game/creation/icons/icon_trash.png",
								"grf/menu/flecha.png",
								"grf/game/gameover/pixel_alpha.png",
								"grf/menu/level_forbidden.png" }, 512, 512);

		// 1024x512
		this.listaBuildable
				.addTexture(
						this,
						new String[] { "grf/backgrounds/parallax_1.jpg",
								"grf/game/balls/player_0.png" }, 1024, 512);

		this.listaBuildable.addTexture(this, new String[] {
				"grf/menu/logo_der.png", "grf/menu/logo_izq.png",
				"grf/menu/logo.png", "grf/help/help_menu.png" }, 1024, 512);

	}

	public GUtilsGraphicsTrueType getFuenteLevel() {
		return fuenteLevel;
	}

	public ResourcesSounds getSounds() {
		return this.sonidos;
	}

	public ResourceMenuLevelButtons getButtons() {
		return botones;
	}

	/**
	 * Only onScroll acts; the start and finish of a scroll need nothing.
	 */
	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {

		// The camera chases guiaCamara, so the guide is moved opposite to the finger and the
		// content appears to follow it.
		guiaCamara.setPosition(guiaCamara.getX() - pDistanceX,
				guiaCamara.getY() - pDistanceY);
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID,
			float pDistanceX, float pDistanceY) {
	}

	@Override
	public void onResume() {
		super.onResume();

		// botones stays null until onCreateResources has run, so a resume that comes before that
		// skips the refresh.
		if (botones != null) {
			botones.refresh();
			logo.init();
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene,
			final TouchEvent pSceneTouchEvent) {
		// Returning false leaves every scene touch unhandled, so touch areas such as the buttons
		// can still receive it.
		return false;
	}

	// ---------------------------------------------
	// GETTERS CAMBIOS
	// ---------------------------------------------

	public UtilScreen getUtilScreen() {
		return utilScreen;
	}

	public HUD getHUD() {
		return this.hud;
	}

	public GUtilsGraphicsSpriteAndEngine getGuiaCamara() {
		return this.guiaCamara;
	}

	/**
	 * Controls whether onCreateScene attaches the help box.
	 */
	protected boolean isMenuCustom() {
		return true;
	}

}
