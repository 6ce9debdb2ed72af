/*
 * Serializable Gson model of the user profile from an OAuth login, with JSON keys capitalised as
 * they arrive. Besides plain accessors, it maps the provider display name to a string resource for
 * a registration title.
 */
package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class OAuthUserData implements Serializable {
    @Expose
    @SerializedName("Name")
    private String Name;

    @Expose
    @SerializedName("Email")
    private String Email;

    @Expose
    @SerializedName("Picture")
    private String Picture;

    @Expose
    @SerializedName("ExternalLoginData")
    private String ExternalLoginData;

    @Expose
    @SerializedName("ProviderDisplayName")
    private String ProviderDisplayName;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getPicture() {
        return Picture;
    }

    public void setPicture(String picture) {
        Picture = picture;
    }

    public String getExternalLoginData() {
        return ExternalLoginData;
    }

    public void setExternalLoginData(String externalLoginData) {
        ExternalLoginData = externalLoginData;
    }

    public String getProviderDisplayName() {
        return ProviderDisplayName;
    }

    public void setProviderDisplayName(String providerDisplayName) {
        ProviderDisplayName = providerDisplayName;
    }

    /**
     * The match is exact and case-sensitive. Only "facebook" and "google" get their own title; an
     * empty name, "Google" or any other provider falls through to R.string.empty. So the caller
     * always receives a resource id, never 0.
     */
    public int getProviderRegistrationTitleId() {
        if (TextUtils.notEmpty(ProviderDisplayName)) {
            if (ProviderDisplayName.equals("facebook")) {
                return R.string.auth_register_social_via_facebook;
            } else if (ProviderDisplayName.equals("google")){
                return R.string.auth_register_social_via_google;
            }
        }

        return R.string.empty;
    }
}
