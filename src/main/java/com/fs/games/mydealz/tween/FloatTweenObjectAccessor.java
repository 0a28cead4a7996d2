package com.fs.games.mydealz.tween;

import aurelienribon.tweenengine.TweenAccessor;

/**
 * Tween accessor for FloatTweenObject. Its only tween type, 0, is the value.
 */
public class FloatTweenObjectAccessor implements TweenAccessor<FloatTweenObject> {
    public static final int VALUE = 0;

    @Override
    public int getValues(FloatTweenObject target, int tweenType, float[] returnValues) {
        returnValues[0] = target.value;
        return 1;
    }

    @Override
    public void setValues(FloatTweenObject target, int tweenType, float[] newValues) {
        target.value = newValues[0];
    }
}
