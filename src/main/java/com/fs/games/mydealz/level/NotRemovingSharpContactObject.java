/*
 * Damages the player and spreads blood at the contact point each time a contact with its body
 * begins. It leaves the body in the world, so the same object can hit again on the next touch.
 */
package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.fs.games.mydealz.MainGameScreen;

/**
 * Unlike SharpContactObject objects with this contact object will
 * not be removed
 */
public class NotRemovingSharpContactObject implements PlayerContactListener.IPlayerContactObject {
    private float damage;

    public NotRemovingSharpContactObject(float damage) {
        this.damage = damage;
    }

    public void onPlayerContact(Body body, Vector2 pos) {
        MainGameScreen.gameStateManager.hit(damage);
        MainGameScreen.gameStateManager.getMainCharacter().spreadBlood(pos);
    }
}
