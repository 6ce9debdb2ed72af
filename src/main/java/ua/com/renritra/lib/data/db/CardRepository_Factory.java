/*
 * Builds a fresh CardRepository on each get from a Card RealmDbInteractor and an INetworkService
 * supplied by Providers. firstTimeLoad lives in each repository instance, so every repository this
 * factory creates starts out wanting a network load.
 */
package ua.com.renritra.lib.data.db;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Card;

public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<RealmDbInteractor<Card>> storageInteractorProvider;
  private final Provider<INetworkService> networkServiceProvider;

  public CardRepository_Factory(
      Provider<RealmDbInteractor<Card>> storageInteractorProvider,
      Provider<INetworkService> networkServiceProvider) {
    // These null checks run only when assertions are enabled.
    assert storageInteractorProvider != null;
    this.storageInteractorProvider = storageInteractorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public CardRepository get() {
    return new CardRepository(storageInteractorProvider.get(), networkServiceProvider.get());
  }

  public static Factory<CardRepository> create(
      Provider<RealmDbInteractor<Card>> storageInteractorProvider,
      Provider<INetworkService> networkServiceProvider) {
    return new CardRepository_Factory(storageInteractorProvider, networkServiceProvider);
  }
}
