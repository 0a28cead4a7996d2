/*
 * Lets tweens drive a camera's zoom and its x or y position, one float per type. X and Y are
 * separate types, so one tween can pan a single axis.
 */
package com.fs.games.mydealz.tween;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.OrthographicCamera;

/**
 * Tween accessor for an orthographic camera: 0 zoom, 1 x, 2 y. The stage updates the camera
 * before it draws.
 */
public class CameraAccessor implements TweenAccessor<OrthographicCamera> {
    public static final int ZOOM = 0, X = 1, Y = 2;

    @Override
    public int getValues(OrthographicCamera target, int tweenType, float[] returnValues) {
        switch (tweenType) {
            case ZOOM:
                returnValues[0] = target.zoom;
                return 1;
            case X:
                returnValues[0] = target.position.x;
                return 1;
            case Y:
                returnValues[0] = target.position.y;
                return 1;
            default:
                // Any type besides the three throws when a tween starts.
                throw new IllegalArgumentException("Unknown camera tween type " + tweenType);
        }
    }

    @Override
    public void setValues(OrthographicCamera target, int tweenType, float[] newValues) {
        // Only fields change here; the camera's matrices follow once update runs.
        switch (tweenType) {
            case ZOOM:
                target.zoom = newValues[0];
                break;
            case X:
                target.position.x = newValues[0];
                break;
            case Y:
                target.position.y = newValues[0];
                break;
        }
    }
}
