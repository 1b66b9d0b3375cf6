// Stand-in for AndEngine's PhysicsConnectorManager: the world's connectors.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

import org.andengine.entity.shape.RectangularShape;

public class PhysicsConnectorManager extends ArrayList<PhysicsConnector> {

	void onUpdate() {
		for (int i = 0; i < size(); i++) {
			get(i).onUpdate();
		}
	}

	public Body findBodyByShape(final RectangularShape pShape) {
		final PhysicsConnector connector = findPhysicsConnectorByShape(pShape);
		return connector == null ? null : connector.getBody();
	}

	public PhysicsConnector findPhysicsConnectorByShape(final RectangularShape pShape) {
		for (final PhysicsConnector connector : this) {
			if (connector.getShape() == pShape) {
				return connector;
			}
		}
		return null;
	}
}
