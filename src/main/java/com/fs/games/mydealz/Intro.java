/*
 * A scene2d group that shows the intro image with a close button in its top-right corner, centred
 * on screen when it is created. Clicking the button starts a half-second tween that slides the
 * whole group up off the screen. The group owns its own TweenManager and advances it from act, so
 * the animation runs only while the group's stage keeps calling act.
 */
package com.fs.games.mydealz;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.fs.games.mydealz.tween.ActorAccessor;

public class Intro extends Group {
    /**
     * A private manager, so nothing outside this group has to update it; the tween started in hide
     * plays only through this group's act.
     */
    private TweenManager tweenManager = new TweenManager();

    private Image main;
    private Image x_button;

    public Intro() {
        // Children are placed in group-local coordinates, so the button's position later is
        // relative to the intro image, not the screen.
        addActor( main = new Image(Assets.intro) );
        addActor( x_button = new Image(Assets.x_button) );

        //center
        setPosition(Gdx.graphics.getWidth()/2 - main.getWidth()/2f, Gdx.graphics.getHeight()/2 - main.getHeight()/2f);

        // position x button and add listeners
        x_button.setPosition(main.getWidth() - x_button.getWidth(), main.getHeight() - x_button.getHeight());
        // Setting the origin to the centre makes the scale changes grow and shrink the button
        // around its middle, not its bottom-left corner.
        x_button.setOrigin(x_button.getWidth()/2f, x_button.getHeight()/2f);
        // The button rests at 1.1 and goes to 1.2 on hover; the exit listener returns it to 1.1,
        // not 1.0.
        x_button.setScale(1.1f);
        x_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hide();
            }
        });
        // A separate InputListener handles hover, because ClickListener here only overrides
        // clicked.
        x_button.addListener(new InputListener(){
            @Override
            public void enter (InputEvent event, float x, float y, int pointer, Actor fromActor){
                x_button.setScale(1.2f);
            }

            @Override
            public void exit (InputEvent event, float x, float y, int pointer, Actor toActor){
                x_button.setScale(1.1f);
            }
        });
    }

    /**
     * Only moves the group; it is not removed from its parent and stays there, off screen.
     */
    public void hide() {
        // The targets keep x and move y 50 px above the screen top over 0.5 s.
        Tween.to(this, ActorAccessor.POSITION, 0.5f).target(getX(), Gdx.graphics.getHeight()+50).start(tweenManager);
    }

    @Override
    public void act(float delta) {
        // Tweens are advanced before the children act, so the new position is already applied when
        // they run this frame.
        tweenManager.update(delta);
        super.act(delta);
    }
}
