package com.fs.games.mydealz.hud.dealz;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.hud.GameHUD;
import com.fs.games.mydealz.tween.ActorAccessor;

import java.util.ArrayList;

/**
 * Controls all deals on screen.
 */
public class DealzManager extends Group {

    // The height wanted per deal. If there isn't room for all deals, they are squeezed together.
    private final float desiredHeightPerDeal = Assets.testDeal.getRegionHeight() * 1.2f;

    // Tween manager for animations of deals on screen.
    private TweenManager tweenManager = new TweenManager();

    // The GameHUD. To add score, whenever a deal is done.
    private GameHUD gameHUD;

    // The latest height of this group. Where stuff can evolve.
    private float height;

    // All deal groups currently on screen.
    private ArrayList<DealGroup> currentDealz = new ArrayList<>();

    // The number of total dealz that had been created.
    private int totalDealz = 0;

    /**
     * Creates a new DealzManager with a given GameHUD and group height. GameHUD is needed to add
     * to score. Height of the group to know where the dealz should be positioned.
     */
    public DealzManager(GameHUD gameHUD, float height) {
        this.gameHUD = gameHUD;
        this.height = height;
    }

    /**
     * Adds a new Deal with a given price to this DealzManager. It will appear at a given position in screen coordinates.
     */
    public void addDeal(Dealz deal, float price, float x, float y) {
        // The new group joins the list before reorder, so it gets its slot in the same call.
        DealGroup newDeal = new DealGroup(deal, price, this);
        currentDealz.add(newDeal);
        Vector2 pos = screenToLocalCoordinates(new Vector2(x, y));
        newDeal.setPosition(pos.x, pos.y);
        addActor(newDeal);
        // This counts every deal ever added and never goes down when deals finish.
        totalDealz++;
        reorder();

        // Deals without an appear picture only get the list entry.
        if (deal.appearRegion == null)
            return;

        // The picture that appears in the middle of the screen.
        final Image image = new Image(deal.appearRegion);
        image.setScale(0.4f);
        image.setRotation(25);
        image.setPosition(pos.x, pos.y);
        image.setOrigin(image.getWidth() / 2, image.getHeight() / 2);
        addActor(image);
        // screenToLocalCoordinates converts the given vector in place, so pos now holds the screen
        // centre in local coordinates.
        pos = screenToLocalCoordinates(new Vector2(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2 + image.getHeight() / 2));

        // The picture stops 80% of the way from its start to the centre. Example: start (100, 100)
        // and centre (500, 400) give (420, 340).
        pos.add((image.getX() - pos.x) * 0.2f, (image.getY() - pos.y) * 0.2f);
        Tween.to(image, ActorAccessor.SCALE, 0.3f).target(1.5f, 1.5f).start(tweenManager);
        Tween.to(image, ActorAccessor.ROTATION, 0.3f).target(-25).start(tweenManager);
        Tween.to(image, ActorAccessor.POSITION, 0.3f).target(pos.x, pos.y).start(tweenManager);
        // After one second the picture shrinks to zero in 0.15 s, and it is removed only when that
        // tween completes.
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                Tween.to(image, ActorAccessor.SCALE, 0.15f).target(0, 0).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        if (i == TweenCallback.COMPLETE)
                            image.remove();
                    }
                }).start(tweenManager);
            }
        }, 1);
    }

    /**
     * Reorders all dealz on screen.
     */
    public void reorder() {
        // This also keeps the division below from dividing by zero.
        if (currentDealz.size() == 0)
            return;

        // Example with height 600 and desired 120: four deals get 150 each, so they keep the
        // desired spacing at 480, 360, 240, 120. Six deals get 100 each, so they squeeze to 480,
        // 400, 320, 240, 160, 80.
        float heightPerDeal = height / currentDealz.size();

        if (heightPerDeal > desiredHeightPerDeal) {
            for (int i = 0; i < currentDealz.size(); i++) {
                final DealGroup deal = currentDealz.get(i);
                Tween.to(deal, ActorAccessor.POSITION, 0.4f).target(0, height - (i + 1) * desiredHeightPerDeal).setCallback(
                        new TweenCallback() {
                            @Override
                            public void onEvent(int i, BaseTween<?> baseTween) {
                                // Every reorder restarts these tweens, so the guard calls
                                // onArriveList only while the deal is not yet marked arrived.
                                if (i == COMPLETE && !deal.isArrived()) {
                                    deal.onArriveList();
                                }
                            }
                        }).start(tweenManager);
            }
        } else {
            for (int i = 0; i < currentDealz.size(); i++) {
                final DealGroup deal = currentDealz.get(i);
                // The deals spread evenly down from height minus desired, and the last one stays
                // one step above the bottom.
                Tween.to(deal, ActorAccessor.POSITION, 0.4f).target(0, height - desiredHeightPerDeal -
                            (height - desiredHeightPerDeal) * (i / (float)currentDealz.size())).setCallback(new TweenCallback() {
                    @Override
                    public void onEvent(int i, BaseTween<?> baseTween) {
                        if (i == COMPLETE && !deal.isArrived()) {
                            deal.onArriveList();
                        }
                    }
                }).start(tweenManager);
            }
        }
    }

    /**
     * Is called from a DealGroup if it has finished its lifecycle.
     */
    public void dealFinished(final DealGroup dealGroup) {
        // Groups already removed by a completed finish animation are ignored.
        if (!currentDealz.contains(dealGroup))
            return;

        // The shrink pivots on the right edge of the thermometer background, given in the deal
        // group's own coordinates.
        dealGroup.setOriginX(dealGroup.thermoBackground.localToParentCoordinates(new Vector2(Assets.thermo_background.getRegionWidth(), 0)).x);
        Tween.to(dealGroup, ActorAccessor.ALPHA, 0.4f).target(0).start(tweenManager);

        Tween.to(dealGroup, ActorAccessor.SCALE_X, 0.4f).target(0).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int i, BaseTween<?> baseTween) {
                // The list entry and actor are dropped only after the animation ends, and only
                // then do the remaining deals close the gap.
                if (i != TweenCallback.COMPLETE)
                    return;
                currentDealz.remove(dealGroup);
                dealGroup.remove();
                reorder();
            }
        }).start(tweenManager);
    }

    /**
     * Finishes all deal groups.
     */
    public void finishAllDeals() {
       for (int i = 0; i < currentDealz.size(); i++) {
           currentDealz.get(i).finish();
       }
    }

    /**
     * Adds a given amount of score. Delegates to gameHUD.
     */
    protected void dealAddScore(float actScore) {
        gameHUD.addTotalScore(actScore);
    }

    /**
     * Getter for the TweenManager.
     */
    public TweenManager getTweenManager() {
        return tweenManager;
    }

    /**
     * Getter for total number of dealz.
     */
    public int getTotalDealz() {
        return totalDealz;
    }

    @Override
    public void act(float delta) {
        // Tweens advance before the children act, so children see this frame's positions.
        tweenManager.update(delta);
        super.act(delta);
    }
}
