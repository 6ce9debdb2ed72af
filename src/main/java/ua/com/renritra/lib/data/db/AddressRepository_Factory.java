package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.pb;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Address;

public final class AddressRepository_Factory implements yl<AddressRepository> {
  private final acj<pb<Long>> lastLoadProvider;
  private final acj<RealmDbInteractor<Address>> storageInteractorProvider;
  private final acj<INetworkService> networkServiceProvider;
  private final acj<CacheValidator> cacheValidatorProvider;

  /**
   * Each provider is kept, not read; values are fetched only in get().
   */
  public AddressRepository_Factory(
      acj<pb<Long>> lastLoadProvider,
      acj<RealmDbInteractor<Address>> storageInteractorProvider,
      acj<INetworkService> networkServiceProvider,
      acj<CacheValidator> cacheValidatorProvider) {
    // These asserts only check for null when assertions are enabled at runtime.
    assert lastLoadProvider != null;
    this.lastLoadProvider = lastLoadProvider;
    assert storageInteractorProvider != null;
    this.storageInteractorProvider = storageInteractorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert cacheValidatorProvider != null;
    this.cacheValidatorProvider = cacheValidatorProvider;
  }

  /**
   * Builds a new AddressRepository on every call, reading all four providers each time, so
   * separate calls do not share a repository.
   */
  @Override
  public AddressRepository get() {
    return new AddressRepository(
        lastLoadProvider.get(),
        storageInteractorProvider.get(),
        networkServiceProvider.get(),
        cacheValidatorProvider.get());
  }

  /**
   * Static wrapper over the constructor; it reads no provider itself.
   */
  public static yl<AddressRepository> create(
      acj<pb<Long>> lastLoadProvider,
      acj<RealmDbInteractor<Address>> storageInteractorProvider,
      acj<INetworkService> networkServiceProvider,
      acj<CacheValidator> cacheValidatorProvider) {
    return new AddressRepository_Factory(
        lastLoadProvider,
        storageInteractorProvider,
        networkServiceProvider,
        cacheValidatorProvider);
  }
}
