package com.fs.games.mydealz.level;

import box2dLight.RayHandler;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * The stage of the level. It owns the Box2D world, which steps as the stage acts, and the lights,
 * which are drawn over the stage in box units.
 */
public class GameStage extends Stage {

    // Ambient light where no light shines. High enough that the scene stays visible.
    private static final float AMBIENT_LIGHT = 0.85f;

    // Box2d world of the level
    private World world;

    // Lights of the level
    private RayHandler rayHandler;

    // Box to world ratio
    private float btw;

    // The camera matrix scaled to box units
    private Matrix4 boxMatrix = new Matrix4();

    public GameStage(float btw) {
        this.btw = btw;
        world = new World(new Vector2(0, -9.81f), true);
        rayHandler = new RayHandler(world);
        rayHandler.setAmbientLight(AMBIENT_LIGHT);
    }

    /**
     * Gives the Box2d world.
     */
    public World getWorld() {
        return world;
    }

    /**
     * Gives the handler of all lights.
     */
    public RayHandler getRayHandler() {
        return rayHandler;
    }

    @Override
    public void act(float delta) {
        // The world steps before the actors act, so they follow this frame's body positions.
        world.step(delta, 6, 2);
        super.act(delta);
    }

    @Override
    public void draw() {
        super.draw();

        // The lights live in box units, so the stage camera is scaled by btw for them.
        OrthographicCamera camera = (OrthographicCamera) getCamera();
        boxMatrix.set(camera.combined).scl(btw);
        rayHandler.setCombinedMatrix(boxMatrix, camera.position.x / btw, camera.position.y / btw,
                camera.viewportWidth * camera.zoom / btw, camera.viewportHeight * camera.zoom / btw);
        rayHandler.updateAndRender();
    }

    @Override
    public void dispose() {
        rayHandler.dispose();
        world.dispose();
        super.dispose();
    }
}
