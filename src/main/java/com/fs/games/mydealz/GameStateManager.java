/*
 * Tracks the player's health on a fixed 120-point scale and hands game over to the owning screen.
 * Damage comes in through hit, and a result of zero or less calls gameOver, which forwards to
 * MainGameScreen.gameOver. The screen resets health at the start of each run and reads the public
 * isGameOver flag so that game over runs once per run.
 */
package com.fs.games.mydealz;

import com.fs.games.mydealz.player.MainCharacter;

/**
 * class for managing the game's state
 */
public class GameStateManager {
    /**
     * The full-health value, used for both the reset and the ratio; with 90 health left,
     * getRelativePlayerHeal returns 90/120 = 0.75.
     */
    private final float MAX_PLAYER_HEAL = 120;
    private MainGameScreen mainGameScreen;
    private MainCharacter mainCharacter;
    /**
     * Written by MainGameScreen: set to true when game over starts, cleared in play.
     */
    public boolean isGameOver = false;

    private float playerHeal = MAX_PLAYER_HEAL;

    public GameStateManager(MainGameScreen mainGameScreen) {
        this.mainGameScreen = mainGameScreen;
    }

    public void setMainCharacter(MainCharacter mainCharacter) {
        this.mainCharacter = mainCharacter;
    }

    public MainCharacter getMainCharacter() {
        return mainCharacter;
    }

    public float getPlayerHeal() {
        return playerHeal;
    }

    public float getRelativePlayerHeal() {
        return playerHeal/ MAX_PLAYER_HEAL;
    }

    /**
     * There is no clamping, so health can go below zero and the ratio can go negative; each later
     * hit calls gameOver again, and the screen's flag makes those calls do nothing.
     */
    public void hit(float hit) {
        playerHeal -= hit;

        if(playerHeal <= 0) {
            gameOver();
        }
    }

    /**
     * Called at the start of each run so health does not carry over from the previous one.
     */
    public void resetPlayerHeal() {
        playerHeal = MAX_PLAYER_HEAL;
    }

    public void gameOver() {
        mainGameScreen.gameOver();
    }
}
