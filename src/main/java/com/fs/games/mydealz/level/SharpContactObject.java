/*
 * Damages the player once on contact, marks the touched body as removed, and later destroys its
 * body and removes its actor.
 */
package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.utils.Timer;
import com.fs.games.mydealz.MainGameScreen;
import com.fs.games.mydealz.hud.BodyActor;

public class SharpContactObject implements PlayerContactListener.IPlayerContactObject {
	private float damage;
	
	public SharpContactObject(float damage) {
		this.damage = damage;
	}

	public void onPlayerContact(final Body body, Vector2 pos) {
		// Entry 2 of the user data is the removed flag; it blocks repeated hits from further
		// contacts that begin before the deferred removal runs.
		if((Boolean) ((Object[])body.getUserData())[2]) //if removed
			return;
		
		MainGameScreen.gameStateManager.hit(damage);
		MainGameScreen.gameStateManager.getMainCharacter().spreadBlood(pos);
		
		((Object[])body.getUserData())[2] = true;
		
		// Box2D does not allow destroying bodies while the world is stepping, and contact
		// callbacks run during the step, so destruction is posted as a Timer task. Entry 0 of the
		// user data must be the owning BodyActor.
		Timer.post(new Timer.Task() {
			@Override
			public void run() {
				Object[] userData = (Object[]) body.getUserData();
				BodyActor actor = (BodyActor) userData[0];
				
				actor.destroyBody();
				actor.remove();
			}
		});
	}
}
