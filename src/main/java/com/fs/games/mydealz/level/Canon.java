package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Timer;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.hud.BodyActor;

import java.util.ArrayList;

public class Canon extends Image {

    // All projectiles shot
    private ArrayList<BodyActor> projectiles = new ArrayList<BodyActor>();

    // The level in which the Canon is
    private LevelSection levelSection;

    // The shots per second
    protected float frequency;

    // The position where the projectile is created. Is a bit on front of the canon
    protected final float holeX;
    protected final float holeY;

    public Canon(LevelSection levelSection, float frequency) {
        super(Assets.canon);
        // The canon rotates about a point at 80% of its height, while the hole sits at 10%, on the
        // far end.
        setOrigin(getWidth() / 2, getHeight() * 0.8f);
        this.levelSection = levelSection;
        this.frequency = frequency;

        this.holeX = getWidth() / 2;
        this.holeY = getHeight() * 0.1f;
    }

    /**
     * Shoots a projectile in the direction of the canon.
     */
    private Vector2 tmpPos = new Vector2();
    public void shoot() {
        localToParentCoordinates(tmpPos.set(holeX, holeY));
        final BodyActor projectile = levelSection.createBodyActor(LevelObjects.Projectile, tmpPos.x, tmpPos.y);
        // The body angle matches the canon, converted from degrees to radians.
        projectile.getBody().setTransform(projectile.getBody().getPosition(), MathUtils.degRad * getRotation());
        // tmpPos is reused for the velocity once the spawn position has been handed over. Rotation
        // 0 gives direction (0, -1), straight down, scaled by 1500 * wtb.
        projectile.getBody().setLinearVelocity(tmpPos.set(0, -1).setAngle(getRotation() - 90).scl(1500 * levelSection.wtb));
        // The projectile is inserted just before the canon in its parent, so it draws behind it.
        getParent().addActorBefore(this, projectile);
        projectiles.add(projectile);
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                removeProjectile(projectile);
            }
        }, 2.5f);
    }

    @Override
    public void act(float delta) {
        updateDelta(delta);
        super.act(delta);
    }

    float totDelta = 0;
    /**
     * Updates the delta of the canon
     */
    protected void updateDelta(float delta) {
        totDelta += delta;
        // The canon fires at most one shot per frame, and the surplus time is kept. Example:
        // frequency 2 gives a 0.5 s period, so 0.6 s accumulated fires once and leaves 0.1.
        // Frequency 0 never fires.
        if (totDelta >= 1 / frequency) {
            shoot();
            totDelta -= 1 / frequency;
        }
    }

    /**
     * Removes a projectile.
     */
    public void removeProjectile(BodyActor projectile) {
        projectile.remove();
        projectile.destroyBody();
        projectiles.remove(projectile);
    }

    /**
     * Destroys the bodies of all projectiles and forgets them, without removing their actors.
     */
    public void disposeProjectiles() {
        for (int i = 0; i < projectiles.size(); i++) {
            BodyActor projectile = projectiles.get(i);
            projectile.destroyBody();
        }
        projectiles.clear();
    }

}
