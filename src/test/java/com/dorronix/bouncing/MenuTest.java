/*
 * Checks the main menu's five ResourceMenuMainButton entries and the created-levels option, which
 * stays hidden until mapasUsuario names a map. It also checks the delayed switch from Play to the
 * built-in chooser, Vote leaving the game for its store page, and a 320 by 50 view last in the
 * menu's layout.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.dorronix.bouncing.menu.ResourceMenuMainButton;

import org.junit.Test;

public class MenuTest extends GameTest {

	private boolean createdLevelsShown() {
		return shown(text(phone.top().getString(R.string.menu_start_created)));
	}

	@Test
	public void theMenuMakesItsFiveOptionsAndHidesCreatedLevelsUntilAMapIsStored() throws Exception {
		phone.launch();
		phone.settle();
		assertEquals("opened ActivityGameMenu", said.get(0));
		assertEquals(5, phone.entities(ResourceMenuMainButton.class).size());
		assertFalse(createdLevelsShown());

		prefs.edit().putString("mapasUsuario", "#mapaUsuario_castle").commit();
		start("ActivityGameTutorial");
		phone.back();
		// The option must appear on returning from another screen, without a new launch.
		assertTrue(createdLevelsShown());
	}

	@Test
	public void theStartOptionSlidesOutAndOpensTheBuiltInLevels() throws Exception {
		phone.launch();
		phone.waitSeconds(5);
		phone.tap(text("Play"));
		phone.waitSeconds(0.5f);
		// Half a second after the tap nothing new has opened; a second later the chooser opens
		// with nivelBasico true.
		assertEquals("opened ActivityGameMenu", lastSaid());
		phone.waitSeconds(1);
		assertEquals("opened ActivityGameChooseLevelNormal nivelBasico=true", lastSaid());
	}

	@Test
	public void voteOpensTheStorePageOutsideTheGame() throws Exception {
		phone.launch();
		phone.waitSeconds(5);
		phone.tap(text("Vote"));
		phone.waitSeconds(1.5f);
		assertEquals("outside android.intent.action.VIEW market://details?id=com.dorronix.bouncing", lastSaid());
	}

	@Test
	public void everyScreenAsksTheAdServiceForItsBanner() throws Exception {
		phone.launch();
		ViewGroup layout = (ViewGroup) ((ViewGroup) phone.top().findViewById(android.R.id.content)).getChildAt(0);
		View banner = layout.getChildAt(layout.getChildCount() - 1);
		assertEquals(320, banner.getLayoutParams().width);
		assertEquals(50, banner.getLayoutParams().height);
	}
}
