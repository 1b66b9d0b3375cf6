// Stand-in for AndEngine's IAccelerationListener: told each accelerometer reading.
package org.andengine.input.sensor.acceleration;

public interface IAccelerationListener {

	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData);

	public void onAccelerationChanged(AccelerationData pAccelerationData);
}
