/*
 * Loads the background track from assets as quiet looping music; if loading fails the stack trace
 * is printed and getMusic returns null.
 */
package com.dorronix.bouncing.resources;

import com.dorronix.bouncing.activities.ActivityGameBasic;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;

public class ResourcesMusic {

	private Music music;

	public ResourcesMusic(ActivityGameBasic activity) {
		try {
			music = MusicFactory.createMusicFromAsset(activity.getMusicManager(), activity, "sonidos/musica.ogg");
			music.setVolume(0.1f);
			music.setLooping(true);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public Music getMusic(){
		return music;
	}

}
