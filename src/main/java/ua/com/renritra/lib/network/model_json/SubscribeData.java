package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * Request body for push-notification subscription. Every field is final and is set only in the
 * constructor.
 */
public class SubscribeData {

    @uc
    @ue(a = "token")
    private final String token;
    @uc
    @ue(a = "os")
    private final int os;
    @uc
    @ue(a = "phone")
    private final String phone;
    @uc
    @ue(a = "device")
    private final String device;
    @uc
    @ue(a = "app_uid")
    private final String app_uid;

    public SubscribeData(String token, String phone, String deviceUID, String appUID) {
        // The os code is always sent as 2.
        this.os = 2;
        this.token = token;
        this.phone = phone;
        this.device = deviceUID;
        this.app_uid = appUID;
    }
}
