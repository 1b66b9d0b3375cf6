// Stand-in for AndEngine's AutoParallaxBackground: a parallax background that scrolls by itself
// (nothing is drawn).
package org.andengine.entity.scene.background;

public class AutoParallaxBackground extends ParallaxBackground {

	public AutoParallaxBackground(final float pRed, final float pGreen, final float pBlue, final float pParallaxChangePerSecond) {
		super(pRed, pGreen, pBlue);
	}
}
