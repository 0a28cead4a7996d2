package com.fs.games.mydealz.level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.hud.dealz.Dealz;

/**
 * A deal that is put in the game level (with a certain price).
 */
public class DealLevelObject extends Image {

    // The corresponding Dealz object.
    private Dealz deal;

    // The corresponding price.
    private float price;

    // In what level the object is.
    private LevelSection levelSection;

    // Font for drawing the price, and the bounds in stage coordinates.
    private BitmapFont font = Assets.berlin_sans_fb_bold;
    private Vector2 tmpPos = new Vector2();
    public Rectangle bounds = new Rectangle();

    /**
     * Simply creates the DealLevelObject with a texture region.
     */
    public DealLevelObject(TextureRegion textureRegion) {
        super(textureRegion);
    }

    /**
     * Updates the bounds.
     */
    public void updateBounds() {
        // Bounds use the unscaled, unrotated size, so call this again after the object or its
        // parents move.
        localToStageCoordinates(tmpPos.set(0, 0));
        bounds.set(tmpPos.x, tmpPos.y, getWidth(), getHeight());
    }

    /**
     * Sets the corresponding Dealz.
     */
    public void setDeal(Dealz deal) {
        this.deal = deal;
    }

    /**
     * Sets the price.
     */
    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Sets the LevelSection in which the deal is put in.
     */
    public void setLevelSection(LevelSection levelSection) {
        this.levelSection = levelSection;
    }

    /**
     * Gives the corresponding Dealz.
     */
    public Dealz getDeal() {
        return deal;
    }

    /**
     * Gives the price.
     */
    public float getPrice() {
        return price;
    }

    /**
     * Gives the LevelSection in which it was put in.
     */
    public LevelSection getLevelSection() {
        return levelSection;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Set the correct colour
        Color color = getColor();
        // The font is a shared asset, so this colour and the 1.2 scale stay set for its other
        // users. Alpha follows the parents' fade.
        font.setColor(color.r, color.g * 0.7f, color.b * 0.5f, color.a * parentAlpha);
        font.setScale(1.2f, 1.2f);
        // The float is printed by Java's default conversion, so 19.9 shows without a trailing
        // zero.
        String text = price + " \uFFFD";
        // The text starts half its width left of the right edge, 10 units above the top.
        font.draw(batch, text, getX() + getWidth() - (font.getBounds(text).width / 2), getY() + getHeight() + 10);
    }
}
