/*
 * A scene2d actor that draws a texture region on top of a Box2D body. Each draw with a body
 * attached calls updateState, which scales the body position by btw, converts it into the parent's
 * local space, adds the offset and copies the body angle. destroyBody removes the body from its
 * world at most once per setBody. The actor must have a parent while a body is attached, because
 * updateState reads it.
 */
package com.fs.games.mydealz.hud;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class BodyActor extends Actor {

    protected Body mBody;
    protected TextureRegion mTextureRegion;
    protected float mPositionOffsetX = 0;
    protected float mPositionOffsetY = 0;
    protected float btw;
    /**
     * Starts true, so destroyBody does nothing until setBody has attached a body.
     */
    protected boolean bodyDestroyed = true;

    public BodyActor(TextureRegion pRegion, float wtb) {
        mTextureRegion = pRegion;
        setWidth(pRegion.getRegionWidth());
        setHeight(pRegion.getRegionHeight());
        // The origin defaults to the region's centre, so rotation pivots there.
        setOrigin(getWidth() / 2, getHeight() / 2);
        // The constructor takes wtb and stores its reciprocal; for example, wtb 0.02 gives btw 50.
        btw = 1f / wtb;
    }

    public void setBody(Body pBody) {
        mBody = pBody;
        bodyDestroyed = false;
    }

    /**
     * Writes the same two fields as setPositionOffset.
     */
    public void setOffset(float x, float y) {
        mPositionOffsetX = x;
        mPositionOffsetY = y;
    }

    public Body getBody() {
        return mBody;
    }

    public void setPositionOffset(float pX, float pY) {
        mPositionOffsetX = pX;
        mPositionOffsetY = pY;
    }


    public void originToBodyOrigin() {
        // Uses the body's local centre exactly as Box2D returns it, without multiplying by btw.
        Vector2 orig = mBody.getLocalCenter();
        setOrigin(orig.x, orig.y);
    }


    public void destroyBody() {
        if (bodyDestroyed) return;
        // Clearing the flag in the line after this guards against destroying the same body twice
        // in the world.
        mBody.getWorld().destroyBody(mBody);
        bodyDestroyed = true;
    }

    private Vector2 tmpPos = new Vector2();

    public void updateState() {
        // Set correct local coordinates
        tmpPos.set(mBody.getPosition().x * btw, mBody.getPosition().y * btw);
        // The scaled body position is treated as stage coordinates and then converted into the
        // parent's local space.
        getParent().stageToLocalCoordinates(tmpPos);
        setX(tmpPos.x + mPositionOffsetX);
        setY(tmpPos.y + mPositionOffsetY);
        // Box2D angles are in radians, while Actor rotation is in degrees.
        setRotation(MathUtils.radiansToDegrees * mBody.getAngle());
    }

    @Override
    public void draw(Batch pBatch, float pParentAlpha) {
        if (mTextureRegion == null)
            return;

        if (mBody != null) {
            updateState();
        }

        // Multiplies by the parent alpha so fades on enclosing groups reach this actor.
        pBatch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * pParentAlpha);
        pBatch.draw(mTextureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }
}
