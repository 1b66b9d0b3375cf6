/*
 * A three-category collision setup with bits 1, 2 and 4 for walls, players and objects.
 * MASKBITS_MURO is 6, so wall fixtures skip each other. MASKBITS_OBJETO is 7 and covers all three.
 * The three fixture defs carry only density, elasticity and friction, so the bit constants do not
 * apply to them.
 */
package com.dorronix.bouncing.constants;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class ConstantsObjects {
	//Categorías y máscaras de colisión
	public static final short CATEGORYBIT_MURO = 1;
	public static final short CATEGORYBIT_PLAYER = 2;
	public static final short CATEGORYBIT_OBJETO = 4;

	public static final short MASKBITS_MURO = CATEGORYBIT_PLAYER + CATEGORYBIT_OBJETO;
	public static final short MASKBITS_PLAYER = CATEGORYBIT_MURO + CATEGORYBIT_OBJETO;

	public static final short MASKBITS_OBJETO = CATEGORYBIT_MURO + CATEGORYBIT_PLAYER+CATEGORYBIT_OBJETO;

	public static final FixtureDef MURO_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.0f, 0, 0.5f);
	public static final FixtureDef PLAYER_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2f, 0.92f, 0.0f);

	public static final FixtureDef OBJETO_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0, 1.0f);
}
