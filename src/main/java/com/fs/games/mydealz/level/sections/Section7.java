/*
 * Section of two grounds with two tilted PeakBlocks between them and one deal position above the
 * blocks.
 */
package com.fs.games.mydealz.level.sections;

import com.badlogic.gdx.math.MathUtils;
import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section7 extends LevelSection {
	private BodyActor ground1, ground2,
					 peakBlock, peakBlock2;
	
	public Section7(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(ground1 = createBodyActor(LevelObjects.Ground, 0, 0));
		addActor(ground2 = createBodyActor(LevelObjects.Ground, 420, 0));
		addActor(peakBlock = createBodyActor(LevelObjects.PeakBlock, 156, 100));
		addActor(peakBlock2 = createBodyActor(LevelObjects.PeakBlock, 256, 100));
		
		// PI + 3PI/4 is 7PI/4 radians, or 315 degrees, applied about each block's body position.
		peakBlock.getBody().setTransform(peakBlock.getBody().getPosition(), MathUtils.PI + (MathUtils.PI * 3 / 4));
		peakBlock2.getBody().setTransform(peakBlock2.getBody().getPosition(), MathUtils.PI + (MathUtils.PI * 3 / 4));
	
		level.registerDealPosition(this, 250, 180, 0.8f);
	}

	@Override
	public void disposePhysics() {
		ground1.destroyBody();
		ground2.destroyBody();
		peakBlock.destroyBody();
		peakBlock2.destroyBody();
	}

	@Override
	public float getSectionWidth() {
		// The second ground's x of 420 plus 116.
		return 536;
	}

}
