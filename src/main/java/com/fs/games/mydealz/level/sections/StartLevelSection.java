/*
 * Opening section made of one ground, 116 wide, with no deal position; LevelSections allows it
 * only up to x 500.
 */
package com.fs.games.mydealz.level.sections;

import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class StartLevelSection extends LevelSection {

	private BodyActor ground;
	
	public StartLevelSection(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(ground = createBodyActor(LevelObjects.Ground, 0, 0));
	}

	@Override
	public void disposePhysics() {
		ground.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		return 116;
	}

}
