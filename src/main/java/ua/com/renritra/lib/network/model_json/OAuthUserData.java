package ua.com.renritra.lib.network.model_json;

import java.io.Serializable;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class OAuthUserData implements Serializable {
    @uc
    @ue(a = "Name")
    private String Name;

    @uc
    @ue(a = "Email")
    private String Email;

    @uc
    @ue(a = "Picture")
    private String Picture;

    @uc
    @ue(a = "ExternalLoginData")
    private String ExternalLoginData;

    @uc
    @ue(a = "ProviderDisplayName")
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
     * Only the exact lowercase names "facebook" and "google" match; any other provider, or a null
     * or empty name, gives the empty string resource.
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
