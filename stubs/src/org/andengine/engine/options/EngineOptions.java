// Stand-in for AndEngine's EngineOptions: the camera and what the game asks of sound and touch.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
	private final Camera mCamera;
	private final AudioOptions mAudioOptions = new AudioOptions();
	private final TouchOptions mTouchOptions = new TouchOptions();

	public EngineOptions(final boolean pFullscreen, final ScreenOrientation pScreenOrientation, final IResolutionPolicy pResolutionPolicy, final Camera pCamera) {
		// Fullscreen, orientation and resolution policy are dropped here, while AndEngine keeps
		// them for its getters.
		mCamera = pCamera;
	}

	public Camera getCamera() {
		return mCamera;
	}

	public AudioOptions getAudioOptions() {
		return mAudioOptions;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public static class AudioOptions {
		private boolean mNeedsSound, mNeedsMusic;

		public void setNeedsSound(final boolean pNeedsSound) {
			mNeedsSound = pNeedsSound;
		}

		public void setNeedsMusic(final boolean pNeedsMusic) {
			mNeedsMusic = pNeedsMusic;
		}
	}

	public static class TouchOptions {
		private boolean mNeedsMultiTouch;

		public void setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
			mNeedsMultiTouch = pNeedsMultiTouch;
		}
	}
}
