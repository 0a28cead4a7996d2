package com.fs.games.mydealz.hud.dealz;

import com.fs.games.mydealz.utils.FloorMap;

/**
 * Maps scores to flames by ranges.
 */
public class ScoreToFlameMapper {

    private FloorMap<Integer> map = new FloorMap<Integer>();

    /**
     * Adds a new element with a given score and the flame that corresponds to that score.
     */
    public void addElement(int score, int flame) {
        map.put(score, flame);
    }

    /**
     * Gets the corresponding flame to a score.
     */
    public int getFlame(int score) {
        // The Integer from the map is unboxed, so a null result throws NullPointerException.
        return map.get(score);
    }
}
