// Stand-in for AndEngine's FillResolutionPolicy: the view is stretched over the whole screen.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
