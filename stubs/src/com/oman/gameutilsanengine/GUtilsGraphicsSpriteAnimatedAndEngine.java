// Stand-in for GameUtils' GUtilsGraphicsSpriteAnimatedAndEngine, written from its callers: an
// AndEngine animated sprite of a tiled texture region.
package com.oman.gameutilsanengine;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.BaseGameActivity;

public class GUtilsGraphicsSpriteAnimatedAndEngine extends AnimatedSprite {

	public GUtilsGraphicsSpriteAnimatedAndEngine(BaseGameActivity activity, TiledTextureRegion texture) {
		super(0, 0, texture, activity.getVertexBufferObjectManager());
	}
}
