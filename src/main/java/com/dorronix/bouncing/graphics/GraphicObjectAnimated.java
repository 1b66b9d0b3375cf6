/*
 * The animated counterpart of GraphicObject, built on a tiled texture. init starts the frame
 * animation, places the sprite so its bottom edge meets the tile's bottom, and picks a static,
 * kinematic or dynamic body from the name and movement modifier. Moving objects oscillate through
 * a looping entity modifier instead of through physics.
 */
package com.dorronix.bouncing.graphics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.util.UtilBodyUserData;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAnimatedAndEngine;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class GraphicObjectAnimated extends GUtilsGraphicsSpriteAnimatedAndEngine{
	
	private int x;
	private int y;
	private String name;
	private ActivityGamePhysicsBasic activity;
	private String modificador;
	
	public GraphicObjectAnimated(ActivityGamePhysicsBasic activity, String name, int x, int y, String modificador) {
		
		// Uses a tiled texture so the sprite can step through animation frames.
		super(activity, activity.getTiledTexture("textura_"+ name.toLowerCase()));
		
		this.x = x;
		this.y = y;
		this.name = name;
		this.activity = activity;
		this.modificador=modificador;
		
	}
	
	public GraphicObjectAnimated(final ActivityGamePhysicsBasic activity, final String name,final  int x, final int y,final boolean init,final String modificador){
		
		this(activity, name, x, y, modificador);
		this.modificador=modificador;
		
		if(init==true){
			init();
		}
		
	}
	

	public void init(){
		
		// Each frame shows for 100 milliseconds.
		this.animate(100);

		// Sprites taller than a tile are shifted up by the excess. With a tile height of 32, a
		// height of 64 and y=5, the top is at 128 and the bottom at 192, the bottom of tile 5.
		this.setPosition(x * ConstantsGeneric.TILE_WIDTH, y*ConstantsGeneric.TILE_HEIGHT - (this.getHeight()-ConstantsGeneric.TILE_HEIGHT));

		if(ConstantsElements.isStatic(name) && ConstantsElements.getTipoMovimiento(modificador)== "0"){
			
			final Body body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.StaticBody, ConstantsElements.MURO_NORMAL_FIXTURE_DEF);

			activity.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, false, false));
		

		}else if ((ConstantsElements.getTipoMovimiento(modificador)!= "0") ){
		
			final Body body;
			
			// Dead objects get a static body, which stays where it is drawn, and others a kinematic
			// one. Either way the connector flags are off, so the body never moves the sprite.
			if (ConstantsElements.isDead(name)){
				 body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.StaticBody, ConstantsElements.OBJETO_FIXTURE_DEF);
				 body.setUserData(new UtilBodyUserData("objeto_dead", ""));
			}else{
				 body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.KinematicBody, ConstantsElements.MURO_NORMAL_FIXTURE_DEF);

			}
			
			activity.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, false, false));
			
			
			if (!ConstantsElements.getTipoMovimiento(modificador).equals("0")){
				
				initMovement();
				
			}

			
		}else {
			
			// Unlike GraphicObject, this dynamic body gets no user data tag and its connector is
			// not kept. The connector updates position and rotation, so the sprite follows the
			// body.
			final Body body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(), this, BodyDef.BodyType.DynamicBody, ConstantsElements.OBJETO_FIXTURE_DEF);
			activity.getPhysicsWorld().registerPhysicsConnector(new PhysicsConnector(this, body, true, true));
		
		
		}
		
		
	}

	/**
	 * Oscillates with the vertical swing opposite to GraphicObject's. With x=100, despl[0]=32,
	 * y=200 and despl[1]=16, it goes from (68,216) to (132,184) in one second and back in the
	 * next, looping forever.
	 */
	private void initMovement() {

		final float[] despl = ConstantsElements.getDesplByModifier(modificador);

		final MoveModifier left = new MoveModifier(1f, this.getX() - despl[0],
				this.getX() + despl[0], this.getY() + despl[1],
				this.getY() - despl[1]);

		final MoveModifier right = new MoveModifier(1f,
				this.getX() + despl[0], this.getX() - despl[0], this.getY()
						- despl[1], this.getY() + despl[1]);

		final SequenceEntityModifier seq = new SequenceEntityModifier(left,
				right);

		final LoopEntityModifier loop = new LoopEntityModifier(seq);

		this.registerEntityModifier(loop);

	}
	
}
