/*
 * Supplies RateAppCase instances for dependency injection, building a new one on each get() from
 * the provider's current ApplicationUsageStorage.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.ApplicationUsageStorage;

public final class RateAppCase_Factory implements Factory<RateAppCase> {
  private final Provider<ApplicationUsageStorage> usageStorageProvider;

  public RateAppCase_Factory(Provider<ApplicationUsageStorage> usageStorageProvider) {
    // The check runs only when JVM assertions are enabled; otherwise a null provider fails later,
    // in get().
    assert usageStorageProvider != null;
    this.usageStorageProvider = usageStorageProvider;
  }

  @Override
  public RateAppCase get() {
    return new RateAppCase(usageStorageProvider.get());
  }

  public static Factory<RateAppCase> create(Provider<ApplicationUsageStorage> usageStorageProvider) {
    return new RateAppCase_Factory(usageStorageProvider);
  }
}
