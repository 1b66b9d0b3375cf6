// Stand-in for GameUtils' GUtilsSharedVariables, written from its callers: the game's variables,
// kept in the SharedPreferences named by the app.
package com.oman.gameutilsanengine;

import android.content.Context;
import android.content.SharedPreferences;

public class GUtilsSharedVariables {
	private final SharedPreferences preferences;

	public GUtilsSharedVariables(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/**
	 * "" when the variable is unset.
	 */
	public String getVariable(String key) {
		return preferences.getString(key, "");
	}

	/**
	 * A null value removes the variable.
	 */
	public void setVariable(String key, String value) {
		if (value == null) {
			preferences.edit().remove(key).commit();
		} else {
			preferences.edit().putString(key, value).commit();
		}
	}

	public int getVariableInt(String key) {
		return preferences.getInt(key, 0);
	}

	public void setVariableInt(String key, int value) {
		preferences.edit().putInt(key, value).commit();
	}

	public boolean getVariableBoolean(String key) {
		return preferences.getBoolean(key, false);
	}

	public void setVariableBoolean(String key, boolean value) {
		preferences.edit().putBoolean(key, value).commit();
	}
}
