package com.fs.games.mydealz;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.Array;

/**
 * Keeps the best rounds, highest score first, in the preferences, so they are still there after a
 * restart.
 */
public class HighscoreManager {
    public static final int MAX_HIGHSCORES = 5;
    private static final String PREFERENCES_NAME = "dealz_highscores";

    private Preferences preferences;
    private Array<Highscore> highscores = new Array<Highscore>();

    /**
     * Reads the stored rounds. Needs a running application for the preferences.
     */
    public HighscoreManager() {
        preferences = Gdx.app.getPreferences(PREFERENCES_NAME);
        int count = preferences.getInteger("count", 0);
        for (int i = 0; i < count; i++) {
            highscores.add(new Highscore(preferences.getInteger("score" + i), preferences.getInteger("dealz" + i),
                    preferences.getFloat("avg" + i), preferences.getFloat("distance" + i)));
        }
    }

    /**
     * Records a finished round. It is kept only while it is among the best MAX_HIGHSCORES; on equal
     * scores the older round stays in front.
     */
    public void newScore(int score, int dealz, float avg, float distance) {
        int index = 0;
        while (index < highscores.size && highscores.get(index).score >= score) {
            index++;
        }
        if (index >= MAX_HIGHSCORES)
            return;

        highscores.insert(index, new Highscore(score, dealz, avg, distance));
        highscores.truncate(MAX_HIGHSCORES);
        save();
    }

    /**
     * The stored rounds, best first.
     */
    public Array<Highscore> getHighscores() {
        return highscores;
    }

    private void save() {
        preferences.putInteger("count", highscores.size);
        for (int i = 0; i < highscores.size; i++) {
            Highscore highscore = highscores.get(i);
            preferences.putInteger("score" + i, highscore.score);
            preferences.putInteger("dealz" + i, highscore.dealz);
            preferences.putFloat("avg" + i, highscore.avg);
            preferences.putFloat("distance" + i, highscore.distance);
        }
        preferences.flush();
    }

    /**
     * One finished round: its score, the deals collected, the average score per deal and the
     * distance in physics units.
     */
    public static class Highscore {
        public final int score;
        public final int dealz;
        public final float avg;
        public final float distance;

        public Highscore(int score, int dealz, float avg, float distance) {
            this.score = score;
            this.dealz = dealz;
            this.avg = avg;
            this.distance = distance;
        }
    }
}
