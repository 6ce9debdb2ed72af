package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

public class OAuthLogin {

    @uc
    @ue(a = "accessToken")
    private String accessToken;

    @uc
    @ue(a = "provideId")
    private String provideId;

    @uc
    @ue(a = "provider")
    private String provider;

    /**
     * provider is expected to hold a Provider name, though any string is accepted.
     */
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
