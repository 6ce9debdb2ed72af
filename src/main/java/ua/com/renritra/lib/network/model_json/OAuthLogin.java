/*
 * Carries a social sign-in token and provider id under the keys "accessToken", "provideId" and
 * "provider". The nested Provider enum lists two provider names, while the provider field itself
 * is a plain string.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OAuthLogin {

    @Expose
    @SerializedName("accessToken")
    private String accessToken;

    @Expose
    @SerializedName("provideId")
    private String provideId;

    @Expose
    @SerializedName("provider")
    private String provider;

    public OAuthLogin(final String accessToken, final String provideId, final String provider) {
        this.accessToken = accessToken;
        this.provideId = provideId;
        this.provider = provider;
    }

    public String getProvider() {
        return provider;
    }

    public enum Provider {
        Facebook,
        GooglePlus
    }
}
