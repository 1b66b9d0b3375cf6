// Stand-in for AndEngine's IResolutionPolicy: how the camera's view fills the screen.
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
