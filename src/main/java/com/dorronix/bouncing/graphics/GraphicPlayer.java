/*
 * Player sprite whose position comes from a circular Box2D body once one exists. It starts hidden
 * at (100,300). initialize builds a dynamic body in the activity's physics world and links it to
 * the sprite with a PhysicsConnector. From then on moveTo, jump, setVelocityX and the per-frame
 * update act on the body, and none of them touches physics before initialize. The first update
 * with a body makes the camera chase the sprite; doStop releases the camera, and only
 * setCamaraCentrada(false) lets a later update chase it again.
 */
package com.dorronix.bouncing.graphics;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.util.UtilContactListener;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.Vector2Pool;

public class GraphicPlayer extends GUtilsGraphicsSpriteAndEngine {

	private ActivityGamePhysicsBasic activity;
	private PhysicsConnector physicsConnector;
	private FixtureDef fixtureDef;
	/**
	 * Set only by initialize(), so initialize(pX,pY) builds the body only on its first call.
	 */
	private boolean inicializado=false;
	private float multplX,multplY,gravity;
	private Body body;
	private float destroyerVelocity = 7.0f;
	private int footContacts = 0;
	/**
	 * Set by jump and cleared only through setSaltando, so a second jump waits until that setter
	 * resets it.
	 */
	private boolean saltando=false;
	private float vX,vY;
	private boolean paused = false;
	private boolean deleted = false;
	private boolean camaraCentrada = false;
	private GUtilsGraphicsSpriteAndEngine boca;
	/**
	 * Uses the "player_"+num texture and has no mouth sprite, so doAttachs adds only the player
	 * itself.
	 */
	public GraphicPlayer(ActivityGamePhysicsBasic activity,int num,float multplX,float multplY,float gravity,
			FixtureDef fixtureDef) {
		super(activity, activity.getTexture("player_"+num));
		this.activity = activity;
		this.fixtureDef = fixtureDef;
		setZIndex(100);
		setPosition(100.0f, 300.0f);
		setVisible(false);
		this.multplX = multplX;
		this.multplY = multplY;
		this.gravity = gravity;
	}

	/**
	 * Builds the face from the user's chosen face texture plus a mouth sprite at the user's stored
	 * offset; the mouth stays detached until doAttachs.
	 */
	public GraphicPlayer(ActivityGamePhysicsBasic activity,float multplX,float multplY,float gravity,
			FixtureDef fixtureDef) {
		super(activity, activity.getTexture("cara_"+activity.getBeanUser().getCara()));
		boca = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("boca_"+activity.getBeanUser().getBoca()));
		boca.setPosition(activity.getBeanUser().getpXBoca(), activity.getBeanUser().getpYBoca());
		this.activity = activity;
		this.fixtureDef = fixtureDef;
		setZIndex(100);
		setPosition(100.0f, 300.0f);
		setVisible(false);
		this.multplX = multplX;
		this.multplY = multplY;
		this.gravity = gravity;
	}	

	/**
	 * The mouth becomes a child of the player, so it moves and fades together with the face.
	 */
	public void doAttachs()
	{
		if(boca!=null)
			this.attachChild(boca);
		activity.getScene().attachChild(this);
	}

	/**
	 * Converts grid cells to pixels, e.g. cell (3,2) becomes (3*TILE_WIDTH, 2*TILE_HEIGHT). It
	 * sets the sprite position directly, so after initialize the connector overwrites it from the
	 * body and moveTo is the call that moves the body.
	 */
	public void setPlayerPosition(int celdaX,int celdaY) {
		setPosition(
				(celdaX*ConstantsGeneric.TILE_WIDTH), 
				(celdaY*ConstantsGeneric.TILE_HEIGHT));
	}

	/**
	 * Runs only while no body exists, so repeated calls never create a second body; they make a
	 * body that doStop froze dynamic again. It also replaces the physics world's contact listener.
	 */
	public void initialize() {
		if(body==null)
		{
			setPaused(false);			
			setIgnoreUpdate(false);
			setVisible(true);
			inicializado=true;

			body = PhysicsFactory.createCircleBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.DynamicBody, fixtureDef);
			body.setUserData("player");
			body.setFixedRotation(false);

			physicsConnector = new PhysicsConnector(this, body, true, true);
			activity.getPhysicsWorld().registerPhysicsConnector(physicsConnector);
			activity.getPhysicsWorld().setContactListener(UtilContactListener.getContactListener(activity));

		}
		else
			body.setType(BodyDef.BodyType.DynamicBody);
	}
	/**
	 * Later calls only make the player visible and active again; they skip initialize(), so a body
	 * that doStop made kinematic stays kinematic.
	 */
	public void initialize(float pX,float pY) {

		if(!inicializado)
			initialize();
		else
		{
			setPaused(false);			
			setIgnoreUpdate(false);
			setVisible(true);
		}

		moveTo(pX,pY);

	}

	public void setDeleted(boolean deleted) {
		Log.d("DELETED","Pongo deleted"+deleted);
		this.deleted = deleted;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public PhysicsConnector getPhysics() {
		return physicsConnector;
	}

	/**
	 * Keeps the body and parks it off screen at (-1000,100), so a later initialize(pX,pY) can
	 * reuse it.
	 */
	public void hide() {
		setPaused(true);
		moveTo(-1000,100);
		setIgnoreUpdate(true);
		setVisible(false);
	}
	public void doLevelUp() {
		// Fades from opaque to transparent in 0.1 s and tells the activity to level up only once
		// the fade ends.
		AlphaModifier alph = new AlphaModifier(0.1f, 1,0){

			@Override
			protected void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);
				activity.doLevelUp();
			}


		};
		this.registerEntityModifier(alph);
	}
	public void doEndLevel() {
		setIgnoreUpdate(true);
		setVisible(false);
	}
	public void moveTo(float x,float y)
	{
		if(body!=null)
		{
			// Example: a 64x64 sprite moved to (100,300) puts the body centre at (132/32, 332/32)
			// = (4.125, 10.375) m with its angle reset to 0.
			float widthD2=getWidth()/2f;
			float heightD2=getHeight()/2f;

			// body position is in meters (32 px per meter) and refers to the sprite center
			Vector2 v2 = Vector2Pool.obtain((x+widthD2)/32, (y+heightD2)/32);
			body.setTransform(v2, 0);
			Vector2Pool.recycle(v2);
		}
		else
			setPosition(x, y);
	}

	/**
	 * A kinematic body ignores forces and gravity, and with no speed left the player freezes in
	 * place.
	 */
	public void doStop() {
		if(body!=null)
		{
			body.setType(BodyDef.BodyType.KinematicBody);
			body.setLinearVelocity(0, 0);
		}
		activity.getCamera().setChaseEntity(null);
	}

	public void jump() {
		if(!saltando&&body!=null)
		{
			saltando=true;
			// Keeps the horizontal speed and replaces the vertical speed with -multplY.
			body.setLinearVelocity(new Vector2(body.getLinearVelocity().x,-multplY));
		}
	}
	public void setSaltando(boolean saltando) {
		this.saltando = saltando;
	}

	public void setVelocityX(float vX) {
		if(body!=null)
		{
			// Applies a force rather than setting a speed: x is vX*multplX and y is -gravity, at
			// the centre of mass so it adds no spin. For example, vX 1.0 and multplX 10 push with
			// 10 along x.
			body.applyForce(new Vector2(vX*multplX,-gravity),new Vector2(body.getWorldCenter()),true);
		}
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {

		if(body!=null)
		{
			if(!camaraCentrada)
			{
				activity.getCamera().setChaseEntity(this);
				camaraCentrada = true;
			}
			// Extra force of twice gravity, applied on every frame, only when gravity is negative;
			// zero or positive gravity adds nothing here.
			if(gravity<0)
			{
				body.applyForce(new Vector2(0,gravity*2.0f),new Vector2(body.getWorldCenter()),true);
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}

	public boolean isPaused() {
		return paused;
	}

	public void setPaused(boolean paused) {
		this.paused = paused;
	}

	public void setCamaraCentrada(boolean b) {
		camaraCentrada = b;
	}




}
