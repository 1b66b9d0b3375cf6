// Stand-in for AndEngine's EaseQuadOut ease function.
package org.andengine.util.modifier.ease;

public class EaseQuadOut implements IEaseFunction {
	private static final EaseQuadOut INSTANCE = new EaseQuadOut();

	public static EaseQuadOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float t = pSecondsElapsed / pDuration;
		return -t * (t - 2);
	}
}
