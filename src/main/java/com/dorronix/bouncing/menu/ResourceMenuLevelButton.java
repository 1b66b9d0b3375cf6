/*
 * Level tile for the chooser, with launching, locking and, for non-basic levels, edit and delete.
 * The slot number fixes its position through getXActual and getYActual. doAttachs adds the tile, a
 * "forbidden" sprite at the same spot, and trash and edit icons, registering touches only while
 * pos <= getMaxLevel(). A press starts a timer that onManagedUpdate checks each frame: releasing
 * before 600 ms fades the tile and starts the player, while holding longer shakes it and shows the
 * icons. refresh restores the tile's state.
 */
package com.dorronix.bouncing.menu;

import android.content.Intent;

import com.dorronix.bouncing.activities.ActivityGameChooseLevelCustom;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;
import org.andengine.util.modifier.ease.EaseExponentialIn;

public class ResourceMenuLevelButton extends GUtilsGraphicsSpriteAndEngine {
	private ActivityGameChooseLevelCustom activity;
	private GUtilsGraphicsSpriteAndEngine close;
	private GUtilsGraphicsSpriteAndEngine edit;
	/**
	 * Drawn in place of the tile when its slot is locked.
	 */
	private GUtilsGraphicsSpriteAndEngine boton_desactivado;

	private Text texto;
	private int numRows = 2;
	private int numCols = 3;
	private float origX = 190;
	private boolean borrando = false;
	/**
	 * Set by a launching tap; while true, the hold timer cannot turn into delete mode during the
	 * fade-out.
	 */
	private boolean cargando = false;
	/**
	 * Basic levels never enter delete mode; the flag is also passed on to the player.
	 */
	private boolean nivelBasico = true;
	private long startTime;
	private int pos;
	private String name;

	public ResourceMenuLevelButton(ActivityGameChooseLevelCustom pActivity, int pPos, String pName, String pNameLimpio,
			boolean pNivelBasico) {
		super(pActivity, pActivity.getTexture("level"));

		activity = pActivity;
		name = pName;
		nivelBasico = pNivelBasico;
		pos = pPos;
		this.setPosition(getXActual(), getYActual());
		this.setZIndex(200);
		texto = new Text(0, 0, activity.getFuenteLevel().getFont(), pNameLimpio, activity.getVertexBufferObjectManager());
		// The label sits 20 px below the tile's centre.
		texto.setPosition(this.getWidth() / 2 - texto.getWidth() / 2, this.getHeight() / 2 - texto.getHeight() / 2 + 20);

		boton_desactivado = new GUtilsGraphicsSpriteAndEngine(pActivity, pActivity.getTexture("level_forbidden"));
		// Source-alpha blending lets the 0.8 alpha show the scene through the lock sprite; the
		// tile and label get the same blending so their alpha fades are visible.
		boton_desactivado.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		boton_desactivado.setAlpha(0.8f);
		boton_desactivado.setZIndex(201);

		this.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		texto.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		boton_desactivado.setPosition(getXActual(), getYActual());

		final ResourceMenuLevelButton button = this;

		close = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_trash")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && this.isVisible()) {
					final GUtilsGraphicsSpriteAndEngine item = this;
					// Let go at the first tap, so a second one during the shrink removes nothing.
					activity.getScene().unregisterTouchArea(this);
					// The map is removed from storage at the tap, before the 0.5 s shrink starts.
					activity.getUtilScreen().removeMapa(activity.getShared(), button.getName());
					ScaleModifier red = new ScaleModifier(0.5f, 1.0f, 0.01f, EaseBackInOut.getInstance()) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							// The icon and the tile both hide and stop updating; the tile stays
							// attached.
							item.setVisible(false);
							item.setIgnoreUpdate(true);
							button.setIgnoreUpdate(true);
							button.setVisible(false);
							activity.getButtons().reordena(button.getPos());
							// Deleting the last tile closes the chooser.
							if (activity.getButtons().getTotalBotones() == 0) {
								activity.finish();
							}
						}
					};
					button.registerEntityModifier(red);
				}
				return false;
			}
		};
		close.setPosition(this.getWidth() - close.getWidth() / 2, -close.getHeight() / 2);
		close.setVisible(false);
		close.setIgnoreUpdate(true);
		close.setZIndex(201);

		edit = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_edit")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionDown() && this.isVisible()) {
					final GUtilsGraphicsSpriteAndEngine item = this;
					// The shrink runs on the tile; at its end delete mode is cleared and the
					// editor is started with this tile's map name.
					ScaleModifier red = new ScaleModifier(0.5f, 1.0f, 0.01f, EaseBackInOut.getInstance()) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							borrando = false;
							item.setVisible(false);
							item.setIgnoreUpdate(true);
							button.setIgnoreUpdate(true);
							button.setVisible(false);
							// Creo el nuevo intent para lanzar el editor del nivel
							Intent myIntent = new Intent();
							myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext()
									.getPackageName() + ".activities.ActivityGamePhysicsCreationLevel");
							myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							myIntent.putExtra("nivel", button.name);
							activity.getApplicationContext().startActivity(myIntent);
						}
					};
					button.registerEntityModifier(red);
				}
				return false;
			}
		};
		// Placed on the tile's top-left corner, offset by half the trash icon's size.
		edit.setPosition(-close.getWidth() / 2, -close.getHeight() / 2);
		edit.setVisible(false);
		// Icons ignore updates until needed; onManagedUpdate re-enables the trash icon's updates
		// when delete mode starts.
		edit.setIgnoreUpdate(true);
		edit.setZIndex(201);
	}
	
	public void refresh() {
		// A tile is unlocked while pos <= getMaxLevel(). This undoes the hide, scale and fade left
		// by a launch or edit, and the shake and delete mode left by a hold.
		if (pos <= activity.getMaxLevel()) {
			borrando = false;
			// Clearing modifiers stops the endless shake loop. Rotation is reset because the loop
			// may have stopped mid-swing.
			this.clearEntityModifiers();
			this.setRotation(0);
			boton_desactivado.setVisible(false);
			this.setVisible(true);
			this.setIgnoreUpdate(false);
			this.setScale(1.0f);
			this.setAlpha(1.0f);
			texto.setVisible(true);
			texto.setAlpha(1.0f);
			close.setVisible(false);
			edit.setVisible(false);
			// Unregistering first keeps one registration per area across repeated refreshes
			// instead of adding duplicates.
			activity.getScene().unregisterTouchArea(close);
			activity.getScene().unregisterTouchArea(edit);
			activity.getScene().unregisterTouchArea(this);
			activity.getScene().registerTouchArea(close);
			activity.getScene().registerTouchArea(edit);
			activity.getScene().registerTouchArea(this);
		} else {
			// Locked: only the forbidden sprite shows, and the tile stops updating.
			boton_desactivado.setVisible(true);
			this.setVisible(false);
			this.setIgnoreUpdate(true);
		}
	}

	private float getYActual() {
		// Tiles fill each column top then bottom: an even pos sits on row 0 at y 125, and an odd
		// pos on row 1 at y 125 + height + 2.
		int row = pos % numRows;
		return 125 + this.getHeight() * row + numRows * row;
	}

	private float getXActual() {
		int col = pos / numRows;
		// Every 6 tiles (3 columns of 2) start a new page shifted a further 190 + 112 = 302 px.
		// For example, pos 7 gives col 3 and page 1, so x = 190 + 3 × (width + 3) + 302.
		float desplX = (pos / (numRows * numCols)) * origX + (pos / (numRows * numCols)) * 112;
		return origX + this.getWidth() * col + numCols * col + desplX;
	}

	public int getPos() {
		return pos;
	}

	public void changePos(int elemento, int pPos) {
		pos = pPos;

		// pos is set first because getXActual and getYActual read it. The delay ripples the tiles
		// after the gap: after deleting slot 1, the tile now at slot 3 waits 0.2 s.
		DelayModifier pause = new DelayModifier((pPos - elemento) * 0.1f);
		MoveModifier colocar = new MoveModifier(0.20f, this.getX(), getXActual(), this.getY(), getYActual(), EaseBackInOut.getInstance());

		this.registerEntityModifier(new SequenceEntityModifier(pause, colocar));
	}

	public void doAttachs() {
		this.attachChild(close);
		this.attachChild(edit);

		// The lock sprite goes on the scene, not on the tile, so it stays visible while the tile
		// is hidden.
		activity.getScene().attachChild(boton_desactivado);
		
		// Only unlocked tiles get touch areas here; refresh registers them if the slot unlocks
		// later.
		if (pos <= activity.getMaxLevel()) {
			boton_desactivado.setVisible(false);
			activity.getScene().registerTouchArea(close);
			activity.getScene().registerTouchArea(edit);
			activity.getScene().registerTouchArea(this);
		} else {
			this.setVisible(false);
			boton_desactivado.setVisible(true);
		}

		this.attachChild(texto);
		activity.getScene().attachChild(this);
	}

	public String getName() {
		return name;
	}

	@Override
	public void onManagedUpdate(float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		// Hold detection runs every frame rather than at release, so the shake starts while the
		// finger is still down. A startTime of 0 means no press is pending.
		if (startTime > 0 && !nivelBasico && !cargando) {
			if (System.currentTimeMillis() - startTime > 600) {
				// Reset first so the shake loop is registered once per hold.
				startTime = 0;
				// Meto un shake
				close.setVisible(true);
				edit.setVisible(true);
				close.setIgnoreUpdate(false);
				float time = 0.06f;
				float angle = 5;
				RotationModifier rot1 = new RotationModifier(time, -angle, angle);
				RotationModifier rot2 = new RotationModifier(time, angle, -angle);
				SequenceEntityModifier seq = new SequenceEntityModifier(rot1, rot2);
				LoopEntityModifier loop = new LoopEntityModifier(seq);
				this.registerEntityModifier(loop);
				borrando = true;
			}
		}
	}

	public void initialize() {
		// Fades in from near 0 to 1 over 1 s. setVisible is the tile's, and making the tile and
		// label visible at the start lets a tile hidden by a launch reappear.
		AlphaModifier amp = new AlphaModifier(1f, 0.001f, 1f, EaseExponentialIn.getInstance()) {
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				setVisible(true);
				texto.setVisible(true);
				texto.setAlpha(1.0f);
			}
		};

		this.registerEntityModifier(amp);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			// A new press clears cargando, so a hold can enter delete mode again after an earlier
			// launch.
			cargando = false;
			startTime = System.currentTimeMillis();
		} else if (pSceneTouchEvent.isActionUp()) {
			// borrando is already true if onManagedUpdate saw the hold pass 600 ms, so only a
			// short tap launches.
			if (!borrando) {
				startTime = 0;
				cargando = true;
				// Creo el nuevo intent para lanzar al jugador
				final Intent myIntent = new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext()
						.getPackageName() + ".activities.ActivityGamePhysicsPlaying");
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				myIntent.putExtra("nivel", name);
				myIntent.putExtra("nivelBasico", nivelBasico);

				// The label fades in 0.3 s and the tile in 0.6 s; the player starts only when the
				// tile's fade ends, after both are hidden.
				AlphaModifier alpTexto = new AlphaModifier(0.3f, 1, 0);
				texto.registerEntityModifier(alpTexto);
				AlphaModifier alp = new AlphaModifier(0.6f, 1, 0) {
					@Override
					protected void onModifierFinished(IEntity pItem) {
						super.onModifierFinished(pItem);
						setVisible(false);
						texto.setVisible(false);
						activity.getApplicationContext().startActivity(myIntent);
					}
				};

				this.registerEntityModifier(alp);
			}
			// Cleared on every release, so a press shorter than 600 ms cannot trigger delete mode
			// later.
			startTime = 0;
		}
		// true marks every touch on the tile as handled.
		return true;
	}
}
