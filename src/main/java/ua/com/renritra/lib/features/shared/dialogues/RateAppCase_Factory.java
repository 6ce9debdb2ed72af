package ua.com.renritra.lib.features.shared.dialogues;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.ApplicationUsageStorage;

public final class RateAppCase_Factory implements yl<RateAppCase> {
  private final acj<ApplicationUsageStorage> usageStorageProvider;

  /**
   * Holds the provider, not the storage, so each get() creates a RateAppCase from the current
   * value.
   */
  public RateAppCase_Factory(acj<ApplicationUsageStorage> usageStorageProvider) {
    assert usageStorageProvider != null;
    this.usageStorageProvider = usageStorageProvider;
  }

  @Override
  public RateAppCase get() {
    return new RateAppCase(usageStorageProvider.get());
  }

  public static yl<RateAppCase> create(acj<ApplicationUsageStorage> usageStorageProvider) {
    return new RateAppCase_Factory(usageStorageProvider);
  }
}
