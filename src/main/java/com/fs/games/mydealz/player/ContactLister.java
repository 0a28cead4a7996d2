/*
 * The listener keeps a running balance of begun minus ended contacts that involve the given
 * fixture. A count above zero means the fixture touches something at that moment. The fixture is
 * matched by reference on both sides of each contact.
 */
package com.fs.games.mydealz.player;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;

/**
 * Counts the contacts that are touching one fixture right now, whichever side of the contact the
 * fixture is on.
 */
public class ContactLister implements ContactListener {
	private Fixture fixture;
	private int contactCount = 0;
	
	public ContactLister(Fixture fixture) {
		this.fixture = fixture;
	}
	
	public int getContactCount() {
		return contactCount;
	}

	public void beginContact(Contact contact) {
		if (contact.getFixtureA() == fixture || contact.getFixtureB() == fixture)
			contactCount++;
	}

	/**
	 * The count returns to zero only if the world reports an end for every begin.
	 */
	public void endContact(Contact contact) {
		if (contact.getFixtureA() == fixture || contact.getFixtureB() == fixture)
			contactCount--;
	}

	public void preSolve(Contact contact, Manifold oldManifold) {}

	public void postSolve(Contact contact, ContactImpulse impulse) {}
}
