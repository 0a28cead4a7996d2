/*
 * Section of two ground pairs around a gap, with a body spinning at a constant rate above the gap
 * and a deal position at ground level beneath it.
 */
package com.fs.games.mydealz.level.sections;

import com.badlogic.gdx.math.MathUtils;
import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section5 extends LevelSection {
	private BodyActor ground1, ground2, ground3, ground4, rotatingThing;
	
	public Section5(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(ground1 = createBodyActor(LevelObjects.Ground, 0, 0));
		addActor(ground2 = createBodyActor(LevelObjects.Ground, 116, 0));
		addActor(ground3 = createBodyActor(LevelObjects.Ground, 500, 0));
		addActor(ground4 = createBodyActor(LevelObjects.Ground, 616, 0));
		
		addActor(rotatingThing = createBodyActor(LevelObjects.RotatingThing, 336, 150));
		// Centers the actor's origin and shifts its offset by half its size so it turns around its
		// middle as the body spins.
		rotatingThing.setOrigin(rotatingThing.getWidth() / 2, rotatingThing.getHeight() / 2);
		rotatingThing.setOffset(-rotatingThing.getWidth() / 2, -rotatingThing.getHeight() / 2);
		// PI / 2 radians per second is a quarter turn each second, a full turn every 4 seconds.
		rotatingThing.getBody().setAngularVelocity(MathUtils.PI / 2);
		
		level.registerDealPosition(this, 316, 0, 0.7f);
	}

	@Override
	public void disposePhysics() {
		ground1.destroyBody();
		ground2.destroyBody();
		ground3.destroyBody();
		ground4.destroyBody();
		rotatingThing.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		// The last ground's x of 616 plus the 116 step between paired grounds.
		return 732;
	}

}
