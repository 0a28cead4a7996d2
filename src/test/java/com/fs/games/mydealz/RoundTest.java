/*
 * Checks how the round reacts to damage and to losing the character. The first test places a canon
 * above the character, fires it once and polls frame by frame until health leaves 120, then counts
 * blood drops and checks that only one hit landed. The second runs two rounds, moving the
 * character 6 units down or 25 units back, and expects a game over, a camera that did not move
 * back, and a return to the menu.
 */
package com.fs.games.mydealz;

import static com.fs.games.mydealz.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.level.Canon;
import com.fs.games.mydealz.level.LevelSection;
import com.fs.games.mydealz.player.MainCharacter;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

public class RoundTest {
    private static MainGameScreen screen;

    @BeforeClass
    public static void startGame() throws Exception {
        screen = start();
    }

    @Test
    public void projectileHitCostsTenHealthAndSpraysBlood() throws Exception {
        play(screen);
        final MainCharacter character = (MainCharacter) field(screen, "mainCharacter");
        // The first section of the level's private list, where the character starts.
        final LevelSection section = (LevelSection) ((Array<?>) field(field(screen, "mLevel"), "sections")).first();
        onRender(new Runnable() {
            public void run() {
                // Above the character's head, pointing down; frequency 0 never fires on its own
                Canon canon = new Canon(section, 0);
                section.addActor(canon);
                // Set in the section's coordinates at x 10, height 250.
                canon.setPosition(10, 250);
                // Fired once by hand, since a frequency of 0 never fires.
                canon.shoot();
            }
        });
        Callable<Integer> bloodDrops = new Callable<Integer>() {
            public Integer call() {
                // Returns -1 while health is still the full 120, meaning the hit has not landed
                // yet.
                if (MainGameScreen.gameStateManager.getPlayerHeal() == 120) return -1;
                int drops = 0;
                // Blood drops are Image children of the character drawn with the blood region.
                for (Actor actor : character.getChildren()) {
                    if (actor instanceof Image && regionOf(actor) == Assets.blood) drops++;
                }
                return drops;
            }
        };
        int drops = -1;
        // Up to 60 render-thread round trips, stopping as soon as the hit registers.
        for (int frame = 0; frame < 60 && drops < 0; frame++) {
            drops = onRender(bloodDrops);
        }
        // The hit sprays exactly 20 drops.
        assertEquals(20, drops);
        waitSeconds(0.5f);
        // 120 minus one hit of 10 is 110; a second hit in the next half second would show less.
        assertEquals("one hit only", 110, MainGameScreen.gameStateManager.getPlayerHeal(), 0);
        endRound(screen);
    }

    @Test
    public void fallingOrBeingLeftBehindEndsTheRound() throws Exception {
        // Each case is an x and y offset: 6 units down, then 25 units back.
        for (final float[] move : new float[][]{{0, -6}, {-25, 0}}) {
            play(screen);
            final Body body = ((MainCharacter) field(screen, "mainCharacter")).getBody();
            final OrthographicCamera camera = (OrthographicCamera) ((Stage) field(screen, "mGameStage")).getCamera();
            // Camera x before the move, for the check that it never goes back.
            final float cameraX = camera.position.x;
            onRender(new Runnable() {
                public void run() {
                    // The angle is reset to 0 along with the move.
                    body.setTransform(body.getPosition().x + move[0], body.getPosition().y + move[1], 0);
                }
            });
            waitSeconds(0.2f);
            // Game over must follow within 0.2 s.
            assertTrue(MainGameScreen.gameStateManager.isGameOver);
            // The camera never follows the character back
            assertTrue(camera.position.x >= cameraX);
            waitSeconds(2.5f);
            // State 0 must be reached before the next case presses Play.
            assertEquals(0, field(screen, "state"));
        }
    }
}
