/*
 * A group that shows one collected deal: its image, its price and, once onArriveList runs, a
 * thermometer. Each act after arrival raises the temperature along tempToReach*(1 -
 * e^(-rising*t)), shown as red or blue bar width, with flame or ice icons beyond ±200. When
 * e^(-rising*(t-2)) drops to 0.03, finish notifies the manager and tempToReach is paid out as
 * score at a rate of tempToReach per 0.4 s. remove pays whatever is still owed. onArriveList must
 * run before setTemperature, because it creates the images that setTemperature uses.
 */
package com.fs.games.mydealz.hud.dealz;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.tween.ActorAccessor;

public class DealGroup extends Group {

    private static final int MAX_TEMP = 200; // max temp
    private TweenManager tweenManager = new TweenManager();
    private Dealz deal;
    private DealzManager dealzManager;
    protected Image dealImage;

    protected Image thermoBackground;
    protected Image thermoForeground;
    protected Image thermoBlue;
    protected Image thermoRed;
    protected Image flame;
    protected Image ice;

    private boolean arrived = false;
    private boolean finished = false;
    private float price;
    private int temperature = 0;
    private final int tempToReach;

    public DealGroup(Dealz deal, float price, DealzManager dealzManager) {
        this.deal = deal;
        this.dealzManager = dealzManager;
        this.price = price;
        // The target temperature is fixed once, from the deal's valuation of this price.
        this.tempToReach = deal.valuation.valuate(price);
        addActor(dealImage = new Image(deal.region));

        // scale to a fixed width, keeping the aspect ratio
        float initWidth = dealImage.getWidth();
        dealImage.setWidth(50);
        // Keeps the aspect ratio; for example, 100x60 becomes 50x30.
        dealImage.setHeight(dealImage.getHeight() * dealImage.getWidth() / initWidth);
    }

    public void onArriveList() {
        // The order of addition sets the draw order: the bars lie between the background and the
        // foreground, with the icons on top.
        addActor(thermoBackground = new Image(Assets.thermo_background));
        addActor(thermoBlue = new Image(Assets.thermo_blue));
        addActor(thermoRed = new Image(Assets.thermo_red));
        addActor(thermoForeground = new Image(Assets.thermo_foreground));
        addActor(flame = new Image(Assets.flame));
        addActor(ice = new Image(Assets.ice));

        thermoBackground.setX(dealImage.getWidth() * 1.4f);
        thermoForeground.setX(dealImage.getWidth() * 1.4f);
        thermoBlue.setX(dealImage.getWidth() * 1.4f);
        thermoRed.setX(dealImage.getWidth() * 1.4f);
        thermoBackground.setY(dealImage.getHeight() * 0.1f);
        thermoForeground.setY(dealImage.getHeight() * 0.1f);
        thermoBlue.setY(dealImage.getHeight() * 0.1f);
        thermoRed.setY(dealImage.getHeight() * 0.1f);

        // The flame is centred on the right end of the thermometer.
        flame.setPosition(thermoBackground.getX() + thermoBackground.getWidth() - flame.getWidth() / 2f, thermoBackground.getY() - flame.getHeight() * 0.1f);
        ice.setPosition(thermoBackground.getX() + thermoBackground.getWidth() - ice.getWidth() * 0.92f, thermoBackground.getY() - thermoBackground.getHeight() * 1.3f);

        // Scale X starts at 0 and tweens to 1 over 0.4 s, so the tube grows out from its left
        // edge.
        thermoBackground.setScaleX(0);
        thermoForeground.setScaleX(0);
        Tween.to(thermoBackground, ActorAccessor.SCALE_X, 0.4f).target(1).start(tweenManager);
        Tween.to(thermoForeground, ActorAccessor.SCALE_X, 0.4f).target(1).start(tweenManager);

        setTemperature(0);
        arrived = true;
    }

    public Dealz getDeal() {
        return deal;
    }

    public boolean isArrived() {
        return arrived;
    }

    public void setTemperature(int temp) {
        this.temperature = temp;

        // Both bars and both icons are reset on every call, so only one side is ever shown.
        thermoBlue.setWidth(0);
        thermoRed.setWidth(0);
        flame.setVisible(false);
        ice.setVisible(false);
        // The red region's width sets the full length of both bars.
        float maxWidth = Assets.thermo_red.getRegionWidth();
        if (temperature > 0) {
            if (temperature > MAX_TEMP) {
                thermoRed.setWidth(maxWidth);
                flame.setVisible(true);
            } else {
                // For example, 50 degrees fills 50/200 = 25% of the bar.
                thermoRed.setWidth(maxWidth * (float) temperature / MAX_TEMP);
            }
        } else {
            if (temperature < -MAX_TEMP) {
                thermoBlue.setWidth(maxWidth);
                ice.setVisible(true);
            } else {
                // Dividing by -MAX_TEMP makes the width positive; for example, -100 fills half the
                // blue bar.
                thermoBlue.setWidth(maxWidth * (float) temperature / -MAX_TEMP);
            }
        }
    }

    private float elapsedTime = 0;
    /**
     * A random value per group sets how fast the temperature approaches its target and when the
     * group finishes.
     */
    private double rising = MathUtils.random(0.2f,0.6f);
    private float addTemp;
    public void finish(){
        // Guards the finish step so the manager hears about each group only once.
        if(finished) return;
        dealzManager.dealFinished(this);
        finished = true;
        // addTemp tracks how much of tempToReach is still unpaid.
        addTemp = tempToReach;
    }

    @Override
    public void act(float delta) {
        tweenManager.update(delta);
        super.act(delta);
        if(isArrived()){
            elapsedTime += delta;
            setTemperature(calcTemperature(elapsedTime));
            // Finishes once rising*(t-2) reaches ln(1/0.03), about 3.51. For example, rising 0.5
            // finishes near t = 9.0 s, when the temperature has reached about 98.9% of its target.
            double valTemp = Math.pow(Math.E, - rising * (elapsedTime-2));
            if(valTemp <= 0.03f && !finished){
                finish();
                // Returning here means the payout starts on the next frame.
                return;
            }
        }

        if(finished){
            // For example, tempToReach 400 with delta 0.016 pays 16 per frame, so the full amount
            // is paid in about 0.4 s.
            float newScore = delta / 0.4f * tempToReach;
            addTemp -= newScore;
            dealzManager.dealAddScore(newScore);
        }
    }

    @Override
    public boolean remove() {
        if(finished){
            // addTemp is always tempToReach minus what has been paid, so adding it here makes the
            // total paid equal tempToReach, even when it has gone negative.
            dealzManager.dealAddScore(addTemp);
        }
        return super.remove();
    }

    private int calcTemperature(float elapsedTime){
        double valTemp = Math.pow(Math.E, - rising * (elapsedTime));
        // The int cast truncates toward zero.
        return (int) (tempToReach - tempToReach*valTemp);
    }

    private BitmapFont font = Assets.berlin_sans_fb_bold;

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The price label is drawn only until the deal finishes.
        if(finished) return;
        Color color = getColor();
        font.setColor(color.r, color.g*0.7f, color.b*0.5f, color.a*parentAlpha);
        // The font is the shared Assets instance, so this colour and scale stay set for later
        // users of it.
        font.setScale(0.85f,0.85f);
        String text = price + " \ufffd";
        font.draw(batch, text, getX(), getY() + dealImage.getHeight() + 5);
    }
}
