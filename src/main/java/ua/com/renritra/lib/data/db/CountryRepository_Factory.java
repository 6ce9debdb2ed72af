/*
 * Builds CountryRepository instances for Dagger. The constructor keeps three providers, and each
 * get() asks each provider for its current value. It then passes those values to the constructor
 * in storage, network and usage order. create() is the static entry point that wraps the providers
 * in a new factory. The asserts reject null providers only when Java assertions are enabled at
 * runtime.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Country;

public final class CountryRepository_Factory implements Factory<CountryRepository> {
  private final Provider<RealmDbInteractor<Country>> storageInteractorProvider;

  private final Provider<INetworkService> networkServiceProvider;

  private final Provider<ApplicationUsageStorage> applicationUsageStorageProvider;

  public CountryRepository_Factory(
      Provider<RealmDbInteractor<Country>> storageInteractorProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<ApplicationUsageStorage> applicationUsageStorageProvider) {
    assert storageInteractorProvider != null;
    this.storageInteractorProvider = storageInteractorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert applicationUsageStorageProvider != null;
    this.applicationUsageStorageProvider = applicationUsageStorageProvider;
  }

  /**
   * Nothing is cached here, so every call constructs a separate CountryRepository whose firstTime
   * flag starts true.
   */
  @Override
  public CountryRepository get() {
    return new CountryRepository(
        storageInteractorProvider.get(),
        networkServiceProvider.get(),
        applicationUsageStorageProvider.get());
  }

  public static Factory<CountryRepository> create(
      Provider<RealmDbInteractor<Country>> storageInteractorProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<ApplicationUsageStorage> applicationUsageStorageProvider) {
    return new CountryRepository_Factory(
        storageInteractorProvider, networkServiceProvider, applicationUsageStorageProvider);
  }
}
