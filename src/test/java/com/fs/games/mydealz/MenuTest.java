/*
 * Covers the end of a round and the highscore list. The first test adds a score, ends the round
 * with a fatal hit, and checks that the menu returns with the round recorded and summed up in its
 * dialog. The second writes six scores into emptied preferences, imitates a restart by discarding
 * the cached preferences and rebuilding the manager, then opens the highscore list and checks its
 * order and length.
 */
package com.fs.games.mydealz;

import static com.fs.games.mydealz.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.ObjectMap;
import com.fs.games.mydealz.hud.GameHUD;
import com.fs.games.mydealz.hud.MenuHUD;
import com.fs.games.mydealz.hud.TextActor;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.concurrent.Callable;

public class MenuTest {
    private static MainGameScreen screen;

    @BeforeClass
    public static void startGame() throws Exception {
        screen = start();
    }

    @Test
    public void roundEndsInTheMenuWithItsScoreShownAndRecorded() throws Exception {
        play(screen);
        // During a round the input processor is the game HUD, which the render code below uses to
        // reach it.
        assertTrue(Gdx.input.getInputProcessor() instanceof GameHUD);
        onRender(new Runnable() {
            public void run() {
                ((GameHUD) Gdx.input.getInputProcessor()).addTotalScore(432);
                // 120 health is all there is, so this hit ends the round
                MainGameScreen.gameStateManager.hit(120);
            }
        });
        // Three seconds cover the game-over sequence and the switch back to the menu.
        waitSeconds(3f);

        assertTrue(Gdx.input.getInputProcessor() instanceof MenuHUD);
        boolean recorded = false;
        for (HighscoreManager.Highscore highscore : MainGame.highscoreManager.getHighscores()) {
            // Any entry matching both the score and zero dealz counts as this round.
            recorded |= highscore.score == 432 && highscore.dealz == 0;
        }
        assertTrue("the round is recorded", recorded);
        Group window = (Group) field(Gdx.input.getInputProcessor(), "window");
        // The window's y plus 300 must stay under the screen height, so the dialog has moved into
        // view rather than sitting above the top.
        assertTrue("the dialog is on the screen", window.getY() + 300 < Gdx.graphics.getHeight());
        // Two reflective reads: the dialog's text actor, then that actor's text.
        String text = (String) field(field(Gdx.input.getInputProcessor(), "windowText"), "text");
        // With no dealz the per-deal figure must read 0.
        assertTrue(text, text.contains("Score: 432") && text.contains("Dealz: 0") && text.contains("Per deal: 0")
                && text.contains("Distance: "));
    }

    @Test
    public void bestRoundsAreListedBestFirstAndSurviveARestart() throws Exception {
        onRender(new Runnable() {
            public void run() {
                // Clears the stored highscores before any are written.
                Gdx.app.getPreferences("dealz_highscores").clear();
                HighscoreManager highscores = new HighscoreManager();
                int[] scores = {300, 100, 500, 200, 400, 50};
                for (int score : scores) {
                    // Each score gets 2 dealz, half of itself per deal and 10 m; for 500 that
                    // gives the 250 per deal the list must show.
                    highscores.newScore(score, 2, score / 2, 10);
                }
            }
        });
        // A restart reads the preferences from disk again
        ((ObjectMap<?, ?>) field(Gdx.app, "preferences")).clear();
        // The new manager is built on the render thread, reading the preferences afresh, and
        // replaces the static one the menu shows.
        MainGame.highscoreManager = onRender(new Callable<HighscoreManager>() {
            public HighscoreManager call() {
                return new HighscoreManager();
            }
        });

        Stage menu = (Stage) field(screen, "mMenuHUD");
        for (Actor actor : menu.getActors()) {
            // Clicks each menu image drawn with the highscores region.
            if (actor instanceof Image && regionOf(actor) == Assets.highscores) click(actor);
        }
        waitSeconds(0.1f);
        String text = (String) field(field(menu, "windowText"), "text");
        String[] lines = text.split("\n");
        // Two heading lines come before one line per listed score.
        assertEquals(2 + HighscoreManager.MAX_HIGHSCORES, lines.length);
        // Line index 2 is the first entry, the best of the six scores.
        assertTrue(lines[2], lines[2].startsWith("1.  500  (2 dealz, 250 per deal, 10 m)"));
        assertTrue(lines[3].startsWith("2.  400"));
        // Index 6 is the fifth entry, 100.
        assertTrue(lines[6].startsWith("5.  100"));
    }
}
