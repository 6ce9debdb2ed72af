/*
 * Immutable Gson body pairing a token with a phone, a device id and an app id, plus an os value
 * fixed by the constructor.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscribeData {

    @Expose
    @SerializedName("token")
    private final String token;
    @Expose
    @SerializedName("os")
    private final int os;
    @Expose
    @SerializedName("phone")
    private final String phone;
    @Expose
    @SerializedName("device")
    private final String device;
    @Expose
    @SerializedName("app_uid")
    private final String app_uid;

    public SubscribeData(String token, String phone, String deviceUID, String appUID) {
        // os is always 2; the constructor takes no os argument, so callers cannot change it.
        this.os = 2;
        this.token = token;
        this.phone = phone;
        this.device = deviceUID;
        this.app_uid = appUID;
    }
}
