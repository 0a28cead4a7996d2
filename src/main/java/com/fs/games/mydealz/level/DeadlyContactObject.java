/*
 * Ends the game whenever the player touches this object: it calls gameOver on the shared game
 * state manager, whatever the player body or contact point.
 */
package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.fs.games.mydealz.MainGameScreen;

/**
 * Deadly :D  (instantly kills the player)
 */
public class DeadlyContactObject implements PlayerContactListener.IPlayerContactObject {
    @Override
    public void onPlayerContact(Body playerBody, Vector2 contactPoint) {
        MainGameScreen.gameStateManager.gameOver();
    }
}
