/*
 * All test classes share these static helpers, which drive one running game from the JUnit thread.
 * start must run first, since every other helper goes through Gdx.app, Gdx.input or the running
 * screen. onRender carries code to the render thread and blocks until it has run, turning any
 * failure there into an AssertionError on the test thread. Input is simulated two ways: holdKey
 * changes what a wrapper around Gdx.input reports to polling code, while click and the tests call
 * the input processor directly for events. field reads private state so tests can check the game
 * without changing it.
 */
package com.fs.games.mydealz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Starts the real game once per test JVM, in a window like the desktop launcher's (it needs a
 * display such as Xvfb), and runs test code on its render thread. Preferences go to a fresh home
 * folder, so the player's highscores stay untouched.
 */
public final class GameRunner {
    /**
     * Null until the first start; every later call reuses the same game and screen.
     */
    private static MainGame game;
    /**
     * A concurrent set, since the test thread changes it while the render thread reads it through
     * the input wrapper.
     */
    private static final Set<Integer> heldKeys = ConcurrentHashMap.newKeySet();

    /**
     * Synchronized so two test classes starting at the same moment cannot each create an
     * application.
     */
    public static synchronized MainGameScreen start() throws Exception {
        if (game == null) {
            // The home folder is redirected before the application exists, so it is in place when
            // preferences are first opened.
            System.setProperty("user.home", Files.createTempDirectory("dealz-home").toString());
            LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
            config.width = 1280;
            config.height = 720;
            // With forceExit off, closing the application does not call System.exit and take the
            // test runner down with it.
            config.forceExit = false;
            LwjglApplicationConfiguration.disableAudio = true;
            game = new MainGame();
            // LwjglApplication starts its own render thread and returns, so the loop below polls
            // for the first screen.
            new LwjglApplication(game, config);
            // Polls every 100 ms for at most 300 tries, about 30 s, and returns whatever screen is
            // set by then.
            for (int i = 0; i < 300 && game.getScreen() == null; i++) {
                Thread.sleep(100);
            }
            // Key state comes from the keyboard; tests hold keys through this view of it.
            final Input input = Gdx.input;
            Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class<?>[]{Input.class},
                    new InvocationHandler() {
                        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                            // Only isKeyPressed for a key in the held set is answered here;
                            // args[0] arrives as a boxed Integer, matching the set's elements.
                            if (method.getName().equals("isKeyPressed") && heldKeys.contains(args[0]))
                                return true;
                            // Every other call, including isKeyPressed for keys not held, goes to
                            // the real input.
                            return method.invoke(input, args);
                        }
                    });
            // Half a second lets the first frames run with the wrapper in place.
            waitSeconds(0.5f);
        }
        return (MainGameScreen) game.getScreen();
    }

    /**
     * Must be called from a thread other than the render thread: there the posted code could not
     * run while the caller waits, and the call would time out after 10 s. A result that is itself
     * a Throwable is treated as a failure, since results and errors share one slot.
     */
    public static <T> T onRender(final Callable<T> code) throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final AtomicReference<Object> result = new AtomicReference<Object>();
        Gdx.app.postRunnable(new Runnable() {
            public void run() {
                try {
                    result.set(code.call());
                } catch (Throwable t) {
                    result.set(t);
                }
                done.countDown();
            }
        });
        if (!done.await(10, TimeUnit.SECONDS))
            throw new AssertionError("the render thread did not run the code");
        if (result.get() instanceof Throwable)
            throw new AssertionError("failed on the render thread", (Throwable) result.get());
        @SuppressWarnings("unchecked") T value = (T) result.get();
        return value;
    }

    public static void onRender(final Runnable code) throws Exception {
        onRender(new Callable<Object>() {
            public Object call() {
                code.run();
                return null;
            }
        });
    }

    public static void waitSeconds(float seconds) throws InterruptedException {
        // Truncates to whole milliseconds; 0.25 s sleeps 250 ms.
        Thread.sleep((long) (seconds * 1000));
    }

    public static void holdKey(int key, boolean held) {
        // Set semantics make holding an already held key, or releasing one not held, do nothing.
        if (held) heldKeys.add(key); else heldKeys.remove(key);
    }

    /** Presses and releases the mouse on the actor's centre, through the game's input processor. */
    public static void click(final Actor actor) throws Exception {
        onRender(new Runnable() {
            public void run() {
                // The centre in the actor's own coordinates, converted to stage and then screen
                // pixels.
                Vector2 pos = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
                actor.getStage().stageToScreenCoordinates(pos);
                InputProcessor processor = Gdx.input.getInputProcessor();
                // Press and release happen in the same frame at the same point.
                processor.touchDown((int) pos.x, (int) pos.y, 0, Input.Buttons.LEFT);
                processor.touchUp((int) pos.x, (int) pos.y, 0, Input.Buttons.LEFT);
            }
        });
    }

    /** Starts a round through the menu's Play button. */
    public static void play(MainGameScreen screen) throws Exception {
        Actor play = null;
        // Finds the Play button by its texture region; if several match, the last one wins.
        for (Actor actor : ((Stage) field(screen, "mMenuHUD")).getActors()) {
            if (actor instanceof Image && regionOf(actor) == Assets.play)
                play = actor;
        }
        click(play);
        // One second for the round to start before the test continues.
        waitSeconds(1f);
    }

    /** Ends the round as a game over does and waits until the menu is back. */
    public static void endRound(final MainGameScreen screen) throws Exception {
        onRender(new Runnable() {
            public void run() {
                // gameOver runs on the render thread like any game-side change.
                MainGameScreen.gameStateManager.gameOver();
            }
        });
        // Checks the screen's state every 0.1 s for up to 5 s and returns after that even if the
        // state never reads 0.
        for (int i = 0; i < 50 && (Integer) field(screen, "state") != 0; i++) {
            waitSeconds(0.1f);
        }
    }

    public static Object regionOf(Actor image) {
        // Only works for an Image drawn with a TextureRegionDrawable; anything else fails with
        // ClassCastException. Callers compare the result by identity with regions in Assets.
        return ((TextureRegionDrawable) ((Image) image).getDrawable()).getRegion();
    }

    public static Object field(Object owner, String name) throws Exception {
        // Walks from the runtime class up through its superclasses, so inherited private fields
        // are found and a field in a subclass shadows one of the same name above it.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }
}
