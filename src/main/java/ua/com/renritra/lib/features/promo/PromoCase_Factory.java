/*
 * Creates PromoCase instances for injection: each get() builds a new PromoCase from the current
 * values of the credentials and network-service providers.
 */
package ua.com.renritra.lib.features.promo;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;

public final class PromoCase_Factory implements Factory<PromoCase> {
  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<INetworkService> networkServiceProvider;

  public PromoCase_Factory(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<INetworkService> networkServiceProvider) {
    // These asserts run only when assertions are enabled. Without them a null provider is stored
    // and fails on the first get().
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public PromoCase get() {
    return new PromoCase(credentialsStorageProvider.get(), networkServiceProvider.get());
  }

  /**
   * This is the static creator used by the component. It does no caching, so any reuse of one
   * PromoCase has to come from whatever wraps this factory.
   */
  public static Factory<PromoCase> create(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<INetworkService> networkServiceProvider) {
    return new PromoCase_Factory(credentialsStorageProvider, networkServiceProvider);
  }
}
