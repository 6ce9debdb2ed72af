/*
 * Stateless Dagger factory kept as a single enum constant; each get() returns a new
 * LocationInMemStorage.
 */
package ua.com.renritra.lib.data;

import dagger.internal.Factory;

public enum LocationInMemStorage_Factory implements Factory<LocationInMemStorage> {
  INSTANCE;

  @Override
  public LocationInMemStorage get() {
    return new LocationInMemStorage();
  }

  public static Factory<LocationInMemStorage> create() {
    return INSTANCE;
  }
}
