/*
 * Moves an orthographic camera once per frame and adapts its zoom to how fast it is moving. While
 * inMenu is true the camera scrolls right at a fixed rate. Otherwise it follows the body given to
 * setBody: x only ever moves forward, and y is clamped to the range minY..maxY. The camera's
 * displacement since the previous frame gives its speed, which is mapped to a target zoom that the
 * camera eases toward. setBody must be called before update runs outside the menu or before
 * setToBody, since both read mBody.
 */
package com.fs.games.mydealz.camera;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class CameraPositionHandler {

    private boolean inMenu = true;
    private Body mBody;
    private OrthographicCamera mCamera;
    private float defaultSpeedX = 100;
    private float btw;

    private float mMinZoom;
    private float mMinZoomSpeed;
    private float mMaxZoom;
    private float mMaxZoomSpeed;
    private float minY; // lowest camera y position in pixel
    private float maxY; // highest camera y position in pixel
    private float lastX;
    private float lastY;

    public CameraPositionHandler(OrthographicCamera pCamera, float pMinZoom, float pMinZoomSpeed, float pMaxZoom, float pMaxZoomSpeed, float minY, float maxY, float btw) {
        mCamera = pCamera;
        this.btw = btw;
        mMinZoom = pMinZoom;
        mMinZoomSpeed = pMinZoomSpeed;
        mMaxZoom = pMaxZoom;
        mMaxZoomSpeed = pMaxZoomSpeed;

        this.minY = minY;
        this.maxY = maxY;

        lastX = pCamera.position.x;
        lastY = pCamera.position.y;

    }

    public void setInMenu(boolean pInMenu) {
        inMenu = pInMenu;
    }

    public void setBody(Body pBody) {
        mBody = pBody;
    }

    private Vector2 tmpVec = new Vector2();

    public void update(float delta) {
        if (inMenu) {
            mCamera.position.x += defaultSpeedX * delta;
        } else {
            Vector2 bodyPosition = mBody.getPosition();
            // Keeps the body 30% of the screen width left of the camera centre; for example, body
            // x 10, btw 32 and width 800 give 320 + 240 = 560. The camera only moves when that
            // target lies ahead of it, so it never scrolls back.
            if (bodyPosition.x * btw + Gdx.graphics.getWidth() * 0.3f > mCamera.position.x) {
                mCamera.position.x = bodyPosition.x * btw + Gdx.graphics.getWidth() * 0.3f;
            }

            // Vertical follow is clamped so the camera stops at minY and maxY.
            if (bodyPosition.y * btw < minY) {
                mCamera.position.y = minY;
            } else if (bodyPosition.y * btw > maxY) {
                mCamera.position.y = maxY;
            } else {
                mCamera.position.y = bodyPosition.y * btw;
            }
        }

        // lastX/lastY hold the previous frame's position, so this vector is the distance the
        // camera moved this frame.
        tmpVec.set(mCamera.position.x - lastX, mCamera.position.y - lastY);
        lastX = mCamera.position.x;
        lastY = mCamera.position.y;
        float speed = tmpVec.len() / delta;

        // Adapt camera zoom
        float zoom;
        // Speeds between the two limits interpolate linearly; for example, limits 100 and 300 with
        // speed 200 give the zoom halfway between mMinZoom and mMaxZoom.
        if (speed < mMinZoomSpeed)
            zoom = mMinZoom;
        else if (speed > mMaxZoomSpeed)
            zoom = mMaxZoom;
        else
            zoom = mMinZoom + (mMaxZoom - mMinZoom) * ((speed - mMinZoomSpeed) / (mMaxZoomSpeed - mMinZoomSpeed));
        // Tween between current and requested zoom value
        mCamera.zoom += (zoom - mCamera.zoom) * delta * 2;

        // The zoom eases by delta*2 of the remaining gap, about 3% per frame at 60 fps, so it
        // settles smoothly rather than jumping.
        mCamera.update();
    }

    public void setToBody() {
        Vector2 bodyPosition = mBody.getPosition();

        mCamera.position.x = bodyPosition.x * btw + Gdx.graphics.getWidth() * 0.3f;
        if (bodyPosition.y * btw < minY) {
            mCamera.position.y = minY;
        } else if (bodyPosition.y * btw > maxY) {
            mCamera.position.y = maxY;
        } else {
            mCamera.position.y = bodyPosition.y * btw;
        }

        // Resetting the last position after the snap keeps the next update from reading the jump
        // as speed and zooming out sharply.
        lastX = mCamera.position.x;
        lastY = mCamera.position.y;
    }
}
