package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Country;

/**
 * Each get call builds a new repository, so firstTime is never shared between instances from this
 * factory.
 */
public final class CountryRepository_Factory implements yl<CountryRepository> {
  private final acj<RealmDbInteractor<Country>> storageInteractorProvider;

  private final acj<INetworkService> networkServiceProvider;

  private final acj<ApplicationUsageStorage> applicationUsageStorageProvider;

  public CountryRepository_Factory(
      acj<RealmDbInteractor<Country>> storageInteractorProvider,
      acj<INetworkService> networkServiceProvider,
      acj<ApplicationUsageStorage> applicationUsageStorageProvider) {
    // These asserts only run when the JVM enables assertions; otherwise a null provider fails
    // later, in get.
    assert storageInteractorProvider != null;
    this.storageInteractorProvider = storageInteractorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert applicationUsageStorageProvider != null;
    this.applicationUsageStorageProvider = applicationUsageStorageProvider;
  }

  @Override
  public CountryRepository get() {
    return new CountryRepository(
        storageInteractorProvider.get(),
        networkServiceProvider.get(),
        applicationUsageStorageProvider.get());
  }

  /**
   * Takes the same three providers as the constructor and in the same order, storage, network,
   * then usage storage.
   */
  public static yl<CountryRepository> create(
      acj<RealmDbInteractor<Country>> storageInteractorProvider,
      acj<INetworkService> networkServiceProvider,
      acj<ApplicationUsageStorage> applicationUsageStorageProvider) {
    return new CountryRepository_Factory(
        storageInteractorProvider, networkServiceProvider, applicationUsageStorageProvider);
  }
}
