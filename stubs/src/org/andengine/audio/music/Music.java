// Stand-in for AndEngine's Music: a track opened from its asset; it keeps its volume, looping and
// playing state, but no audio leaves the device.
package org.andengine.audio.music;

public class Music {
	private float mVolume = 1;
	private boolean mLooping;
	private boolean mPlaying;

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public void stop() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}
}
