/*
 * Base AndEngine activity that the level menus and the player customizer extend.
 * onCreateEngineOptions creates the package helper, the shared-variable store and a
 * fixed-landscape camera, and onSetContentView then reads the ad ids from that helper.
 * onCreateResources calls creaBuildableTextures, which subclasses override to set texturePaths and
 * the atlas size before calling up. It then loads the big font. onCreateScene creates mGameScene,
 * and subclasses attach their sprites to it. These two methods here never report completion
 * through their callbacks, so each subclass must call the finished callback after calling super.
 */
package com.dorronix.bouncing.activities;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.util.UtilPackage;
import com.oman.gameutilsanengine.GUtilsBuildableTextureList;
import com.oman.gameutilsanengine.GUtilsDialogManagements;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;
import com.oman.gameutilsanengine.GUtilsSharedVariables;
import com.oman.gameutilsanengine.ads.GUtilsAdsRemote;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class ActivityGameBasic extends BaseGameActivity {

	// ---------------------------------------------
	// ATRIBUTOS
	// ---------------------------------------------

	protected GUtilsBuildableTextureList listaBuildable;

	/**
	 * Variable store keyed by the app name; it is created in onCreateEngineOptions and stays null
	 * until then.
	 */
	protected GUtilsSharedVariables shared;

	/**
	 * Image paths packed into the first atlas, of widthTexture by heightTexture; subclasses assign
	 * it before super.creaBuildableTextures runs.
	 */
	protected String[] texturePaths;

	/**
	 * Default atlas size of 512 by 1024, used unless setSize is called first.
	 */
	protected int widthTexture = 512;
	protected int heightTexture = 1024;
	protected int sizeTexture = 50;

	protected float multiplicadorX;
	protected float multiplicadorY;

	protected UtilPackage paquete;

	protected Camera mCamera;
	protected Scene mGameScene;

	protected GUtilsGraphicsTrueType fuenteBig;

	protected int banner_position = 80;

	// ---------------------------------------------
	// VALORES INICIALES
	// ---------------------------------------------

	@Override
	protected void onSetContentView() {
		// The render surface is added to this FrameLayout first, and the same layout is then
		// handed to checkPubli together with the ad ids.
		final FrameLayout frameLayout = new FrameLayout(this);

		mRenderSurfaceView = new RenderSurfaceView(this);
		// mEngine already exists here, because BaseGameActivity builds it from
		// onCreateEngineOptions before it calls onSetContentView.
		mRenderSurfaceView.setRenderer(this.mEngine, this);

		// Inicializamos vistas
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				(ViewGroup.MarginLayoutParams) BaseGameActivity
						.createSurfaceViewLayoutParams());

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		// Comprobamos si hay algún eveneto que comprobar en la aplicación
		GUtilsAdsRemote remote = new GUtilsAdsRemote(
				this.getApplicationContext(), this.getPackageName());
		// paquete was set in onCreateEngineOptions, so the ad ids and banner size can be read
		// here.
		remote.checkPubli(this, frameLayout, paquete.getIdAd(),
				paquete.getIdAdInterstitial(), paquete.getBannerSize());

		this.setContentView(frameLayout, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	protected void setSize(int width, int height) {
		this.widthTexture = width;
		this.heightTexture = height;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Paquete y shared
		paquete = new UtilPackage(this.getApplicationContext());
		shared = new GUtilsSharedVariables(this.getApplicationContext(),
				paquete.getAppName());

		// FillResolutionPolicy stretches this fixed-size camera over the whole screen, whatever
		// the screen's aspect ratio.
		mCamera = new Camera(0, 0, ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT);
		EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED,
				new FillResolutionPolicy(), this.mCamera);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}

	/**
	 * Runs GUtilsDialogManagements.doChecks on a one-thread scheduler with zero delay, so the
	 * caller's thread does not wait for it; any exception from the checks is caught and dropped
	 * inside the task.
	 */
	protected void checkVersiones() {
		// Lanzo hilo en paralelo
		ScheduledExecutorService scheduler = Executors
				.newScheduledThreadPool(1);
		scheduler.schedule(new Runnable() {
			@Override
			public void run() {
				try {
					GUtilsDialogManagements manejoVersiones = new GUtilsDialogManagements(
							ActivityGameBasic.this.getApplicationContext(),
							paquete.getAppName(), ActivityGameBasic.this);
					manejoVersiones.doChecks();
				} catch (Exception e) {
				}
			}
		}, 0, TimeUnit.SECONDS);
		// The scheduled check still runs, and the thread ends after it.
		scheduler.shutdown();

	}

	// ##########################################################
	// ONCREATERESOURCES
	// ##########################################################

	public Scene getScene() {
		return mGameScene;
	}

	/**
	 * The detach is posted to the update thread, so the scene's child list only changes between
	 * engine updates and not from the caller's thread.
	 */
	public final void doDetach(final Sprite sp) {
		runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				mGameScene.detachChild(sp);
			}
		});
	};

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		// Subclass overrides run here, so every atlas exists before a subclass looks up a texture
		// by name.
		creaBuildableTextures();

		fuenteBig = new GUtilsGraphicsTrueType(this, "grf/fonts/kids.ttf",
				ConstantsGeneric.FONT_BIG_SIZE, Color.rgb(255, 255, 255), 512, 256);
		// Pre-renders the upper and lower case letters and '!' into the font texture, so drawing
		// them later needs no new glyphs.
		fuenteBig.getFont().prepareLetters(
				"abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!"
						.toCharArray());
	}

	protected void creaBuildableTextures() {
		listaBuildable = new GUtilsBuildableTextureList();
		listaBuildable.addTexture(this, texturePaths, widthTexture,
				heightTexture);
	}

	// ##########################################################
	// CREAR SCENE
	// ##########################################################

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// Escena princiapal
		this.mGameScene = new Scene();
		// After a touch goes down on a registered area, that area keeps receiving the same
		// pointer's later events, even outside its bounds.
		this.mGameScene.setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	// ##########################################################
	// MISCELANEOS
	// ##########################################################

	public GUtilsSharedVariables getShared() {
		return shared;
	}

	public GUtilsBuildableTextureList getTextureList() {
		return listaBuildable;
	}

	public TextureRegion getTexture(String texture) {
		return this.listaBuildable.getTexture(texture);
	}

	public TiledTextureRegion getTiledTexture(String texture) {
		return this.listaBuildable.getTiledTexture(texture);
	}

	public UtilPackage getPaquete() {
		return paquete;
	}

}
