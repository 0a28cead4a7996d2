/*
 * Checks game rules that need no input: which level sections can appear at a given x and how a
 * random roll picks among them, FloorMap's strictly-below lookup, how a roll picks a deal, and how
 * each deal rates a price. The game is started only because the enums take their regions from the
 * loaded assets.
 */
package com.fs.games.mydealz;

import static org.junit.Assert.*;

import com.fs.games.mydealz.hud.dealz.Dealz;
import com.fs.games.mydealz.level.LevelSections;
import com.fs.games.mydealz.utils.FloorMap;

import org.junit.BeforeClass;
import org.junit.Test;

import java.util.Arrays;

public class RulesTest {

    @BeforeClass
    public static void startGame() throws Exception {
        // The enums read their regions from the assets the game loads
        GameRunner.start();
    }

    @Test
    public void levelStartsWithStartSectionsAndGoesOnWithRandomOnes() {
        // At x 0 the start section is the only candidate.
        assertArrayEquals(new LevelSections[]{LevelSections.START_LEVEL}, LevelSections.getLevelSectionsByX(0));
        // At 480 even a roll of 0.99 still gives the start section.
        assertEquals(LevelSections.START_LEVEL, LevelSections.getRandomLevelSection(480, 0.99f));
        LevelSections[] later = LevelSections.getLevelSectionsByX(580);
        // At 580 there are eight candidates and the start section is not among them.
        assertEquals(8, later.length);
        assertFalse(Arrays.asList(later).contains(LevelSections.START_LEVEL));
        // The roll picks by position in that array: 0 gives the first, 0.3 the third and 1 the
        // last.
        assertEquals(later[0], LevelSections.getRandomLevelSection(580, 0));
        assertEquals(later[2], LevelSections.getRandomLevelSection(580, 0.3f));
        assertEquals(later[7], LevelSections.getRandomLevelSection(580, 1));
    }

    @Test
    public void floorMapTakesTheLargestKeyStrictlyBelow() {
        FloorMap<String> map = new FloorMap<String>();
        map.put(1, "one");
        map.put(5, "five");
        // No key lies strictly below 1, so the lookup gives null.
        assertNull(map.get(1));
        // For 5 the largest key strictly below is 1.
        assertEquals("one", map.get(5));
        assertEquals("five", map.get(100));
        // Deal bands by weight: SSD_256 covers [15, 30) of 55
        assertEquals(Dealz.SSD_256, Dealz.getRandomDeal(0.5f));
        // A roll of 0.01 is 0.55 of 55.
        assertEquals(Dealz.IHPHONE, Dealz.getRandomDeal(0.01f));
        assertEquals(Dealz.MEDIAMARKT50, Dealz.getRandomDeal(0.99f));
    }

    @Test
    public void dealsRateCheapPricesUpAndDearOnesDown() {
        // A price of 590 rates 300, while 650 rates below zero.
        assertEquals(300, Dealz.IHPHONE.valuation.valuate(590));
        assertTrue(Dealz.IHPHONE.valuation.valuate(650) < 0);
        // 65 and 85 rate +125 and -125.
        assertEquals(125, Dealz.SSD_128.valuation.valuate(65));
        assertEquals(-125, Dealz.SSD_128.valuation.valuate(85));
        // For the bundle, 5.0 rates 353 and 6.0 rates -50.
        assertEquals(353, Dealz.HUMBLE_BUNDLE.valuation.valuate(5.0f));
        assertEquals(-50, Dealz.HUMBLE_BUNDLE.valuation.valuate(6.0f));
        assertEquals(-58, Dealz.BF4_PREMIUM.valuation.valuate(50));
    }
}
