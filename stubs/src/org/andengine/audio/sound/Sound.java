// Stand-in for AndEngine's Sound: a short clip opened from its asset; it keeps its volume and
// whether it was played, but no audio leaves the device.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1;
	private int mPlayCount;

	public void setVolume(final float pVolume) {
		mVolume = pVolume;
	}

	public void play() {
		mPlayCount++;
	}
}
