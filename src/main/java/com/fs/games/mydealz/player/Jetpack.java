/*
 * An Image actor that, while switched on, pushes a physics body upward and drives two flickering
 * cone lights at its nozzle. startUsingJetpack and stopUsingJetpack flip the state, toggle the
 * lights and tween the actor's X offset and the base cone angle. act must run every frame to
 * advance those tweens, place the lights, update fuel and apply thrust. Fuel drains one unit per
 * second in use and refills at a quarter of that rate up to 1, so a full tank gives about one
 * second of thrust and an empty one refills in four.
 */
package com.fs.games.mydealz.player;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import box2dLight.ConeLight;
import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.tween.ActorAccessor;
import com.fs.games.mydealz.tween.FloatTweenObject;
import com.fs.games.mydealz.tween.FloatTweenObjectAccessor;

public class Jetpack extends Image {

	private TweenManager tweenManager = new TweenManager();
	private boolean usingJetpack = false;
	private Body body;
	/**
	 * Rest X in the parent's coordinates, the target of the tween back when the jetpack stops.
	 */
	private float origX = 0;
	private ConeLight coneLight1;
	private ConeLight coneLight2;
	private float wtb;
	/**
	 * Tweened from 0 to 17 on start; the lights' cone angle jitters around this value.
	 */
	private FloatTweenObject baseConeDegree = new FloatTweenObject(0);
	private float fuel = 1;

	public Jetpack (Body body, RayHandler rayHandler, float wtb, float x, float y) {
		super(Assets.jetpack);
		this.body = body;
		origX = x;
		setX(x);
		setY(y);
		
		this.wtb = wtb;
		coneLight1 = new ConeLight(rayHandler, 30, new Color(0.8784314f, 0.49411765f, 0.15686275f, 0.85f), 200 * wtb, 0, 0, 270, 35);
		coneLight2 = new ConeLight(rayHandler, 30, new Color(0.8784314f, 0.49411765f, 0.15686275f, 0.85f), 200 * wtb, 0, 0, 270, 40);
		coneLight1.setActive(false);
		coneLight2.setActive(false);
	}
	
	/**
	 * Shift added to origX while in use, so by default the jetpack slides 7 units left.
	 */
	private float animationOffsetX = -7;
	
	public void setAnimationOffset(float x) {
		animationOffsetX  = x;
	}
	
	public void startUsingJetpack() {
		// The guard keeps repeated calls from re-applying the fall-damping impulse and restarting
		// the tweens.
		if (usingJetpack) return;
		usingJetpack = true;
		coneLight1.setActive(true);
		coneLight2.setActive(true);
		// When falling, an upward impulse of a third of the fall speed brakes the descent, e.g. vy
		// = -9 gives an impulse of 3.
		if (body.getLinearVelocity().y < 0) {
			body.applyLinearImpulse(0, -body.getLinearVelocity().y / 3f, 0, 0, true);
		}
		// Clears any running stop tween so it cannot fight the new X target.
		tweenManager.killAll();
		Tween.to(this, ActorAccessor.X, 0.2f).target(origX + animationOffsetX).start(tweenManager);
		Tween.to(baseConeDegree, FloatTweenObjectAccessor.VALUE, 0.25f).target(17).start(tweenManager);
	}
	
	public void stopUsingJetpack() {
		if (!usingJetpack) return;
		usingJetpack = false;
		coneLight1.setActive(false);
		coneLight2.setActive(false);
		// The angle is reset at once rather than tweened, since the lights are already off.
		baseConeDegree.value = 0;
		tweenManager.killAll();
		Tween.to(this, ActorAccessor.X, 0.2f).target(origX).start(tweenManager);
	}
	
	public boolean isInUse() {
		return usingJetpack;
	}
	
	public float getFuel() {
		return fuel;
	}
	
	private Vector2 tmpPosition = new Vector2();
	@Override
	public void act(float delta) {
		tweenManager.update(delta);
		super.act(delta);

		// move light with jetpack
		if (usingJetpack && fuel > 0) {
			// Nozzle point: horizontally centred, 20% up the image, converted to stage units and
			// then scaled by wtb into physics units.
			tmpPosition.set(getWidth() / 2f, getHeight() * 0.2f);
			localToStageCoordinates(tmpPosition);
			coneLight1.setPosition((tmpPosition.x - 8) * wtb, (tmpPosition.y + 8) * wtb);
			coneLight2.setPosition((tmpPosition.x + 4) * wtb, tmpPosition.y * wtb);
			// Random reach of 180–220 and a cone angle within ±4 of the base make the flame
			// flicker each frame.
			coneLight1.setDistance(MathUtils.random(180f, 220f) * wtb);
			coneLight2.setDistance(MathUtils.random(180f, 220f) * wtb);
			coneLight1.setConeDegree(MathUtils.random(baseConeDegree.value - 4,
					baseConeDegree.value + 4));
			coneLight2.setConeDegree(MathUtils.random(baseConeDegree.value - 4,
					baseConeDegree.value + 4));
			// Fuel may dip slightly below zero; the next frame then takes the recharge branch
			// because fuel > 0 fails.
			fuel -= delta;
		} else {
			// recharge
			fuel += delta / 4f;
			if (fuel > 1) fuel = 1;
		}

		// add impulse
		if (usingJetpack && body.getLinearVelocity().y < 6.6666665f && fuel > 0.02f) {
			body.applyLinearImpulse(0, delta / 0.035f, 0, 0, true);
		}
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}
	
}
