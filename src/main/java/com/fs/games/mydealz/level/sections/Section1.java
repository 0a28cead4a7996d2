/*
 * Section with two pairs of grounds on either side of a gap and two platforms turned upright as
 * walls. When a main character exists, a TargetCanon below the gap aims at it. disposePhysics
 * destroys the bodies and the canon's projectiles.
 */
package com.fs.games.mydealz.level.sections;

import com.badlogic.gdx.math.MathUtils;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.MainGameScreen;
import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;
import com.fs.games.mydealz.level.TargetCanon;

public class Section1 extends LevelSection {
	private BodyActor platform1, platform2,
					  platform3, platform4;
	private BodyActor wall1, wall2;
	
	private TargetCanon canon;
	
	public Section1(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(platform1 = createBodyActor(LevelObjects.Ground, 0, 0));
		addActor(platform2 = createBodyActor(LevelObjects.Ground, 116, 0));
		addActor(platform3 = createBodyActor(LevelObjects.Ground, 470, 0));
		addActor(platform4 = createBodyActor(LevelObjects.Ground, 586, 0));
		addActor(wall1 = createBodyActor(LevelObjects.Platform, 250, 20));
		addActor(wall2 = createBodyActor(LevelObjects.Platform, 470, 20));
		
		// Turns each platform a quarter turn, PI / 2 radians, about its body position so it stands
		// vertical.
		wall1.getBody().setTransform(wall1.getBody().getPosition(), MathUtils.PI / 2);
		wall2.getBody().setTransform(wall2.getBody().getPosition(), MathUtils.PI / 2);
		
		// The canon needs a target, so it is skipped without a main character; for the same reason
		// disposePhysics checks canon for null.
		if(MainGameScreen.gameStateManager.getMainCharacter() != null) {
			// Aims at half the character sprite's width across and 70% of its height up, firing at
			// frequency 0.6.
			addActor(canon = new TargetCanon(this, 0.6f, 
					MainGameScreen.gameStateManager.getMainCharacter(),
					Assets.main_char.getRegionWidth() / 2,
					Assets.main_char.getRegionHeight() * 0.7f));
			
			// Placed below ground level at x 340, between the grounds at 116 and 470, and turned
			// upside down.
			canon.setPosition(340, -50);
			canon.setRotation(180);
		}
		
		level.registerDealPosition(this, 330, 350, 0.4f);
	}		 

	@Override
	public void disposePhysics() {
		platform1.destroyBody();
		platform2.destroyBody();
		platform3.destroyBody();
		platform4.destroyBody();
		wall1.destroyBody();
		wall2.destroyBody();
		
		if(canon != null)
			canon.disposeProjectiles();
	}

	@Override
	public float getSectionWidth() {
		// The last ground's x of 586 plus the 116 step used between paired grounds.
		return 702;
	}

}
