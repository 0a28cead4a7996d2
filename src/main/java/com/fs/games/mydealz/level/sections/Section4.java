/*
 * Wide section of four grounds spaced 300 apart, with three upside-down canons below ground level
 * and two deal positions. The canons are plain Canon actors, not bodies, so disposePhysics
 * destroys the grounds and only disposes each canon's projectiles.
 */
package com.fs.games.mydealz.level.sections;

import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.level.Canon;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelObjects;
import com.fs.games.mydealz.level.LevelSection;

public class Section4 extends LevelSection  {
	
	private BodyActor ground1, ground2, ground3, ground4;
	
	private Canon canon1, canon2, canon3;
	
	public Section4(Level level, float wtb) {
		super(level, wtb);
	}

	@Override
	public void init() {
		addActor(ground1 = createBodyActor(LevelObjects.Ground, 0, 0));
		addActor(ground2 = createBodyActor(LevelObjects.Ground, 300, 0));
		addActor(ground3 = createBodyActor(LevelObjects.Ground, 600, 0));
		addActor(ground4 = createBodyActor(LevelObjects.Ground, 900, 0));
		
		addActor(canon1 = new Canon(this, 0.8f));
		addActor(canon2 = new Canon(this, 0.8f));
		addActor(canon3 = new Canon(this, 0.8f));
		
		// Each canon sits 175 past a ground's x, one between each pair of neighboring grounds, and
		// 100 below them.
		canon1.setPosition(175, -100);
		canon2.setPosition(475, -100);
		canon3.setPosition(775, -100);
		
		canon1.setRotation(180);
		canon2.setRotation(180);
		canon3.setRotation(180);
		
		level.registerDealPosition(this, 260, 200, 0.5f);	
		level.registerDealPosition(this, 600, 200, 0.5f);	
	}

	@Override
	public void disposePhysics() {
		ground1.destroyBody();
		ground2.destroyBody();
		ground3.destroyBody();
		ground4.destroyBody();
		
		canon1.disposeProjectiles();
		canon2.disposeProjectiles();
		canon3.disposeProjectiles();
	}

	@Override
	public float getSectionWidth() {
		// 900 for the last ground plus the 116 step used elsewhere between adjacent grounds.
		return 1016;
	}

}
