/*
 * Request body that Gson turns into an object with one token key.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UnsubscribeData {

    @SerializedName("token")
    @Expose
    private final String token;

    public UnsubscribeData(String token) {
        this.token = token;
    }

}
