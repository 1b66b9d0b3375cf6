/*
 * One tile in the custom-level grid: it shows a user map's name, launches the player on a short
 * tap, and after a hold shakes and reveals a close icon that deletes it. The constructor lays the
 * tile out from its slot number. doAttachs attaches the tile and its icon to the scene and
 * registers both for touch. Deleting shrinks the tile and passes its slot to the activity's button
 * list, whose reordena calls changePos on the tiles after it so they slide into the gap.
 */
package com.dorronix.bouncing.menu;

import android.content.Intent;

import com.dorronix.bouncing.activities.ActivityGameChooseLevelCustom;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceLevelButton extends GUtilsGraphicsSpriteAndEngine {
	private ActivityGameChooseLevelCustom activity;
	private GUtilsGraphicsSpriteAndEngine close;

	private Text texto;
	/**
	 * numCols is both the column count and the pixel gap between columns; numRows only sets the 2
	 * px gap between rows.
	 */
	private int numRows = 2;
	private int numCols = 5;
	private float origX = 80;
	/**
	 * Set once a hold has put the tile in delete mode; from then on short taps no longer launch
	 * the level.
	 */
	private boolean borrando = false;
	private long startTime;
	private int pos;
	private String nivel;

	public ResourceLevelButton(ActivityGameChooseLevelCustom pActivity, int pPos, String pName) {
		super(pActivity, pActivity.getTexture("level"));
		
		activity = pActivity;
		pos = pPos;
		nivel = pName;
		// Example: pos 6 gives col 1 and row 1, so x = 80 + width + 5 and y = 100 + height + 2.
		int col = pPos % numCols;
		int row = pPos / numCols;
		this.setPosition(origX + this.getWidth() * col + numCols * col, 100 + this.getHeight() * row + numRows * row);
		// The label drops any "mapaUsuario_" prefix, but the launch intent still sends the full
		// name.
		String name = pName.replace("mapaUsuario_", "");

		this.setZIndex(100);
		texto = new Text(0, 0, activity.getFuenteLevel().getFont(), name, activity.getVertexBufferObjectManager());
		texto.setPosition(this.getWidth() / 2 - texto.getWidth() / 2, this.getHeight() / 2 - texto.getHeight() / 2);

		final ResourceLevelButton button = this;

		close = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("icon_close")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Hidden outside delete mode, and let go at the first tap so the tile is removed once.
				if (pSceneTouchEvent.isActionDown() && isVisible()) {
					activity.getScene().unregisterTouchArea(this);
					ScaleModifier red = new ScaleModifier(0.5f, 1.0f, 0.01f, EaseBackInOut.getInstance()) {
						@Override
						protected void onModifierFinished(IEntity pItem) {
							// setVisible here is the close icon's, since the modifier has none;
							// the tile itself stays attached at scale 0.01.
							setVisible(false);
							// Passing the tile's current slot lets the list drop it by index,
							// which needs pos to equal its index in that list.
							activity.getButtons().reordena(button.getPos());
						}
					};

					button.registerEntityModifier(red);
				}
				return false;
			}
		};
		// Centres the icon on the tile's top-right corner.
		close.setPosition(this.getWidth() - close.getWidth() / 2, -close.getHeight() / 2);
		close.setVisible(false);
		close.setZIndex(200);
	}

	public int getPos() {
		return pos;
	}

	/**
	 * elemento is the freed slot, and tiles further from it wait 0.1 s more per step, so they move
	 * in a ripple. For example, after deleting slot 2 the tile now at slot 4 waits 0.2 s, then
	 * takes 0.2 s to reach col 4, row 0.
	 */
	public void changePos(int elemento, int pPos) {
		pos = pPos;
		int col = pPos % numCols;
		int row = pPos / numCols;
		float fX = origX + this.getWidth() * col + numCols * col;
		float fY = 100 + this.getHeight() * row + numRows * row;

		DelayModifier pause = new DelayModifier((pPos - elemento) * 0.1f);
		MoveModifier colocar = new MoveModifier(0.20f, this.getX(), fX, this.getY(), fY, EaseBackInOut.getInstance());

		this.registerEntityModifier(new SequenceEntityModifier(pause, colocar));
	}

	public void doAttachs() {
		// As a child, the icon moves, rotates and scales with the tile.
		this.attachChild(close);
		activity.getScene().registerTouchArea(close);

		this.attachChild(texto);
		activity.getScene().attachChild(this);
		activity.getScene().registerTouchArea(this);
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		long stopTime;

		if (pSceneTouchEvent.isActionDown()) {
			// The press time is kept so the release can tell a tap from a hold.
			startTime = System.currentTimeMillis();
		} else if (pSceneTouchEvent.isActionUp()) {
			stopTime = System.currentTimeMillis();
			// A hold over 600 ms, measured at release, starts an endless ±5° shake of 0.06 s
			// swings and enters delete mode.
			if (stopTime - startTime > 600) {
				// Meto un shake
				close.setVisible(true);
				float time = 0.06f;
				float angle = 5;
				RotationModifier rot1 = new RotationModifier(time, -angle, angle);
				RotationModifier rot2 = new RotationModifier(time, angle, -angle);
				SequenceEntityModifier seq = new SequenceEntityModifier(rot1, rot2);
				LoopEntityModifier loop = new LoopEntityModifier(seq);
				this.registerEntityModifier(loop);
				borrando = true;
			} else {
				if (!borrando) {
					// Creo el nuevo intent para lanzar al jugador de nuevo
					Intent myIntent = new Intent();
					// The target activity is named by package plus class string. NEW_TASK is set
					// because the start goes through the application context.
					myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext()
							.getPackageName() + ".activities.ActivityGamePhysicsPlaying");
					myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					myIntent.putExtra("nivel", nivel);
					myIntent.putExtra("nivelBasico", false);
					activity.getApplicationContext().startActivity(myIntent);
				}
			}
		}
		// true marks every touch on the tile as handled.
		return true;
	}
}
