/*
 * Keeps the player's best score in shared variables and uploads it with an HTTP GET, signed by a
 * double MD5 of the device id, a fixed string and the points. A hiscoreGrabado flag records
 * whether the stored best has been sent, so a failed upload is retried on a later call.
 */
package com.dorronix.bouncing.util;

import android.util.Log;

import com.dorronix.bouncing.activities.ActivityGamePhysicsPlaying;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONObject;

public class UtilHiscoresManagement {
	private final GUtilsSharedVariables shared;

	private String deviceId;
	
	public UtilHiscoresManagement(ActivityGamePhysicsPlaying activity) {
		shared = activity.getShared();
		
		deviceId = shared.getVariable("deviceId");
		// When the stored id is empty, one is made from an MD5 of the time plus a random number
		// and then saved, so later runs reuse it.
		if (deviceId.equals("")) {
			deviceId = GUtils.md5(""+(System.currentTimeMillis()+Math.random()*100000));
			shared.setVariable("deviceId", deviceId);
		}
	}
	
	public int getHiscore() {
		return shared.getVariableInt("hiscore");
	}

	public boolean saveHiscore(int points) {
		boolean correcto=false;
		
		final int hiscore = shared.getVariableInt("hiscore");
		boolean grabado = shared.getVariableBoolean("hiscoreGrabado");

		try {
			//Es un nuevo high score
			if (hiscore<points) {
				grabado=false;
			} else if (!grabado) {
				points=hiscore;
			}
			
			if (!grabado) {
				// The flag is saved as true before the request, and each catch sets it back to
				// false so the next call tries again.
				shared.setVariableInt("hiscore", points);
				grabado=true;				
				shared.setVariableBoolean("hiscoreGrabado", grabado);
				
				String cifrado = cifra(deviceId, points);
				
				HttpClient httpclient = new DefaultHttpClient();
				String url = "http://www.scores-host.example/android/scores/score.php?portal=11&"+
					"i="+deviceId+"&"+
					"p="+points+"&"+
					"k="+cifrado;
				Log.d("HISCORES", "Grabo puntuacion "+points);
	
				HttpGet request = new HttpGet(url);
	
				try {
					HttpResponse response = httpclient.execute(request);
					int status = response.getStatusLine().getStatusCode();
	
					String s_json = "";
					if (status == 200) {
						String line = "";
	
						BufferedReader buff = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
						while ((line = buff.readLine()) != null) {
							s_json += line + "\n";
						}
						buff.close();
					} else {
						ByteArrayOutputStream ostream = new ByteArrayOutputStream();
						response.getEntity().writeTo(ostream);
						s_json = ostream.toString();
					}
	
					// Non-200 replies are parsed too. Only an "ok" entry in the data array makes
					// the result true, and a reply without one leaves the flag set.
					JSONObject json = new JSONObject(s_json);
					JSONArray jArray;
					jArray = json.getJSONArray("data");
					for (int i = 0; i < jArray.length(); i++) {
						String status2 = jArray.getString(i);
						if (status2.equals("ok")) {
							correcto = true;
						}
					}
				} catch (Exception e) {
					shared.setVariableBoolean("hiscoreGrabado", false);
				}
			}
		} catch (Exception e) {
			shared.setVariableBoolean("hiscoreGrabado", false);
		}
		return correcto;
	}

	//Firma de la puntuacion enviada al servidor
	private String cifra(String deviceId, int points) {
		String cad = GUtils.md5(deviceId+"SECRET_SALT_PLACEHOLDER"+points);
		cad = GUtils.md5(cad);
		return cad;		
	}

}
