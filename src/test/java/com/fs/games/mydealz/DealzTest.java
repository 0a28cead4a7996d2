/*
 * Follows one deal from the level into the HUD and the score. A deal placed where the character
 * stands must be collected within a second, leave the level's deal list and the stage, and appear
 * in the HUD's deals manager with its price and picture. A second deal placed higher up must stay
 * uncollected. The deal's valuation is paid into the total score only when the round ends.
 */
package com.fs.games.mydealz;

import static com.fs.games.mydealz.GameRunner.*;
import static org.junit.Assert.*;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.hud.GameHUD;
import com.fs.games.mydealz.hud.dealz.DealGroup;
import com.fs.games.mydealz.hud.dealz.Dealz;
import com.fs.games.mydealz.hud.dealz.DealzManager;
import com.fs.games.mydealz.level.DealLevelObject;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.LevelSection;

import org.junit.BeforeClass;
import org.junit.Test;

public class DealzTest {
    private static MainGameScreen screen;

    @BeforeClass
    public static void startGame() throws Exception {
        screen = start();
    }

    @Test
    public void touchedDealIsCollectedOnceAndPaidAtGameOver() throws Exception {
        play(screen);
        // Level, HUD and section list are private fields of the screen and level, reached by
        // reflection.
        final Level level = (Level) field(screen, "mLevel");
        final GameHUD hud = (GameHUD) field(screen, "mGameHUD");
        @SuppressWarnings("unchecked") final Array<LevelSection> sections = (Array<LevelSection>) field(level, "sections");
        final Array<DealLevelObject> deals = level.getDealLevelObjects();
        final DealLevelObject[] placed = new DealLevelObject[2];
        onRender(new Runnable() {
            public void run() {
                // The first section starts where the character stands
                level.registerDealPosition(sections.first(), 20, 70, 1);
                // Array.peek returns the last element, so this picks up the deal that
                // registerDealPosition just appended.
                placed[0] = deals.peek();
                // The iPhone is set explicitly so its pop-up picture can be checked later.
                placed[0].setDeal(Dealz.IHPHONE);
                level.registerDealPosition(sections.first(), 20, 400, 1);
                placed[1] = deals.peek();
            }
        });
        // One second gives the physics time to bring the character into contact with the lower
        // deal.
        waitSeconds(1f);

        DealzManager manager = hud.getDealzManager();
        // The true flag makes contains compare by identity, not by equals.
        assertFalse(deals.contains(placed[0], true));
        assertNull(placed[0].getParent());
        assertTrue("a deal not touched stays", deals.contains(placed[1], true));
        assertEquals(1, manager.getTotalDealz());
        DealGroup group = null;
        boolean pictureShown = false;
        for (Actor actor : manager.getChildren()) {
            if (actor instanceof DealGroup) group = (DealGroup) actor;
            // Checks every child, so the picture is found wherever it sits among the manager's
            // actors.
            pictureShown |= actor instanceof Image && regionOf(actor) == Assets.apfel_auto_hot;
        }
        assertEquals(Dealz.IHPHONE, group.getDeal());
        // A delta of 0 means the group must carry exactly the price of the placed deal.
        assertEquals(placed[0].getPrice(), (Float) field(group, "price"), 0);
        assertTrue("the iPhone pops its picture", pictureShown);
        // Nothing is paid while the round runs.
        assertEquals(0, hud.getTotalScore(), 0);

        // The valuation the group aims for is read before the round ends, to compare with the paid
        // score.
        int valuation = (Integer) field(group, "tempToReach");
        endRound(screen);
        assertEquals(1, hud.getTotalDealz());
        // A tolerance of 1 allows the paid score to differ from the valuation by rounding.
        assertEquals(valuation, hud.getTotalScore(), 1);
    }
}
