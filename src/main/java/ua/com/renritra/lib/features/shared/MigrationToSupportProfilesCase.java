/*
 * Moves single-user settings kept in separate preferences into stored profiles, then clears most
 * of them. migrate works off the migrationToSupportProfiles flag. When the flag is set, it writes
 * a profile built from the old preferences, adds an anonymous profile when a login exists, moves a
 * complete token into credentialsStorage and resets the flag. Otherwise it checks whether a
 * profile exists for the stored email; if none does, it sets the flag and runs itself once more.
 */
package ua.com.renritra.lib.features.shared;

import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;

public class MigrationToSupportProfilesCase {
    private final Preference<Token> token;
    private final CredentialsStorage credentialsStorage;
    private final DataManagerCase dataManagerCase;
    private final ProfileRepository profileRepository;
    private final Preference<Boolean> migrationToSupportProfiles;

    //fuse for recursion
    private boolean recurtionSafe = true;

    private final Preference<String> login;
    private final Preference<String> name;
    private final Preference<String> phone;
    private final Preference<Integer> cityId;
    private final Preference<Integer> localeId;
    private final Preference<String> currency;
    private final Preference<Boolean> betaTester;
    private final Preference<String> storedEmailPref;
    private final Preference<Boolean> cashless;

    public MigrationToSupportProfilesCase(Preference<Token> token, Preference<String> login, Preference<String> name, Preference<String> phone, Preference<Integer> cityId, Preference<Integer> localeId, Preference<String> currency, Preference<Boolean> betaTester, Preference<String> storedEmailPref, Preference<Boolean> cashless, CredentialsStorage credentialsStorage, DataManagerCase dataManagerCase, ProfileRepository profileRepository, Preference<Boolean> migrationToSupportProfiles) {
        this.token = token;
        this.login = login;
        this.name = name;
        this.phone = phone;
        this.cityId = cityId;
        this.localeId = localeId;
        this.currency = currency;
        this.betaTester = betaTester;
        this.storedEmailPref = storedEmailPref;
        this.cashless = cashless;

        this.credentialsStorage = credentialsStorage;
        this.migrationToSupportProfiles = migrationToSupportProfiles;
        this.dataManagerCase = dataManagerCase;
        this.profileRepository = profileRepository;
    }

    public void migrate() {
        if (migrationToSupportProfiles.get()) {
            //copy emailed profile
            String email;
            // An empty login, for example from a user who never signed in, gives the profile the
            // fixed key "anonym".
            if (TextUtils.isEmpty(login.get())) {
               email = "anonym";
            } else {
               email = login.get();
            }

            // The chosen email is kept, and the else branch later looks the profile up by this
            // value.
            storedEmailPref.set(email);

            Profile profile = new Profile(name.get(), phone.get(), email, cityId.get(), localeId.get(), cashless.get(), betaTester.get(), currency.get());
            profileRepository.putOrUpdate(profile);

            //create anon profile
            if (!email.equals("anonym")) {
                // A signed-in user also gets an anonymous profile with empty name and phone, both
                // flags false, and the same city, locale and currency. For an anonymous user this
                // step is skipped because the profile above already has that email.
                Profile profileAnon = new Profile("", "", "anonym", cityId.get(), localeId.get(), false, false, currency.get());
                profileRepository.putOrUpdate(profileAnon);
            }

            // Runs after the profiles are stored, so the repository already holds them when
            // credentialsStorage sets up its profile.
            credentialsStorage.initializeProfile();

            // Only a token with both bearer and refresh parts is moved: logout(false) runs first,
            // then the old token is handed to credentialsStorage and its preference cleared. Any
            // other token stays in its preference.
            if (token.get().hasBearerAndRefreshToken()) {
                dataManagerCase.logout(false);

                credentialsStorage.setToken(token.get());
                token.clear();
            }

            // cashless and storedEmailPref are not cleared here. Because the flag is reset last,
            // an exception earlier in this branch leaves it set, and the next call takes this
            // branch again.
            login.clear();
            name.clear();
            phone.clear();
            cityId.clear();
            localeId.clear();
            currency.clear();
            betaTester.clear();
            migrationToSupportProfiles.set(false);
        } else {
            // If the stored email has no profile, the flag is set and migrate runs again, which
            // now takes the branch above. For example, with storedEmailPref set but its profile
            // missing, the second call rebuilds a profile from whatever the old preferences still
            // hold.
            if (recurtionSafe && RxPretty.isNull(profileRepository.queryAndCopySync(storedEmailPref.get()))) {
                migrationToSupportProfiles.set(true);
                recurtionSafe = !recurtionSafe;
                migrate();
            }
        }
    }
}
