/*
 * Profile operations for a signed-in user, scoped to AuthenticationComponent. Validators for name,
 * phone and passwords return VALID or the string resource id of the first failed check, and
 * callers show that id as a message. The other methods build adq chains around network, repository
 * and CountryCase calls. Profile updates copy the new name and phone into CredentialsStorage,
 * logout ends in DataManagerCase.logout, and switching loads a stored profile into
 * CredentialsStorage. The UI list turns stored profiles into UiProfile rows with city and country
 * names.
 */
package ua.com.renritra.lib.features.profile;

import android.content.Context;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.ajq;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.authentication.AuthCase;
import ua.com.renritra.lib.features.authentication.AuthenticationComponent;
import ua.com.renritra.lib.features.main.UiProfile;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.gcm.Gcm;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.ChangePassword;
import ua.com.renritra.lib.network.model_json.Logout;
import ua.com.renritra.lib.network.model_json.Profile;

@SingleIn(AuthenticationComponent.class)
public class ProfileCase {

    // Returned by the validators when the input is valid
    static final int VALID = -1;

    private final CredentialsStorage credentialsStorage;
    private final INetworkService networkService;
    private final DataManagerCase storageManager;
    private final Gcm gcm;

    // switch-profiles
    private final ProfileRepository profileRepository;
    private final CountryCase countryCase;
    private final AuthCase authCase;

    @javax.inject.Inject
    public ProfileCase(CredentialsStorage credentialsStorage, INetworkService networkService, DataManagerCase storageManager, Gcm gcm, ProfileRepository profileRepository, CountryCase countryCase, AuthCase authCase) {
        this.credentialsStorage = credentialsStorage;
        this.networkService = networkService;
        this.storageManager = storageManager;
        this.gcm = gcm;
        this.profileRepository = profileRepository;
        this.countryCase = countryCase;
        this.authCase = authCase;
    }

    /* package */ int validateNameAndPhone(String name, String phone, boolean isPhoneValid) {
        // Emptiness is checked before the phone flag, so an empty name together with an invalid
        // phone reports the empty-input message.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(phone))
            return R.string.registrationInvalidEmptyInput;
        else if (!isPhoneValid)
            return R.string.registrationInvalidPhoneMessage;
        return VALID;
    }

    /* package */ adq<Void> updateProfile(String name, String phone) {
        // When both name and phone equal the stored direct values, no request is built and adq.b()
        // is returned instead.
        if (credentialsStorage.getDirectName().equals(name)
                && credentialsStorage.getDirectPhone().equals(phone)) {
            return adq.b();
        } else {
            return networkService.evrivelApi()
                    .updateProfile(Profile.getInstanceWithNameAndPhone(credentialsStorage, name, phone))
                    .b(aVoid -> {
                        // The temporary name and phone are cleared before the new values are
                        // written.
                        credentialsStorage.clearTempNameAndPhoneIfAuthorised();
                        credentialsStorage.setName(name);
                        credentialsStorage.setPhone(phone);
                    });
        }
    }

    /* package */ int validatePasswords(String oldPass, String newPass, String newPassRpt) {
        // Checks run in this order and the first failure wins. For example, old "a" with new and
        // repeat both "ab cdef" passes the emptiness check but stops at the whitespace check with
        // profile_pass_empty.
        if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(newPassRpt)) {
            return R.string.profile_empty_entries;
        } else if (isEmptyOrWithSpaces(newPass)) {
            return R.string.profile_pass_empty;
        } else if (!newPass.equals(newPassRpt)) {
            return R.string.profile_pass_not_match;
        } else if (newPass.length() < 6) {
            // Length is counted in chars and checked only after the match, so "12345" entered
            // twice fails here while "123456" twice returns VALID.
            return R.string.profile_pass_short;
        } else {
            return VALID;
        }
    }

    /* package */ adq<Void> changePassword(String oldPass, String newPass, String newPassRpt) {
        // An unauthorised session gets adq.b() and sends nothing; otherwise all three entries,
        // including the repeat, go into the ChangePassword request.
        if (credentialsStorage.isAuthorized()) {
            final ChangePassword changePassword = ChangePassword.getInstance(oldPass, newPass, newPassRpt);
            return networkService.evrivelApi().changePass(changePassword);
        } else {
            return adq.b();
        }
    }

    private boolean isEmptyOrWithSpaces(String str) {
        // \s matches a single whitespace character, so find() flags a space or tab anywhere in the
        // string, not only at its ends.
        final Pattern pattern = Pattern.compile("\\s");
        return TextUtils.isEmpty(str) || pattern.matcher(str).find();
    }

    /**
     * The logout request carries the GCM token, and storageManager.logout(true) is called from the
     * lambda chained after it.
     */
    public adq<Void> logout() {
        return networkService.evrivelApi()
                .logout(new Logout(gcm.getToken()))
                .a(aeb.a())
                .b(logout -> storageManager.logout(true));
    }

    public adq<Void> switchProfile(String emailDomainPartId) {
        // Previous profile data is cleaned first; the profile for emailDomainPartId is then read
        // synchronously from the repository and loaded into CredentialsStorage.
        return authCase.cleanPreviousProfileData()
                .a(aeb.a())
                .b(aVoid -> credentialsStorage.loadProfile(profileRepository.queryAndCopySync(emailDomainPartId)));
    }

    public adq<List<UiProfile>> queryAllForUi(Context context, boolean debugOnly) {
        // The flag is true only outside debug mode when CountryCase has no countries yet, and that
        // case builds the list twice.
        return adq.a(!debugOnly
                && !countryCase.hasCountries())
                .d(profiledLoadPending -> {
                    if (profiledLoadPending) {
                        // Attempt 1 builds the list right away with the short format. Attempt 2
                        // loads the countries and then rebuilds the list with the full format.
                        return adq.a(1, 2).d(attempt -> {
                            if (attempt == 1) {
                                return loadUiProfiles(context, debugOnly, R.string.main_menu_user_info_short_format);
                            }
                            // The country load is retried through
                            // RxPretty.exponentialBackoffOrEmptyResult with the arguments 1 and 2
                            // seconds before the second list is built.
                            return countryCase.load().i(RxPretty.exponentialBackoffOrEmptyResult(1, 2L, TimeUnit.SECONDS)).b(ajq.c()).a(aeb.a()).d(countries -> loadUiProfiles(context, debugOnly, R.string.main_menu_user_info_format));
                        });
                    }
                    // Countries are already loaded, or debug mode is on, so the list is built once
                    // with the full format.
                    return loadUiProfiles(context, debugOnly, R.string.main_menu_user_info_format);
                });
    }

    public adq<List<UiProfile>> loadUiProfiles(Context context, boolean debugOnly, int format) {
        // Profiles for which notAnonym() is false are dropped. Each remaining one fills the format
        // with its first name and the city and country names for its city id. Its flag is set when
        // its email equals the stored credentials email.
        return profileRepository.queryAll()
                .d(profileList -> adq.b(profileList)
                        .c(profile -> profile.notAnonym())
                        .f(profile -> {
                            final String locationInfo = String.format(context.getString(format),
                                    profile.getFirstName(),
                                    countryCase.getCityName(profile.getCityId()),
                                    countryCase.getCountryNameByCity(profile.getCityId()));
                            return new UiProfile(locationInfo, profile.getEmail(),
                                    profile.getEmail().equals(credentialsStorage.getEmail()),
                                    2);
                        })
                        .l())
                .b(uiProfiles -> {
                    // In debug mode one more UiProfile with empty text and email, a false flag and
                    // 4 as its last argument is appended after the stored profiles.
                    if (debugOnly) {
                        uiProfiles.add(new UiProfile("", "", false, 4));
                    }
                });
    }

    public boolean hasProfiles() {
        return profileRepository.hasProfiles();
    }

    public List<Profile> getProfiles() {
        return profileRepository.queryAllAndCopy();
    }
}
