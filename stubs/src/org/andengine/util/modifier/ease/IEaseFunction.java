// Stand-in for AndEngine's IEaseFunction: maps the elapsed part of a modifier to its progress.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {

	public float getPercentage(float pSecondsElapsed, float pDuration);
}
