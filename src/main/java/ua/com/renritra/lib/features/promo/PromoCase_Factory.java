package ua.com.renritra.lib.features.promo;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

/**
 * Each get() builds a new PromoCase, and the component wraps this factory to share a single
 * instance.
 */
public final class PromoCase_Factory implements yl<PromoCase> {
  private final acj<CredentialsStorage> credentialsStorageProvider;

  private final acj<INetworkService> networkServiceProvider;

  public PromoCase_Factory(
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<INetworkService> networkServiceProvider) {
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PromoCase get() {
    // The dependencies are fetched from their providers at construction time, not when PromoCase
    // is first used.
    return new PromoCase(credentialsStorageProvider.get(), networkServiceProvider.get());
  }

  public static yl<PromoCase> create(
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<INetworkService> networkServiceProvider) {
    return new PromoCase_Factory(credentialsStorageProvider, networkServiceProvider);
  }
}
