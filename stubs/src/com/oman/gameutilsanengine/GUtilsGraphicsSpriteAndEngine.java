// Stand-in for GameUtils' GUtilsGraphicsSpriteAndEngine, written from its callers: an AndEngine
// sprite of a texture region.
package com.oman.gameutilsanengine;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAndEngine extends Sprite {

	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion texture) {
		super(0, 0, texture, activity.getVertexBufferObjectManager());
	}

	public GUtilsGraphicsSpriteAndEngine(BaseGameActivity activity, TextureRegion texture, int z) {
		this(activity, texture);
		setZIndex(z);
	}

	public float getMediumWidth() {
		return getWidth() / 2;
	}

	public float getMediumHeight() {
		return getHeight() / 2;
	}

	/**
	 * An inactive sprite is hidden and not updated.
	 */
	public void setActivo(boolean activo) {
		setVisible(activo);
		setIgnoreUpdate(!activo);
	}

	/**
	 * Lets go of what the sprite still runs once it has left the scene.
	 */
	public void doGarbage() {
		clearEntityModifiers();
	}
}
