/*
 * Section of two grounds with a PeakBlock between them at x 158, 436 wide. Unlike most sections,
 * it registers no deal position.
 */
package com.fs.games.mydealz.level.sections;

import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section6 extends LevelSection {
	private BodyActor ground1, ground2, peakBlock;
	
	public Section6(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(ground1 = createBodyActor(LevelObjects.Ground, 0, 0));
		addActor(ground2 = createBodyActor(LevelObjects.Ground, 320, 0));
		addActor(peakBlock = createBodyActor(LevelObjects.PeakBlock, 158, 50));	
	}

	@Override
	public void disposePhysics() {
		ground1.destroyBody();
		ground2.destroyBody();
		peakBlock.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		// The second ground's x of 320 plus 116.
		return 436;
	}

}
