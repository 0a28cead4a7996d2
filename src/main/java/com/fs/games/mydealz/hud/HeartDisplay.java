package com.fs.games.mydealz.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.MainGameScreen;

/**
 * The player's hearts, cut from the right to the share of health that is left.
 */
public class HeartDisplay extends Actor {

    // The part of the hearts that is drawn.
    private TextureRegion shownHearts = new TextureRegion(Assets.hearts);

    public HeartDisplay() {
        setSize(Assets.hearts.getRegionWidth(), Assets.hearts.getRegionHeight());
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Full at 120 health, half at 60. The game ends at 0 and hides the display.
        float relativeHeal = MainGameScreen.gameStateManager.getRelativePlayerHeal();
        shownHearts.setRegionWidth((int) (Assets.hearts.getRegionWidth() * relativeHeal));

        Color color = getColor();
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(shownHearts, getX(), getY());
    }
}
