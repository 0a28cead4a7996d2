/*
 * Declares a generic no-argument task whose call() returns a V and throws no checked exceptions.
 */
package com.fs.games.mydealz.utils;

public interface Callable<V> {
  V call();
}
