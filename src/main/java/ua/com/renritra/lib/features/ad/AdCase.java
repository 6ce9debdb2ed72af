/*
 * Wraps the ad endpoints of the network service's `evrivelApi`: fetching the latest ad and
 * reporting that an ad was delivered. Only the fetch is gated by the credentials check.
 */
package ua.com.renritra.lib.features.ad;

import ua.com.evrivel.internal.adq;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Ad;

public class AdCase {

    private final CredentialsStorage credentialsStorage;
    private final INetworkService networkService;

    public AdCase(CredentialsStorage credentialsStorage, INetworkService networkService) {
        this.credentialsStorage = credentialsStorage;
        this.networkService = networkService;
    }

    /**
     * When not authorized, returns `adq.b()` without calling the network; the same `adq.b()` value
     * is also passed to `e` on the remote result.
     */
    public adq<Ad> lastAd() {
        if (!credentialsStorage.isAuthorized()) {
            return adq.b();
        }

        return networkService
                .evrivelApi()
                .lastAd()
                .e(adq.b());
    }

    /**
     * Unlike `lastAd`, no authorization check is made before calling the API with `uid`.
     */
    public adq<Void> adDelivered(String uid) {
        return networkService
                .evrivelApi()
                .adDelivered(uid);
    }
}
