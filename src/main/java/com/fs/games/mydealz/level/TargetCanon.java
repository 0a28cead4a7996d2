/*
 * A canon that turns each frame toward a point offset on a target actor and only fires while that
 * point is closer than 400 units to its hole.
 */
package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class TargetCanon extends Canon{
	private Actor target;
	private float offsetX, offsetY;

	private boolean isInRange =  false;
	
	public TargetCanon(LevelSection levelSection, float frequency, Actor target, float offsetX, float offsetY) {
		super(levelSection, frequency);
		this.target = target;
		
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	/**
	 * Reused every frame so act allocates no new vectors.
	 */
	private Vector2 targetPos = new Vector2();
	private Vector2 canonPos = new Vector2();
	
	@Override
	public void shoot() {
		if(isInRange)
			super.shoot();
	}
	
	@Override
	public void act(float delta) {
		//set canon rotation towards target
		target.localToStageCoordinates(targetPos.set(offsetX, offsetY));
		// Both points are taken in stage coordinates, so the difference is a direction from the
		// canon's hole to the target point.
		localToStageCoordinates(canonPos.set(holeX, holeY));
		targetPos.sub(canonPos);
		setRotation(targetPos.angle() + 90);
		
		isInRange = targetPos.len() < 400;
		
		super.act(delta);
	}
	
	@Override
	protected void updateDelta(float delta) {
		totDelta += delta;
		
		// Out of range, the timer is held at one period, so a target that enters range is shot at
		// once, not with a burst of stored shots. At frequency 0.6 the period is about 1.67
		// seconds.
		if(totDelta >= 1/frequency && isInRange) {
			shoot();
			totDelta -= 1/frequency;
		}else if(totDelta >= 1/frequency) {
			totDelta = 1/frequency;
		}
	}
}
