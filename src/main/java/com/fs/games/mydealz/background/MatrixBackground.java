package com.fs.games.mydealz.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Columns of characters falling through an area of the given size. The area repeats in both
 * directions, so it fills the camera's view wherever the camera looks, as long as it is larger
 * than the view.
 */
public class MatrixBackground extends Actor {
    private static final String CHARACTERS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ$%&";

    private BitmapFont font;
    private Color color;
    private int trailLength;

    // Per column: x and the y of its lowest character, both local, its speed and its characters.
    private float[] columnX;
    private float[] columnY;
    private float[] columnSpeed;
    private String[][] columnCharacters;

    /**
     * Speeds are in units per second; negative speeds fall. Each column draws trailLength
     * characters, fading upward from its lowest one.
     */
    public MatrixBackground(BitmapFont font, Color color, float width, float height, int trailLength, int minSpeed, int maxSpeed, int columns) {
        this.font = font;
        this.color = color;
        this.trailLength = trailLength;
        setSize(width, height);

        columnX = new float[columns];
        columnY = new float[columns];
        columnSpeed = new float[columns];
        columnCharacters = new String[columns][trailLength];
        for (int i = 0; i < columns; i++) {
            columnX[i] = MathUtils.random(0, width);
            columnY[i] = MathUtils.random(0, height);
            columnSpeed[i] = MathUtils.random((float) minSpeed, (float) maxSpeed);
            for (int j = 0; j < trailLength; j++) {
                columnCharacters[i][j] = String.valueOf(CHARACTERS.charAt(MathUtils.random(CHARACTERS.length() - 1)));
            }
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (int i = 0; i < columnY.length; i++) {
            columnY[i] = wrap(columnY[i] + columnSpeed[i] * delta, getHeight());
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        OrthographicCamera camera = (OrthographicCamera) getStage().getCamera();
        float left = camera.position.x - camera.viewportWidth * camera.zoom / 2;
        float bottom = camera.position.y - camera.viewportHeight * camera.zoom / 2;

        // The font comes from Assets, so its scale is set on every draw.
        font.setScale(1);
        float lineHeight = font.getLineHeight();
        for (int i = 0; i < columnX.length; i++) {
            // Each column is shown at the one repeat of the area that starts inside the view.
            float x = left + wrap(getX() + columnX[i] - left, getWidth());
            for (int j = 0; j < trailLength; j++) {
                float y = bottom + wrap(getY() + columnY[i] + j * lineHeight - bottom, getHeight());
                font.setColor(color.r, color.g, color.b, color.a * parentAlpha * (1 - j / (float) trailLength));
                font.draw(batch, columnCharacters[i][j], x, y);
            }
        }
    }

    /**
     * The value moved by whole lengths into [0, length).
     */
    private static float wrap(float value, float length) {
        return ((value % length) + length) % length;
    }
}
