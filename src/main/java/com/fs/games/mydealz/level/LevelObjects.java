/*
 * Catalogues every placeable level object kind, each bundling a texture region, a Box2D body
 * definition, a fixture definition and an optional player contact handler.
 * LevelSection.createBodyActor reads all four fields to build a BodyActor: the body from bodyDef
 * through Level.createBody, one fixture from fixtureDef, and user data holding the actor,
 * contactObject and false. The definitions are built once when the enum loads, so every body of
 * one kind is made from the same BodyDef and FixtureDef instances.
 */
package com.fs.games.mydealz.level;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.MainGameScreen;

public enum LevelObjects {

    // region, bodyDef, fixtureDef in that order.
    Ground(Assets.ground,
            generateStandartStaticBodyDef(),
            generateStandartFixtureDef(Assets.ground)),
    Platform(Assets.platform,
            generateStandartStaticBodyDef(),
            generateStandartFixtureDef(Assets.platform)),
    Platform2(Assets.platform2,
            generateStandartStaticBodyDef(),
            generateStandartFixtureDef(Assets.platform2)),
    KinematicPlatform(Assets.platform2,
            generateStandartKinematicBodyDef(),
            generateStandartFixtureDef(Assets.platform2)),

    // Deadly
    DeadlyPlatform(Assets.platform,
            generateStandartStaticBodyDef(),
            generateStandartFixtureDef(Assets.platform),
            new DeadlyContactObject()),

    // Sharps
    Projectile(Assets.projectile,
            generateStandartDynamicBodyDef(),
            generateProjectileFixtureDef(Assets.projectile),
            new SharpContactObject(10)),

    /**
     * Uses the circle fixture, which is centred on the body origin, unlike the corner-anchored
     * boxes of the platforms.
     */
    DemolitionPearBall(Assets.demolitionPear,
            generateStandartDynamicBodyDef(),
            generateStandartCircleFixtureDef(Assets.demolitionPear),
            new SharpContactObject(20)),

    /**
     * Uses the centred box fixture, so a rotating kinematic body turns about the middle of its
     * sprite.
     */
    RotatingThing(Assets.rotatingThing,
            generateStandartKinematicBodyDef(),
            generateStandartRotatingFixtureDef(Assets.rotatingThing),
            new NotRemovingSharpContactObject(30)),

    PeakBlock(Assets.peakBlock,
            generateStandartKinematicBodyDef(),
            generateStandartFixtureDef(Assets.peakBlock),
            new NotRemovingSharpContactObject(20));

    public TextureRegion textureRegion;
    /**
     * Shared by all bodies of this kind; Level.createBody writes the new position into it before
     * each World.createBody call.
     */
    public BodyDef bodyDef;
    public FixtureDef fixtureDef;

    /**
     * Stays null for constants built with the three-argument constructor, such as Ground or
     * Platform, and that null is what goes into the body's user data.
     */
    public PlayerContactListener.IPlayerContactObject contactObject;
    // Optional
    LevelObjects(TextureRegion pTextureRegion, BodyDef pBodyDef, FixtureDef pFixtureDef, PlayerContactListener.IPlayerContactObject contactObject) {
        // Chains to the three-argument constructor so both constructors set the region and
        // definitions in one place.
        this(pTextureRegion, pBodyDef, pFixtureDef);
        this.contactObject = contactObject;
    }

    LevelObjects(TextureRegion pTextureRegion, BodyDef pBodyDef, FixtureDef pFixtureDef) {
        textureRegion = pTextureRegion;
        bodyDef = pBodyDef;
        fixtureDef = pFixtureDef;
    }

    private static BodyDef generateStandartStaticBodyDef() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.StaticBody;
        return bodyDef;
    }

    private static BodyDef generateStandartDynamicBodyDef() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.DynamicBody;
        return bodyDef;
    }

    private static BodyDef generateStandartKinematicBodyDef() {
        BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyDef.BodyType.KinematicBody;
        return bodyDef;
    }

    /**
     * Builds a box as large as the region in Box2D units, offset by its half extents so it spans
     * from the body origin to width by height. For a 100 by 20 region and a ratio of 0.01, the
     * half extents are 0.5 and 0.1, centred at (0.5, 0.1), covering 0 to 1 by 0 to 0.2.
     */
    private static FixtureDef generateStandartFixtureDef(TextureRegion textureRegion) {
        PolygonShape shape = new PolygonShape();
        float width = textureRegion.getRegionWidth();
        float height = textureRegion.getRegionHeight();
        shape.setAsBox(width * MainGameScreen.WORLD_TO_BOX / 2, height * MainGameScreen.WORLD_TO_BOX / 2,
                new Vector2(width * MainGameScreen.WORLD_TO_BOX / 2, height * MainGameScreen.WORLD_TO_BOX / 2), 0);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0f;
        fixtureDef.density = 1f;
        fixtureDef.restitution = 0.2f;
        return fixtureDef;
    }

    /**
     * Reuses the standard box but sets density to 0.2 instead of 1, so projectile bodies get less
     * mass for the same size.
     */
    private static FixtureDef generateProjectileFixtureDef(TextureRegion textureRegion) {
        FixtureDef fixtureDef = generateStandartFixtureDef(textureRegion);
        fixtureDef.density = 0.2f;
        return fixtureDef;
    }

    /**
     * The radius is the whole region height in Box2D units, not half of it, so the circle's
     * diameter is twice the sprite height.
     */
    private static FixtureDef generateStandartCircleFixtureDef(TextureRegion textureRegion) {
        CircleShape shape = new CircleShape();
        float height = textureRegion.getRegionHeight();
        shape.setRadius(height * MainGameScreen.WORLD_TO_BOX);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0f;
        fixtureDef.density = 1f;
        fixtureDef.restitution = 0.2f;
        return fixtureDef;
    }

    /**
     * Same box size as the standard fixture but without an offset, so the shape is centred on the
     * body origin.
     */
    private static FixtureDef generateStandartRotatingFixtureDef(TextureRegion textureRegion) {
        PolygonShape shape = new PolygonShape();
        float width = textureRegion.getRegionWidth();
        float height = textureRegion.getRegionHeight();
        shape.setAsBox(width * MainGameScreen.WORLD_TO_BOX / 2, height * MainGameScreen.WORLD_TO_BOX / 2);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = 0f;
        fixtureDef.density = 1f;
        fixtureDef.restitution = 0.2f;
        return fixtureDef;
    }
}
