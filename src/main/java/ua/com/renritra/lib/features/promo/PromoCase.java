/*
 * Wraps three promo-code network calls and makes them only when the stored credentials report the
 * user as authorized. Otherwise each method returns adq.b() without touching the network service.
 */
package ua.com.renritra.lib.features.promo;

import java.util.List;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.MyPromoCode;
import ua.com.renritra.lib.network.model_json.PromoCode;

@SingleIn(PromoComponent.class)
public class PromoCase {
    private final CredentialsStorage credentialsStorage;
    private final INetworkService networkService;

    public PromoCase(CredentialsStorage credentialsStorage,
                     INetworkService networkService) {
        this.credentialsStorage = credentialsStorage;
        this.networkService = networkService;
    }

    public adq<Void> applyPromocode(String promocode) {
        // An empty code is checked first, so it skips the authorization check and yields adq.b(),
        // and a null code throws from isEmpty. For example, a non-empty code while authorized
        // reaches the API, while any code while logged out does not.
        return !promocode.isEmpty() && credentialsStorage.isAuthorized() ?
                networkService.evrivelApi().applyPromocode(promocode) : adq.b();
    }

    public adq<List<PromoCode>> retrievePromocodes() {
        return credentialsStorage.isAuthorized() ?
                networkService.evrivelApi().retrievePromocodes() : adq.b();
    }

    public adq<MyPromoCode> myPromoCode() {
        return credentialsStorage.isAuthorized() ?
                networkService.evrivelApi().myPromoCode() : adq.b();
    }
}
