package com.fs.games.mydealz;

import aurelienribon.tweenengine.Tween;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.fs.games.mydealz.tween.ActorAccessor;
import com.fs.games.mydealz.tween.CameraAccessor;
import com.fs.games.mydealz.tween.FloatTweenObject;
import com.fs.games.mydealz.tween.FloatTweenObjectAccessor;

/**
 * The game: loads the assets, registers the tween accessors and opens the main screen on its
 * menu.
 */
public class MainGame extends Game {

    /**
     * Static so the screen can record each finished round.
     */
    public static HighscoreManager highscoreManager;

    @Override
    public void create() {
        // Assets come first: enums such as LevelObjects and Dealz copy their regions when they are
        // first touched.
        Assets.load(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

        Tween.registerAccessor(Actor.class, new ActorAccessor());
        Tween.registerAccessor(OrthographicCamera.class, new CameraAccessor());
        Tween.registerAccessor(FloatTweenObject.class, new FloatTweenObjectAccessor());

        highscoreManager = new HighscoreManager();
        setScreen(new MainGameScreen());
    }
}
