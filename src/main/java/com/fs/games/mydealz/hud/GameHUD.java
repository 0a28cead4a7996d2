/*
 * A Stage that holds the game HUD: flame effect, score text, deal list, fuel tank and hearts.
 * Input that no HUD actor handles is passed to the main character: touches start and stop
 * grappling, and the W key toggles the jetpack. addTotalScore keeps the running score, the flame
 * level and the score text in step. gameOver hides the hearts, tweens this stage's camera toward
 * the deal list, and after 1.5 s finishes all deals. act advances the stage's own tween manager
 * before the actors act.
 */
package com.fs.games.mydealz.hud;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Timer;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.hud.dealz.Dealz;
import com.fs.games.mydealz.hud.dealz.DealzManager;
import com.fs.games.mydealz.hud.dealz.FlameParticleEffect;
import com.fs.games.mydealz.hud.dealz.ScoreToFlameMapper;
import com.fs.games.mydealz.player.MainCharacter;
import com.fs.games.mydealz.tween.ActorAccessor;
import com.fs.games.mydealz.tween.CameraAccessor;

public class GameHUD extends Stage {


    @Override
    public boolean keyDown(int keyCode) {
        // Only W is handled here; every other key falls through to the Stage's normal routing.
        switch (keyCode) {
            case Input.Keys.W:
                mainCharacter.startUsingJetpack();
                return true;
        }
        return super.keyDown(keyCode);
    }

    @Override
    public boolean keyUp(int keyCode) {
        switch (keyCode) {
            case Input.Keys.W:
                mainCharacter.stopUsingJetpack();
                return true;
        }
        return super.keyUp(keyCode);
    }

    private TweenManager tweenManager = new TweenManager();

    private FlameParticleEffect flameParticleEffect;
    private MainCharacter mainCharacter;
    private HeartDisplay heartDisplay;
    private float totalScore = 0;
    private ScoreToFlameMapper scoreToFlameMapper;
    private TextActor scoreText;
    private DealzManager dealzManager;

    public GameHUD(MainCharacter mainCharacter) {
        this.mainCharacter = mainCharacter;

        // add particle effect
        addActor(flameParticleEffect = new FlameParticleEffect(0, true));
        flameParticleEffect.setPosition(Gdx.graphics.getWidth() * 0.96f, Gdx.graphics.getHeight() * 0.95f);

        // map score
        scoreToFlameMapper = new ScoreToFlameMapper();
        // Each key is a score threshold paired with a flame level for the particle effect. The
        // first key, Integer.MIN_VALUE, lies below every int score.
        scoreToFlameMapper.addElement(Integer.MIN_VALUE, 0);
        scoreToFlameMapper.addElement(700, 1);
        scoreToFlameMapper.addElement(2500, 2);
        scoreToFlameMapper.addElement(10000, 3);

        // add score text
        addActor(scoreText = new TextActor(Assets.bn_jinx));
        scoreText.setPosition(Gdx.graphics.getWidth() * 0.82f, Gdx.graphics.getHeight() * 0.97f);

        // Sets the initial text and flame. It must stay after the mapper and scoreText are
        // created, because addTotalScore uses both.
        addTotalScore(0);

        addActor(dealzManager = new DealzManager(this, Gdx.graphics.getHeight() * 0.3f));
        dealzManager.setPosition(Gdx.graphics.getWidth() * 0.68f, Gdx.graphics.getHeight() * 0.63f);

        FuelTank fuelTank = new FuelTank(mainCharacter);
        // The tank starts fully off-screen to the left and slides in over 0.4 s until only 12% of
        // its background stays hidden. The tween runs on the tank's own tweenManager rather than
        // this stage's.
        fuelTank.setPosition(-fuelTank.background.getWidth(), Gdx.graphics.getHeight() * 0.68f);
        Tween.to(fuelTank, ActorAccessor.X, 0.4f).target(-fuelTank.background.getWidth() * 0.12f).start(fuelTank.tweenManager);
        addActor(fuelTank);

        // add player hud
        heartDisplay = new HeartDisplay();
        // Centred horizontally, with a gap of 0.2 of its height above it.
        heartDisplay.setPosition(Gdx.graphics.getWidth() / 2 - heartDisplay.getWidth() / 2f, Gdx.graphics.getHeight() - heartDisplay.getHeight() * 1.2f);
        addActor(heartDisplay);

    }

    public void addTotalScore(float score) {
        this.totalScore += score;
        // The score is truncated to int for both the flame lookup and the text, so 699.9 counts as
        // 699.
        flameParticleEffect.setEmitterEnabled(scoreToFlameMapper.getFlame((int) totalScore));
        scoreText.setText(String.valueOf((int) totalScore));
    }

    public void collectDeal(Dealz deal, float price, float screenX, float screenY) {
        dealzManager.addDeal(deal, price, screenX, screenY);
    }

    public DealzManager getDealzManager() {
        return dealzManager;
    }

    public float getTotalScore() {
        return totalScore;
    }

    public int getTotalDealz() {
        return dealzManager.getTotalDealz();
    }

    public void gameOver() {
        heartDisplay.setVisible(false);

        // These three tweens run on this stage's tweenManager and finish together after 0.7 s.
        Tween.to(getCamera(), CameraAccessor.ZOOM, 0.7f).target(0.75f).start(tweenManager);
        Tween.to(getCamera(), CameraAccessor.X, 0.7f).target(dealzManager.getX() + Assets.thermo_background.getRegionWidth()).start(tweenManager);
        Tween.to(getCamera(), CameraAccessor.Y, 0.7f).target(dealzManager.getY() + Assets.testDeal.getRegionHeight() * 2f).start(tweenManager);

        // The 1.5 s delay lets the 0.7 s camera move finish before the deals start paying out.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                dealzManager.finishAllDeals();
            }
        }, 1.5f);

    }

    @Override
    public void act(float delta) {
        // Tweens advance first, so actors see this frame's tweened values when they act.
        tweenManager.update(delta);
        super.act(delta);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // Stage.touchDown returns false when no actor handled the touch, and only then does the
        // character grapple. This method always returns true, so every touch is reported as
        // consumed.
        if (!super.touchDown(screenX, screenY, pointer, button)) {
            mainCharacter.startGrappling(mainCharacter.screenToLocalCoordinates(new Vector2(screenX, screenY)));
        }
        return true;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        // Matches touchDown, so releasing a touch that no actor handled stops the grapple.
        if (!super.touchUp(screenX, screenY, pointer, button)) {
            mainCharacter.stopGrappling();
        }
        return true;
    }
}
