/*
 * Gson body holding one email address under the key "email", set once through the constructor.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResetPassEmail {

    @Expose
    @SerializedName("email")
    private String email;

    public ResetPassEmail(String email) {
        this.email = email;
    }
}
