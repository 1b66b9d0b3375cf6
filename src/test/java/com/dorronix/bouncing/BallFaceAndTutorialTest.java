/*
 * Checks that a face and mouth picked and saved on ActivityGameCustomPlayer reappear on the ball
 * in play, and that tapping the help text five times, each after 2.5 s, brings the tutorial to the
 * menu.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class BallFaceAndTutorialTest extends GameTest {

	@Test
	public void theSavedFaceAndMouthMakeTheBallInPlay() throws Exception {
		start("ActivityGameCustomPlayer");
		phone.waitSeconds(1);
		phone.tap(sprite("boton_bocas"));
		assertTrue(shown(sprite("boca_2")));
		phone.tap(sprite("boca_2"));
		phone.waitSeconds(0.5f);
		phone.tap(sprite("icon_grabar"));
		// The stored userCustom_0 value starts 0-2-, matching the cara_0 face and the chosen
		// boca_2 that the play check finds as the face's child.
		assertTrue(prefs.getString("userCustom_0", "").startsWith("0-2-"));
		phone.tap(sprite("icon_salir"));
		assertEquals("closed ActivityGameCustomPlayer", lastSaid());

		start("ActivityGamePhysicsPlaying", "nivel", "level_0_1", "nivelBasico", true);
		phone.waitSeconds(1);
		Sprite face = sprite("cara_0");
		assertTrue(onScreen(face));
		assertEquals(face, sprite("boca_2").getParent());
	}

	@Test
	public void theLastHelpPanelLeadsToTheMenu() throws Exception {
		start("ActivityGameTutorial");
		for (int panel = 0; panel < 5; panel++) {
			phone.waitSeconds(2.5f);
			phone.tap(sprite("help_text"));
		}
		phone.waitSeconds(3);
		assertEquals("opened ActivityGameMenu", lastSaid());
	}
}
