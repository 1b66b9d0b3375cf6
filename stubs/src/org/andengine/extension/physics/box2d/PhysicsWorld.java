// Stand-in for AndEngine's Box2D extension PhysicsWorld: a libGDX Box2D world stepped by the
// frames of the scene it is registered on, then its connectors copy the bodies to their shapes.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;
	private static final int VELOCITY_ITERATIONS = 8;
	private static final int POSITION_ITERATIONS = 8;

	private static boolean sBox2DLoaded;

	private final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		synchronized (PhysicsWorld.class) {
			if (!sBox2DLoaded) {
				// Loads libGDX's Box2D natives once per process; AndEngine's world loads its own
				// Box2D library instead.
				Box2D.init();
				sBox2DLoaded = true;
			}
		}
		mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
		mPhysicsConnectorManager.onUpdate();
	}

	@Override
	public void reset() {
	}

	public Body createBody(final BodyDef pBodyDef) {
		return mWorld.createBody(pBodyDef);
	}

	public void destroyBody(final Body pBody) {
		mWorld.destroyBody(pBody);
	}

	public void setContactListener(final ContactListener pListener) {
		mWorld.setContactListener(pListener);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() {
		return mPhysicsConnectorManager;
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.add(pPhysicsConnector);
	}

	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		mPhysicsConnectorManager.remove(pPhysicsConnector);
	}
}
