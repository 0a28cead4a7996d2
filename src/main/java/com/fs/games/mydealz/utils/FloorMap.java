package com.fs.games.mydealz.utils;

import com.badlogic.gdx.utils.ObjectMap;

public class FloorMap<V> {

  private ObjectMap<Float, V> map = new ObjectMap<Float, V>();

  public void put(float key, V value) {
    map.put(key, value);
  }

  public void remove(float key) {
    map.remove(key);
  }

  public int size() {
    return map.size;
  }

  // Returns the value of the largest key strictly below the given value, or null if there is none.
  public V get(float value) {
    V object = null;
    // NaN means no match yet; isNaN is needed since NaN compares false.
    float floorKey = Float.NaN;
    for (Float key : map.keys()) {
      // Equal keys are skipped: with keys 1 and 2, get(2) gives key 1's value.
      if (key < value) {
        if (Float.isNaN(floorKey) ) {
          object = map.get(key);
          floorKey = key;
        } else if (key > floorKey) {
          object = map.get(key);
          floorKey = key;
        }
      }
    }
    return object;
  }


}
