package com.fs.games.mydealz.utils;

import com.badlogic.gdx.math.MathUtils;

public class NormalDistribution {

  // Draws a value from the normal distribution with the given mean and standard deviation. A
  // deviation of 0 always gives the mean.
  public static double normalDistribution(double mean, double standardDeviation) {
    return mean + standardDeviation * MathUtils.random.nextGaussian();
  }
}
