/*
 * Builds LoadCase instances for Dagger from one Provider per constructor argument. The factory is
 * made once, through create or the constructor, with seven providers. Each get() then asks every
 * provider for a value and passes them to a new LoadCase. It keeps no LoadCase of its own, so each
 * get() returns a different object.
 */
package ua.com.renritra.lib.features.authentication.load;

import dagger.internal.Factory;
import javax.inject.Provider;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.network.INetworkService;

public final class LoadCase_Factory implements Factory<LoadCase> {
  private final Provider<HistoryCase> historyCaseProvider;

  private final Provider<AddressCase> addressCaseProvider;

  private final Provider<ProductCase> productCaseProvider;

  private final Provider<INetworkService> networkServiceProvider;

  private final Provider<CredentialsStorage> credentialsStorageProvider;

  private final Provider<CountryCase> countryCaseProvider;

  private final Provider<OrderModel> orderModelProvider;

  public LoadCase_Factory(
      Provider<HistoryCase> historyCaseProvider,
      Provider<AddressCase> addressCaseProvider,
      Provider<ProductCase> productCaseProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<OrderModel> orderModelProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails with a NullPointerException on the first get().
    assert historyCaseProvider != null;
    this.historyCaseProvider = historyCaseProvider;
    assert addressCaseProvider != null;
    this.addressCaseProvider = addressCaseProvider;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
    assert networkServiceProvider != null;
    this.networkServiceProvider = networkServiceProvider;
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
  }

  @Override
  public LoadCase get() {
    // Providers are read here, at build time rather than when the factory is made, and in the same
    // order as the LoadCase constructor's parameters: history, address, product, network service,
    // credentials, country, order model.
    return new LoadCase(
        historyCaseProvider.get(),
        addressCaseProvider.get(),
        productCaseProvider.get(),
        networkServiceProvider.get(),
        credentialsStorageProvider.get(),
        countryCaseProvider.get(),
        orderModelProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor but hands back the Factory
   * interface type.
   */
  public static Factory<LoadCase> create(
      Provider<HistoryCase> historyCaseProvider,
      Provider<AddressCase> addressCaseProvider,
      Provider<ProductCase> productCaseProvider,
      Provider<INetworkService> networkServiceProvider,
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<OrderModel> orderModelProvider) {
    return new LoadCase_Factory(
        historyCaseProvider,
        addressCaseProvider,
        productCaseProvider,
        networkServiceProvider,
        credentialsStorageProvider,
        countryCaseProvider,
        orderModelProvider);
  }
}
