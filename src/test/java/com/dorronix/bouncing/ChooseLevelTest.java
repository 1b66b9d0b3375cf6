/*
 * Checks the built-in level chooser: a tile fades and opens play with its level and records the
 * normal game type, tiles beyond the stored maxLevel lead back to the chooser, and the two arrows
 * page the camera.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;

import com.dorronix.bouncing.activities.ActivityGameChooseLevelCustom;

import org.junit.Test;

public class ChooseLevelTest extends GameTest {

	@Test
	public void aTileFadesAndOpensPlayWithItsLevel() throws Exception {
		start("ActivityGameChooseLevelNormal", "nivelBasico", true);
		phone.waitSeconds(2);
		phone.tap(text("1"));
		phone.waitSeconds(1);
		assertEquals("opened ActivityGamePhysicsPlaying nivel=level_0_1 nivelBasico=true", lastSaid());
		assertEquals("normal", prefs.getString("type_game", ""));
	}

	@Test
	public void tilesPastMaxLevelAreLocked() throws Exception {
		// With maxLevel 1, tile 2 is still playable and tile 3 is locked, so a tap on 3 is
		// expected to reopen ActivityGameChooseLevelNormal instead of play.
		prefs.edit().putInt("maxLevel", 1).commit();
		start("ActivityGameChooseLevelNormal", "nivelBasico", true);
		phone.waitSeconds(2);
		phone.tap(text("3"));
		phone.waitSeconds(1);
		assertEquals("opened ActivityGameChooseLevelNormal nivelBasico=true", lastSaid());
		phone.tap(text("2"));
		phone.waitSeconds(1);
		assertEquals("opened ActivityGamePhysicsPlaying nivel=level_1_2 nivelBasico=true", lastSaid());
	}

	@Test
	public void theArrowsPageTheView() throws Exception {
		start("ActivityGameChooseLevelNormal", "nivelBasico", true);
		phone.waitSeconds(2);
		ActivityGameChooseLevelCustom screen = (ActivityGameChooseLevelCustom) phone.top();
		phone.tap(phone.entities(com.dorronix.bouncing.menu.GraphicMenuLevelFlecha.class).get(0));
		phone.waitSeconds(1.5f);
		// The first arrow should bring the camera centre to about 1134 (400 + 733 + 1) and the
		// second back by 738 to about 396, each within one unit.
		assertEquals(400 + 733 + 1, screen.getEngine().getCamera().getCenterX(), 1);
		phone.tap(phone.entities(com.dorronix.bouncing.menu.GraphicMenuLevelFlecha.class).get(1));
		phone.waitSeconds(1.5f);
		assertEquals(400 + 733 - 738 + 1, screen.getEngine().getCamera().getCenterX(), 1);
	}
}
