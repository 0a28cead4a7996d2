package com.fs.games.mydealz.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.fs.games.mydealz.MainGame;

/**
 * Starts the game in a desktop window.
 */
public class DesktopLauncher {
    public static void main(String[] arg) {
        LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
        config.title = "Dealz";
        config.width = 1280;
        config.height = 720;
        // The game plays no sound, so it needs no audio device.
        LwjglApplicationConfiguration.disableAudio = true;
        new LwjglApplication(new MainGame(), config);
    }
}
