/*
 * An on-screen keyboard for naming a level in the HUD. A background panel slides up from y 490 to
 * the middle, and a text field slides down from above the top. Letter keys add to the text and
 * backspace removes from it. A placeholder shows until the first key is typed, and the text holds
 * at most 12 characters. Return slides both parts away and saves the map under the typed name. If
 * that name is already taken, the activity's alert shows an error.
 */
package com.dorronix.bouncing.ui;

import com.dorronix.bouncing.R;
import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.dorronix.bouncing.constants.ConstantsEnumErrors;
import com.dorronix.bouncing.resources.IResourcesGenericPanel;
import com.dorronix.bouncing.util.UtilButtonClose;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.util.HashMap;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackInOut;

public class ResourceTeclado implements IResourcesGenericPanel {

	private ActivityGamePhysicsCreationLevel activity;
	private GUtilsGraphicsSpriteAndEngine background, backspace, textfield, returnkey;
	private UtilButtonClose button_close;
	private float fY, fYTextfield=10;
	/**
	 * The rows have different lengths. Each row is shifted by desplX in the constructor so that
	 * shorter rows are centered.
	 */
	private final String[][] letras = { { "q", "w", "e", "r", "t", "y", "u", "i", "o", "p" }, { "a", "s", "d", "f", "g", "h", "j", "k", "l" },
			{ "z", "x", "c", "v", "b", "n", "m", "-" }, { "0", "1", "2", "3", "4", "5", "6", "7", "8" } };
	private HashMap<String, GraphicLetra> hashLetras;
	private Text textoTeclado;

	public ResourceTeclado(ActivityGamePhysicsCreationLevel activity) {
		background = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("fondo_teclado"));
		this.activity = activity;
		// The capacity of 4 is only a starting size; the map grows to hold all 36 keys. Keys are
		// unique strings, so each key has one entry.
		hashLetras = new HashMap<>(letras.length);
		int j = 0;
		for (int filas = 0; filas < letras.length; filas++) {
			for (int col = 0; col < letras[filas].length; col++) {
				// Each missing key shifts the row right by 25 px. A row of 10 gets 0, a row of 9
				// gets 25, and a row of 8 gets 50.
				float desplX = 250 - letras[filas].length * 25;
				GraphicLetra letra = new GraphicLetra(activity, letras[filas][col], j, col, filas, desplX);
				hashLetras.put(letras[filas][col], letra);
				j++;
			}
		}

		// fY is the resting y that centers the panel on y 240. The panel starts at y 490, and
		// doEntrar and doSalir move it between the two.
		fY = 240 - background.getHeight() / 2;
		background.setPosition(400 - background.getWidth() / 2, 490);
		backspace = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("backspace")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Backspace acts on press, so each press removes one character.
				if (pSceneTouchEvent.isActionDown()) {
					ResourceTeclado.this.removeLetra();
				}
				return true;
			}
		};
		backspace.setPosition(100, 270);
		returnkey = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("return")) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.isActionUp()) {
					// The panel slides away before the save. If nothing was typed, the save gets
					// the placeholder text as the name.
					ResourceTeclado.this.doSalir();
					ConstantsEnumErrors error = activity.getScreen().saveMapa(activity, "" + textoTeclado.getText());
					// Only the "level exists" result opens the alert; any other result shows
					// nothing here.
					if(error == ConstantsEnumErrors.ERROR_NIVEL_EXISTE){
						activity.getAlert().setTextoCabecera(activity.getString(R.string.error));
						activity.getAlert().setTextoMedio(activity.getString(R.string.nivel_existe));
						activity.getAlert().doEntrar();
					}
				}
				return true;
			}
		};
		returnkey.setPosition(backspace.getX() + backspace.getWidth() + 50, backspace.getY());
		button_close = new UtilButtonClose(activity, this, background);
		textfield = new GUtilsGraphicsSpriteAndEngine(activity, activity.getTexture("textfield"));
		// The text field starts fully above the top edge and slides to y fYTextfield.
		textfield.setPosition(400 - textfield.getWidth() / 2, -textfield.getHeight() - 10);
		// This text can hold 15 characters and starts out showing the placeholder.
		textoTeclado = new Text(0, 0, activity.getFuenteNombre().getFont(), activity.getString(R.string.escribe_nombre), 15, activity.getVertexBufferObjectManager());
		// The text is a child of the text field, so these coordinates center it inside the field.
		textoTeclado.setPosition(textfield.getWidth() / 2 - textoTeclado.getWidth() / 2, textfield.getHeight() / 2 - textoTeclado.getHeight() / 2);
	}

	@Override
	public void doEntrar() {
		// Both moves start from where the entities are now and take 0.4 s.
		MoveModifier entrar = new MoveModifier(0.4f, background.getX(), background.getX(), background.getY(), fY, EaseBackInOut.getInstance());
		background.registerEntityModifier(entrar);
		MoveModifier entrarTF = new MoveModifier(0.4f, textfield.getX(), textfield.getX(), textfield.getY(), fYTextfield, EaseBackInOut.getInstance());
		textfield.registerEntityModifier(entrarTF);
	}

	@Override
	public void doSalir() {
		// The panel's exit always starts from fY, not from its current y, so calling this
		// mid-entry makes the panel jump.
		MoveModifier salir = new MoveModifier(0.6f, background.getX(), background.getX(), fY, 490, EaseBackInOut.getInstance());
		background.registerEntityModifier(salir);
		MoveModifier salirTF = new MoveModifier(0.6f, textfield.getX(), textfield.getX(), textfield.getY(), -textfield.getHeight() - 10, EaseBackInOut.getInstance());
		textfield.registerEntityModifier(salirTF);
	}

	public void addLetra(String letra) {
		// Typing is accepted while the placeholder shows or while the text has fewer than 12
		// characters. For example, 11 characters plus one key gives 12, and a key pressed at 12 is
		// ignored.
		if (textoTeclado.getText().equals(activity.getString(R.string.escribe_nombre)) || textoTeclado.getText().length() < 12) {
			if (textoTeclado.getText().equals(activity.getString(R.string.escribe_nombre))) {
				textoTeclado.setText("");
			}
			textoTeclado.setText(textoTeclado.getText() + letra);
			// Recenters the text horizontally after each change, because its width changes.
			textoTeclado.setPosition(textfield.getWidth() / 2 - textoTeclado.getWidth() / 2, textoTeclado.getY());
		}
	}

	public void removeLetra() {
		String txt = textoTeclado.getText() + "";
		// Deletes nothing from empty text or from the placeholder.
		boolean borrar = txt.length() > 0 && !txt.equals(activity.getString(R.string.escribe_nombre));
		if (borrar) {
			textoTeclado.setText(txt.substring(0, txt.length() - 1));
			textoTeclado.setPosition(textfield.getWidth() / 2 - textoTeclado.getWidth() / 2, textoTeclado.getY());
		}
	}

	public void setTextoTeclado(String txt) {
		// Does not recenter, unlike addLetra and removeLetra.
		textoTeclado.setText(txt);
	}

	/**
	 * Keys, backspace, return and the close button are children of the background, so they move
	 * with it. Each one is still registered as its own HUD touch area.
	 */
	public void doAttachs() {
		activity.getHUD().attachChild(background);
		background.attachChild(button_close);
		activity.getHUD().registerTouchArea(button_close);
		textfield.attachChild(textoTeclado);
		activity.getHUD().attachChild(textfield);
		for (int filas = 0; filas < letras.length; filas++) {
			for (int col = 0; col < letras[filas].length; col++) {
				background.attachChild(hashLetras.get(letras[filas][col]));
				activity.getHUD().registerTouchArea(hashLetras.get(letras[filas][col]));
			}
		}
		background.attachChild(backspace);
		activity.getHUD().registerTouchArea(backspace);
		background.attachChild(returnkey);
		activity.getHUD().registerTouchArea(returnkey);
	}

}
