/*
 * Routes the start of each Box2D contact that involves the player body to the other body's contact
 * handler. The other body's user data is read as an Object[]. If entry 1 implements
 * IPlayerContactObject, it receives that body and the first world manifold point. End, pre-solve
 * and post-solve events are ignored.
 */
package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

public class PlayerContactListener implements ContactListener {
	private Body playerBody;
	
	public PlayerContactListener(Body playerBody) {
		this.playerBody = playerBody;
	}
	
	/**
	 * Contacts are matched by reference, so after this call only the new body counts as the
	 * player.
	 */
	public void setPlayerBody(Body playerBody) {
		this.playerBody = playerBody;
	}

	/**
	 * Each body that can touch the player must carry Object[] user data with at least two entries,
	 * or the cast or index fails. The player may be fixture A or fixture B, so both orders are
	 * checked.
	 */
	public void beginContact(Contact contact) {
		if(contact.getFixtureA().getBody() == playerBody) {
			Object[] userData = (Object[]) contact.getFixtureB().getBody().getUserData();
			if(userData[1] instanceof IPlayerContactObject)
				((IPlayerContactObject)userData[1]).onPlayerContact(contact.getFixtureB().getBody(), contact.getWorldManifold().getPoints()[0]);
		}else if(contact.getFixtureB().getBody() == playerBody) {
			Object[] userData = (Object[]) contact.getFixtureA().getBody().getUserData();
			if(userData[1] instanceof IPlayerContactObject)
				((IPlayerContactObject)userData[1]).onPlayerContact(contact.getFixtureA().getBody(), contact.getWorldManifold().getPoints()[0]);
		}
	}

	public void endContact(Contact contact) {}

	public void preSolve(Contact contact, Manifold oldManifold) {}

	public void postSolve(Contact contact, ContactImpulse impulse) {}
	
	public interface IPlayerContactObject {
		public void onPlayerContact(Body body, Vector2 pos);
	}
	
}
