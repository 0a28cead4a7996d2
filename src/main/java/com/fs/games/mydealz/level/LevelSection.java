package com.fs.games.mydealz.level;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.fs.games.mydealz.hud.BodyActor;

/**
 * A level section in the level.
 */
public abstract class LevelSection extends Group {

    // The tweens of the section.
    protected TweenManager tweenManager = new TweenManager();

    // The corresponding Level.
    protected Level level;

    // World-to-Box ratio
    protected float wtb;

    // Box-to-world ratio
    protected float btw;

    /**
     * The levelSection is always created with its Level.
     */
    public LevelSection(Level level, float wtb) {
        this.level = level;
        this.wtb = wtb;
        // A wtb of zero makes btw infinite.
        btw = 1 / wtb;
    }

    /**
     * The initializer of the LevelSection is used to split creation and sequence.
     */
    public abstract void init();

    /**
     * Disposes everything of Box2d.
     */
    public abstract void disposePhysics();

    /**
     * Gives the length (from first x to last x) of the section.
     */
    public abstract float getSectionWidth();

    /**
     * Creates a BodyActor with a LevelObject at a given position in that level section.
     */
    protected BodyActor createBodyActor(LevelObjects levelObject, float localWorldPosX, float localWorldPosY) {
        BodyActor bodyActor = new BodyActor(levelObject.textureRegion, wtb);
        // Level.createBody converts through stage coordinates, so the section must already be in
        // the stage.
        bodyActor.setBody(level.createBody(levelObject.bodyDef, this, localWorldPosX, localWorldPosY));
        bodyActor.getBody().createFixture(levelObject.fixtureDef);
        // The user data holds the actor, the contact object (null for kinds built without one) and
        // false, in that order.
        bodyActor.getBody().setUserData(new Object[]{bodyActor, levelObject.contactObject, false});
        bodyActor.originToBodyOrigin();
        return bodyActor;
    }

    /**
     * Updates the tweenManager of the section.
     */
    @Override
    public void act(float delta) {
        // The section's own tweens advance before its children act.
        tweenManager.update(delta);
        super.act(delta);
    }

    /**
     * Creates instances of a concrete LevelSection.
     */
    public static abstract class LevelSectionInstanceCreator {
        public abstract LevelSection instance(Level level, float wtb);
    }
}
