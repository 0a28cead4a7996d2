/*
 * Section of three Platform2 bodies at varying heights with one registered deal position, 850
 * wide.
 */
package com.fs.games.mydealz.level.sections;

import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section0 extends LevelSection {
	private BodyActor platform1, platform2, platform3;
	
	public Section0(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(platform1 = createBodyActor(LevelObjects.Platform2, 100, 150));
		addActor(platform2 = createBodyActor(LevelObjects.Platform2, 400, 450));
		addActor(platform3 = createBodyActor(LevelObjects.Platform2, 650, 100));
		
		level.registerDealPosition(this, 500, 300, 0.4f);
	}

	/**
	 * Destroys every body init created, so init must have run first.
	 */
	@Override
	public void disposePhysics() {
		platform1.destroyBody();
		platform2.destroyBody();
		platform3.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		return 850;
	}

}
