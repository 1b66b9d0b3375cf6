// Stand-in for AndEngine's MusicManager: the engine's music, all of it silent here.
package org.andengine.audio.music;

public class MusicManager {
}
