/*
 * Holds the profile data of an external sign-in under PascalCase JSON keys: name, email, phone,
 * picture and the external login payload. The constructor fills those five fields, while returnUrl
 * and providerDisplayName start null and are filled only through their setters. Every field has a
 * plain getter and setter, so the object can be edited after it is created.
 */
package ua.com.renritra.lib.network.model_json;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginConfirm {
    /**
     * These keys start with capitals, unlike the snake_case keys of the other models here, so
     * renaming them changes the JSON that is read and written.
     */
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Email")
    private String email;
    @Expose
    @SerializedName("Phone")
    private String phone;
    @Expose
    @SerializedName("Picture")
    private String picture;
    @Expose
    @SerializedName("ExternalLoginData")
    private String externalLoginData;
    @Expose
    @SerializedName("ReturnUrl")
    private String returnUrl;
    @Expose
    @SerializedName("ProviderDisplayName")
    private String providerDisplayName;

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
