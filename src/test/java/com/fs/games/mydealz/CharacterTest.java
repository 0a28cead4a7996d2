/*
 * Exercises the main character of a running game through real input: walking while D is held, and
 * the rope that a left mouse press creates and its release removes. Each test starts a fresh round
 * from the menu in playRound and ends it in endPlayedRound. Physics reads and writes go through
 * onRender, so they run on the render thread between frames rather than during a world step. The
 * rope tests judge creation and clean-up by comparing the world's body and joint counts before and
 * after.
 */
package com.fs.games.mydealz;

import static com.fs.games.mydealz.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.fs.games.mydealz.player.MainCharacter;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public class CharacterTest {
    /**
     * Static because start launches the game only once per JVM and hands every test class the same
     * screen.
     */
    private static MainGameScreen screen;
    private MainCharacter character;
    private World world;

    @BeforeClass
    public static void startGame() throws Exception {
        screen = start();
    }

    @Before
    public void playRound() throws Exception {
        play(screen);
        // Read by reflection, so renaming the field breaks this at run time with
        // NoSuchFieldException, not at compile time.
        character = (MainCharacter) field(screen, "mainCharacter");
        world = character.getBody().getWorld();
    }

    @After
    public void endPlayedRound() throws Exception {
        // D must be released before the round ends because held keys live in a static set shared
        // with every later test and class.
        holdKey(Input.Keys.D, false);
        endRound(screen);
    }

    private float speedX() throws Exception {
        // The velocity is read on the render thread so it comes from a finished step.
        return onRender(new Callable<Float>() {
            public Float call() {
                return character.getBody().getLinearVelocity().x;
            }
        });
    }

    @Test
    public void dWalksOnTheGroundButNotInTheAir() throws Exception {
        holdKey(Input.Keys.D, true);
        waitSeconds(0.3f);
        // After 0.3 s of holding D on the ground, more than 1 unit per second is enough to show
        // walking has started.
        assertTrue(speedX() > 1);

        holdKey(Input.Keys.D, false);
        // The character body and the hand body are moved together so the hand keeps its place
        // beside the character.
        final Body[] bodies = {character.getBody(), (Body) field(character, "handBody")};
        onRender(new Runnable() {
            public void run() {
                // lifted high into the air with the hand, standing still
                for (Body body : bodies) {
                    // Lifts each body 8 world units straight up, keeping its x and angle, and
                    // zeroes its velocity so it starts in the air at rest.
                    body.setTransform(body.getPosition().x, body.getPosition().y + 8, body.getAngle());
                    body.setLinearVelocity(0, 0);
                }
            }
        });
        waitSeconds(0.1f);
        holdKey(Input.Keys.D, true);
        waitSeconds(0.3f);
        // Within 0.001 of zero means holding D in the air gave no horizontal speed.
        assertEquals(0, speedX(), 0.001f);
    }

    /** Presses the mouse at an offset, in stage units, from the character's corner. */
    private void pressToward(final float offsetX, final float offsetY) throws Exception {
        onRender(new Runnable() {
            public void run() {
                Stage stage = character.getStage();
                // The offset is in the character's local coordinates; converting to stage and then
                // screen coordinates (which flips y, as screen y grows downward) gives the pixel
                // the input processor expects.
                Vector2 pos = character.localToStageCoordinates(new Vector2(offsetX, offsetY));
                stage.stageToScreenCoordinates(pos);
                // Pointer 0 with the left button goes straight to the game's input processor, as a
                // real click would.
                Gdx.input.getInputProcessor().touchDown((int) pos.x, (int) pos.y, 0, Input.Buttons.LEFT);
            }
        });
    }

    private int[] bodiesAndJoints() throws Exception {
        return onRender(new Callable<int[]>() {
            public int[] call() {
                // Returns a pair: index 0 is the body count, index 1 the joint count.
                return new int[]{world.getBodyCount(), world.getJointCount()};
            }
        });
    }

    @Test
    public void ropeHangsOnTheGroundInReachAndGoesOnRelease() throws Exception {
        int[] before = bodiesAndJoints();
        // 200 right and 150 below the corner aims at ground within reach.
        pressToward(200, -150);
        // These are the character's live lists, so the emptiness checks after release see what the
        // release did to them.
        @SuppressWarnings("unchecked") ArrayList<Joint> joints = (ArrayList<Joint>) field(character, "mRopeJoints");
        @SuppressWarnings("unchecked") ArrayList<?> bodies = (ArrayList<?>) field(character, "mRopeBodies");
        assertFalse(bodies.isEmpty());
        // The last joint's body B is static, which is the pin on the target; for example 10
        // segments must add 10 bodies and 11 joints.
        assertEquals(BodyDef.BodyType.StaticBody, joints.get(joints.size() - 1).getBodyB().getType());
        // one joint ahead of each segment, and the pin on the target
        assertArrayEquals(new int[]{before[0] + bodies.size(), before[1] + bodies.size() + 1}, bodiesAndJoints());

        onRender(new Runnable() {
            public void run() {
                // The release point is the screen origin; the test expects the rope to go whatever
                // the position.
                Gdx.input.getInputProcessor().touchUp(0, 0, 0, Input.Buttons.LEFT);
            }
        });
        // No wait is needed, because the release was handled on the render thread before onRender
        // returned.
        assertTrue(bodies.isEmpty() && joints.isEmpty());
        assertArrayEquals(before, bodiesAndJoints());
    }

    @Test
    public void pressTowardEmptySkyMakesNoRope() throws Exception {
        int[] before = bodiesAndJoints();
        // 30 right and 400 above the corner aims at empty sky.
        pressToward(30, 400);
        assertTrue(((ArrayList<?>) field(character, "mRopeBodies")).isEmpty());
        assertArrayEquals(before, bodiesAndJoints());
    }
}
