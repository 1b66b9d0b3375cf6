package com.dorronix.bouncing.util;

import android.content.res.AssetManager;
import android.util.Log;

import com.dorronix.bouncing.activities.ActivityGameBasic;
import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.dorronix.bouncing.constants.ConstantsEnumErrors;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class UtilScreen {

	private String name;
	
	private ArrayList<String[]> screen;	
	
	private ArrayList<String[]> modificadores;

	/**
	 * Carga una pantalla desde un fichero
	 * @param am
	 * @param fase
	 */
	public void loadScreen(AssetManager am, String fase) {
		
		this.screen = new ArrayList<String[]>();
		this.modificadores = new ArrayList<String[]>();
		
		InputStream fichero;
		String linea;

		try {

			fichero = am.open("screens/" + fase);
			
			BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fichero));
			
			while ((linea = bufferedReader.readLine()) != null) {
				linea = linea.trim();

				String[] tmp = linea.split("=");
				
				if (!linea.equals("") && !linea.substring(0, 1).equals("#")) {
					if (tmp[0].equals("name")) {
						this.name = tmp.length > 1 ? tmp[1] : "";
					} else {
						String[] filaPistas = linea.split(" ");
						
						String[] filaPistasFinal = new String[filaPistas.length];
						
						String[] filaModificadores = new String[filaPistas.length];
						
						for (int i = 0; i < filaPistas.length; i++) {
							filaPistasFinal[i] = filaPistas[i].substring(0, 2);
							filaModificadores[i] = filaPistas[i].substring(2, 3);
						}
						
						this.screen.add(filaPistasFinal);
						this.modificadores.add(filaModificadores);
					}
				}							
			}

			fichero.close();
			bufferedReader.close();

		} catch (Exception e) {
			Log.d("", "Error al cargar la fase: " + fase + " "+ e.getMessage());
		}
	}
	
	/**
	 * Carga una pantalla desde una cadena 
	 * @param shared
	 * @param mapa
	 */
	public void loadScreen(GUtilsSharedVariables shared, String mapa) {
		
		this.screen = new ArrayList<String[]>();
		this.modificadores = new ArrayList<String[]>();
		
		// Aqui en la variable "mapa" está el nombre de la variable con el mapa a cargar
		String[] a_datos = URLDecoder.decode(shared.getVariable(mapa)).split("\n");
		
		for (int i = 0; i < a_datos.length; i++) {
			String[] filaPistas = a_datos[i].split(" ");
			
			String[] filaPistasFinal = new String[filaPistas.length];
			
			String[] filaModificadores = new String[filaPistas.length];
			
			int k = 0;
			for (int j = 0; j < filaPistas.length; j++) {
				
				String data = filaPistas[j].trim();
				
				if (!data.equals("") && data.length() > 2) {
					filaPistasFinal[k] = data.substring(0, 2);
					filaModificadores[k] = data.substring(2, 3);				
					k++;
				}								
			}
			this.screen.add(filaPistasFinal);
			this.modificadores.add(filaModificadores);			
		}		
	}	
	
	public ArrayList<String[]> getScreen() {
		return screen;
	}	
	
	public ArrayList<String[]> getModificadores() {
		return modificadores;
	}	

	public void removeMapa(GUtilsSharedVariables shared, String name) {
		
		// Primero te traes la lista de nombres
		String nombreMapasUsuario = shared.getVariable("mapasUsuario");
		
		if (nombreMapasUsuario == null) {
			return;
		}
		
		String[] a_nombre_mapas = nombreMapasUsuario.split("#");

		String[] a_nombre_mapas_final = new String[a_nombre_mapas.length-1];
		int j=0;		
		for (int i = 0; i < a_nombre_mapas.length; i++) {			
			if (!a_nombre_mapas[i].equals(name) && !a_nombre_mapas[i].equals("")) {
				a_nombre_mapas_final[j] = a_nombre_mapas[i];
				j++;
			}
		}

		shared.setVariable(name, null);
		
		String nombresFinal = "";		
		for (int i = 0; i < a_nombre_mapas_final.length; i++) {			
			if (a_nombre_mapas_final[i]!=null && !a_nombre_mapas_final[i].equals("") && !a_nombre_mapas_final[i].equals("mapaUsuario_")) {
				nombresFinal = nombresFinal + "#" + a_nombre_mapas_final[i]; 
			}
		}
		
		// Guarda la lista de nombres sin el mapa borrado
		shared.setVariable("mapasUsuario", nombresFinal);
	}
	
	/**
	 * Guarda un mapa
	 */
	public ConstantsEnumErrors saveMapa(final ActivityGamePhysicsCreationLevel activity, String name) {
		
		String mapa = activity.getGrid().getMap();
		
		// Primero comprueba si esta en local
		String nombreMapasUsuario = activity.getShared().getVariable("mapasUsuario");
		ConstantsEnumErrors error = ConstantsEnumErrors.ERROR_NINGUNO;
		
		if (nombreMapasUsuario!=null) {
			String[] a_nombre_mapas = nombreMapasUsuario.split("#");
			for (int i = 0; i < a_nombre_mapas.length; i++) {
				if (a_nombre_mapas[i].equals("mapaUsuario_"+name)) {
					error = ConstantsEnumErrors.ERROR_NIVEL_EXISTE;
				}
			}
		}
		
		if (error==ConstantsEnumErrors.ERROR_NINGUNO) {
			
			// Actualiza variable en local *****
			nombreMapasUsuario = (nombreMapasUsuario == null ? "" : nombreMapasUsuario) + "#" + "mapaUsuario_" + name; 		
			activity.getShared().setVariable("mapasUsuario", nombreMapasUsuario);
		} else {
			// An existing name is neither overwritten nor uploaded.
			return error;
		}
		
		activity.getShared().setVariable("mapaUsuario_"+name, mapa);
		
		// Fin guarda local *********
		
		// Toca guardarlo en el servidor
		final String app = "cauldron";
		final String cifrado = this.cifra(name,app);
		final String url = "http://levels.example/android/levelGames/addLevel.php"+"?app="+app+"&name="+URLEncoder.encode(name)+"&k="+cifrado+"&data="+mapa;
		
		// Toca guardarlo en el servidor
		new Thread(new Runnable() {			
			@Override
			public void run() {
								
				try {					
					
					HttpClient httpclient = new DefaultHttpClient();
			        HttpGet request = new HttpGet(url);
			        HttpResponse response = httpclient.execute(request);

			        // Read the response
			        if (response.getStatusLine().getStatusCode() == 200) {
			        	
			        	String result = "";
			        	
			        	BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
			        		
		        		String linea; 
				        while ((linea=reader.readLine())!=null) {
				        	result = result + linea + '\n';
				        } 			        	 				        
				        reader.close();
			        
			        }
			        else {
			            ByteArrayOutputStream ostream = new ByteArrayOutputStream();
			            response.getEntity().writeTo(ostream);
			            ostream.toString();
			        }
				} catch (Exception e) {
					Log.e("ERROR", "Excepcion "+e.getMessage());
				}
			}
							
		}).start();
		
		return error;
	}
	
	
	private String cifra(String name, String app) {

		String key = "YOUR_SECRET_KEY";		
		return GUtils.md5(GUtils.md5(key+name+app));
	}
	
	
	/**
	 * Devuelve el numero a partir de un nombre de nivel
	 * @param name
	 * @param basico
	 * @param activity
	 */
	public int getNumLevelByName(String name, boolean basico, ActivityGameBasic activity) {
			
		String[] levels = this.getNamesFasesJuego(basico, activity);
		
		int nivel = 0;
		for (int i = 0; i < levels.length; i++) {
			if (levels[i].equals(name)) {
				nivel = i;
			}			
		}
		
		return nivel;
	}
	
	/**
	 * Carga los nombres de las personalizaciones
	 * @param name
	 * @param as
	 */
	public String[] getCustom(String name, AssetManager as) {
					
		String[] custom = new String[0];		
		try {
			
			custom = as.list("grf/game/custom/"+name);
			
			
		} catch (IOException e) {
			Log.d("WORLD", "error al cargar "+name+" "+e.getMessage());
			return custom;
		}
		
		return custom;
	}		
	
	
	public String getName() {
		return this.name;
	}		
	
	/**
	 * Carga los nombres de los niveles 
	 * @param basico
	 * @param activity
	 */
	public String[] getNamesFasesJuego(boolean basico, ActivityGameBasic activity) {
			
		String[] fases = null;
		
		if (basico) {			
			
			// Si es basico, los niveles son los ficheros de la carpeta de pantallas
			try {				
				fases = activity.getAssets().list(
						"screens");
			} catch (IOException e) {
				Log.d("WORLD", "error al cargar fases " + e.getMessage());
			}
			
		} else {
			// Si es usuario hay que leer la variable donde se guarda la lista de mapas del usuario
			String mapas = activity.getShared().getVariable("mapasUsuario");
			
			// Si empieza por #, lo borra
			if (mapas.startsWith("#")) {
				mapas = mapas.substring(1);
			}						
			fases = mapas.split("#");
		}
		return fases;
	}
}
