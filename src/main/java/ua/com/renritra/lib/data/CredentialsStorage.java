/*
 * Holds the current user's profile, auth token, country settings and a few preferences, and keeps
 * the in-memory profile in step with its ProfileRepository copy. The constructor,
 * initializeProfile, fill and loadProfile choose the current profile, keyed by the email kept in
 * storedEmailPref. Each of them, and setCityId too, rebuilds countrySettings from the profile's
 * city id. Profile setters change the in-memory object first and then persist it with putOrUpdate.
 * Most getters read profile directly, so one of those loading calls must have set a profile before
 * they are used.
 */
package ua.com.renritra.lib.data;

import android.content.Context;
import android.telephony.PhoneNumberUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.settings.template.OrderTemplate;
import ua.com.renritra.lib.features.shared.cases.CountrySettings;
import ua.com.renritra.lib.features.shared.cases.GeorgiaCountrySettings;
import ua.com.renritra.lib.features.shared.cases.UkraineCountrySettings;
import ua.com.renritra.lib.features.shared.utils.MD5Util;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;

public class CredentialsStorage {


    public AtomicBoolean isAsyncAuthOnGoing = new AtomicBoolean(false);

    /**
     * Stored-email value of the anonymous profile; clear never deletes the profile with this
     * email.
     */
    public static final String ANONYM_EMAIL = "anonym";
    private final ProfileRepository profileRepository;

    /**
     * Two-letter types such as adq are used only through the calls shown here.
     */
    private final Preference<String> guid;

    private final String oaUID;

    private final Preference<String> storedEmailPref;

    private final Preference<Boolean> location;

    private final Preference<Boolean> template;

    private final Preference<OrderTemplate> orderTemplate;

    private Profile profile;
    private CountrySettings countrySettings;
    private Token token;

    /**
     * Per-order overrides for name and phone, held only in memory and never written to the
     * repository.
     */
    private String tempOrderName;
    private String tempOrderPhone;

    /**
     * City id that selects GeorgiaCountrySettings in clearAndInitCitySettings; any other id gives
     * UkraineCountrySettings.
     */
    public static final int TBILISI = 50;

    /**
     * Loads the profile for the stored email. When the repository returns none, profile and
     * countrySettings stay null and the token starts as a fresh Token. Otherwise the token comes
     * from that profile, or is fresh if the profile has none.
     */
    public CredentialsStorage(Preference<String> guid, String oaUid, Preference<Boolean> location, Preference<String> emailPref, ProfileRepository profileRepository, Preference<Boolean> template,
            Preference<OrderTemplate> orderTemplate) {
        this.guid = guid;
        this.oaUID = oaUid;
        this.storedEmailPref = emailPref;
        this.location = location;
        this.profileRepository = profileRepository;
        this.template = template;
        this.orderTemplate = orderTemplate;
        Profile profile = profileRepository.queryAndCopySync(emailPref.get());
        if (profile != null) {
            this.profile = profile;
            clearAndInitCitySettings();
        }
        token = profile != null && profile.getToken() != null ? profile.getToken() : new Token();
    }

    /**
     * Re-reads the profile for the stored email and attaches the current in-memory token before
     * persisting, so a token obtained earlier is kept. The result is used without a null check, so
     * a profile must exist for that email.
     */
    public void initializeProfile() {
        Profile profile = profileRepository.queryAndCopySync(storedEmailPref.get());
        profile.setToken(token);
        this.profile = profile;
        profileRepository.putOrUpdate(profile);
        clearAndInitCitySettings();
    }

    /**
     * The email preference is set first because initializeProfile reads it to pick the profile.
     */
    public void initializeAnonym() {
        storedEmailPref.set(ANONYM_EMAIL);
        initializeProfile();
    }

    /**
     * Needs a non-null profile. Example: city id 50 gives Georgia settings, while 1 gives Ukraine
     * settings.
     */
    public void clearAndInitCitySettings() {
        if (getCityId() == TBILISI) {
            countrySettings = new GeorgiaCountrySettings();
        } else {
            countrySettings = new UkraineCountrySettings();
        }
    }

    /**
     * The in-memory token is always reset. Only with deleteCachedProfile is the stored profile
     * deleted, unless it is the anonymous one. In that case the storage then switches to the
     * anonymous profile, which takes the fresh token.
     */
    public void clear(boolean deleteCachedProfile) {
        token = new Token();
        if (deleteCachedProfile) {
            if (!profile.getEmail().equals(ANONYM_EMAIL)) {
                profileRepository.delete(profile.getEmail());
            }
            initializeAnonym();
        }
    }

    /**
     * Temp values are kept while the user is not authorized.
     */
    public void clearTempNameAndPhoneIfAuthorised() {
        if (isAuthorized()) {
            tempOrderName = "";
            tempOrderPhone = "";
        }
    }

    public CountrySettings getCountrySettings() {
        return countrySettings;
    }

    public String getEmail() {
        return profile.getEmail();
    }

    /**
     * Writes the token against the current profile's email first, when a profile is loaded, and
     * then replaces the in-memory copy.
     */
    public void setToken(Token token) {
        if (profile != null) {
            profileRepository.update(profile.getEmail(), token);
        }
        this.token = token;
    }

    /**
     * Falls back to an empty string whenever TextUtils.isEmpty reports the access token as empty.
     */
    public String getBearerToken() {
        return !TextUtils.isEmpty(token.getAccessToken()) ? token.getAccessToken() : "";
    }

    public Token getToken() {
        return token;
    }

    public String getOaUID() {
        return oaUID;
    }

    public String getMD5OaUID() {
        return MD5Util.asMd5(oaUID);
    }

    /**
     * A non-empty temp name wins: temp "Ann" with profile name "Bob" gives "Ann", and temp ""
     * gives "Bob".
     */
    public String getNameOrTempNameIfAvailable() {
        return !TextUtils.isEmpty(tempOrderName) ? tempOrderName : getDirectName();
    }

    public String getDirectName() {
        return profile.getFirstName();
    }

    public void setName(String name) {
        profile.setFirstName(name);
        profileRepository.putOrUpdate(profile);
    }

    /**
     * Separators are stripped before saving, so "12 (34) 5-6" is stored as "123456".
     */
    public void setPhone(String phone) {
        profile.setPhone(PhoneNumberUtils.stripSeparators(phone));
        profileRepository.putOrUpdate(profile);
    }

    /**
     * Country settings are rebuilt after the save, so moving to city 50 switches them to Georgia.
     */
    public void setCityId(int cityId) {
        profile.setCityId(cityId);
        profileRepository.putOrUpdate(profile);
        clearAndInitCitySettings();
    }

    public void setLocaleId(int localeId) {
        profile.setLocale_code(localeId);
        profileRepository.putOrUpdate(profile);
    }

    public void setCurrency(String currency) {
        profile.setCurrencyCode(currency);
        profileRepository.putOrUpdate(profile);
    }

    public void setTempOrderName(String tempName) {
        this.tempOrderName = tempName;
    }

    public void setTempOrderPhone(String tempPhone) {
        this.tempOrderPhone = tempPhone;
    }

    public String getPhoneOrTempPhoneIfAvailable() {
        return !TextUtils.isEmpty(tempOrderPhone) ? tempOrderPhone : getDirectPhone();
    }

    public String getDirectPhone() {
        return profile.getPhone();
    }

    public int getLocaleId() {
        return profile.getLocale_code();
    }

    public String getCurrency() {
        return profile.getCurrencyCode();
    }

    public int getCityId() {
        return profile.getCityId();
    }

    /**
     * A null token counts as not authorized.
     */
    public boolean isAuthorized() {
        return token != null && token.getAuthorized();
    }


    /**
     * Adopts an incoming profile but keeps the current in-memory token: the token is attached, the
     * profile is persisted, and its email is stored as the current one.
     */
    public void fill(Profile profile) {
        profile.setToken(token);
        profileRepository.putOrUpdate(profile);
        storedEmailPref.set(profile.getEmail());
        this.profile = profile;
        clearAndInitCitySettings();
    }

    /**
     * Unlike fill, takes the token from the given profile and writes nothing to the repository;
     * only the email preference is updated.
     */
    public void loadProfile(Profile p) {
        storedEmailPref.set(p.getEmail());
        this.profile = p;
        token = p.getToken();
        clearAndInitCitySettings();
    }

    public boolean isCashless() {
        return profile.getUwalletEnabled();
    }

    public boolean hasBearerAndRefreshToken() {
        return token.hasBearerAndRefreshToken();
    }

    public boolean hasBearerToken() {
        return token.hasBearerToken();
    }

    /**
     * Both checks must pass, so an authorized profile with getUwalletEnabled false gets false, as
     * does an unauthorized cashless one.
     */
    public boolean hasCardsAccess() {
        return isAuthorized() && isCashless();
    }

    public boolean isBetaTester() {
        return profile.getBetaTester();
    }

    /**
     * Unlike the other profile getters, returns false instead of reading through when
     * RxPretty.notNull fails.
     */
    public boolean isCorporate() {
        return RxPretty.notNull(profile) ? profile.isCorporate() : false;
    }

    public String getGuid() {
        return guid.get();
    }

    public boolean isGuidSet() {
        return guid.isSet();
    }

    public void setGuid(String setGuid) {
        guid.set(setGuid);
    }

    public boolean determineLocation() {
        return location.get();
    }

    public Preference<Boolean> getLocationPref() {
        return location;
    }

    public boolean displayTemplate() {
        return template.get();
    }

    public Preference<Boolean> getTemplatePref() {
        return template;
    }

    public void setTemplatePref(boolean isEnabled) {
        template.set(isEnabled);
    }

    public Observable<Boolean> observeDisplayOrderTemplate() {
        return template.asObservable();
    }

    /**
     * Replaces a missing template, or one without a car type, with a new OrderTemplate and stores
     * it, so callers and later reads get that stored default.
     */
    public OrderTemplate getOrderTemplate() {
        if (orderTemplate.get() == null || orderTemplate.get().getCarType() == null) {
            orderTemplate.set(new OrderTemplate());
        }
        return orderTemplate.get();
    }

    public void setOrderTemplate(OrderTemplate template) {
        orderTemplate.set(template);
    }

    public Observable<OrderTemplate> observeOrderTemplate() {
        return orderTemplate.asObservable();
    }

    /**
     * Maps each template emitted by the preference observable to its description for the given
     * context.
     */
    public Observable<String> observeOrderTemplateDescription(Context context) {
        return observeOrderTemplate().map(orderTemplate -> getOrderTemplateDesc(context, orderTemplate));
    }

    public String getOrderTemplateDesc(Context context, OrderTemplate orderTemplate) {
        return orderTemplate.getDescription(context);
    }
}
