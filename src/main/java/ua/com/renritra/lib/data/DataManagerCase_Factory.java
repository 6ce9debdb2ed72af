package ua.com.renritra.lib.data;

import ua.com.evrivel.internal.acj;
import ua.com.evrivel.internal.yl;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.gcm.Gcm;

/**
 * Builds a new DataManagerCase on every get(). Each provider is read once per call.
 */
public final class DataManagerCase_Factory implements yl<DataManagerCase> {
  private final acj<CredentialsStorage> credentialsStorageProvider;
  private final acj<OrderModel> orderModelProvider;
  private final acj<NotificationCase> notificationCaseProvider;
  private final acj<CountryCase> countryCaseProvider;
  private final acj<LocationInMemStorage> locationStorageProvider;
  private final acj<HistoryCase> historyCaseProvider;
  private final acj<AddressCase> addressCaseProvider;
  private final acj<ProductCase> productCaseProvider;
  private final acj<CardCase> cardCaseProvider;
  private final acj<Gcm> gcmProvider;

  public DataManagerCase_Factory(
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<OrderModel> orderModelProvider,
      acj<NotificationCase> notificationCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<LocationInMemStorage> locationStorageProvider,
      acj<HistoryCase> historyCaseProvider,
      acj<AddressCase> addressCaseProvider,
      acj<ProductCase> productCaseProvider,
      acj<CardCase> cardCaseProvider,
      acj<Gcm> gcmProvider) {
    // These checks run only when assertions are enabled, so with assertions off a null provider
    // fails later, inside get().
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

  @Override
  public DataManagerCase get() {
    // The argument order must match the DataManagerCase constructor, which differs from the field
    // declaration order only in its parameter names.
    return new DataManagerCase(
        credentialsStorageProvider.get(), orderModelProvider.get(), notificationCaseProvider.get(), countryCaseProvider.get(), locationStorageProvider.get(), historyCaseProvider.get(), addressCaseProvider.get(), productCaseProvider.get(), cardCaseProvider.get(), gcmProvider.get());
  }

  public static yl<DataManagerCase> create(
      acj<CredentialsStorage> credentialsStorageProvider,
      acj<OrderModel> orderModelProvider,
      acj<NotificationCase> notificationCaseProvider,
      acj<CountryCase> countryCaseProvider,
      acj<LocationInMemStorage> locationStorageProvider,
      acj<HistoryCase> historyCaseProvider,
      acj<AddressCase> addressCaseProvider,
      acj<ProductCase> productCaseProvider,
      acj<CardCase> cardCaseProvider,
      acj<Gcm> gcmProvider) {
    return new DataManagerCase_Factory(credentialsStorageProvider, orderModelProvider, notificationCaseProvider, countryCaseProvider, locationStorageProvider, historyCaseProvider, addressCaseProvider, productCaseProvider, cardCaseProvider, gcmProvider);
  }
}
