/*
 * Checks the screens at start-up. The first test expects the menu on launch, then jumps the game
 * camera four screen widths ahead and checks that the level dropped its old sections and built new
 * ones around the camera. The second hovers over the intro panel's close button, expects it to
 * grow, then clicks it and expects the panel to slide off the top.
 */
package com.fs.games.mydealz;

import static com.fs.games.mydealz.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.hud.MenuHUD;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelSection;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

public class StartTest {
    private static MainGameScreen screen;

    @BeforeClass
    public static void startGame() throws Exception {
        screen = start();
    }

    @Test
    public void menuComesUpAndLevelStreamsWithTheCamera() throws Exception {
        assertTrue(Gdx.input.getInputProcessor() instanceof MenuHUD);
        final Level level = (Level) field(screen, "mLevel");
        final Stage stage = (Stage) field(screen, "mGameStage");
        @SuppressWarnings("unchecked") final Array<LevelSection> sections = (Array<LevelSection>) field(level, "sections");
        // The section list is copied on the render thread, giving a snapshot the level cannot
        // change afterwards.
        final Array<LevelSection> before = onRender(new Callable<Array<LevelSection>>() {
            public Array<LevelSection> call() {
                return new Array<LevelSection>(sections);
            }
        });
        assertTrue(before.size > 0);

        final OrthographicCamera camera = (OrthographicCamera) stage.getCamera();
        final float width = Gdx.graphics.getWidth();
        onRender(new Runnable() {
            public void run() {
                // A jump of four screen widths leaves every original section far behind.
                camera.position.x += 4 * width;
            }
        });
        // A few frames for the level to react.
        waitSeconds(0.2f);

        onRender(new Runnable() {
            public void run() {
                float cameraX = camera.position.x;
                // -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest positive float.
                float maxX = -Float.MAX_VALUE;
                for (LevelSection section : sections) {
                    // Compared by identity, so no section from the snapshot may remain.
                    assertFalse("sections far behind are removed", before.contains(section, true));
                    // Every section's right edge lies at most one screen width behind the camera.
                    assertTrue(section.getX() + section.getSectionWidth() >= cameraX - width);
                    maxX = Math.max(maxX, section.getX() + section.getSectionWidth());
                }
                // The farthest right edge reaches more than one screen width ahead.
                assertTrue("sections are made ahead of the camera", maxX > cameraX + width);
            }
        });
    }

    @Test
    public void introButtonGrowsUnderTheMouseAndSlidesThePanelUp() throws Exception {
        final Stage menu = (Stage) field(screen, "mMenuHUD");
        Intro intro = null;
        for (Actor actor : menu.getActors()) {
            // If the menu held more than one Intro, the last one would be used.
            if (actor instanceof Intro) intro = (Intro) actor;
        }
        final Image xButton = (Image) field(intro, "x_button");
        // The panel starts on screen.
        assertTrue(intro.getY() < Gdx.graphics.getHeight());

        onRender(new Runnable() {
            public void run() {
                // A point 20 units in from the button's corner, in its own coordinates.
                Vector2 pos = xButton.localToStageCoordinates(new Vector2(20, 20));
                menu.stageToScreenCoordinates(pos);
                // A mouse move with no button pressed, which is what hover reacts to.
                Gdx.input.getInputProcessor().mouseMoved((int) pos.x, (int) pos.y);
            }
        });
        waitSeconds(0.1f);
        // Hovering scales the button to 1.2.
        assertEquals(1.2f, xButton.getScaleX(), 0.001f);

        click(xButton);
        waitSeconds(0.8f);
        // After 0.8 s the panel's y is above the screen height.
        assertTrue("the panel left the screen at the top", intro.getY() > Gdx.graphics.getHeight());
    }
}
