// Stand-in for AndEngine's Line: a line from its position to its end point.
package org.andengine.entity.primitive;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends RectangularShape {

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1, pX2 - pX1, pY2 - pY1);
	}
}
