/*
 * Plays levels on ActivityGamePhysicsPlaying with taps and tilts and checks the ball, the pieces,
 * the panels and the stored progress. play starts a level with nivelBasico true and hands back the
 * screen after two seconds.
 */
package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.physics.box2d.Body;
import com.dorronix.bouncing.activities.ActivityGamePhysicsPlaying;
import com.dorronix.bouncing.graphics.GraphicObjectAnimated;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;

public class PlayTest extends GameTest {

	private ActivityGamePhysicsPlaying play(String level) throws Exception {
		start("ActivityGamePhysicsPlaying", "nivel", level, "nivelBasico", true);
		phone.waitSeconds(2);
		return (ActivityGamePhysicsPlaying) phone.top();
	}

	@Test
	public void tiltRollsTheBallToTheGoalWhichRaisesMaxLevelAndKeepsTheTime() throws Exception {
		start("ActivityGameChooseLevelNormal", "nivelBasico", true);
		phone.waitSeconds(2);
		phone.tap(text("1"));
		phone.waitSeconds(3);
		assertTrue(phone.top().getClass() == ActivityGamePhysicsPlaying.class);
		// A tilt of 5 on the first level must reach the goal within five seconds: completed shows,
		// maxLevel goes from 0 to 1 and hiscore_1 is above 0.
		phone.tilt(5);
		phone.waitSeconds(5);
		assertTrue(onScreen(sprite("completed")));
		assertEquals(1, prefs.getInt("maxLevel", 0));
		assertTrue(prefs.getInt("hiscore_1", 0) > 0);
		phone.tap(sprite("icon_next"));
		// Next opens level_1_2 and then closes this screen, so the opening is the second-to-last
		// line.
		assertEquals("opened ActivityGamePhysicsPlaying nivel=level_1_2 nivelBasico=true", said.get(said.size() - 2));
		assertEquals("closed ActivityGamePhysicsPlaying", lastSaid());
	}

	@Test
	public void aTapMakesTheBallJumpAndTiltRollsItBothWays() throws Exception {
		ActivityGamePhysicsPlaying play = play("level_0_1");
		Sprite ball = play.getPlayers().getPlayerActual();
		float restingY = ball.getY();
		phone.tap(400, 300);
		phone.waitSeconds(0.3f);
		// A tap lifts the ball more than 32 pixels in 0.3 s; 1.5 s later it rests within a pixel
		// of where it started.
		assertTrue(ball.getY() < restingY - 32);
		phone.waitSeconds(1.5f);
		assertEquals(restingY, ball.getY(), 1);
		float x = ball.getX();
		phone.tilt(5);
		phone.waitSeconds(0.5f);
		assertTrue(ball.getX() > x + 10);
		x = ball.getX();
		phone.tilt(-5);
		phone.waitSeconds(1);
		assertTrue(ball.getX() < x - 10);
	}

	@Test
	public void spikesBurstTheBallIntoTheFailedPanelAndReplayReopensTheLevel() throws Exception {
		ActivityGamePhysicsPlaying play = play("level_1_2");
		// A tilt of 5 on level_1_2 takes the ball off screen within 1.5 s; 2 s later fail shows,
		// maxLevel stays 0, and replay reopens the level.
		phone.tilt(5);
		phone.waitSeconds(1.5f);
		assertFalse(onScreen(play.getPlayers().getPlayerActual()));
		phone.waitSeconds(2);
		assertTrue(onScreen(sprite("fail")));
		assertFalse(onScreen(sprite("completed")));
		assertEquals(0, prefs.getInt("maxLevel", 0));
		phone.tap(sprite("icon_replay"));
		assertEquals("opened ActivityGamePhysicsPlaying nivel=level_1_2 nivelBasico=true", said.get(said.size() - 2));
	}

	@Test
	public void aPlatformWithModifierTwoFallsAfterTheBallLandsOnIt() throws Exception {
		start("ActivityGamePhysicsPlaying", "nivel", "level_1_2", "nivelBasico", true);
		phone.waitSeconds(0.5f);
		// The M1 at x = 64 is column 2 of row 12, with modifier 2 as RulesTest reads level_1_2. It
		// stays put from 0.5 s to 1.1 s, then has dropped more than 32 pixels by 2.1 s.
		Sprite platform = find(Sprite.class, s -> s.getTextureRegion().toString().equals("textura_m1") && s.getX() == 64);
		float y = platform.getY();
		phone.waitSeconds(0.6f);
		assertEquals(y, platform.getY(), 0.01);
		phone.waitSeconds(1);
		assertTrue(platform.getY() > y + 32);
	}

	@Test
	public void aBallOfTheHeaderTakesTheCurrentOnesPlace() throws Exception {
		ActivityGamePhysicsPlaying play = play("level_0_1");
		float x = play.getPlayers().getPlayerActual().getX();
		phone.tap(find(Sprite.class, s -> s.getTextureRegion().toString().equals("player_2") && s.getParent() == play.getHUD()));
		phone.waitSeconds(0.5f);
		Sprite ball = play.getPlayers().getPlayerActual();
		assertEquals("player_2", ball.getTextureRegion().toString());
		assertTrue(shown(ball));
		assertEquals(x, ball.getX(), 2);
	}

	@Test
	public void spikesStayWhereTheyAreDrawnAndFireMovingUpAndDownTurnsBack() throws Exception {
		// empty is ten 000 cells; the six rows put PI0 at column 3 and FU3 at column 6 of row 3,
		// and PL0 at column 8 of row 5.
		String empty = "+000".repeat(10) + "%0A";
		prefs.edit().putString("mapasUsuario", "#mapaUsuario_h").putString("mapaUsuario_h", empty + empty + empty
				+ "+000+000+000+PI0+000+000+FU3+000+000+000%0A" + empty + "+000+000+000+000+000+000+000+000+PL0+000%0A").commit();
		start("ActivityGamePhysicsPlaying", "nivel", "mapaUsuario_h", "nivelBasico", false);
		phone.waitSeconds(0.05f);
		ActivityGamePhysicsPlaying play = (ActivityGamePhysicsPlaying) phone.top();
		GraphicObjectAnimated fire = find(GraphicObjectAnimated.class, f -> true);
		float y = fire.getY();
		// Each 0.1 s sample of the fire over 2.5 s stays within 10 pixels of the one before.
		for (int i = 0; i < 25; i++) {
			phone.waitSeconds(0.1f);
			assertEquals(y, fire.getY(), 10);
			y = fire.getY();
		}
		Sprite spikes = sprite("textura_pi");
		Body body = play.getPhysicsWorld().getPhysicsConnectorManager().findBodyByShape(spikes);
		// The spikes body's position times 32 must sit within a pixel of the sprite's vertical
		// middle, its top plus half its height.
		assertEquals(spikes.getY() + spikes.getHeight() / 2, body.getPosition().y * 32, 1);
	}
}
