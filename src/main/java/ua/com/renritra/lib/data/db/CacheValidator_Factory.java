/*
 * Enum singleton that returns a new, stateless CacheValidator on each get; create always returns
 * the one INSTANCE.
 */
package ua.com.renritra.lib.data.db;

import dagger.internal.Factory;

public enum CacheValidator_Factory implements  Factory<CacheValidator> {
  INSTANCE;

  @Override
  public CacheValidator get() {
    return new CacheValidator();
  }

  public static Factory<CacheValidator> create() {
    return INSTANCE;
  }
}
