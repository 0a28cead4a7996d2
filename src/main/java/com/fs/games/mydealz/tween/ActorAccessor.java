/*
 * Moves actor properties for the tween engine in both directions. getValues reads the start values
 * and reports how many floats it filled; setValues writes the values for each step back. Both
 * methods switch on the same type numbers.
 */
package com.fs.games.mydealz.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween accessor for every scene2d actor. The type numbers are the ones the tweens in the game
 * use.
 */
public class ActorAccessor implements TweenAccessor<Actor> {
    /**
     * Type 5 has no case: getValues throws on it, and setValues ignores it.
     */
    public static final int SCALE = 1, ROTATION = 2, X = 3, SCALE_X = 4, POSITION = 6, ALPHA = 7;

    @Override
    public int getValues(Actor target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case SCALE:
                returnValues[0] = target.getScaleX();
                returnValues[1] = target.getScaleY();
                return 2;
            case ROTATION:
                returnValues[0] = target.getRotation();
                return 1;
            case X:
                returnValues[0] = target.getX();
                return 1;
            case SCALE_X:
                returnValues[0] = target.getScaleX();
                return 1;
            case POSITION:
                returnValues[0] = target.getX();
                returnValues[1] = target.getY();
                return 2;
            case ALPHA:
                // Alpha lives in the actor's colour, which is changed in place.
                returnValues[0] = target.getColor().a;
                return 1;
            default:
                throw new IllegalArgumentException("Unknown actor tween type " + tweenType);
        }
    }

    @Override
    public void setValues(Actor target, int tweenType, float[] newValues) {
        // No default here, so an unknown type is caught only by getValues, when the tween starts.
        switch (tweenType) {
            case SCALE:
                target.setScale(newValues[0], newValues[1]);
                break;
            case ROTATION:
                target.setRotation(newValues[0]);
                break;
            case X:
                target.setX(newValues[0]);
                break;
            case SCALE_X:
                target.setScaleX(newValues[0]);
                break;
            case POSITION:
                target.setPosition(newValues[0], newValues[1]);
                break;
            case ALPHA:
                target.getColor().a = newValues[0];
                break;
        }
    }
}
