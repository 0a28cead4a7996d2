/*
 * Runs the game as a two-state screen, MENU and PLAY, over a world stage that stays alive the
 * whole time. The constructor builds the stage, camera follower, scrolling background, level and
 * menu HUD, and hands input to the menu. Each render moves the camera, updates the level around
 * the camera's x, moves the background by part of the camera's shift, and then acts and draws the
 * stage and whichever HUD matches the state. play creates the per-run objects: character, contact
 * listeners, game HUD and overlap checks. Game over flows from GameStateManager or
 * checkForGameover into gameOver, which schedules endPlay; endPlay saves the score, tears the run
 * down and shows the score dialog.
 */
package com.fs.games.mydealz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.utils.Timer;
import com.fs.games.mydealz.background.MatrixBackground;
import com.fs.games.mydealz.camera.CameraPositionHandler;
import com.fs.games.mydealz.hud.GameHUD;
import com.fs.games.mydealz.hud.MenuHUD;
import com.fs.games.mydealz.level.DealzOverlapListener;
import com.fs.games.mydealz.level.GameStage;
import com.fs.games.mydealz.level.Level;
import com.fs.games.mydealz.level.PlayerContactListener;
import com.fs.games.mydealz.player.MainCharacter;
import com.fs.games.mydealz.utils.MultiContactListener;

public class MainGameScreen implements Screen {
    /**
     * Sixty world pixels make one physics unit, so a 120-pixel distance is 2 physics units, and
     * WORLD_TO_BOX turns pixels back into physics units.
     */
    public static final float BOX_TO_WORLD = 60f;
    public static final float WORLD_TO_BOX = 1/BOX_TO_WORLD;
    private static final int MENU = 0, PLAY = 1;

    /**
     * Static so other classes can reach it without a screen reference; it is replaced each time a
     * screen is built.
     */
    public static GameStateManager gameStateManager;
    private int state = MENU;

    private MenuHUD mMenuHUD;
    private GameHUD mGameHUD;
    private GameStage mGameStage;
    private Level mLevel;
    private DealzOverlapListener mOverlapListener;
    private CameraPositionHandler mCameraPositionHandler;
    private MatrixBackground mBackground;

    private MainCharacter mainCharacter;

    public MainGameScreen() {
        gameStateManager = new GameStateManager(this);

        // initialize Stage and Background
        mGameStage = new GameStage(BOX_TO_WORLD);
        // The cast requires the stage camera to be an OrthographicCamera.
        mCameraPositionHandler = new CameraPositionHandler((OrthographicCamera) mGameStage.getCamera(), 0.95f, 30, 1.05f, 500f, Gdx.graphics.getHeight()*0.5f, Gdx.graphics.getHeight()*0.65f, BOX_TO_WORLD);
        mGameStage.addActor(mBackground = new MatrixBackground(Assets.calibri, new Color(0.1f, 1f, 0.1f, 1f), Gdx.graphics.getWidth()*1.2f, Gdx.graphics.getHeight()*1.3f, 12, -40, -110, 100));

        // initialize level
        mGameStage.addActor(mLevel = new Level(mGameStage.getWorld(), WORLD_TO_BOX, System.currentTimeMillis()));

        // HUD
        mMenuHUD = new MenuHUD(this, WORLD_TO_BOX);

        // Intro and tutorial
        mMenuHUD.addActor(new Intro());

        // The menu HUD takes input first; play and endPlay pass input between the two HUDs.
        Gdx.input.setInputProcessor(mMenuHUD);
    }

    /**
     * Update the main loop, this will display the ui as well as the actual world
     * @param delta the time since the last update
     */
    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.1f, 0.1f, 0.1f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        //set background correct
        float camMoveX = mGameStage.getCamera().position.x;
        // The camera moves before the level updates, so the level works from this frame's camera
        // x, and the shift measured below is this frame's move.
        mCameraPositionHandler.update(delta);
        mLevel.update(mGameStage.getCamera().position.x);
        camMoveX = mGameStage.getCamera().position.x - camMoveX;
        // The background moves 0.6 of the camera's shift: if the camera moves 10 px, the
        // background moves 6 px with it, so it seems to drift only 4 px, which gives a parallax
        // effect.
        mBackground.setX(mBackground.getX() + camMoveX * 0.6f);

        // update and draw stages
        mGameStage.act();
        mGameStage.draw();

        if(state == MENU) {
            mMenuHUD.act();
            mMenuHUD.draw();
        }
        // The overlap listener exists only between play and endPlay, so this null check skips it
        // while in the menu.
        if (mOverlapListener != null) {
            mOverlapListener.update();
        }
        if(state == PLAY) {
            mGameHUD.act();
            mGameHUD.draw();
            // Runs after drawing, so the frame in which the player falls or is left behind is
            // still shown.
            checkForGameover();
        }
    }

    /**
     * Start a new level. Reset everything and give a new playerobject etc to the station
     */
    public void play() {
        state = PLAY;

        // A new multiplexing contact listener per run, so listeners from an earlier run do not
        // stay on the world.
        MultiContactListener mcl = new MultiContactListener();
        mGameStage.getWorld().setContactListener(mcl);

        mainCharacter = new MainCharacter(0, 100, WORLD_TO_BOX, mGameStage.getWorld(), mcl, mGameStage.getRayHandler());
        mGameStage.addActor(mainCharacter);
        mGameHUD = new GameHUD(mainCharacter);
        // The player contact listener is added after the character is built, because it needs the
        // character's body.
        mcl.addListener(new PlayerContactListener(mainCharacter.getBody()));
        gameStateManager.setMainCharacter(mainCharacter);
        // Health is reset for each run, because GameStateManager lives as long as the screen does.
        gameStateManager.resetPlayerHeal();

        Gdx.input.setInputProcessor(mGameHUD);
        mCameraPositionHandler.setInMenu(false);
        mCameraPositionHandler.setBody(mainCharacter.getBody());
        // Snaps the camera straight onto the new body instead of easing it over from the menu
        // position.
        mCameraPositionHandler.setToBody();
        mLevel.reset();
        // Built after the new GameHUD because it needs that HUD's dealz manager.
        mOverlapListener = new DealzOverlapListener(mLevel, mainCharacter, mGameHUD.getDealzManager());
        // The flag is cleared last, which lets gameOver fire again for this run.
        gameStateManager.isGameOver = false;
    }

    /**
     * Stop the current play and go to menu again
     */
    public void endPlay() {
        state = MENU;

        // cache score data
        int score = (int) mGameHUD.getTotalScore();
        // All score values are read before the character and HUD are disposed below, since the
        // body position and HUD totals come from them.
        int dealz = mGameHUD.getTotalDealz();
        // The average is rounded: a score of 250 from 3 dealz gives 83.33, stored as 83, and zero
        // dealz gives 0 instead of a division by zero.
        float avg = MathUtils.round((dealz>0) ? (float) score / dealz : 0);
        // The distance is the body's x in physics units, not pixels, rounded to a whole number.
        float distance = MathUtils.round(mainCharacter.getBody().getPosition().x);

        MainGame.highscoreManager.newScore(score, dealz, avg, distance);

        // reset MainGame
        mainCharacter.dispose();
        // The character is disposed and also removed from the stage, so the next play adds a fresh
        // actor.
        mainCharacter.remove();
        mGameHUD.dispose();
        Gdx.input.setInputProcessor(mMenuHUD);

        mCameraPositionHandler.setInMenu(true);
        mCameraPositionHandler.setBody(null);
        mOverlapListener = null;
        gameStateManager.setMainCharacter(null);
        // With the listener cleared, world contacts no longer reach the run's listeners.
        mGameStage.getWorld().setContactListener(null);

        // activate dialog for adding the highscore
        mMenuHUD.startShowAnimation(score, dealz, avg, distance);
    }

    /**
     * Triggers the game over once and returns to the menu after a short delay
     */
    public void gameOver() {

        // The screen-wide flag stops repeat calls from hit or the per-frame check from scheduling
        // endPlay more than once.
        if(!gameStateManager.isGameOver) {
            mGameHUD.gameOver();
            // endPlay waits 2.1 seconds, so the HUD's game-over display can show while the world
            // keeps rendering.
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    endPlay();
                }
            }, 2.1f);

            gameStateManager.isGameOver = true;
        }
    }

    /**
     * Checks whether the player fell down or got left behind by the camera
     */
    private void checkForGameover() {
        // player fell down
        if (mainCharacter.getY() + (Assets.main_char.getRegionHeight() * 1.15f) < 0) {
            // The character has fallen when its y plus 1.15 times the sprite height is below zero;
            // with a 100 px tall sprite, that is y below -115.
            gameOver();
        }
        // player got left behind
        else if (mainCharacter.getX() + Assets.main_char.getRegionWidth() * 0.6f < mGameStage.getCamera().position.x - mGameStage.getCamera().viewportWidth / 2) {
            // The character is left behind when its x plus 0.6 of its width is left of the view's
            // left edge; with the camera at x 1000, a view 800 wide and a 50 px sprite, that is x
            // below 570.
            gameOver();
        }
    }

    @Override
    public void resize(int width, int height) {}
    @Override
    public void show() {}
    @Override
    public void hide() {}
    @Override
    public void pause() {}
    @Override
    public void resume() {}

    @Override
    public void dispose() {
        // Only the stage is released here; the HUDs and textures are not released by this method.
        mGameStage.dispose();
    }

}
