package ua.com.renritra.lib.data;

import ua.com.evrivel.internal.yl;

/**
 * A stateless factory, so one enum instance is enough, yet each get() still returns a new storage.
 */
public enum LocationInMemStorage_Factory implements yl<LocationInMemStorage> {
  INSTANCE;

  @Override
  public LocationInMemStorage get() {
    return new LocationInMemStorage();
  }

  public static yl<LocationInMemStorage> create() {
    return INSTANCE;
  }
}
