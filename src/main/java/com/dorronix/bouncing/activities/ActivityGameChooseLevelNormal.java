/*
 * Normal-level menu that reuses the custom menu flow. It stores "normal" under type_game, shows
 * the third "_" part of each name, and reads the level limit from the shared "maxLevel". It also
 * passes true to the buttons and shows no help box.
 */
package com.dorronix.bouncing.activities;

public class ActivityGameChooseLevelNormal extends
		ActivityGameChooseLevelCustom {

	@Override
	protected String[] getNombreFases() {
		shared.setVariable("type_game", "normal");
		return getUtilScreen().getNamesFasesJuego(this.getIntent().getExtras()
				.getBoolean("nivelBasico"), ActivityGameChooseLevelNormal.this);
	}

	protected String[] getNombreFasesLimpiado() {
		String[] tmp = getUtilScreen().getNamesFasesJuego(
				getIntent().getExtras().getBoolean("nivelBasico"),
				ActivityGameChooseLevelNormal.this);
		for (int i = 0; i < tmp.length; i++) {
			// Keeps the third "_"-separated part, so "x_y_z" becomes "z"; a name with fewer than
			// three parts throws ArrayIndexOutOfBoundsException.
			tmp[i] = tmp[i].split("_")[2];
		}
		return tmp;
	}

	public boolean getNivelBasico() {
		return true;
	}

	/**
	 * Reads the limit from the shared store rather than counting the names.
	 */
	public int getMaxLevel() {
		return this.getShared().getVariableInt("maxLevel");
	}

	public void onResume() {
		super.onResume();

		if (botones != null)
			botones.refresh();
	}
	
	protected boolean isMenuCustom() {
		return false;
	}

}
