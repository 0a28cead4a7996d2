/*
 * Section of three kinematic platforms that move up and down at different speeds between heights
 * 100 and 500, with two deal positions. init starts each platform moving upward, and act flips its
 * vertical velocity whenever it passes a bound.
 */
package com.fs.games.mydealz.level.sections;

import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section3 extends LevelSection {
	/**
	 * Bounds use the same scale as createBodyActor positions; body positions are multiplied by btw
	 * before they are compared.
	 */
	private final static float MAX_Y = 500,
							   MIN_Y = 100;
	
	private BodyActor platform1, platform2, platform3;
		
	public Section3(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(platform1 = createBodyActor(LevelObjects.KinematicPlatform, 50, 200));
		addActor(platform2 = createBodyActor(LevelObjects.KinematicPlatform, 250, 400));
		addActor(platform3 = createBodyActor(LevelObjects.KinematicPlatform, 450, 300));
		
		level.registerDealPosition(this, 200, 400, 0.3f);
		level.registerDealPosition(this, 400, 100, 0.3f);
		
		// Kinematic bodies keep this velocity until it is changed, so the differing speeds let the
		// platforms drift out of step.
		platform1.getBody().setLinearVelocity(0, 100* wtb);
		platform2.getBody().setLinearVelocity(0, 120* wtb);
		platform3.getBody().setLinearVelocity(0, 110* wtb);
	}

	@Override
	public void disposePhysics() {
		platform1.destroyBody();
		platform2.destroyBody();
		platform3.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		return 630;
	}
	
	@Override
	public void act(float delta) {
		// Platform1 starts at 200 moving up at 100, passes 500 and is set to -100, then falls
		// below 100 and is sent up again. While a platform stays past a bound, the same velocity
		// is set again each frame.
		if(platform1.getBody().getPosition().y * btw > MAX_Y)
			platform1.getBody().setLinearVelocity(0, - 100* wtb);
		else if(platform1.getBody().getPosition().y * btw < MIN_Y)
			platform1.getBody().setLinearVelocity(0, 100* wtb);
	
		if(platform2.getBody().getPosition().y * btw > MAX_Y)
			platform2.getBody().setLinearVelocity(0, - 120* wtb);
		else if(platform2.getBody().getPosition().y * btw < MIN_Y)
			platform2.getBody().setLinearVelocity(0, 120* wtb);
	
		if(platform3.getBody().getPosition().y * btw > MAX_Y)
			platform3.getBody().setLinearVelocity(0, - 110* wtb);
		else if(platform3.getBody().getPosition().y * btw < MIN_Y)
			platform3.getBody().setLinearVelocity(0, 110* wtb);
		
		super.act(delta);
	}

}
