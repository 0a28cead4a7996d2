/*
 * Loads every texture region and font the game draws into public static fields, so any class can
 * read them by name. load must run before any field is read, because each field stays null until
 * then; Intro, for one, reads the intro and x_button regions in its constructor. Each texture is
 * read from its own image file and wrapped whole in a TextureRegion, and the caller's min and mag
 * filters go onto the underlying Texture. The three fonts are built from a .fnt descriptor plus
 * its glyph page, and they do not get those filters.
 */
package com.fs.games.mydealz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Static-only holder with no instance state; every field is assigned inside load.
 */
public class Assets {

    /** Loads all textures and fonts and applies the given texture filters. **/
    public static void load(Texture.TextureFilter min, Texture.TextureFilter mag) {
        // Each region covers the whole image, and setFilter acts on the shared Texture behind it:
        // min applies when the image is drawn smaller than its pixel size, mag when it is drawn
        // larger.
        intro = new TextureRegion(new Texture("textures/intro.png"));
        intro.getTexture().setFilter(min, mag);

        ground = new TextureRegion(new Texture("textures/ground.png"));
        ground.getTexture().setFilter(min, mag);

        platform = new TextureRegion(new Texture("textures/platform.png"));
        platform.getTexture().setFilter(min, mag);

        platform2 = new TextureRegion(new Texture("textures/platform2.png"));
        platform2.getTexture().setFilter(min, mag);

        canon = new TextureRegion(new Texture("textures/kanone.png"));
        canon.getTexture().setFilter(min, mag);

        projectile = new TextureRegion(new Texture("textures/projectile.png"));
        projectile.getTexture().setFilter(min, mag);

        demolitionPear = new TextureRegion(new Texture("textures/abrissbirne.png"));
        demolitionPear.getTexture().setFilter(min, mag);

        rotatingThing = new TextureRegion(new Texture("textures/rotatingThing.png"));
        rotatingThing.getTexture().setFilter(min, mag);

        peakBlock = new TextureRegion(new Texture("textures/peakblock.png"));
        peakBlock.getTexture().setFilter(min, mag);

        happyBirthday = new TextureRegion(new Texture("textures/happy_birthday_mydealz.png"));
        happyBirthday.getTexture().setFilter(min, mag);

        play = new TextureRegion(new Texture("textures/play.png"));
        play.getTexture().setFilter(min, mag);

        highscores = new TextureRegion(new Texture("textures/highscores.png"));
        highscores.getTexture().setFilter(min, mag);

        rope_main = new TextureRegion(new Texture("textures/kettenteil_main.png"));
        rope_main.getTexture().setFilter(min, mag);

        rope_seven = new TextureRegion(new Texture("textures/kettenteil_seven.png"));
        rope_seven.getTexture().setFilter(min, mag);

        ballon = new TextureRegion(new Texture("textures/ballon.png"));
        ballon.getTexture().setFilter(min, mag);

        main_char = new TextureRegion(new Texture("textures/main_char.png"));
        main_char.getTexture().setFilter(min, mag);

        main_char_hand = new TextureRegion(new Texture("textures/main_char_hand.png"));
        main_char_hand.getTexture().setFilter(min, mag);

        jetpack = new TextureRegion(new Texture("textures/jetpack.png"));
        jetpack.getTexture().setFilter(min, mag);

        char_rope_tile = new TextureRegion(new Texture("textures/ropetile.png"));
        char_rope_tile.getTexture().setFilter(min, mag);

        blood = new TextureRegion(new Texture("textures/blood.png"));
        blood.getTexture().setFilter(min, mag);

        // The four thermometer layers are loaded one after another with no blank lines between
        // them, but they are handled exactly like the other textures.
        thermo_background = new TextureRegion(new Texture("textures/thermometer_background_k.png"));
        thermo_background.getTexture().setFilter(min, mag);
        thermo_foreground = new TextureRegion(new Texture("textures/thermometer_foreground_k.png"));
        thermo_foreground.getTexture().setFilter(min, mag);
        thermo_blue = new TextureRegion(new Texture("textures/thermometer_klein_blue.png"));
        thermo_blue.getTexture().setFilter(min, mag);
        thermo_red = new TextureRegion(new Texture("textures/thermometer_klein_red.png"));
        thermo_red.getTexture().setFilter(min, mag);

        flame = new TextureRegion(new Texture("textures/flame.png"));
        flame.getTexture().setFilter(min, mag);

        ice = new TextureRegion(new Texture("textures/ice.png"));
        ice.getTexture().setFilter(min, mag);

        fuelHUD_background = new TextureRegion(new Texture("textures/fuelHUD_background.png"));
        fuelHUD_background.getTexture().setFilter(min, mag);

        fuelHUD_fuel = new TextureRegion(new Texture("textures/fuelHUD_fuel.png"));
        fuelHUD_fuel.getTexture().setFilter(min, mag);

        hearts = new TextureRegion(new Texture("textures/herzen.png"));
        hearts.getTexture().setFilter(min, mag);

        // dealz
        testDeal = new TextureRegion(new Texture("textures/test_deal.png"));
        // The regions from here to the UI block are the collectible images; they are loaded the
        // same way and only grouped for readability.
        testDeal.getTexture().setFilter(min, mag);

        ihPhone = new TextureRegion(new Texture("textures/iphone.png"));
        ihPhone.getTexture().setFilter(min, mag);

        ssd_128 = new TextureRegion(new Texture("textures/ssd_128.png"));
        ssd_128.getTexture().setFilter(min, mag);

        ssd_256 = new TextureRegion(new Texture("textures/ssd_256.png"));
        ssd_256.getTexture().setFilter(min, mag);

        ssd_512 = new TextureRegion(new Texture("textures/ssd_512.png"));
        ssd_512.getTexture().setFilter(min, mag);

        humbleBundle = new TextureRegion(new Texture("textures/humble_bundle.png"));
        humbleBundle.getTexture().setFilter(min, mag);

        bf4_premium = new TextureRegion(new Texture("textures/bf4premium.png"));
        bf4_premium.getTexture().setFilter(min, mag);

        mediamarkt50 = new TextureRegion(new Texture("textures/medimarkt50.png"));
        mediamarkt50.getTexture().setFilter(min, mag);

        apfel_auto_hot = new TextureRegion(new Texture("textures/apfel_auto_hot.png"));
        apfel_auto_hot.getTexture().setFilter(min, mag);

        // ui
        highscores_window = new TextureRegion(new Texture("textures/dialog_score.png"));
        // The score dialog and the close button are also plain whole-image regions with the same
        // filters.
        highscores_window.getTexture().setFilter(min, mag);

        x_button = new TextureRegion(new Texture("textures/x_button.png"));
        x_button.getTexture().setFilter(min, mag);

        // fonts
        calibri = new BitmapFont(Gdx.files.internal("calibri/calibri.fnt"),
                Gdx.files.internal("calibri/calibri.png"), false, false);
        // The libGDX arguments are font file, image page, flip and integer; flip is false for all
        // three fonts, so glyphs keep the y-up orientation.
        bn_jinx = new BitmapFont(Gdx.files.internal("bn_jinx/bn_jinx.fnt"),
                Gdx.files.internal("bn_jinx/bn_jinx_0.png"), false, false);
        // This is the only font with integer set to true, so its glyph positions are rounded to
        // whole pixels when drawn.
        berlin_sans_fb_bold = new BitmapFont(Gdx.files.internal("berlin_sans_fb_bold/berlin_sans_fb_bold.fnt"),
                Gdx.files.internal("berlin_sans_fb_bold/berlin_sans_fb_bold_0.png"), false, true);
    }

    // MainMenu
    public static TextureRegion intro, play, highscores;

    // level
    public static TextureRegion ground, platform, platform2, canon;
    /**
     * Every field below is null until load has run, so reading one earlier yields null, not an
     * empty region.
     */
    public static TextureRegion projectile;
    public static TextureRegion demolitionPear, rotatingThing, peakBlock;
    public static TextureRegion happyBirthday;
    public static TextureRegion rope_main, rope_seven, ballon;
    /**
     * Shared by Intro and possibly other dialogs, so it is one TextureRegion object, not a copy
     * per user.
     */
    public static TextureRegion x_button;
    public static TextureRegion flame, ice;
    public static TextureRegion thermo_background, thermo_foreground, thermo_blue, thermo_red;

    // dealz
    public static TextureRegion testDeal;
    public static TextureRegion ihPhone;
    public static TextureRegion ssd_128, ssd_256, ssd_512;
    public static TextureRegion humbleBundle;
    public static TextureRegion bf4_premium;
    public static TextureRegion mediamarkt50;
    public static TextureRegion apfel_auto_hot;

    // dialog
    public static TextureRegion highscores_window;

    //player
    public static TextureRegion main_char, main_char_hand;
    public static TextureRegion jetpack, char_rope_tile;
    public static TextureRegion blood;

    public static TextureRegion fuelHUD_background, fuelHUD_fuel;

    public static TextureRegion hearts;

    // Fonts
    public static BitmapFont calibri;
    /**
     * Fonts are kept separate from the regions because they own their glyph textures and carry no
     * filter from load.
     */
    public static BitmapFont bn_jinx;
    public static BitmapFont berlin_sans_fb_bold;

}
