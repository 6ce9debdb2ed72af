/*
 * Realm-stored user profile keyed by email, with the same fields mapped to JSON keys. The static
 * factories copy locale, city, email, phone and name from CredentialsStorage, and then override
 * one or two of them with the caller's values. token carries no @Expose or @SerializedName, unlike
 * the other fields. It is the single object listed by cascadeDeleteFields and is what isAuthorised
 * checks.
 */
package ua.com.renritra.lib.network.model_json;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.data.CredentialsStorage;

@RealmClass
public class Profile implements RealmModel, HasCascadeDeleteFields {

    /**
     * Equals the name of the primary-key field email.
     */
    public static final String EMAIL = "email";

    @Expose
    @SerializedName("uid")
    private String uid;

    @Expose
    @SerializedName("first_name")
    private String firstName;

    @Expose
    @SerializedName("phone")
    private String phone;

    /**
     * Primary key: profiles with the same email refer to the same Realm record.
     */
    @Expose
    @SerializedName("email")
    @PrimaryKey
    private String email;

    @Expose
    @SerializedName("login")
    private String login;

    @Expose
    @SerializedName("city_id")
    private int cityId;

    @Expose
    @SerializedName("locale_code")
    private int locale_code;

    @Expose
    @SerializedName("avatar")
    private String avatar;

    @Expose
    @SerializedName("uwallet_enabled")
    private boolean uwalletEnabled;

    @Expose
    @SerializedName("country_id")
    private int countryId;

    @Expose
    @SerializedName("currency_code")
    private String currencyCode;

    @Expose
    @SerializedName("beta_tester")
    private boolean betaTester;

    @Expose
    @SerializedName("is_corporate")
    private boolean corporate;

    private Token token;

    /**
     * Fields not read from storage (uid, login, avatar, countryId, currency, flags, token) keep
     * their defaults: null, 0 or false.
     */
    public static Profile getInstance(CredentialsStorage credentialsStorage) {
        Profile profile = new Profile();
        profile.setLocale_code(credentialsStorage.getLocaleId());
        profile.setCityId(credentialsStorage.getCityId());
        profile.setEmail(credentialsStorage.getEmail());
        profile.setPhone(credentialsStorage.getDirectPhone());
        profile.setFirstName(credentialsStorage.getDirectName());
        return profile;
    }

    /**
     * Builds the full copy from storage first and then sets cityId, so the passed city replaces
     * the stored one.
     */
    public static Profile getInstanceWithCity(CredentialsStorage credentialsStorage, int cityId) {
        Profile instance = getInstance(credentialsStorage);
        instance.setCityId(cityId);
        return instance;
    }

    /**
     * Same pattern as getInstanceWithCity, overriding only the locale.
     */
    public static Profile getInstanceWithLocale(CredentialsStorage credentialsStorage, int localeId) {
        Profile instance = getInstance(credentialsStorage);
        instance.setLocale_code(localeId);
        return instance;
    }

    /**
     * Overrides both name and phone after the storage copy.
     */
    public static Profile getInstanceWithNameAndPhone(CredentialsStorage credentialsStorage, String name, String phone) {
        Profile instance = getInstance(credentialsStorage);
        instance.setFirstName(name);
        instance.setPhone(phone);
        return instance;
    }

    /**
     * Leaves uid, login, avatar, countryId, corporate and token at their defaults.
     */
    public Profile( String firstName, String phone, String email, int cityId, int locale, boolean uwalletEnabled, boolean betaTester, String currencyCode) {
        this.firstName = firstName;
        this.phone = phone;
        this.email = email;
        this.cityId = cityId;
        this.locale_code = locale;
        this.uwalletEnabled = uwalletEnabled;
        this.betaTester = betaTester;
        this.currencyCode = currencyCode;
    }

    /**
     * Realm model classes need a public no-argument constructor; getInstance also starts from it.
     */
    public Profile() {
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public int getCityId() {
        return cityId;
    }

    public int getLocale_code() {
        return locale_code;
    }

    public boolean getUwalletEnabled(){
        return uwalletEnabled;
    }

    public String getCurrencyCode() {
        return this.currencyCode;
    }

    public boolean getBetaTester() {
        return this.betaTester;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setLocale_code(int locale_code) {
        this.locale_code = locale_code;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public Token getToken() {
        return token;
    }

    public void setToken(Token token) {
        this.token = token;
    }

    public boolean isCorporate() {
        return corporate;
    }

    @Override
    public List<RealmModel> cascadeDeleteFields() {
        // With no token the list still holds one element, a null.
        List<RealmModel> objects = new ArrayList<>();
        objects.add(getToken());
        return objects;
    }

    public boolean isAuthorised() {
        // False when there is no token; otherwise the token's own authorized flag decides.
        return getToken() != null && getToken().getAuthorized();
    }

    public boolean notAnonym() {
        // Needs a non-null email, because equals is called on getEmail(); only the exact string
        // "anonym" counts as anonymous.
        return !getEmail().equals("anonym");
    }

    @Override
    public String toString() {
        return "Profile{" +
                "uid='" + uid + '\'' +
                ", firstName='" + firstName + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", login='" + login + '\'' +
                ", cityId=" + cityId +
                ", locale_code=" + locale_code +
                ", avatar='" + avatar + '\'' +
                ", uwalletEnabled=" + uwalletEnabled +
                ", countryId=" + countryId +
                ", currencyCode='" + currencyCode + '\'' +
                ", betaTester=" + betaTester +
                ", corporate=" + corporate +
                ", token=" + token +
                '}';
    }
}
