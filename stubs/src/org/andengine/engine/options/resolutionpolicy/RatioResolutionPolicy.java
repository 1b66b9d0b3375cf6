// Stand-in for AndEngine's RatioResolutionPolicy: the view keeps the ratio of the given size.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

	public RatioResolutionPolicy(final float pWidth, final float pHeight) {
	}
}
