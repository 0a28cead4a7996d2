/*
 * Short section of two adjacent grounds, 232 wide, with one deal position high above them.
 */
package com.fs.games.mydealz.level.sections;

import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section2 extends LevelSection {
	
	private BodyActor ground1, ground2;
	
	public Section2(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(ground1 = createBodyActor(LevelObjects.Ground, 0, 0));
		addActor(ground2 = createBodyActor(LevelObjects.Ground, 116, 0));
		
		
		level.registerDealPosition(this, 100, 500, 0.1f);	
	}

	@Override
	public void disposePhysics() {
		ground1.destroyBody();
		ground2.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		// 116 for the second ground's x plus the same 116 step again.
		return 232;
	}

}
