// Stand-in for AndEngine's AnalogOnScreenControl: an on-screen stick that tells its listener.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {
	private final IAnalogOnScreenControlListener mListener;

	public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion,
			final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager,
			final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
		super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager);
		// Only kept; nothing calls this listener, unlike AndEngine, whose control reports knob
		// drags and clicks to it.
		mListener = pAnalogOnScreenControlListener;
	}

	public static interface IAnalogOnScreenControlListener {

		public void onControlChange(BaseOnScreenControl pBaseOnScreenControl, float pValueX, float pValueY);

		public void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
	}
}
