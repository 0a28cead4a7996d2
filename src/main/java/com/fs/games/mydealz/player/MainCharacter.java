/*
 * Builds and drives the player: a fixed-rotation dynamic body, a hand body on a limited revolute
 * joint, a Jetpack, and a grappling rope made of chained segment bodies. Each act copies the
 * body's physics position, scaled by btw into stage units and then into the parent's space, onto
 * the group. It then advances the blood tweens and applies A/D impulses while the ground fixture
 * has contacts. startGrappling ray-casts toward a direction and builds the rope on a hit;
 * stopGrappling tears it down. The rope body list is shared with RopeRenderer, which draws it
 * beneath the children.
 */
package com.fs.games.mydealz.player;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import box2dLight.RayHandler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.RayCastCallback;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.MainGameScreen;
import com.fs.games.mydealz.hud.BodyActor;
import com.fs.games.mydealz.tween.ActorAccessor;
import com.fs.games.mydealz.utils.MultiContactListener;

import java.util.ArrayList;

public class MainCharacter extends Group {

	/**
	 * Rope reach in stage units, converted with btw before use.
	 */
	private final static float MAX_ROPE_LENGHT = 350;
	/**
	 * Segment size in stage units; the height is the length along the rope.
	 */
	private final static float ROPE_TILE_WIDTH = 7;
	private final static float ROPE_TILE_HEIGHT = 20;
	
	private float btw;
	private World world;
	private Image mainChar;
	private Jetpack jetpack;
	private RopeRenderer ropeRenderer; 
	private Body body;
	private ContactLister contactLister;
	private Body handBody;
	
	/**
	 * Every joint of the current rope, including the final one to the anchor, so stopGrappling can
	 * remove them.
	 */
	private ArrayList<Joint> mRopeJoints = new ArrayList<Joint>();
	private ArrayList<Body> mRopeBodies = new ArrayList<Body>();
	
	public MainCharacter (float x, float y, float wtb, World world, MultiContactListener listener, RayHandler rayHandler) {
		
		// btw turns physics units back into stage units; dividing a stage length by btw gives
		// physics units.
		btw = 1 / wtb;
		this.world = world;
		
		// main body
		BodyDef bodyDef = new BodyDef();
		// Keeps the character upright; the hand body below is allowed to rotate.
		bodyDef.fixedRotation= true;
		bodyDef.type = BodyType.DynamicBody;
		bodyDef.position.set(x * wtb, y * wtb);
		body = world.createBody(bodyDef);
		
		// create fixture
		FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = 0.4f;
		fixtureDef.friction = 0;
		fixtureDef.restitution = 0.2f;

		// define shape
		PolygonShape shape = new PolygonShape();
		// The box is offset by half its size, so the body origin is the sprite's bottom-left
		// corner, matching the Image origin.
		shape.setAsBox(wtb * Assets.main_char.getRegionWidth() / 2, wtb * Assets.main_char.getRegionHeight() / 2,
				new Vector2(wtb * Assets.main_char.getRegionWidth() / 2, wtb * Assets.main_char.getRegionHeight() / 2), 0);
		fixtureDef.shape = shape;
		body.createFixture(fixtureDef);
		
		// create image
		mainChar = new Image(Assets.main_char);
		
		// jetpack - moves with body
		jetpack = new Jetpack(body, rayHandler, wtb, mainChar.getWidth() * 0.2f, mainChar.getHeight() * 0.1f);
		
		// create hand
		bodyDef.fixedRotation = false;
		// bodyDef is reused, so the hand is also dynamic; it starts 48 by 22 stage units from the
		// character origin.
		bodyDef.position.set((x + 48) * wtb, (y + 22) * wtb);
		handBody = world.createBody(bodyDef);
		// This change to the shared fixtureDef also carries into the ground fixture created below.
		fixtureDef.density = 0.2f;
		shape.setAsBox(wtb * Assets.main_char_hand.getRegionWidth() / 2, wtb * Assets.main_char_hand.getRegionHeight() / 2,
				new Vector2(wtb * Assets.main_char_hand.getRegionWidth() / 2, wtb * Assets.main_char_hand.getRegionHeight() / 2), 0);
		handBody.createFixture(fixtureDef);
		BodyActor hand = new BodyActor(Assets.main_char_hand, wtb);
		hand.setBody(handBody);
		
		// hand joint
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.bodyA = body;
		revoluteJointDef.bodyB = handBody;
		revoluteJointDef.collideConnected = false;
		// Both anchors come from the same world point, 20 by 25 units from the origin, so the hand
		// pivots there within -15° to 25°.
		revoluteJointDef.localAnchorA.set(body.getLocalPoint(new Vector2((x + 20) * wtb, (y + 25) * wtb)));
		revoluteJointDef.localAnchorB.set(handBody.getLocalPoint(new Vector2((x + 20) * wtb, (y + 25) * wtb)));
		revoluteJointDef.upperAngle = (float) Math.toRadians(25);
		revoluteJointDef.lowerAngle = (float) Math.toRadians(-15);
		revoluteJointDef.enableLimit = true;
		world.createJoint(revoluteJointDef);
		
		// create ground contact fixture
		shape.setAsBox(wtb * Assets.main_char.getRegionWidth() / 2, Assets.main_char.getRegionHeight() * 0.03f * wtb / 2,
				new Vector2(wtb * Assets.main_char.getRegionWidth() / 2, 0), 0);
		// Thin strip, 3% of the sprite height, centred on the bottom edge; ContactLister's count
		// for it gates A/D movement in act.
		contactLister = new ContactLister(body.createFixture(fixtureDef));
		listener.addListener(contactLister);
		
		// dispose of shape again
		shape.dispose();
		
		// add ui
		addActor(jetpack);
		// Added after the jetpack and before the body image, so the jetpack is drawn behind the
		// hand and the body image on top.
		addActor(hand);
		addActor(mainChar);
		
		// RopeRenderer holds the same list, so segments added in createRope are drawn without
		// re-registering.
		ropeRenderer = new RopeRenderer(mRopeBodies, ROPE_TILE_WIDTH, ROPE_TILE_HEIGHT, btw);
	}
	
	public Body getBody() {
		return body;
	}
	
	public Jetpack getJetpack() {
		return jetpack;
	}
	
	public void jump () {
		// A fixed upward impulse with no ground check, unlike A/D movement.
		body.applyLinearImpulse(0, 2, 0, 0, true);
	}
	
	public void startUsingJetpack () {
		jetpack.startUsingJetpack();
	}
	
	public void stopUsingJetpack () {
		jetpack.stopUsingJetpack();
	}
	
	/**
	 * The rope starts at 70% of the hand's width and half its height, turned into physics units
	 * and then a world point.
	 */
	public void startGrappling(Vector2 targetOffset) {
		final Vector2 tmpStart = new Vector2(
				(Assets.main_char_hand.getRegionWidth() * 0.7f / btw), Assets.main_char_hand.getRegionHeight() * 0.5f / btw);
		final float startX = handBody.getWorldPoint(tmpStart).x;
		final float startY = handBody.getWorldPoint(tmpStart).y;
		// The offset only supplies a direction; it is scaled to 350 stage units, e.g. (3,4) gives
		// 350/5 = 70, reaching (210,280) stage units from the body.
		final float targetX = (body.getPosition().x + (MAX_ROPE_LENGHT / targetOffset.len()) * targetOffset.x * (1 / btw));
		final float targetY = (body.getPosition().y + (MAX_ROPE_LENGHT / targetOffset.len()) * targetOffset.y * (1 / btw));
			
		world.rayCast (new RayCastCallback() {
			
			@Override
			public float reportRayFixture(Fixture fixture, Vector2 point, Vector2 normal, float fraction) {
				// Returning -1 skips dynamic fixtures such as the character, the hand and the
				// rope; returning 0 ends the cast, so only the first non-dynamic fixture reported
				// gets a rope.
				if (fixture.getBody().getType() == BodyType.DynamicBody)
					return -1;
				final Body pTargetBody = fixture.getBody();
				// The hit point is copied so the rope keeps its own vector after the callback
				// returns.
				final Vector2 pPoint = point.cpy();
				createRope(startX, startY, pTargetBody, pPoint);
				return 0;
			}
		}, new Vector2(startX, startY), new Vector2(targetX, targetY));
	}
	
	private void createRope(float startX, float startY, final Body pTargetBody, final Vector2 pPoint) {
		float distanceX = pPoint.x - startX;
		float distanceY = pPoint.y - startY;
		float distance = new Vector2(distanceX, distanceY).len();
		// Segment count is the distance over one segment height, truncated, e.g. 100 stage units
		// gives 5. With 0 the loop is skipped and the final joint links the hand directly to the
		// target.
		final int count = (int) (distance / (ROPE_TILE_HEIGHT/(btw)));
		
		Body lastBody = handBody;
		
		Vector2 worldAnchor = new Vector2(startX, startY);
		
		for(int i=0;i<count;i++) {
			BodyDef bodyDef = new BodyDef();
			bodyDef.type = BodyType.DynamicBody;
			// Each segment is centred halfway along its step from the current anchor.
			bodyDef.position.set(worldAnchor.x + (distanceX / count * 0.5f), worldAnchor.y + (distanceY/count * 0.5f));
			// Vector2.angle() is in degrees; adding 90 lays the segment's long axis along the
			// rope.
			bodyDef.angle = (float) Math.toRadians(new Vector2(distanceX, distanceY).angle() + 90);
			Body body = world.createBody(bodyDef);

			PolygonShape shape = new PolygonShape();
			shape.setAsBox(ROPE_TILE_WIDTH / 2 / btw, ROPE_TILE_HEIGHT / 2 / btw);

			FixtureDef fixtureDef = new FixtureDef();
			fixtureDef.shape = shape;
			fixtureDef.density = 2.0f;
			// Category and mask 4 let segments collide only with fixtures whose filters include
			// bit 4, such as other segments, and not with default-category fixtures.
			fixtureDef.filter.categoryBits = 4;
			fixtureDef.filter.maskBits = 4;
			body.createFixture(fixtureDef);
			shape.dispose();

			RevoluteJointDef jointDef = new RevoluteJointDef();
			jointDef.bodyA = lastBody;
			jointDef.bodyB = body;
			// Each joint sits at the shared anchor between the previous body, the hand first, and
			// the new segment.
			jointDef.localAnchorA.set(lastBody.getLocalPoint(worldAnchor));
			jointDef.localAnchorB.set(body.getLocalPoint(worldAnchor));
			mRopeJoints.add(world.createJoint(jointDef));
			
			mRopeBodies.add(body);

			lastBody = body;
			// Advance one step; after the loop the anchor lies at the hit point.
			worldAnchor.add(distanceX / count, distanceY / count);
		}

		// The last segment, or the hand when count is 0, is pinned to the hit body at the hit
		// point.
		RevoluteJointDef jointDef = new RevoluteJointDef();
		jointDef.bodyA = lastBody;
		jointDef.bodyB = pTargetBody;
		jointDef.localAnchorA.set(lastBody.getLocalPoint(pPoint));
		jointDef.localAnchorB.set(pTargetBody.getLocalPoint(pPoint));
		mRopeJoints.add(world.createJoint(jointDef));
	}
	
	public void stopGrappling() {
		// With no rope built, there is nothing to destroy.
		if(mRopeJoints.size() == 0) return;
		// Joints are destroyed before the bodies, because destroying a body also destroys its
		// joints and would leave these references stale.
		for(Joint joint : mRopeJoints) {
			world.destroyJoint(joint);
		}
		for(Body body : mRopeBodies) {
			world.destroyBody(body);
		}
		mRopeJoints.clear();
		mRopeBodies.clear();
	}
	
	private Vector2 tmpPos = new Vector2();
	private TweenManager tweenManager = new TweenManager();
	public void spreadBlood(Vector2 worldPos) {
		// The physics point is scaled to stage units, mapped into this group and shifted by half
		// the sprite, so the blood centres on the hit. tmpPos is a scratch vector also used by act
		// and updateBounds.
		tmpPos = stageToLocalCoordinates(tmpPos.set(worldPos).scl(btw)).sub(Assets.blood.getRegionWidth() / 2,Assets.blood.getRegionHeight() / 2);
		for (int i=0;i<20;i++) {
			final Image blood = new Image(Assets.blood);
			addActor(blood);
			blood.setPosition(tmpPos.x, tmpPos.y);
			blood.setRotation(MathUtils.random(0f, 360f));
			blood.setColor(1,1,1,0.5f);
			// Each of the 20 drops drifts up to 20 units in 0.15 s and then removes itself through
			// the callback.
			Tween.to(blood, ActorAccessor.POSITION, 0.15f).target(tmpPos.x + MathUtils.random(-20f, 20f), tmpPos.y + MathUtils.random(-20f, 20f)).setCallback(new TweenCallback() {
				@Override
				public void onEvent(int type, BaseTween<?> source) {
					blood.remove();
				}
			}).start(tweenManager);
		}
	}
	
	@Override
	public void act(float delta) {
		
		// set position
		tmpPos.set(body.getPosition().x * btw, body.getPosition().y * btw);
		// Requires a parent; the group's position is expressed in the parent's space.
		getParent().stageToLocalCoordinates(tmpPos);
		
		setX(tmpPos.x);
		setY(tmpPos.y);
		
		tweenManager.update(delta);
		
		// Speed is capped at 350 stage units per second, converted to physics units, and the
		// character must have ground contact. D wins over A because of the else-if, and delta /
		// 0.07 gives about 14.3 impulse per second.
		if (body.getLinearVelocity().x < 350 / btw && contactLister.getContactCount() > 0 && !MainGameScreen.gameStateManager.isGameOver && Gdx.input.isKeyPressed(Keys.D)) {
			body.applyLinearImpulse(delta / 0.07f, 0, 0, 0, true);
		} else if (body.getLinearVelocity().x > -350 / btw && contactLister.getContactCount() > 0 && !MainGameScreen.gameStateManager.isGameOver && Gdx.input.isKeyPressed(Keys.A)) {
			body.applyLinearImpulse(-delta / 0.07f, 0, 0, 0, true);
		}

		super.act(delta);
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The rope is rendered first so the character's children draw over it.
		ropeRenderer.render(batch);
		super.draw(batch, parentAlpha);
	}
	
	public Rectangle bounds = new Rectangle();
	/**
	 * Call this before reading bounds; it gives the body image's stage position with its unscaled
	 * size.
	 */
	public void updateBounds() {
		localToStageCoordinates(tmpPos.set(mainChar.getX(), mainChar.getY()));
		bounds.set(tmpPos.x, tmpPos.y, mainChar.getWidth(), mainChar.getHeight());
	}

	public void dispose () {
		// Box2D also destroys the joints attached to these bodies, including the hand joint.
		world.destroyBody(body);
		world.destroyBody(handBody);
		ropeRenderer.dispose();
	}
}
