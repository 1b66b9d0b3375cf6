// Stand-in for AndEngine's PhysicsConnector: ties a shape to its body, and copies the body's
// position and rotation to the shape where asked.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.shape.RectangularShape;

public class PhysicsConnector {
	private final RectangularShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final RectangularShape pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation) {
		mShape = pShape;
		mBody = pBody;
		mUpdatePosition = pUdatePosition;
		mUpdateRotation = pUpdateRotation;
	}

	public RectangularShape getShape() {
		return mShape;
	}

	public Body getBody() {
		return mBody;
	}

	void onUpdate() {
		if (mUpdatePosition) {
			final Vector2 position = mBody.getPosition();
			// Reads the shape's current size on each update; AndEngine's connector takes the half
			// size once, when it is made.
			mShape.setPosition(position.x * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mShape.getWidth() / 2,
					position.y * PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT - mShape.getHeight() / 2);
		}
		if (mUpdateRotation) {
			mShape.setRotation((float) Math.toDegrees(mBody.getAngle()));
		}
	}
}
