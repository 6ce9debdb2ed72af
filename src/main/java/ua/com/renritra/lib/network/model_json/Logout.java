package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

public class Logout {

    @uc
    @ue(a = "token")
    private String token;

    /**
     * Wraps the token for the request body under the "token" key.
     */
    public Logout(final String token) {
        this.token = token;
    }

}
