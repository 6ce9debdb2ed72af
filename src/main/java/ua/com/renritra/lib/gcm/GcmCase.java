/*
 * Registers and unregisters this device for push notifications by combining a token from Gcm,
 * identity data from CredentialsStorage and calls to the network API. Both methods return an adq
 * of Void.
 */
package ua.com.renritra.lib.gcm;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.shared.misc.DeviceInfoHelper;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.SubscribeData;
import ua.com.renritra.lib.network.model_json.UnsubscribeData;

public class GcmCase {
    private final CredentialsStorage credentialsStorage;
    private final Gcm gcm;
    private final INetworkService networkService;

    public GcmCase(CredentialsStorage credentialsStorage, Gcm gcm, INetworkService networkService) {
        this.credentialsStorage = credentialsStorage;
        this.gcm = gcm;
        this.networkService = networkService;
    }

    public adq<Void> subscribeToNotifications() {
        // The SubscribeData carries the token, the phone or temporary phone, the device name and
        // the stored guid, and the lambda that marks the token not refreshed is passed in through
        // b.
        return gcm.freshToken()
                .c(1)
                .d(token -> networkService.evrivelApi().subscribeForNotifications(new SubscribeData(token,
                        credentialsStorage.getPhoneOrTempPhoneIfAvailable(),
                        DeviceInfoHelper.getDeviceName(),
                        credentialsStorage.getGuid()))
                        .b(aVoid -> gcm.setTokenNotRefreshed())
                        .b(ajq.c()));
    }

    public adq<Void> unsubscribeFromNotificationsIfTokenNotRefreshed() {
        // The condition is evaluated once, when this method is called, and isAuthorized is not
        // called when the token is not flagged. When the condition is false, adq.a of a null Void
        // is returned and no request is built.
        return adq.a(gcm.isTokenNotRefreshed() && credentialsStorage.isAuthorized())
                .d(aBoolean -> aBoolean
                        ? networkService.evrivelApi().unsubscribeFromNotifications(new UnsubscribeData(gcm.getToken()))
                .b(aVoid -> gcm.setTokenRefreshed())
                        : adq.a((Void) null));
    }
}
