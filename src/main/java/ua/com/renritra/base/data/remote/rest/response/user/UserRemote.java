/*
 * Core user profile returned by the server and filled by Gson: contact details, name, gender,
 * rating, city, corporate status with an optional company, wallet balances and an optional locale.
 * The primitive fields approvedPhone, cityId, corporate and rating read as false or 0 when their
 * key is absent; boxed and object fields stay null. Getters return fields as parsed, including the
 * wallet list itself.
 */
package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ua.com.renritra.base.data.remote.rest.response.WalletBalanceResponse;

@StabilityInferred(parameters = 0)
public final class UserRemote {
    public static final int $stable = 8;
    @SerializedName("approved_phone")
    private boolean approvedPhone;
    /**
     * Read as a boxed Integer here, while UpdateBirthDateRequest sends birth_date as a long. A
     * value beyond the int range cannot be held by this field.
     */
    @SerializedName("birth_date")
    private Integer birthDate;
    @SerializedName("city_id")
    private int cityId;
    /**
     * Null when company_client is absent or null, so check it before calling getName.
     */
    @SerializedName("company_client")
    private CompanyClientResponse companyClient;
    /**
     * The JSON key is_corporate maps to the field corporate, whose getter is isCorporate.
     */
    @SerializedName("is_corporate")
    private boolean corporate;
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("gender")
    private String gender;
    @SerializedName("phone")
    private String phone;
    @SerializedName("rating")
    private float rating;
    @SerializedName("uid")
    private String uid;
    /**
     * Null, not empty, when wallets is absent. getWallets returns this list itself.
     */
    @SerializedName("wallets")
    private List<WalletBalanceResponse> wallets;
    /**
     * The underscore name is internal only. The JSON key is locale_id, and the public accessor
     * getLocaleId may return null.
     */
    @SerializedName("locale_id")
    private Integer _localeId;

    public final boolean isApprovedPhone() {
        return this.approvedPhone;
    }

    public final Integer getBirthDate() {
        return this.birthDate;
    }

    public final int getCityId() {
        return this.cityId;
    }

    public final CompanyClientResponse getCompanyClient() {
        return this.companyClient;
    }

    public final boolean isCorporate() {
        return this.corporate;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getGender() {
        return this.gender;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final float getRating() {
        return this.rating;
    }

    public final String getUid() {
        return this.uid;
    }

    public final List<WalletBalanceResponse> getWallets() {
        return this.wallets;
    }

    public final Integer getLocaleId() {
        return this._localeId;
    }
}
