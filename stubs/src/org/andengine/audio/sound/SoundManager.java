// Stand-in for AndEngine's SoundManager: the engine's sounds, all of them silent here.
package org.andengine.audio.sound;

public class SoundManager {
}
