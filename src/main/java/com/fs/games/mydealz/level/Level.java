package com.fs.games.mydealz.level;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.hud.dealz.Dealz;
import com.fs.games.mydealz.utils.NormalDistribution;

import java.util.Random;

/**
 * The level of the game. Is a group containing many levelSections (with actors and bodies).
 */
public class Level extends Group {

    // Maximum distance of creating new sections
    private static final float MAX_DISTANCE_FROM_CAMERA = Gdx.graphics.getWidth();

    // Pseudo random number generator
    private Random random;

    // Box2d world of the level
    private World world;

    // World to box ratio
    private float wtb;

    // All sections of level
    private Array<LevelSection> sections = new Array<LevelSection>();

    // All deals placed in the level
    private Array<DealLevelObject> deals = new Array<DealLevelObject>();

    public Level(World world, float wtb, long randomLevelSeed) {
        this.world = world;
        this.wtb = wtb;
        // A fixed seed reproduces the same sections and deals, as long as the random draws happen
        // in the same order.
        this.random = new Random(randomLevelSeed);
    }

    /**
     * Gives all DealLevelObjects of the level.
     */
    public Array<DealLevelObject> getDealLevelObjects() {
        return deals;
    }

    /**
     * Creates a Box2d body at a given place in a level section. The coordinates are in world coordinates!
     */
    private Vector2 tmpPos = new Vector2();
    public Body createBody(BodyDef bodyDef, LevelSection section, float localWorldPosX, float localWorldPosY) {
        tmpPos.set(localWorldPosX, localWorldPosY);
        // The section must already be attached to the stage. Its local position becomes stage
        // coordinates, then is scaled by wtb.
        section.localToStageCoordinates(tmpPos);
        bodyDef.position.set(tmpPos.scl(wtb));
        return world.createBody(bodyDef);
    }

    /**
     * Destroys a given body.
     */
    public void destroyBody(Body body) {
        world.destroyBody(body);
    }

    /**
     * Creates a Joint
     */
    public Joint createJoint(JointDef jointDef) {
        return world.createJoint(jointDef);
    }

    /**
     * Registers a deal position at a certain level section with a x and y value inside of the section with a given probability
     */
    public void registerDealPosition(LevelSection levelSection, float localSectionX, float localSectionY, float probability) {
        // The draw is taken even when no deal is placed, so the seeded sequence does not depend on
        // the outcome. A probability of 1 or more always places one.
        if (random.nextFloat() > probability)
            return;

        // Creates a random deal
        levelSection.localToParentCoordinates(tmpPos.set(localSectionX, localSectionY));
        Dealz deal = Dealz.getRandomDeal(random.nextFloat());
        double price = NormalDistribution.normalDistribution(deal.mean, deal.standardDeviation);

        // Rounds the price to two decimals
        price *= 100;
        // Example: 12.3456 becomes 1234.56, rounds to 1235, then becomes 12.35.
        price = Math.round(price);
        price /= 100;

        // And adds it to the stage.
        DealLevelObject dlo = new DealLevelObject(deal.region);
        // tmpPos holds coordinates in the level, because the deal is added to the level and not to
        // the section.
        dlo.setPosition(tmpPos.x, tmpPos.y);
        dlo.setDeal(deal);
        dlo.setPrice((float) price);
        dlo.setLevelSection(levelSection);
        deals.add(dlo);
        addActor(dlo);
    }

    /**
     * Resets the level
     */
    public void reset() {
        // The level is empty afterwards, so the next update rebuilds it from x 0.
        for (int i = 0; i < sections.size; i++) {
            removeSection(sections.get(i));
        }
        sections.clear();
    }

    /**
     * Updates the level (removing and creating sections, taking the current camera x position)
     */
    public void update(float cameraX) {
        // Removes old sections that have passed MAX_DISTANCE_FROM_CAMERA
        removeOldSections(cameraX);

        // Generates new Sections
        generateNewSection(cameraX);
    }

    /**
     * Removes old sections that have passed MAX_DISTANCE_FROM_CAMERA
     */
    private void removeOldSections(float cameraX) {
        for (int i = 0; i < sections.size; i++) {
            LevelSection section = sections.get(i);
            // A section goes once its right edge is more than MAX_DISTANCE_FROM_CAMERA behind the
            // camera.
            if (section.getX() + section.getSectionWidth() < cameraX - MAX_DISTANCE_FROM_CAMERA) {
                removeSection(section);
                sections.removeValue(section, true);
                removeOldSections(cameraX); // The array changed, so start the scan again
                return;
            }
        }
    }

    /**
     * Generates new Section after the right-most section. Up until the right limit is MAX_DISTANCE_FROM_CAMERA
     */
    private void generateNewSection(float cameraX) {
        // MAX_DISTANCE_FROM_CAMERA is read from the screen width once, when the class loads, so
        // later resizes do not change it.
        if (getMaxXSection() > cameraX + MAX_DISTANCE_FROM_CAMERA) {
            return;
        }

        LevelSections sectionToCreate = LevelSections.getRandomLevelSection(getMaxXSection(), random.nextFloat());
        LevelSection section = null;
        try {
            section = sectionToCreate.instancer.instance(this, wtb);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new section starts at the current right edge, computed before the section joins the
        // list.
        section.setX(getMaxXSection());
        sections.add(section);
        addActor(section);
        // init runs after addActor, so the section has a stage position when it creates its
        // bodies.
        section.init();
        // This recurses, one call per section, until the right edge passes cameraX +
        // MAX_DISTANCE_FROM_CAMERA.
        generateNewSection(cameraX);
    }

    /**
     * Removes a given section. Also removes all created bodies and deals in that section.
     */
    private void removeSection(LevelSection levelSection) {
        levelSection.disposePhysics();
        levelSection.remove();

        removeDealsBySection(levelSection);
    }

    /**
     * Removes all deals in that level section.
     */
    private void removeDealsBySection(LevelSection section) {
        for (int i = 0; i < deals.size; i++) {
            if (deals.get(i).getLevelSection() == section) {
                removeDeal(deals.get(i));
                removeDealsBySection(section); // The array changed, so start the scan again
                return;
            }
        }
    }

    /**
     * Removes a deal.
     */
    public void removeDeal(DealLevelObject deal) {
        // Removal is by identity, not equals.
        deals.removeValue(deal, true);
        deal.remove();
    }

    /**
     * Gives the maximum x value of a section.
     */
    private float getMaxXSection() {
        // Starting at 0 means an empty level places its first section at x 0.
        float maxX = 0;
        for (int i = 0; i < sections.size; i++) {
            LevelSection act = sections.get(i);
            float x = act.getX() + act.getSectionWidth();
            if (x > maxX)
                maxX = x;
        }
        return maxX;
    }
}
