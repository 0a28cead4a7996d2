package com.fs.games.mydealz.hud;

import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.player.Jetpack;
import com.fs.games.mydealz.player.MainCharacter;

/**
 * The jetpack's fuel: the fuel image, filled from the bottom to the fuel left, centred over the
 * tank background.
 */
public class FuelTank extends Group {

    public Image background;

    // Tweens of the tank, advanced as it acts.
    public TweenManager tweenManager = new TweenManager();

    private Jetpack jetpack;

    // The part of the fuel image that is drawn.
    private TextureRegion shownFuel = new TextureRegion(Assets.fuelHUD_fuel);
    private float fuelX, fuelY;

    public FuelTank(MainCharacter mainCharacter) {
        jetpack = mainCharacter.getJetpack();
        addActor(background = new Image(Assets.fuelHUD_background));
        setSize(background.getWidth(), background.getHeight());
        fuelX = (background.getWidth() - Assets.fuelHUD_fuel.getRegionWidth()) / 2f;
        fuelY = (background.getHeight() - Assets.fuelHUD_fuel.getRegionHeight()) / 2f;
    }

    @Override
    public void act(float delta) {
        tweenManager.update(delta);
        super.act(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Fuel runs from 1 (full) down to a little below 0 while the jetpack is in use.
        int fullHeight = Assets.fuelHUD_fuel.getRegionHeight();
        int height = Math.max(0, (int) (fullHeight * jetpack.getFuel()));
        shownFuel.setRegion(Assets.fuelHUD_fuel, 0, fullHeight - height, Assets.fuelHUD_fuel.getRegionWidth(), height);

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(shownFuel, getX() + fuelX, getY() + fuelY);
    }
}
