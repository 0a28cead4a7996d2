/*
 * The constructor builds every actor once, in screen pixels taken from the graphics size at that
 * moment. The Play button hands control back to the screen, while the Highscores button and
 * startShowAnimation both go through showWindow. showWindow and hideWindow only start tweens on
 * the window group. Those tweens move through the stage's own tween manager, which act advances
 * each frame, so the window slides only while the stage keeps acting.
 */
package com.fs.games.mydealz.hud;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.HighscoreManager;
import com.fs.games.mydealz.MainGame;
import com.fs.games.mydealz.MainGameScreen;
import com.fs.games.mydealz.tween.ActorAccessor;

/**
 * Menu stage: the title, the Play and Highscores buttons, and a window that slides in from above
 * with the last round's score or the stored highscores.
 */
public class MenuHUD extends Stage {

    /**
     * Separate from any other manager, so killing the window's tweens here touches nothing outside
     * this menu.
     */
    private TweenManager tweenManager = new TweenManager();

    private Group window;
    private Image windowBackground;
    private TextActor windowText;

    /**
     * The menu has no bodies, so it makes no use of wtb.
     */
    public MenuHUD(final MainGameScreen mainGameScreen, float wtb) {
        // Read once, so resizing the window later does not move the actors.
        float width = Gdx.graphics.getWidth();
        float height = Gdx.graphics.getHeight();

        Image title = new Image(Assets.happyBirthday);
        // The title's bottom sits 1.2 title heights below the screen top, which leaves a gap of
        // 0.2 title heights above it.
        title.setPosition(width / 2 - title.getWidth() / 2, height - title.getHeight() * 1.2f);
        addActor(title);

        // Play left of the centre, Highscores right of it, both near the bottom.
        Image play = new Image(Assets.play);
        // The right edge ends 0.1 button widths left of the centre; the Highscores button below
        // starts 0.1 of its own width right of it.
        play.setPosition(width / 2 - play.getWidth() * 1.1f, height * 0.08f);
        play.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                mainGameScreen.play();
            }
        });
        addActor(play);

        Image highscores = new Image(Assets.highscores);
        highscores.setPosition(width / 2 + highscores.getWidth() * 0.1f, height * 0.08f);
        highscores.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                showWindow(highscoresText());
            }
        });
        addActor(highscores);

        // The window waits 50 px above the screen top until it is shown.
        window = new Group();
        window.addActor(windowBackground = new Image(Assets.highscores_window));
        window.addActor(windowText = new TextActor(Assets.berlin_sans_fb_bold));
        // TextActor draws from its top-left corner, so the text hangs down from 85% of the
        // background's height.
        windowText.setPosition(windowBackground.getWidth() * 0.08f, windowBackground.getHeight() * 0.85f);
        Image x_button = new Image(Assets.x_button);
        // Pins the close button to the background's top-right corner.
        x_button.setPosition(windowBackground.getWidth() - x_button.getWidth(), windowBackground.getHeight() - x_button.getHeight());
        x_button.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hideWindow();
            }
        });
        window.addActor(x_button);
        // Centred horizontally; the x stays the same for every later slide.
        window.setPosition(width / 2 - windowBackground.getWidth() / 2, height + 50);
        addActor(window);
    }

    /**
     * Shows the window with a finished round's score, deals, average score per deal and distance.
     */
    public void startShowAnimation(int score, int dealz, float avg, float distance) {
        // The casts cut fractions toward zero, so an average of 12.9 shows as 12.
        showWindow("Round over\n\nScore: " + score + "\nDealz: " + dealz + "\nPer deal: " + (int) avg
                + "\nDistance: " + (int) distance);
    }

    private String highscoresText() {
        // Read on every click, so the list always shows the manager's current rounds.
        Array<HighscoreManager.Highscore> highscores = MainGame.highscoreManager.getHighscores();
        if (highscores.size == 0)
            return "Highscores\n\nNo rounds yet";

        String text = "Highscores\n";
        for (int i = 0; i < highscores.size; i++) {
            HighscoreManager.Highscore highscore = highscores.get(i);
            // A round with score 1500, 12 deals, avg 125.4 and distance 340.7 reads "1.  1500  (12
            // dealz, 125 per deal, 340 m)".
            text += "\n" + (i + 1) + ".  " + highscore.score + "  (" + highscore.dealz + " dealz, "
                    + (int) highscore.avg + " per deal, " + (int) highscore.distance + " m)";
        }
        return text;
    }

    private void showWindow(String text) {
        windowText.setText(text);
        // Draws the window above the buttons and gives it touches first where they overlap.
        window.toFront();
        // Stops any slide still running, so a second click does not leave two tweens fighting over
        // the position; the new tween starts from wherever the window is now.
        tweenManager.killTarget(window);
        // The target y puts the window's vertical centre at the middle of the screen.
        Tween.to(window, ActorAccessor.POSITION, 0.5f).target(window.getX(), Gdx.graphics.getHeight() / 2 - windowBackground.getHeight() / 2).start(tweenManager);
    }

    private void hideWindow() {
        tweenManager.killTarget(window);
        // Returns to the waiting spot 50 px above the screen top.
        Tween.to(window, ActorAccessor.POSITION, 0.5f).target(window.getX(), Gdx.graphics.getHeight() + 50).start(tweenManager);
    }

    @Override
    public void act(float delta) {
        // Tweens move first, so the actors act on this frame's window position.
        tweenManager.update(delta);
        super.act(delta);
    }
}
