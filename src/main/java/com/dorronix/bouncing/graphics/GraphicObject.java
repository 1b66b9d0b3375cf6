/*
 * A tile-placed level object whose physics body is chosen by its name and movement modifier. Both
 * are looked up in ConstantsElements. Construction only stores the tile position and the modifier,
 * and init places the sprite and creates the body and connector. Static bodies stay put, falling
 * objects follow their body, moving ones oscillate through entity modifiers, and the rest are
 * dynamic. stop detaches a dynamic object from its body. moveTo shrinks the sprite away and marks
 * it deleted.
 */
package com.dorronix.bouncing.graphics;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.util.UtilBodyUserData;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class GraphicObject extends GUtilsGraphicsSpriteAndEngine {

	/**
	 * Set only in init's dynamic branch; stop unregisters it.
	 */
	private PhysicsConnector physicsConector;
	/**
	 * Set when the shrink animation from moveTo finishes, so callers can find objects to discard.
	 */
	private boolean deleted = false;
	private boolean isBorde = false;
	/**
	 * Tile coordinates, turned into pixels in init.
	 */
	private int x;
	private int y;
	private String name;
	private ActivityGamePhysicsBasic activity;
	/**
	 * Passed to ConstantsElements for the movement type ("0" to "3") and the oscillation offsets.
	 */
	private String modificador;

	/**
	 * The texture key is "textura_" plus the lower-cased name. No body exists until init runs.
	 */
	public GraphicObject(ActivityGamePhysicsBasic activity, String name, int x,
			int y, String modificador) {

		super(activity, activity.getTexture("textura_" + name.toLowerCase()));

		this.x = x;
		this.y = y;
		this.name = name;
		this.activity = activity;
		this.modificador = modificador;

	}

	public GraphicObject(final ActivityGamePhysicsBasic activity,
			final String name, final int x, final int y, final boolean init,
			final String modificador) {

		this(activity, name, x, y, modificador);
		this.modificador = modificador;

		if (init == true) {
			init();
		}

	}

	public GraphicObject(final ActivityGamePhysicsBasic activity,
			final String name, final int x, final int y, final boolean init,
			final String modificador, final boolean isBorde) {

		// init is deferred until isBorde is set, so the body is created once
		this(activity, name, x, y, false, modificador);

		this.isBorde = isBorde;
		this.modificador = modificador;

		if (init == true) {
			init();
		}

	}

	/**
	 * One-way flag with no reset.
	 */
	public void setDeleted() {
		this.deleted = true;
	}

	public boolean isDeleted() {
		return this.deleted;
	}

	/**
	 * The pixel position is the tile index times the tile size plus a per-object offset. For x=3
	 * the left edge is 3 tile widths plus despl[0]. The branch is then chosen by static-ness and
	 * movement type, where a non-static object with type "0" becomes dynamic.
	 */
	public void init() {

		Body body;
		final float[] despl = ConstantsElements.getDespl(this, name);

		setPosition(
				(x * ConstantsGeneric.TILE_WIDTH) + despl[0],
				(y * ConstantsGeneric.TILE_HEIGHT) + despl[1]);

		// Static objects register a connector with both update flags off, so the sprite never
		// follows its body, which stays where it is drawn.
		if (ConstantsElements.isStatic(name) && ConstantsElements.getTipoMovimiento(modificador).equals("0")) {

			// Dead static objects get the generic object fixture and the "objeto_dead" tag, which
			// contact handling can tell apart from walls.
			if (ConstantsElements.isDead(name)) {

				body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(),
						this, BodyDef.BodyType.StaticBody,
						ConstantsElements.OBJETO_FIXTURE_DEF);
				body.setUserData(new UtilBodyUserData("objeto_dead", ""));

			} else {


				// Border walls use their own fixture. Both wall kinds share the "objeto_muro" tag.
				if (isBorde) {
					body = PhysicsFactory.createBoxBody(
							activity.getPhysicsWorld(), this,
							BodyDef.BodyType.StaticBody,
							ConstantsElements.MURO_BORDE_FIXTURE_DEF);

				} else {
					body = PhysicsFactory.createBoxBody(
							activity.getPhysicsWorld(), this,
							BodyDef.BodyType.StaticBody,
							ConstantsElements.MURO_NORMAL_FIXTURE_DEF);
				}

				body.setUserData(new UtilBodyUserData("objeto_muro", ""));

			}

			activity.getPhysicsWorld().registerPhysicsConnector(
					new PhysicsConnector(this, body, false, false));

			
			//ADD Grass
			if (MathUtils.random(0, ConstantsGeneric.PROBABILIDAD_HIERBA) == 0 && ConstantsElements.isGroundUp(name)){
			// Reached for about one in PROBABILIDAD_HIERBA+1 ground-top tiles, since
			// MathUtils.random includes both bounds. The same inclusivity lets this pick grass
			// texture 0, 1 or 2.
			final int random_grass = MathUtils.random(0,2);
			final GUtilsGraphicsSpriteAndEngine grass = new GUtilsGraphicsSpriteAndEngine(
					activity, activity.getTexture("textura_grass_"
							+ random_grass));
			
			// Child coordinates are relative to this sprite, so the grass is centred horizontally
			// and sits right on top of the block.
			grass.setPosition(getWidth() / 2 - grass.getWidth() / 2,
					-grass.getHeight());
			attachChild(grass);
			}



		} else if (!(ConstantsElements.getTipoMovimiento(modificador).equals("0"))) {

			// Moving objects get a kinematic body.
			body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(),
					this, BodyDef.BodyType.KinematicBody,
					ConstantsElements.MURO_NORMAL_FIXTURE_DEF);

			// Type "2" objects fall. Their connector updates position and rotation, so the sprite
			// follows the body.
			if (ConstantsElements.getTipoMovimiento(modificador).equals("2")) { // CAE
				body.setUserData(new UtilBodyUserData("objeto_cae", ""));

				activity.getPhysicsWorld().registerPhysicsConnector(
						new PhysicsConnector(this, body, true, true));

			} else if (ConstantsElements.getTipoMovimiento(modificador)
					.equals("1")) {

				// Type "1" objects are moved by the looping entity modifier from initMovement, and
				// the connector does not update the sprite from the body.
				activity.getPhysicsWorld().registerPhysicsConnector(
						new PhysicsConnector(this, body, false, false));

				initMovement();
				body.setUserData(new UtilBodyUserData("objeto_movil", ""));

			} else if (ConstantsElements.getTipoMovimiento(modificador).equals("3") ) {

				// Type "3" is set up exactly like type "1". Any other non-"0" type gets a body but
				// no connector and no user data.
				activity.getPhysicsWorld().registerPhysicsConnector(
						new PhysicsConnector(this, body, false, false));

				
				initMovement();
				body.setUserData(new UtilBodyUserData("objeto_movil", ""));

			} 

		} else {



			// Goal, round, box and rock objects each get their own fixture and tag, and every
			// other object is a plain dynamic box.
			if (ConstantsElements.isGoal(name)) {

				body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(),
						this, BodyDef.BodyType.DynamicBody,
						ConstantsElements.OBJETO_FIXTURE_DEF);
				body.setUserData(new UtilBodyUserData("objeto_goal", ""));

			} else if (ConstantsElements.isRound(name)) {

				body = PhysicsFactory.createCircleBody(
						activity.getPhysicsWorld(), this, BodyDef.BodyType.DynamicBody,
						ConstantsElements.OBJETO_REDONDO_FIXTURE_DEF);
				body.setUserData(new UtilBodyUserData("objeto_redondo", ""));

			} else if (ConstantsElements.isBox(name)) {

				body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(),
						this, BodyDef.BodyType.DynamicBody,
						ConstantsElements.OBJETO_BOX_FIXTURE_DEF);
				body.setUserData(new UtilBodyUserData("objeto_box", ""));

			} else if (ConstantsElements.isRock(name)) {

				body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(),
						this, BodyDef.BodyType.DynamicBody,
						ConstantsElements.OBJETO_ROCK_FIXTURE_DEF);
				body.setUserData(new UtilBodyUserData("objeto_rock", ""));

			} else {

				body = PhysicsFactory.createBoxBody(activity.getPhysicsWorld(),
						this, BodyDef.BodyType.DynamicBody,
						ConstantsElements.OBJETO_FIXTURE_DEF);
				body.setUserData(new UtilBodyUserData("objeto_dinamico", ""));
			}

			// Kept in a field so that stop can later remove it.
			this.physicsConector = new PhysicsConnector(this, body, true, true);

			activity.getPhysicsWorld().registerPhysicsConnector(
					physicsConector);

		}

	}

	/**
	 * After unregistering, the sprite stops following its body.
	 */
	public void stop() {
		activity.getPhysicsWorld().unregisterPhysicsConnector(physicsConector);
	}

	/**
	 * Oscillates around the position set in init. With x=100 and despl[0]=32, one second moves
	 * from 68 to 132, the next back to 68, repeated forever. The first step jumps from the current
	 * position to the start of the swing, and y swings from y-despl[1] to y+despl[1] in the same
	 * way.
	 */
	private void initMovement() {

		final float[] despl = ConstantsElements.getDesplByModifier(modificador);

		final MoveModifier left = new MoveModifier(1f, this.getX() - despl[0],
				this.getX() + despl[0], this.getY() - despl[1], this.getY()
						+ despl[1]);

		final MoveModifier right = new MoveModifier(1f, this.getX()
				+ despl[0], this.getX() - despl[0], this.getY() + despl[1],
				this.getY() - despl[1]);
		final SequenceEntityModifier seq = new SequenceEntityModifier(left,
				right);
		final LoopEntityModifier loop = new LoopEntityModifier(seq);

		this.registerEntityModifier(loop);
	}

	public String getName() {
		return name;
	}

	/**
	 * Shrinks the scale from 1 to 0.001 over 0.4 seconds with a back-in-out ease. At the end the
	 * sprite is hidden, stops updating and is marked deleted.
	 */
	public void moveTo(final int x, final int y) {

		final ScaleModifier colocar = new ScaleModifier(0.4f, 1f, 0.001f,
				EaseBackInOut.getInstance()) {

			@Override
			public void onModifierFinished(IEntity pItem) {
				super.onModifierFinished(pItem);

				GraphicObject.this.setVisible(false);
				GraphicObject.this.setIgnoreUpdate(true);
				GraphicObject.this.setDeleted();

			}

		};

		registerEntityModifier(colocar);

	}

}
