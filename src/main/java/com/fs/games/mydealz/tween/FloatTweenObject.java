package com.fs.games.mydealz.tween;

/**
 * A single float that tweens can animate, for values that are not an actor's property. Tween type
 * 0 is the value.
 */
public class FloatTweenObject {
    public float value;

    public FloatTweenObject(float value) {
        this.value = value;
    }
}
