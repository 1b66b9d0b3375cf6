/*
 * Runs the level editor on top of the shared physics game activity. It sets up a bounded smooth
 * camera and loads the editor resources: grid, tile palette, buttons, on-screen keyboard and
 * alert. Scene touches go one of two ways: while simulating they make the player jump, otherwise
 * they drive pinch-zoom, scrolling and tap-to-place editing. onCreateResources must build these
 * objects before onCreateScene attaches them, and onCreateScene first loads a saved level if the
 * "nivel" intent extra names one. The palette choice held in tileActual decides what a tap places,
 * and while simulating the tilt sensor's X reading steers the current player.
 */
package com.dorronix.bouncing.activities;

import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.graphics.GraphicObject;
import com.dorronix.bouncing.resources.ResourcesCabeceraHUD;
import com.dorronix.bouncing.resources.ResourcesEndLevel;
import com.dorronix.bouncing.resources.creation.ResourceCreationsButtons;
import com.dorronix.bouncing.resources.creation.ResourceCreationsGrid;
import com.dorronix.bouncing.resources.creation.ResourceCreationsTiles;
import com.dorronix.bouncing.ui.ResourceTeclado;
import com.dorronix.bouncing.ui.UIAlert;
import com.dorronix.bouncing.util.UtilDataBeanUser;
import com.dorronix.bouncing.util.UtilPackage;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.camera.SmoothCamera;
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

public class ActivityGamePhysicsCreationLevel extends ActivityGamePhysicsBasic implements
		IOnSceneTouchListener, PinchZoomDetector.IPinchZoomDetectorListener,
		ScrollDetector.IScrollDetectorListener,IAccelerationListener{

	// ===========================================================
	// Fields
	// ===========================================================
	private ResourceCreationsGrid grid;
	private ResourceCreationsButtons buttons;
	private ResourceTeclado teclado;
	private ResourceCreationsTiles creationTiles;
	/**
	 * Selected palette entry. "go" places a goal, "player" places the player start, any other
	 * value is upper-cased and passed to addTile, and null makes taps place nothing. It should be
	 * lowercase, because it is compared with lowercased tile names.
	 */
	private String tileActual;
	/**
	 * Scene coordinates of the last finger-down, compared with the release point to tell a tap
	 * from a drag.
	 */
	private float lastX,lastY;
	private UIAlert alerta;


	/**
	 * Despite the name this is a SmoothCamera; getCamera returns it, and zoom and onScroll move
	 * it.
	 */
	private SmoothCamera mBoundChaseCamera;
	/**
	 * Stays null when multi-touch is unsupported or its setup throws, so every use checks for null
	 * first.
	 */
	private PinchZoomDetector mPinchZoomDetector;
	private SurfaceScrollDetector mScrollDetector;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public EngineOptions onCreateEngineOptions() {
		this.paquete=new UtilPackage(this.getApplicationContext());
		this.shared=new GUtilsSharedVariables(this.getApplicationContext(),this.paquete.getAppName());
		// Editor user data is read from the shared variable "userCustom_0".
		this.bean=new UtilDataBeanUser(this.shared.getVariable("userCustom_0"));
		// SmoothCamera arguments are x, y, width, height, then maximum X velocity, Y velocity and
		// zoom-factor change.
		mBoundChaseCamera = new SmoothCamera(0, 160, ConstantsGeneric.CAMERA_WIDTH, 490 , 1000, 1000, 1000);
		mBoundChaseCamera.setZoomFactor(ConstantsGeneric.ZOOM_FACTOR);
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED,
				new RatioResolutionPolicy(ConstantsGeneric.CAMERA_WIDTH, ConstantsGeneric.CAMERA_HEIGHT),
				mBoundChaseCamera);
		return engineOptions;
	}

	@Override
	public void onCreateResources( IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);
		this.createResources();
		this.teclado= new ResourceTeclado(this);
		grid = new ResourceCreationsGrid(this);
		// Readings arrive from now on, but onAccelerationChanged ignores them unless simulating.
		this.enableAccelerationSensor(this);
		this.creationTiles= new ResourceCreationsTiles(this);
		// The inherited current player is hidden while editing; the player start is instead placed
		// on the grid with the "player" palette entry.
		this.players.getPlayerActual().setVisible(false);
		this.alerta = new UIAlert(this);
		this.buttons= new ResourceCreationsButtons(this);
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		super.onCreateScene(pOnCreateSceneCallback);
		this.createScene();
		this.mBoundChaseCamera.setHUD(this.hud);
		// With bounds enabled, the view cannot be panned or zoomed outside x 0..3232 and y
		// -32..608.
		this.mBoundChaseCamera.setBounds(0, -32, 3232,608);
		this.mBoundChaseCamera.setBoundsEnabled(true);


		String levelEditar = this.getIntent().getStringExtra("nivel");
		if(levelEditar!=null){
			// Loads the saved layout under the given key, then strips the prefix so the keyboard
			// shows only the level name; "mapaUsuario_castle" becomes "castle".
			this.grid.createFromShared(levelEditar);
			levelEditar=levelEditar.replace("mapaUsuario_", "");
			teclado.setTextoTeclado(levelEditar);
		}
		this.grid.doAttachs();
		this.creationTiles.doAttachs();
		// Builds the border from the row and column totals before the inherited tiles are
		// attached.
		this.tiles.createBorder(ConstantsGeneric.TOTAL_FILAS_V,ConstantsGeneric.TOTAL_FILAS_H);
		this.tiles.doAttachs();
		this.buttons.doAttachs();
		this.teclado.doAttachs();
		this.alerta.doAttachs();
		this.mGameScene.setOnSceneTouchListener(this);

		// The scroll detector is always created; pinch-zoom exists only with multi-touch.
		this.mScrollDetector =  new SurfaceScrollDetector(this);
		try{
			if(MultiTouch.isSupported(this)) {
				// Turns on multi-touch and swaps the touch controller so a second finger reaches
				// the pinch detector.
				this.getEngine().getEngineOptions().getTouchOptions().setNeedsMultiTouch(true);

				this.mPinchZoomDetector = new PinchZoomDetector(this);
				this.getEngine().setTouchController(new MultiTouchController());

			} else {
				mPinchZoomDetector = null;
			}
		}catch(Exception e){
			mPinchZoomDetector = null;
		}

		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}



	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// While simulating, any finger-down makes the player jump, and the editing branch below is
		// skipped entirely.
		if(pSceneTouchEvent.isActionDown()){
			if(this.simulating){
				this.players.getPlayerActual().jump();
			}
		}


		if(!this.simulating){
			if(this.mPinchZoomDetector != null) this.mPinchZoomDetector.onTouchEvent(pSceneTouchEvent);

			if(this.mPinchZoomDetector != null && this.mPinchZoomDetector.isZooming()) {
				// Scrolling is disabled during a pinch so the two-finger gesture doesn't also pan;
				// the next finger-down re-enables it.
				this.mScrollDetector.setEnabled(false);
			} else {
				float x = pSceneTouchEvent.getX();
				float y =pSceneTouchEvent.getY();
				if(pSceneTouchEvent.isActionDown()){
					lastX=x;
					lastY=y;
					this.mScrollDetector.setEnabled(true);
				}else if (pSceneTouchEvent.isActionUp()) {
					// a release close to where the touch started counts as a tap on a grid cell
					if (Math.abs(x -lastX)<20 &&  Math.abs(y -lastY)<20) {
						// Scene coordinates already include camera pan and zoom. For example, if
						// the tile width were 32, x = 100 would give column 3.
						int celdaX = (int) (x / ConstantsGeneric.TILE_WIDTH);
						int celdaY = (int) (y / ConstantsGeneric.TILE_HEIGHT);
						GraphicObject tileTmp= grid.getTile(celdaX,celdaY);
						// Tapping an occupied cell always removes its tile. A new one is placed
						// only when the selection differs from the removed tile's name, so tapping
						// with the same type selected toggles the tile off.
						if(tileTmp!=null){
							grid.removeTile(celdaX,celdaY);
							if(!tileTmp.getName().toLowerCase().equals(this.tileActual) && this.tileActual!=null){
								if(this.tileActual.equals("go")){
									grid.removeTile(celdaX,celdaY);
									grid.addGoal( celdaX,celdaY);
								}else if(this.tileActual.equals("player")){
									grid.removeTile(celdaX,celdaY);
									grid.addPlayer(this.players,celdaX,celdaY);
								}else{
									grid.addTile( celdaX,celdaY, this.tileActual.toUpperCase());
								}
							}
						}else if(this.tileActual!=null){
							if(this.tileActual.equals("go")){
								grid.removeTile(celdaX,celdaY);
								grid.addGoal(celdaX,celdaY);
							}else if(this.tileActual.equals("player")){
								grid.removeTile(celdaX,celdaY);
								grid.addPlayer(this.players,celdaX,celdaY);
							}else{
								grid.addTile(celdaX,celdaY, this.tileActual.toUpperCase());
							}

						}
					}
				}
				// Every non-pinch event also reaches the scroll detector, so a drag of 20 units or
				// more pans the camera instead of editing.
				this.mScrollDetector.onTouchEvent(pSceneTouchEvent);
			}
		}
		return true;
	}



	/**
	 * Applies the zoom measured relative to the factor captured when the pinch started.
	 */
	private void zoom(final float pZoomFactor) {
		this.mBoundChaseCamera.setZoomFactor(this.getNewZoomFactor(pZoomFactor));
		final float minX = this.mBoundChaseCamera.getBoundsXMin();
		if (minX < 0) {
			this.mBoundChaseCamera.offsetCenter(-minX, 0);
		}
	}


	/**
	 * Camera zoom at pinch start; the detector's factor is relative to that moment, so the two are
	 * multiplied.
	 */
	private float mPinchZoomStartedCameraZoomFactor;
	@Override
	public void onPinchZoomStarted(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent) {
		this.mPinchZoomStartedCameraZoomFactor = this.mBoundChaseCamera.getZoomFactor();
	}

	@Override
	public void onPinchZoom(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		this.zoom(pZoomFactor);
	}

	@Override
	public void onPinchZoomFinished(PinchZoomDetector pPinchZoomDetector, TouchEvent pTouchEvent, float pZoomFactor) {
		this.zoom(pZoomFactor);
	}

	@Override
	public void onScrollStarted(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
	}
	@Override
	public void onScroll(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
		// Subtracting the drag distance makes the content follow the finger: dragging right moves
		// the camera centre left.
		this.mBoundChaseCamera.setCenter(this.mBoundChaseCamera.getCenterX() - pDistanceX, this.mBoundChaseCamera.getCenterY() - pDistanceY);
	}

	@Override
	public void onScrollFinished(ScrollDetector pScollDetector, int pPointerID, float pDistanceX, float pDistanceY) {
	}

	private float getNewZoomFactor(final float pZoomFactor) {
		// For example, a start factor of 1.0 and a pinch factor of 1.5 gives 1.5, which is then
		// clamped to the MIN and MAX zoom constants.
		float newZoomFactor = this.mPinchZoomStartedCameraZoomFactor * pZoomFactor;
		if(newZoomFactor < ConstantsGeneric.MIN_ZOOM_FACTOR) {

			newZoomFactor = ConstantsGeneric.MIN_ZOOM_FACTOR;
		} else if(newZoomFactor > ConstantsGeneric.MAX_ZOOM_FACTOR) {
			newZoomFactor = ConstantsGeneric.MAX_ZOOM_FACTOR;
		}
		return newZoomFactor;
	}

	@Override
	protected void creaBuildableTextures() {
		super.creaBuildableTextures();
		// Adds the editor's icons, keyboard images and backgrounds to a 1024x1024 buildable atlas,
		// alongside the superclass's textures.
		this.listaBuildable.addTexture(this,new String[]{
			"grf/game/creation/fondo_creator.png",
			"grf/game/creation/icons/icon_pause.png",
			"grf/game/creation/icons/icon_play.png",
			"grf/game/creation/icons/icon_save.png",
			"grf/game/creation/teclado/backspace.png",
			"grf/game/creation/teclado/fondo_teclado.png",
			"grf/game/creation/teclado/return.png",
			"grf/game/creation/icons/icon_tools.png",
			"grf/game/creation/icons/icon_close.png",
			"grf/game/creation/teclado/textfield.png",
			"grf/game/creation/teclado/alert.png",
			"grf/game/creation/teclado/button.png",
			"grf/game/grounds/textura_ball.png"
		},1024,1024);
	}

	/////getters

	@Override
	public ResourcesCabeceraHUD getCabeceraHUD() {
		// Returns null because the editor has no header HUD.
		return null;
	}

	/**
	 * Game-over, end-level, level-change and level-up actions do nothing in the editor.
	 */
	@Override
	public void doGameOver() {

	}

	@Override
	public ResourcesEndLevel getEndLevel() {
		return null;
	}

	@Override
	public void goNextLevel() {

	}

	@Override
	public void goLevel(String level) {

	}



	/**
	 * onSceneTouchEvent reads this selection on every tap; it changes what later taps place, not
	 * what is already on the grid.
	 */
	public void setTileActual(String tileActual) {
		this.tileActual = tileActual;
	}

	@Override
	public void doLevelUp(){

	}
	////GETTERS
	public ResourceTeclado getTeclado(){
		return this.teclado;
	}

	@Override
	public BoundCamera getCamera(){
		// SmoothCamera is a BoundCamera subclass, so the editor's camera satisfies this return
		// type.
		return this.mBoundChaseCamera;
	}

	public ResourceCreationsTiles getTiles(){
		return this.creationTiles;
	}

	public ResourceCreationsGrid getGrid(){
		return this.grid;
	}

	public UIAlert getAlert() {
		return this.alerta;
	}

	@Override
	public void onAccelerationChanged(AccelerationData pAccelerationData) {
		if(this.simulating){
			final float pValueX = pAccelerationData.getX();
			

			// A zero reading leaves the velocity unchanged, and so does NaN, since both
			// comparisons are false. For example, a tilt of 4.9 sets the X velocity to 0.49.
			if((pValueX < 0 || pValueX > 0) && this.getPlayers()!=null){
				this.getPlayers().getPlayerActual().setVelocityX(pValueX/10);
			}
		}


	}

	@Override
	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

	}
}
