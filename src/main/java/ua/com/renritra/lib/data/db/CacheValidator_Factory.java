package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.yl;

/**
 * Single-element enum used as a shared factory; it still returns a new CacheValidator on each
 * get().
 */
public enum CacheValidator_Factory implements  yl<CacheValidator> {
  INSTANCE;

  @Override
  public CacheValidator get() {
    return new CacheValidator();
  }

  public static yl<CacheValidator> create() {
    return INSTANCE;
  }
}
