package com.fs.games.mydealz.hud.dealz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.Assets;

/**
 * The score's flame. The particle file holds one emitter per flame level, each bigger than the one
 * before; only the emitter of the current level emits.
 */
public class FlameParticleEffect extends Actor {

    private ParticleEffect effect = new ParticleEffect();

    // Index of the emitter that emits now.
    private int enabledEmitter = -1;

    /**
     * Starts with the given emitter enabled. Continuous emitters keep burning until another level
     * is enabled.
     */
    public FlameParticleEffect(int emitter, boolean continuous) {
        effect.loadEmitters(Gdx.files.internal("particles/flame.p"));
        Array<ParticleEmitter> emitters = effect.getEmitters();
        for (int i = 0; i < emitters.size; i++) {
            emitters.get(i).setSprite(new Sprite(Assets.flame));
            emitters.get(i).setContinuous(continuous);
            emitters.get(i).allowCompletion();
        }
        setEmitterEnabled(emitter);
    }

    /**
     * Lets the given level's emitter emit. The others stop emitting and their particles burn
     * out.
     */
    public void setEmitterEnabled(int emitter) {
        if (emitter == enabledEmitter)
            return;
        enabledEmitter = emitter;

        Array<ParticleEmitter> emitters = effect.getEmitters();
        for (int i = 0; i < emitters.size; i++) {
            if (i == emitter)
                emitters.get(i).start();
            else
                emitters.get(i).allowCompletion();
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        effect.setPosition(getX(), getY());
        effect.update(delta);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        effect.draw(batch);
    }
}
