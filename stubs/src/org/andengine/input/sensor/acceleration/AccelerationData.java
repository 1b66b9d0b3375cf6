// Stand-in for AndEngine's AccelerationData: the accelerometer's reading on each axis.
package org.andengine.input.sensor.acceleration;

public class AccelerationData {
	private final float[] mValues;

	public AccelerationData(final float[] pValues) {
		mValues = pValues.clone();
	}

	public float getX() {
		return mValues[0];
	}
}
