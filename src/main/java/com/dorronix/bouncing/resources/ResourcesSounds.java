/*
 * Caches sound effects by name, loading each from sonidos/<name>.ogg at a set volume, and plays
 * them unless switched off with setOn.
 */
package com.dorronix.bouncing.resources;

import android.util.Log;

import com.dorronix.bouncing.activities.ActivityGameBasic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class ResourcesSounds {
	
	private Map<String, Sound> hashSonidos;
	private final ActivityGameBasic activity;
	private boolean on = true;
	
	public ResourcesSounds(ActivityGameBasic activity){
		this.activity = activity;
		hashSonidos = new HashMap<String, Sound>();
	}
	
	public void load(String nombre, float volumen){
		// A name already loaded is skipped, so a later volume given for it is ignored.
		if(!hashSonidos.containsKey(nombre)){
			try {
				Sound sonido = SoundFactory.createSoundFromAsset(activity.getEngine().getSoundManager(), activity, "sonidos/"+nombre+".ogg");
				sonido.setVolume(volumen);
				hashSonidos.put(nombre, sonido);
			} catch (IOException e) {
				Log.e("SONIDO", "Cargo mal el sonido");
				e.printStackTrace();
			}
		}
	}
	
	public void setOn(boolean value){
		on = value;
	}
	
	public void play(String nombre){
		try{
			// An unloaded name returns null from the map; the resulting exception is caught and
			// logged.
			if(on)
				hashSonidos.get(nombre).play();
		}catch(Exception e){
			Log.e("SONIDO", "Error al hacer play en "+nombre);
		}
	}

}
