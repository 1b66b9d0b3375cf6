/*
 * Drives the level editor through its tool menu, grid taps, on-screen keyboard and play and pause
 * icons, then checks the grid, the stored maps and the ball. Each test calls open first, which
 * keeps the top activity in editor; choose and tapCell then place pieces, addressed by column then
 * row in 32-pixel cells. Maps are checked after URLDecoder, as rows split at newlines and cells at
 * spaces. The first test also starts a LevelsServer on port 80 whose stored-level reports go to
 * said, so the upload can be awaited.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.dorronix.bouncing.activities.ActivityGamePhysicsCreationLevel;
import com.dorronix.bouncing.constants.ConstantsEnumErrors;
import com.dorronix.bouncing.resources.creation.ResourceCreationsGrid;
import com.dorronix.bouncing.ui.GraphicLetra;

import java.net.URLDecoder;

import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import device.LevelsServer;

public class EditorTest extends GameTest {
	private ActivityGamePhysicsCreationLevel editor;

	private void open(Object... extras) throws Exception {
		start("ActivityGamePhysicsCreationLevel", extras);
		phone.waitSeconds(1);
		editor = (ActivityGamePhysicsCreationLevel) phone.top();
	}

	/** Taps the middle of a grid cell, through the camera. */
	private void tapCell(int x, int y) {
		// The probe is the 16 by 16 square centred in the cell, with a local-to-scene conversion
		// that adds only its own position: cell (6, 15) spans x 200 to 216 and y 488 to 504, and
		// is tapped at (208, 496).
		float[] rect = phone.screenRect(new Rectangle(x * 32 + 8, y * 32 + 8, 16, 16, null) {
			@Override
			public float[] convertLocalToSceneCoordinates(float pX, float pY) {
				return new float[] { getX() + pX, getY() + pY };
			}
		});
		phone.tap((rect[0] + rect[2]) / 2, (rect[1] + rect[3]) / 2);
	}

	private void choose(String piece) throws Exception {
		phone.tap(sprite("icon_tools"));
		phone.waitSeconds(1);
		// The ball tool is the player_0 sprite whose parent is neither null nor the scene; other
		// tools are found by textura_ plus the code.
		RectangularShape chosen = piece.equals("player") ? find(Sprite.class, s -> s.getTextureRegion().toString().equals("player_0") && s.getParent() != null
				&& s.getParent() != editor.getScene()) : sprite("textura_" + piece);
		phone.tap(chosen);
		phone.waitSeconds(1);
	}

	private void type(String keys) {
		for (char key : keys.toCharArray()) {
			phone.tap(find(GraphicLetra.class, l -> l.getText().toString().equals("" + key)));
		}
	}

	@Test
	public void placedPiecesAreSavedUploadedAndEditedAgain() throws Exception {
		LevelsServer server = new LevelsServer(80, name -> phone.say("levels server stored " + name));
		try {
			open();
			choose("bx");
			tapCell(6, 15);
			choose("player");
			tapCell(4, 14);
			choose("go");
			tapCell(12, 17);
			phone.tap(sprite("icon_save"));
			phone.waitSeconds(1);
			type("hilx");
			// Typing hilx and one backspace leaves hil, saved as mapaUsuario_hil.
			phone.tap(sprite("backspace"));
			phone.tap(sprite("return"));
			phone.waitSeconds(1);
			assertEquals("#mapaUsuario_hil", prefs.getString("mapasUsuario", ""));
			String map = URLDecoder.decode(prefs.getString("mapaUsuario_hil", ""), "UTF-8");
			String[] rows = map.split("\n");
			assertEquals(18, rows.length);
			// After trim and a split on spaces, index 6 of row 15 is BX0, matching tapCell(6, 15).
			assertEquals("BX0", rows[15].trim().split(" ")[6]);
			assertEquals("PL0", rows[14].trim().split(" ")[4]);
			assertEquals("GO0", rows[17].trim().split(" ")[12]);
			// The upload is awaited by polling up to 50 times, 100 ms apart (about 5 s), settling
			// the phone each round.
			for (int i = 0; i < 50 && !said.contains("levels server stored hil"); i++) {
				Thread.sleep(100);
				phone.settle();
			}
			// Spaces and newlines in the server copy become + and %0A, so it can equal the stored
			// string.
			assertEquals(prefs.getString("mapaUsuario_hil", ""), server.getLevel("hil").replace(" ", "+").replace("\n", "%0A"));
		} finally {
			server.stop();
		}
		phone.tap(find(Sprite.class, s -> s.getTextureRegion().toString().equals("icon_close") && s.getParent() == editor.getHUD()));
		assertEquals("closed ActivityGamePhysicsCreationLevel", lastSaid());

		open("nivel", "mapaUsuario_hil");
		assertEquals("BX", editor.getGrid().getTile(6, 15).getName());
		assertTrue(editor.getGrid().isPlayerAdd() && editor.getGrid().isGoalAdd());
	}

	@Test
	public void theSamePieceAgainErasesItAndAnotherReplacesIt() throws Exception {
		open();
		choose("bx");
		tapCell(6, 15);
		// The same piece again empties the cell, a third tap restores BX, and R1 on BX replaces it
		// instead of erasing.
		tapCell(6, 15);
		assertNull(editor.getGrid().getTile(6, 15));
		tapCell(6, 15);
		choose("r1");
		tapCell(6, 15);
		assertEquals("R1", editor.getGrid().getTile(6, 15).getName());
		choose("player");
		tapCell(4, 14);
		tapCell(5, 14);
		// Split with limit -1 keeps trailing empty pieces, so pieces minus one counts every PL:
		// placing the ball twice must leave one.
		assertEquals(1, URLDecoder.decode(editor.getGrid().getMap(), "UTF-8").split("PL", -1).length - 1);
	}

	@Test
	public void withoutMultitouchATapStillPlacesAPiece() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, false);
		open();
		choose("bx");
		tapCell(6, 15);
		assertEquals("BX", editor.getGrid().getTile(6, 15).getName());
	}

	@Test
	public void pauseHoldsABallInMidAir() throws Exception {
		open();
		choose("player");
		tapCell(4, 8);
		choose("go");
		tapCell(12, 17);
		float y = editor.getPlayers().getPlayerActual().getY();
		phone.tap(sprite("icon_play"));
		phone.waitSeconds(0.4f);
		phone.tap(sprite("icon_pause"));
		// Dropped from row 8, the ball falls more than 16 pixels in 0.4 s of play, then holds
		// within half a pixel while paused.
		assertTrue(editor.getPlayers().getPlayerActual().getY() > y + 16);
		y = editor.getPlayers().getPlayerActual().getY();
		phone.waitSeconds(1);
		assertEquals(y, editor.getPlayers().getPlayerActual().getY(), 0.5);
	}

	@Test
	public void playNeedsABallThenAGoalThenSimulates() throws Exception {
		open();
		// Play refuses in order: no ball shows need_player, and a ball without a goal shows
		// need_goal; each alert is closed by tapping its sprite.
		phone.tap(sprite("icon_play"));
		phone.waitSeconds(1);
		assertTrue(onScreen(text(editor.getString(R.string.need_player))));
		phone.tap(sprite("alert"));
		phone.waitSeconds(1);
		choose("player");
		tapCell(4, 14);
		phone.tap(sprite("icon_play"));
		phone.waitSeconds(1);
		assertTrue(onScreen(text(editor.getString(R.string.need_goal))));
		phone.tap(sprite("alert"));
		phone.waitSeconds(1);
		choose("go");
		tapCell(12, 17);
		float y = editor.getPlayers().getPlayerActual().getY();
		phone.tap(sprite("icon_play"));
		phone.waitSeconds(2.5f);
		assertFalse(phone.entities(Line.class).get(0).isVisible());
		assertTrue(editor.getPlayers().getPlayerActual().getY() > y + 64);
		phone.tap(sprite("icon_pause"));
		y = editor.getPlayers().getPlayerActual().getY();
		phone.waitSeconds(1);
		assertEquals(y, editor.getPlayers().getPlayerActual().getY(), 0.5);
	}

	@Test
	public void aNewNameIsListedOnceAndAnExistingOneIsRefused() throws Exception {
		open();
		// hi saves after hill, so an existing name is matched whole, not as a prefix; saving hill
		// again returns ERROR_NIVEL_EXISTE and leaves its stored map unchanged, though the grid
		// now differs.
		assertEquals(ConstantsEnumErrors.ERROR_NINGUNO, editor.getScreen().saveMapa(editor, "hill"));
		assertEquals(ConstantsEnumErrors.ERROR_NINGUNO, editor.getScreen().saveMapa(editor, "hi"));
		String hill = prefs.getString("mapaUsuario_hill", "");
		editor.getGrid().addTile(3, 3, "BX");
		assertEquals(ConstantsEnumErrors.ERROR_NIVEL_EXISTE, editor.getScreen().saveMapa(editor, "hill"));
		assertEquals(hill, prefs.getString("mapaUsuario_hill", ""));
		assertEquals("#mapaUsuario_hill#mapaUsuario_hi", prefs.getString("mapasUsuario", ""));
	}

	@Test
	public void rowZeroColumnZeroAndOutsideTheGridHoldNothing() throws Exception {
		open();
		ResourceCreationsGrid grid = editor.getGrid();
		// Column 0, row 0, column 100 and row 18 all take nothing while (1, 1) does, so the first
		// decoded row never holds BX.
		grid.addTile(0, 5, "BX");
		grid.addTile(5, 0, "BX");
		grid.addTile(100, 5, "BX");
		grid.addTile(5, 18, "BX");
		grid.addTile(1, 1, "BX");
		assertNull(grid.getTile(0, 5));
		assertNull(grid.getTile(5, 0));
		assertNull(grid.getTile(100, 5));
		assertNull(grid.getTile(5, 18));
		assertEquals("BX", grid.getTile(1, 1).getName());
		assertFalse(URLDecoder.decode(grid.getMap(), "UTF-8").split("\n")[0].contains("BX"));
	}

	@Test
	public void aBallOnARoundPiecePlaysAgainAfterAPause() throws Exception {
		open();
		choose("ma");
		tapCell(4, 16);
		choose("player");
		tapCell(4, 13);
		choose("go");
		tapCell(12, 17);
		// After play, pause, play again and a tap at (400, 200), the ball placed on the MA piece
		// must be below y = 400 within 1.5 s.
		phone.tap(sprite("icon_play"));
		phone.waitSeconds(1.5f);
		phone.tap(sprite("icon_pause"));
		phone.tap(sprite("icon_play"));
		phone.tap(400, 200);
		phone.waitSeconds(1.5f);
		assertTrue(editor.getPlayers().getPlayerActual().getY() > 400);
	}
}
