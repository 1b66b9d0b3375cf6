/*
 * Drives the tutorial's opening help sequence: five texts from string resources, each paired by
 * index with a target point for the hand. The constructor builds the texts and Text objects.
 * initialize creates the panel and registers it for touches. attachChilds puts the text inside the
 * panel and adds the panel and hand to the scene. showHelpInitials then shows one step, and the
 * panel's touch handler calls back here for the next step.
 */
package com.dorronix.bouncing.util;

import android.graphics.Color;

import com.dorronix.bouncing.R;
import com.dorronix.bouncing.activities.ActivityGameTutorial;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.oman.gameutilsanengine.GUtils;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import java.util.ArrayList;

import org.andengine.entity.text.Text;

public class UtilHelps {
	private BackgroundHelp backgroundInicial;
	private final ActivityGameTutorial activity;
	private Text helpTextInitial;
	private Text helpText;
	private int characters=20;
	private String[] textosTutorialInicial;
	/**
	 * Hand targets as x and y pairs, in the same order as the texts; both arrays must stay the
	 * same length.
	 */
	private float[][] positions;
	private ArrayList<UtilHelpsBeanData> helpsListInicial;
		
	public UtilHelps(ActivityGameTutorial activity) {
		this.activity = activity;

		textosTutorialInicial = new String[] { activity.getString(R.string.help_ini_0), activity.getString(R.string.help_ini_1), activity.getString(R.string.help_ini_2), activity.getString(R.string.help_ini_3), activity.getString(R.string.help_ini_4) };
		positions = new float[][] { {340,230}, {610,220}, {50,240}, {5,20}, {-250,20} };
		
		helpsListInicial = new ArrayList<UtilHelpsBeanData>(textosTutorialInicial.length);
		for (int i=0; i<textosTutorialInicial.length; i++) {
			helpsListInicial.add(new UtilHelpsBeanData(i,textosTutorialInicial[i]));
		}
		
		GUtilsGraphicsTrueType fuenteSmall = new GUtilsGraphicsTrueType(activity, "grf/fonts/kids.ttf", ConstantsGeneric.FONT_SMALL_SIZE, Color.rgb(55, 55, 55), 1024, 128);
		helpText=new Text(10, 20, fuenteSmall.getFont(), "", 200, activity.getVertexBufferObjectManager());
		helpText.setZIndex(500);
		// Built with room for 350 characters, so each wrapped help must fit that.
		helpTextInitial=new Text(10, 60, fuenteSmall.getFont(), "", 350, activity.getVertexBufferObjectManager());
		helpTextInitial.setZIndex(500);
	}

	public void initialize() {
		// Must run before attachChilds or showHelpInitials, since both use this panel.
		backgroundInicial=new BackgroundHelp(activity, helpTextInitial.getZIndex()-1, "inicial");
		activity.getScene().registerTouchArea(backgroundInicial);
	}
	
	public void showHelpInitials(int actual) {
		helpTextInitial.setText(GUtils.wrap(helpsListInicial.get(actual).getText(), characters));
		backgroundInicial.setActual(actual);
		
		float pause=0;
		// Only the first step waits 0.5 s before sliding in; for actual 2 the panel enters at once
		// and the hand goes to 50, 240.
		if (actual==0) pause=0.5f;
		backgroundInicial.doEntrar(positions[actual][0], positions[actual][1], pause);
	}
	
	public void attachChilds() {
		backgroundInicial.attachChild(helpTextInitial);
		activity.getScene().attachChild(backgroundInicial);
		activity.getScene().attachChild(backgroundInicial.getMano());
	}

	public ArrayList<UtilHelpsBeanData> getHelpListInicial() {
		return helpsListInicial;
	}
}
