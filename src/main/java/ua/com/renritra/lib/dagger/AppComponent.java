/*
 * Declares the application-wide graph as an interface of 49 argument-free accessors and 10
 * single-argument inject overloads, none with a default body, so any implementation must supply
 * every one. Accessors hand back ready objects: storages, preferences, use-case classes, the
 * network service, the Realm file and the view instantiator. The inject overloads return nothing
 * and change the receiver in place. Java picks the overload by the argument's static type, so a
 * subclass of a listed receiver resolves to that receiver's overload, and a class with no listed
 * supertype does not compile.
 */
package ua.com.renritra.lib.dagger;

import android.content.Context;

import java.io.File;

import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.LocationInMemStorage;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.features.ad.AdCase;
import ua.com.renritra.lib.features.ad.AdDialog;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.OrderValidator;
import ua.com.renritra.lib.features.order.PhoneCase;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order.extra.ExtraCostDialog;
import ua.com.renritra.lib.features.order.payment_type.AddCardActivity;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.order_history.black_list.BlackListDialog;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog;
import ua.com.renritra.lib.features.search.SearchBus;
import ua.com.renritra.lib.features.search.SearchService;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.shared.LicenseAgreementActivity;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.dialogues.RateAppCase;
import ua.com.renritra.lib.features.shared.dialogues.RateAppDialog;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.gcm.Gcm;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.gcm.notifications.NotificationService;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.Token;
import ua.com.renritra.lib.preferences.PreferenceHelper;

/**
 * Central dependency graph: the provide methods expose shared objects to dependent components, and
 * the inject methods fill fields of framework-created classes that cannot take constructor
 * arguments. Preference and Token values are typed by their generic parameter, so several Preference<String> or
 * Preference<Boolean> entries are told apart only by method name. Renaming or removing one changes what
 * dependents can reach.
 */
public interface AppComponent {

    /**
     * The Context returned here is what resource-reading providers elsewhere need in order to
     * resolve strings.
     */
    Context provideContext();
    Preference<String> provideCurrentUrl();
    CredentialsStorage provideCredentialStorage();
    LocationInMemStorage provideLocationInMemStorage();
    Preference<String> providestoredEmailPref();
    Preference<String> provideLogin();
    Preference<String> providePass();
    Preference<Token> provideToken();
    Preference<String> providecurrency();
    /**
     * providecityId and providelocaleId are the two Preference<Integer> entries, so using one in
     * place of the other still compiles.
     */
    Preference<Integer> providecityId();
    Preference<Boolean> provideMigrationToSupportProfiles();
    Preference<Boolean> provideMigrationToSeparatedProfiless();
    Preference<Integer> providelocaleId();
    PreferenceHelper providePreferenceHelper();
    DataManagerCase provideStorageManager();
    /**
     * Unlike the Preference<String> accessors, this one returns a plain String, so callers get a
     * fixed value rather than a handle they can read or write later.
     */
    String provideVersionTemplate();
    CostFormatter provideCostFormatter();
    GcmCase provideGcmCase();
    Gcm provideGcm();
    /**
     * The primitive return means a caller always gets true or false, never null.
     */
    boolean provideIsInDebugMode();
    INetworkService provideNetworkService();
    CountryCase provideCountryCase();
    NotificationCase provideNotificationCase();
    AutocompleteCase provideAutocompleteCase();
    AutocompleteModel provideAutocompleteModel();
    PhoneCase providePhoneCase();
    ProductCase provideProductCase();
    OrderValidator provideOrderValidator();
    Preference<Boolean> provideAutocompleteNightMap();
    Preference<Boolean> provideDebugFillOrderWhenStart();
    AdCase provideAdCase();
    HistoryCase provideHistoryCase();
    OrderCase provideOrderCase();
    ProfileRepository provideProfilesRepository();
    /**
     * This is the only accessor in the interface that returns an OrderModel.
     */
    OrderModel provideOrderRepository();
    SpecialEventsCase provideSpecialEventsCase();
    LocationCase provideLocationCase();
    SearchBus provideSearchBus();
    TrackerCase provideGaInteractor();
    DriverPositionCase provideDriverPositionCase();
    AddressCase provideAddressCase();
    LocaleAppUtil provideApplicationLocaleUtil();
    Preference<Boolean> provideShowInstructionHistory();
    Preference<Boolean> provideShowInstructionOrder();
    RateAppCase provideRateAppCase();
    ApplicationUsageStorage provideApplicationUsageStorage();
    /**
     * Returns a File handle rather than an opened database, so callers decide when to open or
     * delete it.
     */
    File provideRealmFile();
    CardCase provideCardCase();
    ViewInstantiator provideViewInstantiator();

    /**
     * Fields on a receiver stay unset until one of these overloads is called on it, so the
     * receiver must call it before it first reads those fields.
     */
    void inject(SearchService receiver);
    void inject(App receiver);
    void inject(AdDialog receiver);
    void inject(ExtraCostDialog receiver);
    void inject(NotificationService receiver);
    void inject(LicenseAgreementActivity receiver);
    void inject(AddCardActivity receiver);
    void inject(RateOrderDialog rateOrderDialog);
    void inject(RateAppDialog rateAppDialog);
    void inject(BlackListDialog blackListDialog);
}
