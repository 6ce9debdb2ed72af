package ua.com.renritra.lib.network.model_json;

import ua.com.evrivel.internal.uc;
import ua.com.evrivel.internal.ue;

/**
 * JSON keys here are capitalized, unlike the snake_case keys used by the other models.
 */
public class LoginConfirm {
    @uc
    @ue(a = "Name")
    private String name;
    @uc
    @ue(a = "Email")
    private String email;
    @uc
    @ue(a = "Phone")
    private String phone;
    @uc
    @ue(a = "Picture")
    private String picture;
    @uc
    @ue(a = "ExternalLoginData")
    private String externalLoginData;
    @uc
    @ue(a = "ReturnUrl")
    private String returnUrl;
    @uc
    @ue(a = "ProviderDisplayName")
    private String providerDisplayName;

    /**
     * returnUrl and providerDisplayName are not set here and stay null until their setters are
     * called.
     */
    public LoginConfirm(final String name, final String email, final String phone, final String picture, final String externalLoginData) {
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.picture = picture;
        this.externalLoginData = externalLoginData;
    }

    public String getName() {
        return name;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(final String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(final String phone) {
        this.phone = phone;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(final String picture) {
        this.picture = picture;
    }

    public String getExternalLoginData() {
        return externalLoginData;
    }

    public void setExternalLoginData(final String externalLoginData) {
        this.externalLoginData = externalLoginData;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setReturnUrl(final String returnUrl) {
        this.returnUrl = returnUrl;
    }

    public String getProviderDisplayName() {
        return providerDisplayName;
    }

    public void setProviderDisplayName(final String providerDisplayName) {
        this.providerDisplayName = providerDisplayName;
    }
}
