package ua.com.renritra.base.data.remote.rest.response.user;

import androidx.compose.runtime.internal.StabilityInferred;

import e5.c_2;

import java.util.List;

import ua.com.renritra.base.data.remote.rest.response.WalletBalanceResponse;

@StabilityInferred(parameters = 0)
public final class UserRemote {
    public static final int $stable = 8;
    @c_2("approved_phone")
    private boolean approvedPhone;
    /**
     * Integer here, while UpdateBirthDateRequest sends birth_date as a long.
     */
    @c_2("birth_date")
    private Integer birthDate;
    @c_2("city_id")
    private int cityId;
    @c_2("company_client")
    private CompanyClientResponse companyClient;
    @c_2("is_corporate")
    private boolean corporate;
    @c_2("email")
    private String email;
    @c_2("first_name")
    private String firstName;
    @c_2("gender")
    private String gender;
    @c_2("phone")
    private String phone;
    @c_2("rating")
    private float rating;
    @c_2("uid")
    private String uid;
    @c_2("wallets")
    private List<WalletBalanceResponse> wallets;
    @c_2("locale_id")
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

    /**
     * Getter name drops the underscore of the backing field; returns null when locale_id is
     * missing.
     */
    public final Integer getLocaleId() {
        return this._localeId;
    }
}
