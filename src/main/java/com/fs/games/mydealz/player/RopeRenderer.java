package com.fs.games.mydealz.player;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.fs.games.mydealz.Assets;

import java.util.ArrayList;

/**
 * Draws one rope tile on each body of the rope, centred on the body and turned by its angle. The
 * list is the character's own, so the drawn rope follows it as it is built and removed.
 */
public class RopeRenderer {
	private ArrayList<Body> ropeBodies;
	private float tileWidth;
	private float tileHeight;
	private float btw;
	
	public RopeRenderer(ArrayList<Body> ropeBodies, float tileWidth, float tileHeight, float btw) {
		this.ropeBodies = ropeBodies;
		this.tileWidth = tileWidth;
		this.tileHeight = tileHeight;
		this.btw = btw;
	}
	
	/**
	 * Draws in stage units, so the batch must not carry a group transform.
	 */
	public void render(Batch batch) {
		batch.setColor(1, 1, 1, 1);
		for (int i = 0; i < ropeBodies.size(); i++) {
			Body body = ropeBodies.get(i);
			batch.draw(Assets.char_rope_tile, body.getPosition().x * btw - tileWidth / 2, body.getPosition().y * btw - tileHeight / 2,
					tileWidth / 2, tileHeight / 2, tileWidth, tileHeight, 1, 1, MathUtils.radDeg * body.getAngle());
		}
	}
	
	/**
	 * Destroys the rope bodies still hanging, their joints go with them.
	 */
	public void dispose() {
		for (int i = 0; i < ropeBodies.size(); i++) {
			Body body = ropeBodies.get(i);
			body.getWorld().destroyBody(body);
		}
		ropeBodies.clear();
	}
}
