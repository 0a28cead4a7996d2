package com.fs.games.mydealz.level;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.fs.games.mydealz.hud.dealz.DealzManager;
import com.fs.games.mydealz.player.MainCharacter;

/**
 * Collects the deals of the level that the main character touches.
 */
public class DealzOverlapListener {

    // The level holding the deals.
    private Level level;

    // The character that collects them.
    private MainCharacter mainCharacter;

    // Where collected deals go.
    private DealzManager dealzManager;

    private Vector2 tmpPos = new Vector2();

    public DealzOverlapListener(Level level, MainCharacter mainCharacter, DealzManager dealzManager) {
        this.level = level;
        this.mainCharacter = mainCharacter;
        this.dealzManager = dealzManager;
    }

    /**
     * Moves every deal the character overlaps from the level to the deal manager. Called each
     * frame.
     */
    public void update() {
        mainCharacter.updateBounds();
        Array<DealLevelObject> deals = level.getDealLevelObjects();
        // Backwards, because removing a deal shifts the ones after it.
        for (int i = deals.size - 1; i >= 0; i--) {
            DealLevelObject deal = deals.get(i);
            deal.updateBounds();
            if (deal.bounds.overlaps(mainCharacter.bounds)) {
                // The manager takes screen coordinates, so the place is converted before the
                // deal leaves the stage.
                deal.getStage().stageToScreenCoordinates(tmpPos.set(deal.bounds.x, deal.bounds.y));
                level.removeDeal(deal);
                dealzManager.addDeal(deal.getDeal(), deal.getPrice(), tmpPos.x, tmpPos.y);
            }
        }
    }
}
