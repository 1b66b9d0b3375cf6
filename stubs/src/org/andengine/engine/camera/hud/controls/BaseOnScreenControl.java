// Stand-in for AndEngine's BaseOnScreenControl: an on-screen stick laid over the camera, its base
// and knob as sprites.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseOnScreenControl extends HUD {
	private final Sprite mControlBase;

	public BaseOnScreenControl(final float pX, final float pY, final Camera pCamera, final TextureRegion pControlBaseTextureRegion,
			final TextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates, final VertexBufferObjectManager pVertexBufferObjectManager) {
		mControlBase = new Sprite(pX, pY, pControlBaseTextureRegion, pVertexBufferObjectManager);
		attachChild(mControlBase);
		// Knob sits at the base's corner; camera and interval go unused; AndEngine centres knob,
		// uses both.
		mControlBase.attachChild(new Sprite(0, 0, pControlKnobTextureRegion, pVertexBufferObjectManager));
	}

	public Sprite getControlBase() {
		return mControlBase;
	}
}
