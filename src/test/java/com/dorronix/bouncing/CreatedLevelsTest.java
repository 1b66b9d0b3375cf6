/*
 * Checks the chooser of maps listed in mapasUsuario: a tap plays a map, and holding a tile for a
 * second shows trash and edit icons on it. storeTwoMaps runs before each test, so every test
 * begins with maps a and b. holdDown switches the phone to real time and presses 20 pixels inside
 * the tile's top-left corner for one second. Tiles are found by their map key, while their labels
 * show only the part after mapaUsuario_.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.dorronix.bouncing.activities.ActivityGamePhysicsPlaying;
import com.dorronix.bouncing.menu.ResourceMenuLevelButton;

import org.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;

public class CreatedLevelsTest extends GameTest {

	@Before
	public void storeTwoMaps() {
		// Each name in mapasUsuario follows a '#'; a map is rows of '+' and three-character cells,
		// each row ending in %0A. Map a's second row holds PL0 then GO0; map b is one BX0 cell.
		prefs.edit().putString("mapasUsuario", "#mapaUsuario_a#mapaUsuario_b").putString("mapaUsuario_a", "+000+000%0A+000+PL0+000+GO0%0A")
				.putString("mapaUsuario_b", "+BX0%0A").commit();
	}

	private void holdDown(ResourceMenuLevelButton tile) throws Exception {
		float[] rect = phone.screenRect(tile);
		phone.setRealTime(true);
		phone.touch(MotionEvent.ACTION_DOWN, rect[0] + 20, rect[1] + 20);
		phone.waitSeconds(1);
		phone.touch(MotionEvent.ACTION_UP, rect[0] + 20, rect[1] + 20);
		phone.waitSeconds(0.2f);
	}

	private ResourceMenuLevelButton tile(String name) {
		return find(ResourceMenuLevelButton.class, t -> t.getName().equals(name));
	}

	@Test
	public void aTapPlaysTheStoredMap() throws Exception {
		start("ActivityGameChooseLevelCustom", "nivelBasico", false);
		phone.waitSeconds(2);
		assertTrue(onScreen(text(phone.top().getString(R.string.help_menu))));
		phone.tap(text("a"));
		phone.waitSeconds(1);
		assertEquals("opened ActivityGamePhysicsPlaying nivel=mapaUsuario_a nivelBasico=false", lastSaid());
		phone.waitSeconds(1);
		ActivityGamePhysicsPlaying play = (ActivityGamePhysicsPlaying) phone.top();
		// PL0 is the second cell of its row, so with 32-pixel cells the ball starts near x = 32.
		assertEquals(32, play.getPlayers().getPlayerActual().getX(), 1);
		assertTrue(onScreen(sprite("textura_go")));
	}

	@Test
	public void aHeldTileIsTrashedAndTheLastOneClosesTheScreen() throws Exception {
		start("ActivityGameChooseLevelCustom", "nivelBasico", false);
		phone.waitSeconds(2);
		ResourceMenuLevelButton b = tile("mapaUsuario_b");
		// Read before removal, so the check below can show b slid into a's old place within half a
		// pixel.
		float firstX = tile("mapaUsuario_a").getX(), firstY = tile("mapaUsuario_a").getY();
		holdDown(tile("mapaUsuario_a"));
		Sprite trash = find(Sprite.class, s -> s.getTextureRegion().toString().equals("icon_trash") && s.getParent() == tile("mapaUsuario_a"));
		assertTrue(shown(trash));
		float[] rect = phone.screenRect(trash);
		// The trash icon is the held tile's child and is tapped 4 pixels inside its top-right
		// corner.
		phone.tap(rect[2] - 4, rect[1] + 4);
		phone.waitSeconds(1);
		assertEquals("#mapaUsuario_b", prefs.getString("mapasUsuario", ""));
		assertEquals("", prefs.getString("mapaUsuario_a", ""));
		assertEquals(firstX, b.getX(), 0.5);
		assertEquals(firstY, b.getY(), 0.5);

		// Trashing the last map empties mapasUsuario and closes the screen.
		holdDown(b);
		rect = phone.screenRect(find(Sprite.class, s -> s.getTextureRegion().toString().equals("icon_trash") && s.getParent() == b));
		phone.tap(rect[2] - 4, rect[1] + 4);
		phone.waitSeconds(1);
		assertEquals("", prefs.getString("mapasUsuario", ""));
		assertEquals("closed ActivityGameChooseLevelCustom", lastSaid());
	}

	@Test
	public void editOpensTheEditorOnTheHeldMap() throws Exception {
		// ActivityGameHiscores is expected to list the same tiles and help text, and a held tile
		// there offers an edit icon, tapped near its top-left.
		start("ActivityGameHiscores", "nivelBasico", false);
		phone.waitSeconds(2);
		assertTrue(onScreen(text(phone.top().getString(R.string.help_menu))));
		holdDown(tile("mapaUsuario_b"));
		float[] rect = phone.screenRect(find(Sprite.class, s -> s.getTextureRegion().toString().equals("icon_edit") && s.getParent() == tile("mapaUsuario_b")));
		phone.tap(rect[0] + 4, rect[1] + 4);
		phone.waitSeconds(1);
		assertEquals("opened ActivityGamePhysicsCreationLevel nivel=mapaUsuario_b", lastSaid());
	}

	@Test
	public void aSecondTapOnTheShrinkingTrashDropsNoOtherTile() throws Exception {
		start("ActivityGameChooseLevelCustom", "nivelBasico", false);
		phone.waitSeconds(2);
		holdDown(tile("mapaUsuario_a"));
		float[] rect = phone.screenRect(find(Sprite.class, s -> s.getTextureRegion().toString().equals("icon_trash") && s.getParent() == tile("mapaUsuario_a")));
		phone.tap(rect[2] - 4, rect[1] + 4);
		// The second tap comes before any time passes and must remove nothing more: b stays listed
		// and on screen.
		phone.tap(rect[2] - 4, rect[1] + 4);
		phone.waitSeconds(1);
		assertEquals("#mapaUsuario_b", prefs.getString("mapasUsuario", ""));
		assertTrue(onScreen(tile("mapaUsuario_b")));
	}

	@Test
	public void aHeldTileStopsShakingAndPlaysAgainAfterHome() throws Exception {
		start("ActivityGameChooseLevelCustom", "nivelBasico", false);
		phone.waitSeconds(2);
		holdDown(tile("mapaUsuario_a"));
		phone.home();
		phone.waitSeconds(1);
		assertEquals(0, tile("mapaUsuario_a").getRotation(), 0.01);
		phone.tap(text("a"));
		phone.waitSeconds(1);
		assertEquals("opened ActivityGamePhysicsPlaying nivel=mapaUsuario_a nivelBasico=false", lastSaid());
	}
}
