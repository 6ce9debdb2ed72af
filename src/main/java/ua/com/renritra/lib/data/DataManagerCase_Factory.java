/*
 * Dagger factory that creates a new DataManagerCase on every get() from ten providers, one per
 * constructor parameter. It holds only the providers, and each get() asks every provider again.
 * Sharing of CredentialsStorage or of the feature cases between managers is therefore decided by
 * those providers, not here. create gives the same result as calling the constructor.
 */
package ua.com.renritra.lib.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.gcm.Gcm;

public final class DataManagerCase_Factory implements Factory<DataManagerCase> {
  /**
   * The fields follow the DataManagerCase constructor parameter order, with CredentialsStorage
   * first and Gcm last.
   */
  private final Provider<CredentialsStorage> credentialsStorageProvider;
  private final Provider<OrderModel> orderModelProvider;
  private final Provider<NotificationCase> notificationCaseProvider;
  private final Provider<CountryCase> countryCaseProvider;
  private final Provider<LocationInMemStorage> locationStorageProvider;
  private final Provider<HistoryCase> historyCaseProvider;
  private final Provider<AddressCase> addressCaseProvider;
  private final Provider<ProductCase> productCaseProvider;
  private final Provider<CardCase> cardCaseProvider;
  private final Provider<Gcm> gcmProvider;

  public DataManagerCase_Factory(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<NotificationCase> notificationCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<LocationInMemStorage> locationStorageProvider,
      Provider<HistoryCase> historyCaseProvider,
      Provider<AddressCase> addressCaseProvider,
      Provider<ProductCase> productCaseProvider,
      Provider<CardCase> cardCaseProvider,
      Provider<Gcm> gcmProvider) {
    // Each assert checks one provider, and only when Java assertions are enabled. With assertions
    // off, a null provider is kept and surfaces as a NullPointerException at the first get().
    assert credentialsStorageProvider != null;
    this.credentialsStorageProvider = credentialsStorageProvider;
    assert orderModelProvider != null;
    this.orderModelProvider = orderModelProvider;
    assert notificationCaseProvider != null;
    this.notificationCaseProvider = notificationCaseProvider;
    assert countryCaseProvider != null;
    this.countryCaseProvider = countryCaseProvider;
    assert locationStorageProvider != null;
    this.locationStorageProvider = locationStorageProvider;
    assert historyCaseProvider != null;
    this.historyCaseProvider = historyCaseProvider;
    assert addressCaseProvider != null;
    this.addressCaseProvider = addressCaseProvider;
    assert productCaseProvider != null;
    this.productCaseProvider = productCaseProvider;
    assert cardCaseProvider != null;
    this.cardCaseProvider = cardCaseProvider;
    assert gcmProvider != null;
    this.gcmProvider = gcmProvider;
  }

  /**
   * Arguments go in DataManagerCase's parameter order: credentials, order model, notifications,
   * country, location storage, history, address, product, card, then gcm. The call is positional,
   * so this list must stay aligned if that constructor changes.
   */
  @Override
  public DataManagerCase get() {
    return new DataManagerCase(
        credentialsStorageProvider.get(), orderModelProvider.get(), notificationCaseProvider.get(), countryCaseProvider.get(), locationStorageProvider.get(), historyCaseProvider.get(), addressCaseProvider.get(), productCaseProvider.get(), cardCaseProvider.get(), gcmProvider.get());
  }

  /**
   * Static helper with the constructor's parameter order; it adds no caching, so each call yields
   * an independent factory.
   */
  public static Factory<DataManagerCase> create(
      Provider<CredentialsStorage> credentialsStorageProvider,
      Provider<OrderModel> orderModelProvider,
      Provider<NotificationCase> notificationCaseProvider,
      Provider<CountryCase> countryCaseProvider,
      Provider<LocationInMemStorage> locationStorageProvider,
      Provider<HistoryCase> historyCaseProvider,
      Provider<AddressCase> addressCaseProvider,
      Provider<ProductCase> productCaseProvider,
      Provider<CardCase> cardCaseProvider,
      Provider<Gcm> gcmProvider) {
    return new DataManagerCase_Factory(credentialsStorageProvider, orderModelProvider, notificationCaseProvider, countryCaseProvider, locationStorageProvider, historyCaseProvider, addressCaseProvider, productCaseProvider, cardCaseProvider, gcmProvider);
  }
}
