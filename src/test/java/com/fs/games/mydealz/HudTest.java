/*
 * Checks that HUD widgets follow game state: the fuel tank drains while W is held and refills
 * after release, the hearts shrink with a hit, and the score text and flame emitter follow the
 * total score. Every test plays a fresh round and ends it afterwards. hudPart finds the first HUD
 * actor of a given type and reads one of its private fields.
 */
package com.fs.games.mydealz;

import static com.fs.games.mydealz.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fs.games.mydealz.hud.FuelTank;
import com.fs.games.mydealz.hud.GameHUD;
import com.fs.games.mydealz.hud.HeartDisplay;
import com.fs.games.mydealz.hud.TextActor;
import com.fs.games.mydealz.hud.dealz.FlameParticleEffect;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class HudTest {
    private static MainGameScreen screen;
    private GameHUD hud;

    @BeforeClass
    public static void startGame() throws Exception {
        screen = start();
    }

    @Before
    public void playRound() throws Exception {
        play(screen);
        hud = (GameHUD) field(screen, "mGameHUD");
    }

    @After
    public void endPlayedRound() throws Exception {
        endRound(screen);
    }

    private Object hudPart(Class<?> type, String name) throws Exception {
        for (Actor actor : hud.getActors()) {
            // The first actor of the type wins; none at all fails the test.
            if (type.isInstance(actor)) return field(actor, name);
        }
        throw new AssertionError(type + " is not in the HUD");
    }

    @Test
    public void fuelTankEmptiesWhileTheJetpackBurnsAndRefillsAfter() throws Exception {
        // The test keeps this region and re-reads its height later, so it relies on the tank
        // updating the same object.
        TextureRegion fuel = (TextureRegion) hudPart(FuelTank.class, "shownFuel");
        int full = Assets.fuelHUD_fuel.getRegionHeight();
        assertEquals(full, fuel.getRegionHeight());

        onRender(new Runnable() {
            public void run() {
                // W is sent as a key-down event to the input processor rather than through the
                // held-key set.
                Gdx.input.getInputProcessor().keyDown(Input.Keys.W);
            }
        });
        waitSeconds(0.6f);
        int burnt = fuel.getRegionHeight();
        // After 0.6 s of burning, less than 60% of the full height may remain.
        assertTrue("fuel shown " + burnt, burnt < full * 0.6f);

        onRender(new Runnable() {
            public void run() {
                Gdx.input.getInputProcessor().keyUp(Input.Keys.W);
            }
        });
        waitSeconds(0.6f);
        // Refilling only has to be under way, not complete.
        assertTrue(fuel.getRegionHeight() > burnt);
    }

    @Test
    public void heartsShrinkWithEachHit() throws Exception {
        TextureRegion hearts = (TextureRegion) hudPart(HeartDisplay.class, "shownHearts");
        assertEquals(Assets.hearts.getRegionWidth(), hearts.getRegionWidth());
        onRender(new Runnable() {
            public void run() {
                // With 120 health in all, a hit of 30 costs a quarter.
                MainGameScreen.gameStateManager.hit(30);
            }
        });
        waitSeconds(0.1f);
        // Integer arithmetic: a width of 100 gives 100 * 3 / 4 = 75 pixels, matching 90 of 120
        // health.
        assertEquals(Assets.hearts.getRegionWidth() * 3 / 4, hearts.getRegionWidth());
    }

    @Test
    public void scoreTextAndFlameFollowTheScore() throws Exception {
        assertEquals("0", hudPart(TextActor.class, "text"));
        // Compared as a boxed Integer, so the field must be an int.
        assertEquals(0, hudPart(FlameParticleEffect.class, "enabledEmitter"));
        onRender(new Runnable() {
            public void run() {
                hud.addTotalScore(700);
            }
        });
        // The flame grows only above a threshold
        assertEquals(0, hudPart(FlameParticleEffect.class, "enabledEmitter"));
        onRender(new Runnable() {
            public void run() {
                // Brings the total to 700 + 2000 = 2700.
                hud.addTotalScore(2000);
            }
        });
        assertEquals("2700", hudPart(TextActor.class, "text"));
        // At 2700 the flame has reached emitter 2.
        assertEquals(2, hudPart(FlameParticleEffect.class, "enabledEmitter"));
    }
}
