/*
 * Runs one playable level. onCreateEngineOptions reads saved user data and builds a smooth chase
 * camera. onCreateResources picks the level from the intent extras "nivel" and "nivelBasico", then
 * loads the tiles, sounds, music, HUD and end-of-level graphics. onCreateScene attaches them and
 * registers a per-frame handler that destroys ground tiles flagged as deleted and freezes the
 * player once it is deleted. Touch makes the player jump and drives camera scroll and pinch zoom,
 * while accelerometer X tilt sets the player's horizontal speed. doLevelUp records progress in the
 * shared variable "maxLevel", and goLevel restarts this same activity on another level and
 * finishes the current one.
 */
package com.dorronix.bouncing.activities;

import android.content.Intent;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.graphics.GraphicObject;
import com.dorronix.bouncing.graphics.GraphicTextosPantallaJuego;
import com.dorronix.bouncing.resources.ResourcesCabeceraHUD;
import com.dorronix.bouncing.resources.ResourcesEndLevel;
import com.dorronix.bouncing.resources.ResourcesMusic;
import com.dorronix.bouncing.resources.ResourcesScreenTiles;
import com.dorronix.bouncing.resources.ResourcesSounds;
import com.dorronix.bouncing.util.UtilDataBeanUser;
import com.dorronix.bouncing.util.UtilPackage;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouch;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.input.touch.detector.PinchZoomDetector;
import org.andengine.input.touch.detector.ScrollDetector;
import org.andengine.input.touch.detector.SurfaceScrollDetector;
import org.andengine.ui.IGameInterface;

/**
 * Actividad que controla la pantalla donde se juega
 */
public class ActivityGamePhysicsPlaying extends ActivityGamePhysicsBasic implements IOnSceneTouchListener, PinchZoomDetector.IPinchZoomDetectorListener,ScrollDetector.IScrollDetectorListener, IAccelerationListener 
{
	private GraphicTextosPantallaJuego nombreNivel;//textos
	private ResourcesMusic musica;//musica
	private ResourcesEndLevel endLevel;//fin de nivel
	private ResourcesCabeceraHUD cabeceraHud;//cabecera hud
	private ResourcesSounds sonidos;//sonidos
	private SmoothCamera mBoundChaseCamera;//camara suave
	private PinchZoomDetector mPinchZoomDetector;//zoom
	/**
	 * Set from the intent in onCreateResources, incremented by doLevelUp, then used by goNextLevel
	 * as an index into the level names.
	 */
	protected int level=0;//nivel
	private SurfaceScrollDetector mScrollDetector;//arrastre
	/**
	 * Zoom factor captured when a pinch starts; each pinch step multiplies this value, not the
	 * current zoom, so successive steps do not compound.
	 */
	private float mPinchZoomStartedCameraZoomFactor;
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onCreateEngineOptions()
	*/
	@Override
	public EngineOptions onCreateEngineOptions() 
	{
		//lectura paquete
		paquete=new UtilPackage(getApplicationContext());
		//variables guardadas
		shared=new GUtilsSharedVariables(this.getApplicationContext(), paquete.getAppName());
		// The concatenation with 0 always yields the key "userCustom_0".
		this.bean=new UtilDataBeanUser(shared.getVariable("userCustom_"+0));
		//camara
		mBoundChaseCamera = new SmoothCamera(0, 160, ConstantsGeneric.CAMERA_WIDTH, 490, 10550, 10550,1.2f);
		mBoundChaseCamera.setZoomFactor(ConstantsGeneric.ZOOM_FACTOR);
		
    	// Full-screen, fixed landscape; RatioResolutionPolicy keeps the CAMERA_WIDTH:CAMERA_HEIGHT
    	// aspect ratio on any screen.
    	EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new RatioResolutionPolicy(ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT), this.mBoundChaseCamera);
    	//music
    	engineOptions.getAudioOptions().setNeedsSound(true);
    	engineOptions.getAudioOptions().setNeedsMusic(true);
    	//multitouch
    	try 
    	{
			// Any exception here is swallowed, so the options are still returned on devices where
			// the multi-touch check fails.
			if(MultiTouch.isSupported(this)) 
			{
				engineOptions.getTouchOptions().setNeedsMultiTouch(true);
				this.getEngine().setTouchController(new MultiTouchController());
				MultiTouch.isSupportedDistinct(this);
			}
		} 
    	catch (Exception e) {}
    	//resultado
		return engineOptions;
	}
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#getCamera()
	*/
	@Override
	public BoundCamera getCamera() 
	{
		return this.mBoundChaseCamera;
	}
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onCreateResources(org.andengine.ui.IGameInterface.OnCreateResourcesCallback)
	*/
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{
		createScreen();
		// For a basic level the number is read from the name after the first "_", e.g. "nivel_3"
		// split gives ["nivel","3"], so level is 3, and the level is loaded from assets. Otherwise
		// the number is looked up by name and the level is loaded from shared variables.
		if(getIntent().getExtras().getBoolean("nivelBasico"))
		{
			level=Integer.parseInt(getIntent().getExtras().getString("nivel").split("_")[1]);
			screen.loadScreen(getAssets(), getIntent().getExtras().getString("nivel"));
		}
		else
		{
			level=screen.getNumLevelByName(getIntent().getExtras().getString("nivel"),getIntent().getExtras().getBoolean("nivelBasico"),this);
			screen.loadScreen(getShared(), getIntent().getExtras().getString("nivel"));
		}
		// The screen is loaded before the base class creates its resources, and createResources
		// runs only afterwards.
		super.onCreateResources(pOnCreateResourcesCallback);
		createResources();
		nombreNivel=new GraphicTextosPantallaJuego(this,getIntent().getExtras().getString("nivel"));
		//cabecera
		cabeceraHud=new ResourcesCabeceraHUD(this);
		//sounds
		sonidos=new ResourcesSounds(this);
		sonidos.load("sound_star", 1);
		sonidos.load("sound_crash", 1);
		sonidos.load("sound_slide_1", 1);
		sonidos.load("sound_slide", 1);
		sonidos.load("sound_good", 1);
		//music
		musica=new ResourcesMusic(this);
		//movimiento celular
		this.enableAccelerationSensor(this);
		//centra camara
		this.mBoundChaseCamera.setChaseEntity(players.getPlayerActual());
		//fase final
		endLevel=new ResourcesEndLevel(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onCreateScene(org.andengine.ui.IGameInterface.OnCreateSceneCallback)
	*/
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
	{
		super.onCreateScene(pOnCreateSceneCallback);
		createScene();
		this.mBoundChaseCamera.setHUD(hud);
		//límites de la cámara
		this.mBoundChaseCamera.setBounds(0, 0, 3264, 608);
		this.mBoundChaseCamera.setBoundsEnabled(true);
		//objetos
		tiles.createObjetos();
		tiles.doAttachs();
		//actualización: elimina los gráficos marcados como eliminados
		mGameScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void onUpdate(float pSecondsElapsed) 
			{
				//elimina los objetos que se haya tirado el player
				for(int i=0;i<tiles.getGrounds().size();i++)
				{
					// After remove(i) the next tile shifts into index i and is not checked until
					// the next frame.
					if(tiles.getGrounds().get(i).isDeleted())
					{
						GraphicObject tileAEliminar=tiles.getGrounds().get(i);
						tiles.getGrounds().remove(i);
						// The body and connector are looked up by the sprite before anything is
						// removed. The connector is unregistered before the body is destroyed, so
						// the sprite is no longer synced to a dead body, and the sprite is
						// detached last.
						final Body bodyReventable=mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(tileAEliminar);
						mPhysicsWorld.unregisterPhysicsConnector(mPhysicsWorld.getPhysicsConnectorManager().findPhysicsConnectorByShape(tileAEliminar));
						mPhysicsWorld.destroyBody(bodyReventable);
						getScene().detachChild(tileAEliminar);
					}
				}
				//asigna muerte camara
				if(players.getPlayerActual().isDeleted())
				{
					// Runs on every frame while the player stays deleted: the camera stops chasing
					// and the body becomes static, so the player stops moving in place.
					mBoundChaseCamera.setChaseEntity(null);
					final Body bodyReventable=mPhysicsWorld.getPhysicsConnectorManager().findBodyByShape(players.getPlayerActual());
					bodyReventable.setType(BodyDef.BodyType.StaticBody);
				}
			}
			@Override
			public void reset() {
			}
		});
		//fin actualización
		cabeceraHud.doAttachs();
		players.initialize();
		endLevel.doAttachs();
		musica.getMusic().play();
		nombreNivel.doAttachs();
		nombreNivel.show();
		//multitouch
		try
		{
			// When multi-touch is unsupported or the check throws, both detectors stay null, so
			// onSceneTouchEvent only handles the jump.
			if(MultiTouch.isSupported(this))
			{
				this.getEngine().getEngineOptions().getTouchOptions().setNeedsMultiTouch(true);
				this.mScrollDetector = new SurfaceScrollDetector(this);
				this.mPinchZoomDetector = new PinchZoomDetector(this);
				this.getEngine().setTouchController(new MultiTouchController());
			} 
			else 
			{
				this.mPinchZoomDetector = null;
			}
		}
		catch(final Exception e) 
		{
			this.mPinchZoomDetector = null;
		}
		//fin multitouch
		//pasa eventos de scene al juego
		mGameScene.sortChildren();
		mGameScene.setOnSceneTouchListener(this);
		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}
	/*
	* doPause.
	*/
	public void doPause()
	{
		// Only flags the players as paused; the music and the HUD clock are left running.
		players.setPaused(true);
	}
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onPause()
	*/
	@Override
	public void onPause()
	{
		super.onPause();
		// musica is null until onCreateResources has run. Paused, not stopped, so play resumes it.
		if(musica!=null)musica.getMusic().pause();
	}
	/*
	* @see org.andengine.ui.activity.BaseGameActivity#onResume()
	*/
	@Override
	public void onResume()
	{
		super.onResume();
		// Music exists only after onCreateResources, and play is skipped if it is already playing.
		if(musica!=null)if(!musica.getMusic().isPlaying())musica.getMusic().play();
	}
	/*
	* @see com.dorronix.bouncing.activities.ActivityGamePhysicsBasic#doGameOver()
	*/
	@Override
	public void doGameOver() 
	{
		players.setDeleted(true);
		players.doDie();
		// Stopped, not paused, so onResume will call play again.
		musica.getMusic().stop();
		cabeceraHud.getCrono().setRunning(false);
	}
	/*
	* @see com.dorronix.bouncing.activities.ActivityGamePhysicsBasic#doLevelUp()
	*/
	@Override
	public void doLevelUp() 
	{
		// The stored maximum is read before the increment. E.g. maxLevel 4, finishing level 4
		// gives level 5, and 5 is stored; finishing level 2 gives 3, and nothing is stored.
		int levelMax=getShared().getVariableInt("maxLevel");
		level++;
		if(level>levelMax)getShared().setVariableInt("maxLevel", level);
		players.setDeleted(true);
		endLevel.show(true);
		players.doEndLevel();
		musica.getMusic().stop();
		cabeceraHud.getCrono().setRunning(false);
	}
	/*
	* @see com.dorronix.bouncing.activities.ActivityGamePhysicsBasic#goNextLevel()
	*/
	@Override
	public void goNextLevel() 
	{
		// By the time this runs, doLevelUp has already incremented level, so the index is one past
		// the level just finished.
		goLevel(screen.getNamesFasesJuego(getIntent().getExtras().getBoolean("nivelBasico"),this)[level]);
	}
	/*
	* @see com.dorronix.bouncing.activities.ActivityGamePhysicsBasic#goLevel(java.lang.String)
	*/
	@Override
	public void goLevel(String level) 
	{
		Intent myIntent = new Intent();
		// The target class name is the app package name plus a fixed suffix, so this activity is
		// started again with new extras.
		myIntent.setClassName(getApplicationContext().getPackageName(), getApplicationContext().getPackageName()+".activities.ActivityGamePhysicsPlaying");
		// Needed because the activity is started from the application context rather than from
		// this activity; finish then leaves only the new instance.
		myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		myIntent.putExtra("nivel",level);
		myIntent.putExtra("nivelBasico", getIntent().getExtras().getBoolean("nivelBasico"));
		getApplicationContext().startActivity(myIntent);
		finish();
	}
	public ResourcesScreenTiles getTiles()
	{
		return tiles;
	}
	public ResourcesSounds getSounds()
	{
		return sonidos;
	}
	@Override
	public int getLevel()
	{
		return level;
	}
	@Override
	public ResourcesCabeceraHUD getCabeceraHUD()
	{
		return cabeceraHud;
	}
	@Override
	public ResourcesEndLevel getEndLevel()
	{
		return endLevel;
	}
	/*
	* @see org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener#onScrollStarted(org.andengine.input.touch.detector.ScrollDetector, int, float, float)
	*/
	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY)
	{
	}
	/*
	* zoom.
	* @param pZoomFactor float
	*/
	private void zoom(final float pZoomFactor) 
	{
		// Applies the clamped zoom. If the camera's minimum X bound is negative, the center is
		// shifted right by that amount.
		this.mBoundChaseCamera.setZoomFactor(this.getNewZoomFactor(pZoomFactor));
		final float minX=this.mBoundChaseCamera.getBoundsXMin();
		if(minX<0)this.mBoundChaseCamera.offsetCenter(-minX,0);
	}
	/*
	* @see org.andengine.entity.scene.IOnSceneTouchListener#onSceneTouchEvent(org.andengine.entity.scene.Scene, org.andengine.input.touch.TouchEvent)
	*/
	public boolean onSceneTouchEvent(Scene pScene,final TouchEvent pSceneTouchEvent) 
	{
		//saltar
		if(pSceneTouchEvent.isActionDown())
		{
			// Every touch-down jumps, including the first finger of a scroll or pinch.
			players.getPlayerActual().jump();
		}
		//eventos de arratre y zoom
		if (this.mPinchZoomDetector != null) 
		{
			this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);
			// While pinching, scroll is switched off so that two fingers do not also pan the
			// camera; the next touch-down switches it back on.
			if (this.mPinchZoomDetector.isZooming()) 
			{
				// While pinching, scroll is turned off so two fingers do not also pan the camera; the
				// next touch-down turns it back on.
				this.mScrollDetector.setEnabled(false);
			} 
			else 
			{
				if(pSceneTouchEvent.isActionDown())this.mScrollDetector.setEnabled(true);
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		} 
		else if (this.mScrollDetector != null) 
		{
			this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
		}
		// The event is always consumed.
		return true;
	}
	/*
	* getNewZoomFactor: limita el zoom entre 0.82 y 3.
	* @return float
	*/
	private float getNewZoomFactor(final float pZoomFactor) 
	{
		// Scales the zoom from the pinch start, e.g. a start of 2 with a pinch of 0.3 gives 0.6. A
		// value below MIN_ZOOM_FACTOR becomes MIN, and one above MAX_ZOOM_FACTOR becomes MAX.
		float newZoomFactor=mPinchZoomStartedCameraZoomFactor * pZoomFactor;
		if (newZoomFactor<ConstantsGeneric.MIN_ZOOM_FACTOR)
		{
			newZoomFactor=ConstantsGeneric.MIN_ZOOM_FACTOR;
		}
		else if(newZoomFactor > ConstantsGeneric.MAX_ZOOM_FACTOR)
		{
			newZoomFactor=ConstantsGeneric.MAX_ZOOM_FACTOR;
		}
		return newZoomFactor;
	}
	/*
	* @see org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener#onScroll(org.andengine.input.touch.detector.ScrollDetector, int, float, float)
	*/
	@Override
	public void onScroll( final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY) 
	{
		
		// Subtracting the drag distance moves the view opposite to the finger, so the scene
		// appears to follow it.
		this.mBoundChaseCamera.setCenter( this.mBoundChaseCamera.getCenterX() - pDistanceX, this.mBoundChaseCamera.getCenterY() - pDistanceY);
	}

	/*
	* @see org.andengine.input.touch.detector.ScrollDetector.IScrollDetectorListener#onScrollFinished(org.andengine.input.touch.detector.ScrollDetector, int, float, float)
	*/
	@Override
	public void onScrollFinished(final ScrollDetector pScollDetector, final int pPointerID, final float pDistanceX, final float pDistanceY)  
	{
	}
	/*
	* @see org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener#onPinchZoomStarted(org.andengine.input.touch.detector.PinchZoomDetector, org.andengine.input.touch.TouchEvent)
	*/
	@Override
	public void onPinchZoomStarted(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pSceneTouchEvent) 
	{
		// Captured once per pinch as the base for getNewZoomFactor.
		this.mPinchZoomStartedCameraZoomFactor = this.mBoundChaseCamera.getZoomFactor();
	}
	/*
	* @see org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener#onPinchZoom(org.andengine.input.touch.detector.PinchZoomDetector, org.andengine.input.touch.TouchEvent, float)
	*/
	@Override
	public void onPinchZoom(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor) 
	{
		this.zoom(pZoomFactor);
	}
	/*
	* @see org.andengine.input.touch.detector.PinchZoomDetector.IPinchZoomDetectorListener#onPinchZoomFinished(org.andengine.input.touch.detector.PinchZoomDetector, org.andengine.input.touch.TouchEvent, float)
	*/
	@Override
	public void onPinchZoomFinished(final PinchZoomDetector pPinchZoomDetector, final TouchEvent pTouchEvent, final float pZoomFactor)
	{
		// Applies the final factor so the zoom ends exactly where the gesture stopped.
		this.zoom(pZoomFactor);
	}
	/*
	* @see org.andengine.input.sensor.acceleration.IAccelerationListener#onAccelerationChanged(org.andengine.input.sensor.acceleration.AccelerationData)
	*/
	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) 
	{
		float pValueX=pAccelerationData.getX();
		// An exact zero is ignored, so the last speed is kept while the device is level. Otherwise
		// the speed is tilt / 10, e.g. 4.9 gives 0.49.
		if (pValueX < 0 || pValueX > 0) 
		{
			getPlayers().getPlayerActual().setVelocityX(pValueX/10);
		}
	}
	/*
	* @see org.andengine.input.sensor.acceleration.IAccelerationListener#onAccelerationAccuracyChanged(org.andengine.input.sensor.acceleration.AccelerationData)
	*/
	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
	{
	}
}
