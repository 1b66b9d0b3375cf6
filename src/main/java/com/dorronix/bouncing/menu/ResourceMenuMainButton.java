/*
 * A main-menu button made of a sprite plus a label drawn over a shadow label. It slides in from
 * the right, wobbles its label, and when touched spins out to the left before opening the screen
 * chosen by its caption. The constructor works out the resting position from the button's index.
 * initPositions parks the sprite and shadow offscreen to the right, and init animates both to the
 * resting position. doAttachs must run before init so that the entities are in the scene and can
 * be touched.
 */
package com.dorronix.bouncing.menu;

import android.content.Intent;
import android.net.Uri;

import com.dorronix.bouncing.R;
import com.dorronix.bouncing.activities.ActivityGameMenu;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceMenuMainButton extends GUtilsGraphicsSpriteAndEngine{
	private ActivityGameMenu activity;
	private Text texto; private Text textoSombra;
	/**
	 * Resting position the sprite slides to: fx is the target x, and fy is reused as the y for
	 * every placement, so the button never leaves its row.
	 */
	private float fx, fy;
	/**
	 * Index in the menu; it sets both the resting slot and the length of the slide-in.
	 */
	private int numero;
	/**
	 * Caption that onAreaTouched matches against string resources to pick a destination.
	 */
	private String txt;
	
	/**
	 * Constructor.
	 * 
	 * @param activity
	 * @param numero
	 * @param txt
	 */
	public ResourceMenuMainButton(ActivityGameMenu activity, int numero, String txt) {
		super(activity, activity.getTexture("opcion"));
		this.activity= activity;
		this.numero= numero;
		this.txt= txt;
		this.setZIndex(100);
		this.setScale(1.2f);
		ResourceMenuMainButton button= this;
		// The label passes its touches to this button, so tapping the text acts like tapping the
		// sprite.
		texto= new Text(0, 0, activity.getFuente().getFont(), txt, activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				return button.onAreaTouched(e, pX, pY);
			}
		};
		// Z order keeps the sprite (100) under the shadow label (101), with the label (102) on
		// top.
		texto.setZIndex(102);
		textoSombra= new Text(0, 0, activity.getFuenteSombra().getFont(), txt, activity.getVertexBufferObjectManager());
		textoSombra.setZIndex(101);
		// Buttons step 100 px right per index and alternate between two rows. Index 0 rests at
		// (140,150), 1 at (240,270), 2 at (340,150), 3 at (440,270) and 4 at (540,150).
		float posX= 140+numero*100;
		float posY= 150+(numero%2)*120;
		this.setPositionFinal(posX, posY);
	}
	
	/**
	 *  Coloca la posicion final
	 *  
	 * @param fx
	 * @param fy
	 */
	public void setPositionFinal(float fx, float fy) {
		this.fx= fx; this.fy= fy;
		// The sprite starts at x 810 and the shadow just past the camera's right edge, centred
		// vertically on the sprite. The real target waits in fx/fy for init.
		this.setPosition(810, fy);
		textoSombra.setPosition(ConstantsGeneric.CAMERA_WIDTH+this.getWidth()+40, this.getY()+this.getHeight()/2-textoSombra.getHeight()/2);
		// The label becomes a child of the shadow in doAttachs, so (5,5) is relative to the shadow
		// and offsets it slightly.
		texto.setPosition(5, 5);
	}
	
	@Override
	public void setVisible(boolean pVisible) {
		// Both labels are scene children separate from the sprite, so visibility has to be passed
		// to them explicitly.
		super.setVisible(pVisible);
		texto.setVisible(pVisible); 
		textoSombra.setVisible(pVisible);
	}
	
	@Override
	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		// Same cascade as setVisible, so a hidden button's labels also stop running their
		// modifiers.
		super.setIgnoreUpdate(pIgnoreUpdate); 
		texto.setIgnoreUpdate(pIgnoreUpdate); 
		textoSombra.setIgnoreUpdate(pIgnoreUpdate);
	}
	
	/**
	 * Coloca el texto
	 * 
	 * @param txt
	 */
	public void setTexto(String txt) {
		this.txt= txt;
	}
	
	/**
	 * Coloca el numero
	 * 
	 * @param numero
	 */
	public void setNumero(int numero) {
		this.numero= numero;
	}
	
	/**
	 * Hace los attach necesarios en la escena.
	 */
	public void doAttachs() {
		// Making the label a child of the shadow lets it ride along with the shadow's moves. The
		// sprite and the shadow are separate scene children and are animated separately.
		textoSombra.attachChild(texto);
		activity.getScene().attachChild(textoSombra);
		activity.getScene().attachChild(this);
		// The sprite and the label, which passes its touches on to the sprite, are touch areas.
		activity.getScene().registerTouchArea(this);
		activity.getScene().registerTouchArea(texto);
	}
	
	/**
	 * Coloca las posiciones iniciales y las finales de los elementos.
	 */
	public void initPositions() {
		// Parks the sprite at x 900 in its own row, with the shadow 40 px past the sprite's right
		// end. It is also the reset used after the exit animation.
		this.setPosition(900, fy);
		textoSombra.setPosition(this.getWidth()+900+40, this.getY()+this.getHeight()/2-textoSombra.getHeight()/2);
		texto.setPosition(5, 5);
	}
	
	/**
	 * Inicia el elemento
	 */
	public void init() {
		initPositions();
		// Resetting rotation and clearing modifiers undoes an earlier exit spin or an unfinished
		// entry. This is why init can run again, as the button group's refresh does.
		this.setRotation(0);
		this.clearEntityModifiers();
		textoSombra.clearEntityModifiers();
		texto.clearEntityModifiers();
		// Each later index adds 0.5 s to the slide, which staggers the arrivals; index 3, for
		// example, takes 3.5 s. The slide sound plays when the move starts.
		MoveModifier entrar= new MoveModifier(2+numero*0.5f, this.getX(), fx, this.getY(), fy, EaseBackInOut.getInstance()){
			@Override
			protected void onModifierStarted(IEntity pItem) {
				super.onModifierStarted(pItem);
				activity.getSounds().play("sound_slide");
			}
		};
		// The shadow moves on the same timing to the x that centres it over the sprite's resting
		// spot. When it lands, the label starts looping a 3 px diagonal shift out and back, one
		// second each way.
		MoveModifier entrarTexto= new MoveModifier(2+numero*0.5f, textoSombra.getX(), fx+this.getWidth()/2-textoSombra.getWidth()/2, textoSombra.getY(), textoSombra.getY(), EaseBackInOut.getInstance()){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(null);
				MoveModifier acercar= new MoveModifier(1, texto.getX(), texto.getX()-3, texto.getY(), texto.getY()-3);
				MoveModifier alejar= new MoveModifier(1, texto.getX()-3, texto.getX(), texto.getY()-3, texto.getY());
				SequenceEntityModifier seq= new SequenceEntityModifier(acercar, alejar);
				LoopEntityModifier loop= new LoopEntityModifier(seq);
				texto.registerEntityModifier(loop);
			}
		};
		textoSombra.registerEntityModifier(entrarTexto);
		this.registerEntityModifier(entrar);
	}

	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		// Only a press starts an action, but every touch is reported as handled.
		if (e.isActionDown()) {
			Intent myIntent;
			// The destination depends on the caption text, so any caption that matches none of the
			// strings falls through to the last branch.
			if (txt.equals(activity.getString(R.string.menu_start))) {
				myIntent= new Intent();
				// Activities are named by class inside the app's own package. The normal level
				// chooser gets nivelBasico true, and the chooser for created levels gets false.
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameChooseLevelNormal");
				myIntent.putExtra("nivelBasico", true);
			} else if (txt.equals(activity.getString(R.string.menu_start_created))) {
				myIntent= new Intent();
				myIntent.putExtra("nivelBasico", false);
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameChooseLevelCustom");
			} else if (txt.equals(activity.getString(R.string.menu_create))) {
				myIntent= new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGamePhysicsCreationLevel");
			} else if (txt.equals(activity.getString(R.string.menu_custom))) {
				myIntent= new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameCustomPlayer");				
			} else if (txt.equals(activity.getString(R.string.menu_tutorial))) {
				myIntent= new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameTutorial");				
			} else if (txt.equals(activity.getString(R.string.menu_hiscores))) {
				myIntent= new Intent();
				myIntent.setClassName(activity.getApplicationContext().getPackageName(), activity.getApplicationContext().getPackageName()+".activities.ActivityGameHiscores");
			} else if (txt.equals(activity.getString(R.string.menu_votar))) {
				// The vote option opens this package's details page through a view intent.
				myIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse("market://details?id=com.dorronix.bouncing"));
				myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			} else {
				myIntent = new Intent(Intent.ACTION_VIEW,  Uri.parse("https://www.facebook.com/ExampleStudio"));
			}
			// The flag is needed because the launch below goes through the application context
			// rather than an activity.
			myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			final Intent intent= myIntent;
			// The sprite slides left for 1 s to just past the left edge while spinning a full turn
			// every 0.3 s. Only when the slide ends is it reset offscreen right and the activity
			// started, so the launch waits for the animation.
			MoveModifier sacar= new MoveModifier(1, this.getX(), -100-texto.getWidth(), this.getY(), this.getY(), EaseBackInOut.getInstance()){
				@Override
				protected void onModifierFinished(IEntity pItem) {
					super.onModifierFinished(pItem);
					initPositions();
					activity.getApplicationContext().startActivity(intent);
				}
				@Override
				protected void onModifierStarted(IEntity pItem) {
					super.onModifierStarted(pItem);
					activity.getSounds().play("sound_slide");
				}
			};
			RotationModifier rotate= new RotationModifier(0.3f, 359, 0);
			LoopEntityModifier loop= new LoopEntityModifier(rotate);
			ParallelEntityModifier paralelo= new ParallelEntityModifier(sacar, loop);
			// The shadow's entry and wobble modifiers are cleared so they cannot compete with its
			// 1 s exit move.
			textoSombra.clearEntityModifiers();
			MoveModifier sacarTexto= new MoveModifier(1, textoSombra.getX(), -100-textoSombra.getWidth(), textoSombra.getY(), textoSombra.getY(), EaseBackInOut.getInstance());
			textoSombra.registerEntityModifier(sacarTexto);
			// This replaces any entry animation still running on the sprite with the exit spin.
			this.clearEntityModifiers();
			this.registerEntityModifier(paralelo);
		}
		return true;
	}
}
