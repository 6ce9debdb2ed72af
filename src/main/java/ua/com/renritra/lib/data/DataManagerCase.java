/*
 * Groups the app's feature caches so that logout can reset them together with the credentials.
 * logout first empties every case through clearMainCases, then calls gcm.setTokenRefreshed, and
 * clears CredentialsStorage last. Passing true also deletes the cached profile and falls back to
 * the anonymous one.
 */
package ua.com.renritra.lib.data;

import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.gcm.Gcm;

public final class DataManagerCase {


    private final CredentialsStorage credentialsStorage;
    private final NotificationCase notificationCase;
    private final CountryCase countryCase;
    private final OrderModel orderModel;
    private final HistoryCase historyCase;
    private final AddressCase addressCase;
    private final LocationInMemStorage locationStorage;
    private final ProductCase productCase;
    private final CardCase cardCase;
    private final Gcm gcm;

    public DataManagerCase(CredentialsStorage credentialsStorage, OrderModel orderModel, NotificationCase notificationCase,
            CountryCase countryCase, LocationInMemStorage locationStorage, HistoryCase historyCase, AddressCase addressCase,
            ProductCase productCase, CardCase cardCase, Gcm gcm) {
        this.credentialsStorage = credentialsStorage;
        this.orderModel = orderModel;
        this.notificationCase = notificationCase;
        this.countryCase = countryCase;
        this.locationStorage = locationStorage;
        this.historyCase = historyCase;
        this.addressCase = addressCase;
        this.productCase = productCase;
        this.cardCase = cardCase;
        this.gcm = gcm;
    }


    /**
     * CredentialsStorage.clear runs after the caches are emptied; with false only the in-memory
     * token is reset and the current profile stays loaded.
     */
    public void logout(boolean deleteCachedProfile) {
        clearMainCases();
        gcm.setTokenRefreshed();
        credentialsStorage.clear(deleteCachedProfile);
    }

    /**
     * Calls clear on each of the eight held feature objects; for LocationInMemStorage this drops
     * the cached autocomplete point. It touches neither the credentials nor gcm, so it can be
     * called without logging out.
     */
    public void clearMainCases() {
        orderModel.clear();
        historyCase.clear();
        addressCase.clear();
        notificationCase.clear();
        locationStorage.clear();
        productCase.clear();
        countryCase.clear();
        cardCase.clear();
    }


}
