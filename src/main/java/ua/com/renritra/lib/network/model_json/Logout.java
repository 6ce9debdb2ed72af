/*
 * Wraps a single token string for Gson under the JSON key "token".
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Logout {

    @Expose
    @SerializedName("token")
    private String token;

    public Logout(final String token) {
        this.token = token;
    }

}
