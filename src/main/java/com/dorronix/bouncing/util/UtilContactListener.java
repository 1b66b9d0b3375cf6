/*
 * Builds the Box2D contact listener for a physics activity, turning collisions between the player
 * and tagged world objects into game actions. beginContact reads a UtilBodyUserData tag from
 * fixture A's body and the player marker from fixture B's body. It then drops the object, finishes
 * the level, collects a star or ends the game. endContact clears the current player's jumping flag
 * when either body is the player.
 */
package com.dorronix.bouncing.util;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.dorronix.bouncing.activities.ActivityGamePhysicsBasic;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

public class UtilContactListener {

	public static ContactListener getContactListener(final ActivityGamePhysicsBasic activity) {
		return new ContactListener() {

			@Override
			public void endContact(Contact contact) {
				Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();
				// Bodies without user data are skipped, so the equals calls never meet null.
				if (x1.getBody().getUserData() != null && x2.getBody().getUserData() != null) {
					if (x2.getBody().getUserData().equals("player") || x1.getBody().getUserData().equals("player")) {
						activity.getPlayers().getPlayerActual().setSaltando(false);	
					}
				}
			}

			@Override
			public void beginContact(Contact contact) {
				final Fixture x1 = contact.getFixtureA();
				Fixture x2 = contact.getFixtureB();
				
				// The player's data is text, and a round piece can meet it as either fixture.
				UtilBodyUserData userDataX1 = x1.getBody().getUserData() instanceof UtilBodyUserData ? (UtilBodyUserData)x1.getBody().getUserData() : null;
				if (userDataX1 != null && x2.getBody().getUserData() != null) {
					if (userDataX1.getValue().equals("objeto_cae") && x2.getBody().getUserData().equals("player")) {
						// The body type change runs later from an engine update handler, outside
						// the contact callback, because Box2D does not allow bodies to be changed
						// during a step; after 1.2 s the piece becomes dynamic and falls.
						activity.getEngine().registerUpdateHandler(new TimerHandler(1.2f, new ITimerCallback() {    
							@Override
							public void onTimePassed(final TimerHandler pTimerHandler) {
								// Resets and unregisters itself, so the change runs only once.
								pTimerHandler.reset();
								activity.getEngine().unregisterUpdateHandler(pTimerHandler);
								x1.getBody().setType(BodyDef.BodyType.DynamicBody);
							}
						}));
					} else if (userDataX1.getValue().equals("objeto_goal") && x2.getBody().getUserData().equals("player")) {
						activity.getPlayers().getPlayerActual().doLevelUp();	
					} else if (userDataX1.getValue().equals("objeto_star") && x2.getBody().getUserData().equals("player")) {
						// The star's extra text is parsed as an integer, so it must hold digits or
						// parseInt throws.
						activity.getCabeceraHUD().moveStar(Integer.parseInt(userDataX1.getExtra()));
					} else if (userDataX1.getValue().equals("objeto_dead") && x2.getBody().getUserData().equals("player")) {
						activity.doGameOver();	
					}
				}
			}

			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		};
	}
}
