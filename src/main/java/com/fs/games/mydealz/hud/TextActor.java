package com.fs.games.mydealz.hud;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Draws a text with a font, its top-left corner at the actor's position. Line breaks start new
 * lines.
 */
public class TextActor extends Actor {

    private BitmapFont font;
    private String text = "";

    public TextActor(BitmapFont font) {
        this.font = font;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // The font comes from Assets, so its colour and scale are set on every draw.
        Color color = getColor();
        font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        font.setScale(getScaleX(), getScaleY());
        font.drawMultiLine(batch, text, getX(), getY());
    }
}
