/*
 * Exercises the game's rules without driving a screen: piece codes classified by
 * ConstantsElements, offsets of a piece in its cell, a level asset and a stored map read by
 * UtilScreen, removal of a stored map, and a UtilDataBeanUser round trip through its serialised
 * form.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorronix.bouncing.activities.ActivityGameMenu;
import com.dorronix.bouncing.constants.ConstantsElements;
import com.dorronix.bouncing.util.UtilDataBeanUser;
import com.dorronix.bouncing.util.UtilScreen;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsSharedVariables;

import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RulesTest extends GameTest {

	@Test
	public void piecesAreClassifiedByTheirCode() {
		// Codes are passed in both cases here, such as fu and FU; FU is dead and static but not
		// ground, while BX and GO are not static.
		assertTrue(ConstantsElements.isGround("m1"));
		assertFalse(ConstantsElements.isGround("FU"));
		assertTrue(ConstantsElements.isAnimated("fu"));
		assertTrue(ConstantsElements.isDead("FU") && ConstantsElements.isDead("pi") && ConstantsElements.isDead("F1"));
		assertFalse(ConstantsElements.isDead("M1"));
		assertTrue(ConstantsElements.isStatic("es") && ConstantsElements.isStatic("FU") && ConstantsElements.isStatic("CO"));
		assertFalse(ConstantsElements.isStatic("BX") || ConstantsElements.isStatic("GO"));
		assertTrue(ConstantsElements.isBox("B1") && ConstantsElements.isRound("MA") && ConstantsElements.isRock("R1"));
	}

	@Test
	public void piecesAreOffsetInTheirCellBySizeAndByModifier() {
		// getDespl takes the sprite and the code, so the same 24 by 20 piece gets a different
		// offset for each code; getDesplByModifier needs only the modifier.
		ActivityGameMenu activity = Robolectric.buildActivity(ActivityGameMenu.class).create().get();
		GUtilsGraphicsSpriteAndEngine low = new GUtilsGraphicsSpriteAndEngine(activity, new TextureRegion("low", 24, 20));
		assertArrayEquals(new float[] { 0, 12 }, ConstantsElements.getDespl(low, "M1"), 0);
		assertArrayEquals(new float[] { -8, 0 }, ConstantsElements.getDespl(low, "M3"), 0);
		assertArrayEquals(new float[] { 8, 12 }, ConstantsElements.getDespl(low, "NW"), 0);
		assertArrayEquals(new float[] { 0, -7 }, ConstantsElements.getDespl(low, "P2"), 0);
		assertArrayEquals(new float[] { 0, 0 }, ConstantsElements.getDespl(low, "BX"), 0);
		assertArrayEquals(new float[] { 10, 0 }, ConstantsElements.getDesplByModifier("1"), 0);
		assertArrayEquals(new float[] { 0, 20 }, ConstantsElements.getDesplByModifier("3"), 0);
		assertArrayEquals(new float[] { 0, 0 }, ConstantsElements.getDesplByModifier("2"), 0);
	}

	@Test
	public void aLevelFileIsReadIntoPiecesAndModifiers() {
		UtilScreen screen = new UtilScreen();
		// level_1_2 comes from the app's assets as 18 rows of 30 two-character cells, with
		// modifiers in a parallel list at the same indices, so get(12)[2] is M1 with modifier 2;
		// cell (0, 0) reads 00.
		screen.loadScreen(RuntimeEnvironment.getApplication().getAssets(), "level_1_2");
		assertEquals("Spikes and platforms", screen.getName());
		assertEquals(18, screen.getScreen().size());
		assertEquals(30, screen.getScreen().get(0).length);
		assertEquals("M1", screen.getScreen().get(12)[2]);
		assertEquals("2", screen.getModificadores().get(12)[2]);
		assertEquals("PL", screen.getScreen().get(10)[2]);
		assertEquals("00", screen.getScreen().get(0)[0]);
	}

	@Test
	public void aStoredMapIsReadRowByRowWithNothingPastItsCells() {
		GUtilsSharedVariables shared = new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), "cauldron");
		// Each cell's third character is its modifier. This map reads as two rows, and every row
		// array has three slots: the slot past the last cell stays null in both pieces and
		// modifiers.
		shared.setVariable("mapaUsuario_x", "+BX0+GO1%0A+PL0%0A");
		UtilScreen screen = new UtilScreen();
		screen.loadScreen(shared, "mapaUsuario_x");
		assertEquals(2, screen.getScreen().size());
		assertArrayEquals(new String[] { "BX", "GO", null }, screen.getScreen().get(0));
		assertArrayEquals(new String[] { "0", "1", null }, screen.getModificadores().get(0));
		assertEquals("PL", screen.getScreen().get(1)[0]);
	}

	@Test
	public void removingAMapDropsItsNameAndItsData() {
		GUtilsSharedVariables shared = new GUtilsSharedVariables(RuntimeEnvironment.getApplication(), "cauldron");
		shared.setVariable("mapasUsuario", "#mapaUsuario_a#mapaUsuario_b#mapaUsuario_c");
		shared.setVariable("mapaUsuario_b", "+BX0%0A");
		// Removing the middle name keeps the others in order and empties that map's entry;
		// removing the other two leaves an empty list string.
		new UtilScreen().removeMapa(shared, "mapaUsuario_b");
		assertEquals("#mapaUsuario_a#mapaUsuario_c", shared.getVariable("mapasUsuario"));
		assertEquals("", shared.getVariable("mapaUsuario_b"));
		new UtilScreen().removeMapa(shared, "mapaUsuario_a");
		new UtilScreen().removeMapa(shared, "mapaUsuario_c");
		assertEquals("", shared.getVariable("mapasUsuario"));
	}

	@Test
	public void aBallFaceIsReadBackFromItsSerialisedForm() {
		// The serialised string of (2, 1, 12.5, 3) rebuilds a bean with the same four values, the
		// floats exactly.
		UtilDataBeanUser bean = new UtilDataBeanUser(new UtilDataBeanUser(2, 1, 12.5f, 3f).getSerialized());
		assertEquals(2, bean.getCara());
		assertEquals(1, bean.getBoca());
		assertEquals(12.5f, bean.getpXBoca(), 0);
		assertEquals(3f, bean.getpYBoca(), 0);
	}
}
