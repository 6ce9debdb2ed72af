package ua.com.renritra.lib.data.db;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Card;

public final class CardRepository_Factory implements yl<CardRepository> {
  private final acj<RealmDbInteractor<Card>> storageInteractorProvider;
  private final acj<INetworkService> networkServiceProvider;

  /**
   * Both providers are only stored; nothing is resolved until get().
   */
  public CardRepository_Factory(
      acj<RealmDbInteractor<Card>> storageInteractorProvider,
      acj<INetworkService> networkServiceProvider) {
    // These asserts are skipped unless assertions are enabled.
    assert storageInteractorProvider != null;
    this.storageInteractorProvider = storageInteractorProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  /**
   * Every call creates a new repository with its own first-load flag.
   */
  @Override
  public CardRepository get() {
    return new CardRepository(storageInteractorProvider.get(), networkServiceProvider.get());
  }

  public static yl<CardRepository> create(
      acj<RealmDbInteractor<Card>> storageInteractorProvider,
      acj<INetworkService> networkServiceProvider) {
    return new CardRepository_Factory(storageInteractorProvider, networkServiceProvider);
  }
}
