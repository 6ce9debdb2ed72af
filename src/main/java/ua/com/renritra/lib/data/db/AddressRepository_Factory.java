/*
 * Creates a new AddressRepository on every get. It pulls a lastLoad preference, a
 * RealmDbInteractor for Address, an INetworkService and a CacheValidator from their Providers, in
 * the order the repository constructor expects. Nothing is cached here, so each get returns a
 * distinct repository instance, although the underlying storage and preference may be shared.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import ua.com.evrivel.internal.Preference;
import dagger.internal.Factory;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Address;

public final class AddressRepository_Factory implements Factory<AddressRepository> {
  private final Provider<Preference<Long>> lastLoadProvider;
  private final Provider<RealmDbInteractor<Address>> storageInteractorProvider;
  private final Provider<INetworkService> networkServiceProvider;
  private final Provider<CacheValidator> cacheValidatorProvider;

  public AddressRepository_Factory(
      Provider<Preference<Long>> lastLoadProvider,
      Provider<RealmDbInteractor<Address>> storageInteractorProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<CacheValidator> cacheValidatorProvider) {
    // These asserts check only that the Providers themselves are non-null, and only when
    // assertions are enabled. The values the Providers later return are never checked.
    assert lastLoadProvider != null;
    this.lastLoadProvider = lastLoadProvider;
    assert storageInteractorProvider != null;
    this.storageInteractorProvider = storageInteractorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert cacheValidatorProvider != null;
    this.cacheValidatorProvider = cacheValidatorProvider;
  }

  @Override
  public AddressRepository get() {
    // Argument order must match AddressRepository's constructor: lastLoad first, then the
    // interactor, the network service and the validator.
    return new AddressRepository(
        lastLoadProvider.get(),
        storageInteractorProvider.get(),
        networkServiceProvider.get(),
        cacheValidatorProvider.get());
  }

  public static Factory<AddressRepository> create(
      Provider<Preference<Long>> lastLoadProvider,
      Provider<RealmDbInteractor<Address>> storageInteractorProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<CacheValidator> cacheValidatorProvider) {
    return new AddressRepository_Factory(
        lastLoadProvider,
        storageInteractorProvider,
        networkServiceProvider,
        cacheValidatorProvider);
  }
}
