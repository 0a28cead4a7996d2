package com.fs.games.mydealz.utils;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.util.ArrayList;

/**
 * A world takes a single contact listener. This one hands every callback on to each listener
 * added to it, in the order they were added.
 */
public class MultiContactListener implements ContactListener {

  private ArrayList<ContactListener> listeners = new ArrayList<ContactListener>();

  public void addListener(ContactListener listener) {
    listeners.add(listener);
  }

  @Override
  public void beginContact(Contact contact) {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).beginContact(contact);
    }
  }

  @Override
  public void endContact(Contact contact) {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).endContact(contact);
    }
  }

  @Override
  public void preSolve(Contact contact, Manifold oldManifold) {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).preSolve(contact, oldManifold);
    }
  }

  @Override
  public void postSolve(Contact contact, ContactImpulse impulse) {
    for (int i = 0; i < listeners.size(); i++) {
      listeners.get(i).postSolve(contact, impulse);
    }
  }
}
