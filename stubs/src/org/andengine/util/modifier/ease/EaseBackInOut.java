// Stand-in for AndEngine's EaseBackInOut ease function.
package org.andengine.util.modifier.ease;

public class EaseBackInOut implements IEaseFunction {
	private static final EaseBackInOut INSTANCE = new EaseBackInOut();

	public static EaseBackInOut getInstance() {
		return INSTANCE;
	}

	@Override
	public float getPercentage(final float pSecondsElapsed, final float pDuration) {
		final float s = 1.70158f * 1.525f;
		float t = pSecondsElapsed / pDuration * 2;
		if (t < 1) {
			return 0.5f * t * t * ((s + 1) * t - s);
		}
		t -= 2;
		return 0.5f * (t * t * ((s + 1) * t + s) + 2);
	}
}
