/*
 * Supplies the app's typed preferences. It opens the private EvrivelPreferences file and the
 * default shared preferences, wraps each in an RxSharedPreferences, and builds one Preference per
 * key with a default value. The per-key factory classes call these methods with whichever
 * RxSharedPreferences they are given, so the key string and default here decide what is read when
 * nothing is stored. Token and OrderTemplate are kept as JSON strings through
 * GsonPreferenceAdapter; the other values use RxSharedPreferences' own typed storage.
 */
package ua.com.renritra.lib.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import ua.com.evrivel.internal.Preference;
import ua.com.evrivel.internal.RxSharedPreferences;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.features.settings.template.OrderTemplate;
import ua.com.renritra.lib.network.model_json.Token;

public class PreferenceModule {

    /**
     * Changing this name points the app at a different file, in which every preference falls back
     * to its default.
     */
    private static final String STORE_FILE_NAME = "EvrivelPreferences";
    private static final String SETTINGS_PREF = "settings_pref";

    /**
     * MODE_PRIVATE limits the file to this app.
     */
    SharedPreferences provideSharedPreferences(App app) {
        return app.getSharedPreferences(STORE_FILE_NAME, Context.MODE_PRIVATE);
    }

    RxSharedPreferences provideRxSharedPreferences(SharedPreferences sharedPreferences) {
        return RxSharedPreferences.create(sharedPreferences);
    }

    Preference<PaymentType> providePaymentType(RxSharedPreferences sharedPreferences) {
        // The enum preference defaults to CASH when no value is stored under PAYMENT_TYPE.
        return sharedPreferences.enumPreference("PAYMENT_TYPE", PaymentType.CASH, PaymentType.class);
    }

    Preference<String> provideCard(RxSharedPreferences sharedPreferences) {
        return sharedPreferences.preference("CARD_ID", "");
    }

    Preference<Boolean> provideCachless(RxSharedPreferences sharedPreferences) {
        return sharedPreferences.preference("CASHLESS", false);
    }

    Preference<Token> provideAuth(RxSharedPreferences sharedPreferences) {
        // The default is a new Token with every field unset. Because the value is stored as JSON,
        // renaming Token's SerializedName keys stops previously saved JSON from filling those
        // fields.
        return sharedPreferences.preference("AUTH", new Token(), new GsonPreferenceAdapter<>(Token.class));
    }

    /**
     * Reads the default shared preferences, not EvrivelPreferences, so a key stored through this
     * instance and the same key in the named file are separate values.
     */
    RxSharedPreferences provideSettingsPreferences(App app) {
        return RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(app));
    }

    Preference<Boolean> provideNotificationPref(RxSharedPreferences sharedPreferences) {
        return sharedPreferences.preference("notification", true);
    }

    Preference<Boolean> provideLocationPref(RxSharedPreferences sharedPreferences) {
        return sharedPreferences.preference("location", true);
    }

    Preference<Boolean> provideTemplatePref(RxSharedPreferences preferences) {
        return preferences.preference("TEMPLATE", false);
    }

    Preference<Long> provideAddressesLastUpdatePreference(RxSharedPreferences preferences) {
        // 0l is a long literal, so the call yields a Preference<Long>. A plain 0 would give
        // Preference<Integer> and not match the return type.
        return preferences.preference("ADDRESS_REPOSITORY_LAST_LOAD_TIME", 0l);
    }

    Preference<Boolean> provideOrdersUpdateConsumedPreference(RxSharedPreferences preferences) {
        return preferences.preference("HISTORY_REPOSITORY_UPDATE_CONSUMED", true);
    }

    Preference<Long> provideOrdersLastUpdatePreference(RxSharedPreferences preferences) {
        return preferences.preference("HISTORY_REPOSITORY_LAST_LOAD_TIME", 0l);
    }

    Preference<Integer> provideLaunchCounter(RxSharedPreferences preferences) {
        return preferences.preference("RATE_APP_ORDER_COUNTER", 0);
    }

    Preference<Boolean> providePreferNotShowRate(RxSharedPreferences preferences) {
        return preferences.preference("RATE_APP_PREFERRED_SHOW_OPTION", false);
    }

    Preference<Boolean> providePickedCity(RxSharedPreferences prefs) {
        return prefs.preference("PICKED_CITY", false);
    }

    // Credentials
    Preference<String> provideLogin(RxSharedPreferences prefs) {
        // Login, password, name, phone and stored email all default to an empty string, while
        // locale defaults to 0, city to 1 and currency to UAH.
        return prefs.preference("CREDENTIALS_LOGIN", "");
    }

    Preference<String> providePassword(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_PASSWORD", "");
    }

    Preference<String> provideName(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_NAME", "");
    }

    Preference<String> providePhone(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_PHONE", "");
    }

    Preference<Integer> provideLocale(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_LOCALE", 0);
    }

    Preference<Integer> provideCity(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_CITY", 1);
    }

    Preference<String> provideCurrency(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_CURRENCY", "UAH");
    }

    Preference<Boolean> provideBetaTester(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_BETA_TESTER", false);
    }

    Preference<OrderTemplate> provideOrderTemplate(RxSharedPreferences prefs) {
        // Uses the same JSON path as AUTH, with a new OrderTemplate as the default.
        return prefs.preference("CREDENTIALS_ORDER_TEMPLATE", new OrderTemplate(), new GsonPreferenceAdapter<>(OrderTemplate.class));
    }

    Preference<String> provideCredentialsStoredEmail(RxSharedPreferences prefs) {
        return prefs.preference("CREDENTIALS_STORED_EMAIL", "");
    }

    Preference<String> provideGcmToken(RxSharedPreferences prefs) {
        return prefs.preference("GCM_TOKEN", "");
    }

    Preference<Boolean> provideGcmTokenRefresed(RxSharedPreferences prefs) {
        return prefs.preference("GCM_TOKEN_REFRESHED", true);
    }

    Preference<Boolean> provideShowInstructionOrder(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_INSTRUCTION_ORDER", true);
    }

    Preference<Boolean> provideShowInstructionPartners(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_INSTRUCTION_PARTNERS", true);
    }

    Preference<Boolean> provideShowInstructionPartnersExtra(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_INSTRUCTION_PARTNERS_EXTRA", true);
    }

    Preference<Boolean> provideShowInstructionHistory(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_INSTRUCTION_HISTORY", true);
    }

    Preference<Boolean> provideShowInstructionHistoryDetails(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_INSTRUCTION_HISTORY_DETAILS", true);
    }

    Preference<Boolean> provideShowInstructionCarFound(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_INSTRUCTION_CAR_FOUND", true);
    }

    Preference<Boolean> provideDebugFillOrderWhenStart(RxSharedPreferences prefs) {
        return prefs.preference("DEBUG_FILL_ORDER_WHEN_START", false);
    }

    Preference<String> provideGUID(RxSharedPreferences prefs) {
        return prefs.preference("GUID", "");
    }

    Preference<String> provideCurrentUrl(RxSharedPreferences prefs) {
        return prefs.preference("CURRENT_URL", "");
    }

    Preference<Boolean> provideMigrationToSupportProfiles(RxSharedPreferences prefs) {
        return prefs.preference("MIGRATION_TO_SUPPORT_PROFILES", true);
    }

    Preference<Boolean> provideMigrationDbTo30(RxSharedPreferences prefs) {
        return prefs.preference("MIGRATION_DB_BECAUSE_UPDATE_SCHEMA_V3", true);
    }

    Preference<Boolean> provideShowLicenseAgreement(RxSharedPreferences prefs) {
        return prefs.preference("SHOW_LICENSE_AGREEMENT_FOR_ANONYM", true);
    }

    Preference<Boolean> provideAutocompleteNightMap(RxSharedPreferences prefs) {
        return prefs.preference("AUTOCOMPLETE_NIGHT_MAP", false);
    }

    /**
     * The per-key factory classes call the methods spelled providâ€¦ by their exact names, so
     * renaming one also means changing its factory.
     */
    Preference<Boolean> providMigrationToSeparatedProfiles(RxSharedPreferences prefs) {
        return prefs.preference("MIGRATION_TO_SEPARATED_PROFILES", true);
    }

    Preference<Boolean> providSpecialEventsStandardTheme(RxSharedPreferences prefs) {
        return prefs.preference("SPECIAL_EVENTS", false);
    }

    Preference<Integer> providSpecialEventsNotification(RxSharedPreferences prefs) {
        return prefs.preference("SPECIAL_EVENTS_NOTIFICATION", 0);
    }

    /**
     * Stores one object type as a JSON string under its key, so any class Gson can round-trip can
     * be kept as a preference.
     */
    class GsonPreferenceAdapter<T> implements Preference.Adapter<T> {

        private final Gson gson;
        private final Class<T> clazz;

        GsonPreferenceAdapter(Class<T> clazz) {
            // The builder adds no options, so Gson serializes every non-transient field and does
            // not act on @Expose markers.
            gson = new GsonBuilder().create();
            this.clazz = clazz;
        }

        @Override
        public T get(@androidx.annotation.NonNull String key, @androidx.annotation.NonNull SharedPreferences preferences) {
            // A missing key is read as an empty string before parsing. Each call parses anew, so
            // changes to a returned object are saved only when set is called.
            return gson.fromJson(preferences.getString(key, ""), clazz);
        }

        @Override
        public void set(@androidx.annotation.NonNull String key
                , @androidx.annotation.NonNull T value
                , @androidx.annotation.NonNull SharedPreferences.Editor editor) {
            // Unlike the apply in PreferenceHelper.resetAll, commit writes to disk synchronously
            // on the calling thread.
            editor.putString(key, gson.toJson(value)).commit();
        }

    }

}
