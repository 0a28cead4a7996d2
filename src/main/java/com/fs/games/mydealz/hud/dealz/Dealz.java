/*
 * The enum lists the collectible deals. Each constant holds an image, a mean and standard
 * deviation, a valuation that turns a price into an int score, and a relative weight; the first
 * constant also has an appear image. getRandomDeal picks a weighted random constant. On its first
 * call it builds a static map whose key for each constant is the sum of all earlier weights, and
 * it looks up the input scaled by the total weight.
 */
package com.fs.games.mydealz.hud.dealz;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.fs.games.mydealz.Assets;
import com.fs.games.mydealz.utils.FloorMap;

public enum Dealz {

    IHPHONE(Assets.ihPhone, 590, 20, new IValuation() {
        @Override
        public int valuate(float price) {
            final float ref = 620f;
            float diff = 10*(ref - price);
            // Linear valuation; for example, price 590 gives 10*(620 - 590) = 300.
            return (int) diff;
        }
    }, 5, Assets.apfel_auto_hot),
    SSD_128(Assets.ssd_128, 70, 10, new IValuation() {
        @Override
        public int valuate(float price) {
            float ref = 75f;
            final float multi = 2.5f;
            float diff = multi*(ref - price);
            // The difference is raised to the power 1.5 with its sign kept. For example, price 70
            // gives 12.5^1.5 ≈ 44, and price 79 gives -31.6, which truncates to -31.
            if(diff < 0){
                return (int) -Math.pow(-diff,1.5);
            }
            return (int) Math.pow(diff,1.5);
        }
    }, 10),
    SSD_256(Assets.ssd_256, 105, 10, new IValuation() {
        @Override
        public int valuate(float price) {
            float ref = 115f;
            final float multi = 2f;
            float diff = multi*(ref - price);
            if(diff < 0){
                return (int) -Math.pow(-diff,1.5);
            }
            return (int) Math.pow(diff,1.5);
        }
    }, 15),
    SSD_512(Assets.ssd_512, 200, 20, new IValuation() {
        @Override
        public int valuate(float price) {
            float ref = 210f;
            final float multi = 1.5f;
            float diff = multi*(ref - price);
            if(diff < 0){
                return (int) -Math.pow(-diff,1.5);
            }
            return (int) Math.pow(diff,1.5);
        }
    }, 10),
    HUMBLE_BUNDLE(Assets.humbleBundle, 5, 0.5, new IValuation() {
        @Override
        public int valuate(float price) {
            final double ref = 5.5;
            // The difference is truncated to whole hundredths before use. Only positive values are
            // raised to the power 1.5: price 5 gives 50^1.5 ≈ 353, while price 6 stays linear at
            // -50.
            double diff = (int) ((ref - price)*100);
            if(diff > 0){
                return (int) Math.pow(diff, 1.5);
            }
            return (int) diff;
        }
    }, 10),
    BF4_PREMIUM(Assets.bf4_premium, 50, 5, new IValuation() {
        @Override
        public int valuate(float price) {
            float ref = 35f;
            float diff = (ref - price);
            if(diff < 0){
                return (int) -Math.pow(-diff,1.5);
            }
            return (int) Math.pow(diff,1.5);
        }
    }, 3),
    MEDIAMARKT50(Assets.mediamarkt50, 40, 0, new IValuation() {
        @Override
        public int valuate(float price) {
            // Ignores the price and returns a random score in the inclusive range.
            return MathUtils.random(1754, 2569);
        }
    }, 2);

    public TextureRegion region;

    public double mean;
    public double standardDeviation;
    public IValuation valuation;
    public float probability; // relative weight, scaled by the sum over all deals
    public TextureRegion appearRegion;

    /**
     * Filled lazily and only while it is empty; totalProbability accumulates during that single
     * build.
     */
    private static FloorMap<Dealz> randomMap = new FloorMap<Dealz>();
    private static float totalProbability = 0;
    Dealz(TextureRegion region, double mean, double standardDeviation, IValuation valuation, float probability, TextureRegion appearRegion) {
        this(region, mean, standardDeviation, valuation, probability);
        // Constants built with the five-argument constructor leave appearRegion null.
        this.appearRegion = appearRegion;
    }

    Dealz(TextureRegion region, double mean, double standardDeviation, IValuation valuation, float probability) {
        this.region = region;
        this.mean = mean;
        this.standardDeviation = standardDeviation;
        this.valuation = valuation;
        this.probability = probability;
    }

    public static Dealz getRandomDeal(float randomNumber) {
        if (randomMap.size() == 0) {
            generateRandomMap();
        }
        // Scaling spreads an input in [0,1) over the total weight of 55. For example, 0.5 gives
        // 27.5, which lies in the third constant's span from 15 to 30.
        randomNumber *= totalProbability;
        return randomMap.get(randomNumber);
    }

    private static void generateRandomMap() {
        Dealz[] all = Dealz.values();

        for (int i = 0; i < all.length; i++) {
            // The key is the running total before this constant is added, so the keys are 0, 5,
            // 15, 30, 40, 50 and 53.
            randomMap.put(totalProbability, all[i]);
            totalProbability += all[i].probability;
        }
    }

    public interface IValuation {
        public int valuate(float price);
    }
}
