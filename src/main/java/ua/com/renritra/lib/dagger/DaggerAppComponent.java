/*
 * Builds and holds the application's object graph. A Builder collects seven modules, where only
 * AppModule is required, and the private constructor then assigns every provider field in
 * dependency order across initialize and initialize1. Providers wrapped in DoubleCheck create
 * their object on the first get() and return that same instance afterwards; unwrapped ones go back
 * to their factory on each call. The inject methods hand existing objects to members injectors
 * built from these providers, and the provide methods return single objects from the same
 * providers, so injected fields and directly provided objects share the cached instances.
 */
package ua.com.renritra.lib.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

import okhttp3.OkHttpClient;

import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.DoubleCheck;
import com.google.gson.Gson;
import dagger.MembersInjector;
import ua.com.evrivel.internal.MembersInjectors;
import ua.com.evrivel.internal.Preference;
import javax.inject.Provider;
import ua.com.evrivel.internal.RxSharedPreferences;
import ua.com.renritra.lib.App;
import ua.com.renritra.lib.App_MembersInjector;
import ua.com.renritra.lib.activities.ViewInstantiator;
import ua.com.renritra.lib.dagger.di.UiModule;
import ua.com.renritra.lib.dagger.di.UiModule_ProvideViewInstantiatorFactory;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.ApplicationUsageStorage_Factory;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.data.CredentialsStorage_Factory;
import ua.com.renritra.lib.data.DataManagerCase;
import ua.com.renritra.lib.data.DataManagerCase_Factory;
import ua.com.renritra.lib.data.LocationInMemStorage;
import ua.com.renritra.lib.data.LocationInMemStorage_Factory;
import ua.com.renritra.lib.data.MigrationProvider;
import ua.com.renritra.lib.data.RealmModule;
import ua.com.renritra.lib.data.RealmModule_ProvideMigrationProviderFactory;
import ua.com.renritra.lib.data.RealmModule_ProvideRealmFolderFactory;
import ua.com.renritra.lib.data.db.AddressRepository;
import ua.com.renritra.lib.data.db.AddressRepository_Factory;
import ua.com.renritra.lib.data.db.CacheValidator;
import ua.com.renritra.lib.data.db.CacheValidator_Factory;
import ua.com.renritra.lib.data.db.CardRepository;
import ua.com.renritra.lib.data.db.CardRepository_Factory;
import ua.com.renritra.lib.data.db.CountryRepository;
import ua.com.renritra.lib.data.db.CountryRepository_Factory;
import ua.com.renritra.lib.data.db.HistoryOrderRepository;
import ua.com.renritra.lib.data.db.HistoryOrderRepository_Factory;
import ua.com.renritra.lib.data.db.NotificationRepository;
import ua.com.renritra.lib.data.db.NotificationRepository_Factory;
import ua.com.renritra.lib.data.db.ProductRepository;
import ua.com.renritra.lib.data.db.ProductRepository_Factory;
import ua.com.renritra.lib.data.db.ProfileRepository;
import ua.com.renritra.lib.data.db.ProfileRepository_Factory;
import ua.com.renritra.lib.data.db.RealmDbInteractor;
import ua.com.renritra.lib.data.db.RealmDbInteractor_Factory;
import ua.com.renritra.lib.features.ad.AdCase;
import ua.com.renritra.lib.features.ad.AdCase_Factory;
import ua.com.renritra.lib.features.ad.AdDialog;
import ua.com.renritra.lib.features.adresses.AddressCase;
import ua.com.renritra.lib.features.adresses.AddressCase_Factory;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase;
import ua.com.renritra.lib.features.autocomplete.AutocompleteCase_Factory;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel;
import ua.com.renritra.lib.features.autocomplete.AutocompleteModel_Factory;
import ua.com.renritra.lib.features.cards.CardCase;
import ua.com.renritra.lib.features.cards.CardCase_Factory;
import ua.com.renritra.lib.features.notifications.NotificationCase;
import ua.com.renritra.lib.features.notifications.NotificationCase_Factory;
import ua.com.renritra.lib.features.order.OrderCase;
import ua.com.renritra.lib.features.order.OrderCase_Factory;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.OrderModel_Factory;
import ua.com.renritra.lib.features.order.OrderValidator;
import ua.com.renritra.lib.features.order.OrderValidator_Factory;
import ua.com.renritra.lib.features.order.PhoneCase;
import ua.com.renritra.lib.features.order.PhoneCase_Factory;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.order.ProductCase_Factory;
import ua.com.renritra.lib.features.order.extra.ExtraCostDialog;
import ua.com.renritra.lib.features.order.extra.ExtraCostDialog_MembersInjector;
import ua.com.renritra.lib.features.order.payment_type.AddCardActivity;
import ua.com.renritra.lib.features.order.payment_type.AddCardActivity_MembersInjector;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.features.order_history.HistoryCase_Factory;
import ua.com.renritra.lib.features.order_history.black_list.BlackListDialog;
import ua.com.renritra.lib.features.rate_order.RateOrderCase;
import ua.com.renritra.lib.features.rate_order.RateOrderCase_Factory;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog;
import ua.com.renritra.lib.features.rate_order.RateOrderDialog_MembersInjector;
import ua.com.renritra.lib.features.search.SearchBus;
import ua.com.renritra.lib.features.search.SearchBus_Factory;
import ua.com.renritra.lib.features.search.SearchService;
import ua.com.renritra.lib.features.search.SearchService_MembersInjector;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase;
import ua.com.renritra.lib.features.search.driver_position.DriverPositionCase_Factory;
import ua.com.renritra.lib.features.settings.CountryCase;
import ua.com.renritra.lib.features.settings.CountryCase_Factory;
import ua.com.renritra.lib.features.settings.template.OrderTemplate;
import ua.com.renritra.lib.features.shared.BaseActivity;
import ua.com.renritra.lib.features.shared.BaseActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.LicenseAgreementActivity;
import ua.com.renritra.lib.features.shared.LicenseAgreementActivity_MembersInjector;
import ua.com.renritra.lib.features.shared.MigrationToSupportProfilesCase;
import ua.com.renritra.lib.features.shared.MigrationToSupportProfilesCase_Factory;
import ua.com.renritra.lib.features.shared.cases.LocationCase;
import ua.com.renritra.lib.features.shared.cases.LocationCase_Factory;
import ua.com.renritra.lib.features.shared.dialogues.RateAppCase;
import ua.com.renritra.lib.features.shared.dialogues.RateAppCase_Factory;
import ua.com.renritra.lib.features.shared.dialogues.RateAppDialog;
import ua.com.renritra.lib.features.shared.dialogues.RateAppDialog_MembersInjector;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase;
import ua.com.renritra.lib.features.shared.events.SpecialEventsCase_Factory;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter;
import ua.com.renritra.lib.features.shared.formatters.CostFormatter_Factory;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil;
import ua.com.renritra.lib.features.shared.utils.LocaleAppUtil_Factory;
import ua.com.renritra.lib.ga.Tracker;
import ua.com.renritra.lib.ga.TrackerCase;
import ua.com.renritra.lib.ga.TrackerCase_Factory;
import ua.com.renritra.lib.ga.TrackerModule;
import ua.com.renritra.lib.ga.TrackerModule_ProvideTrackerFactory;
import ua.com.renritra.lib.gcm.ActivitiesLifecycleCallbacks_Factory;
import ua.com.renritra.lib.gcm.DaggerAppComponent_PackageProxy;
import ua.com.renritra.lib.gcm.Gcm;
import ua.com.renritra.lib.gcm.GcmCase;
import ua.com.renritra.lib.gcm.GcmCase_Factory;
import ua.com.renritra.lib.gcm.Gcm_Factory;
import ua.com.renritra.lib.gcm.NotificationHandler;
import ua.com.renritra.lib.gcm.NotificationHandler_Factory;
import ua.com.renritra.lib.gcm.notifications.NotificationManager;
import ua.com.renritra.lib.gcm.notifications.NotificationManager_Factory;
import ua.com.renritra.lib.gcm.notifications.NotificationService;
import ua.com.renritra.lib.gcm.notifications.NotificationService_MembersInjector;
import ua.com.renritra.lib.network.GoogleNetworkInterface;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.JsonNetworkInterfaceEvrivel;
import ua.com.renritra.lib.network.NetworkModule;
import ua.com.renritra.lib.network.NetworkModule_ProvideDebugUrlFactory;
import ua.com.renritra.lib.network.NetworkModule_ProvideGoogleInterfaceFactory;
import ua.com.renritra.lib.network.NetworkModule_ProvideGsonConverterFactoryFactory;
import ua.com.renritra.lib.network.NetworkModule_ProvideGsonFactory;
import ua.com.renritra.lib.network.NetworkModule_ProvideHttpClientFactory;
import ua.com.renritra.lib.network.NetworkModule_ProvideJsonInterfaceFactory;
import ua.com.renritra.lib.network.NetworkModule_ProvideNetworkServiceFactory;
import ua.com.renritra.lib.network.NetworkService;
import ua.com.renritra.lib.network.NetworkService_Factory;
import ua.com.renritra.lib.network.converter.NullOnEmptyConverterFactory;
import ua.com.renritra.lib.network.converter.NullOnEmptyConverterFactory_Factory;
import ua.com.renritra.lib.network.interceptors.AuthInterceptor;
import ua.com.renritra.lib.network.interceptors.AuthInterceptor_Factory;
import ua.com.renritra.lib.network.interceptors.CurlInterceptor;
import ua.com.renritra.lib.network.interceptors.CurlInterceptor_Factory;
import ua.com.renritra.lib.network.interceptors.EvrivelHeadersInterceptor;
import ua.com.renritra.lib.network.interceptors.EvrivelHeadersInterceptor_Factory;
import ua.com.renritra.lib.network.model_json.Address;
import ua.com.renritra.lib.network.model_json.Card;
import ua.com.renritra.lib.network.model_json.Country;
import ua.com.renritra.lib.network.model_json.Notification;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Products;
import ua.com.renritra.lib.network.model_json.Profile;
import ua.com.renritra.lib.network.model_json.Token;
import ua.com.renritra.lib.preferences.PreferenceHelper;
import ua.com.renritra.lib.preferences.PreferenceHelper_Factory;
import ua.com.renritra.lib.preferences.PreferenceModule;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidMigrationToSeparatedProfilesFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidSpecialEventsNotificationFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidSpecialEventsStandardThemeFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideAddressesLastUpdatePreferenceFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideAuthFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideAutocompleteNightMapFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideBetaTesterFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideCachlessFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideCardFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideCityFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideCredentialsStoredEmailFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideCurrencyFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideCurrentUrlFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideDebugFillOrderWhenStartFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideGUIDFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideGcmTokenFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideGcmTokenRefresedFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideLaunchCounterFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideLocaleFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideLocationPrefFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideLoginFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideMigrationDbTo30Factory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideMigrationToSupportProfilesFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideNameFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideOrderTemplateFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideOrdersLastUpdatePreferenceFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideOrdersUpdateConsumedPreferenceFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidePasswordFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidePaymentTypeFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidePhoneFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidePickedCityFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvidePreferNotShowRateFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideRxSharedPreferencesFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideSettingsPreferencesFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideSharedPreferencesFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowInstructionCarFoundFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowInstructionHistoryDetailsFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowInstructionHistoryFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowInstructionOrderFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowInstructionPartnersExtraFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowInstructionPartnersFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideShowLicenseAgreementFactory;
import ua.com.renritra.lib.preferences.PreferenceModule_ProvideTemplatePrefFactory;

/**
 * Implements AppComponent by reading from provider fields. Each of those fields is assigned
 * exactly once, during construction, and never changes afterwards, so no provider field is still
 * null after the constructor returns.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Whether a Provider field hands out one shared instance depends on how it was assigned, not
     * on its declared type. A DoubleCheck-wrapped provider keeps the first result, while a bare
     * factory is asked again on every get(). Check the assignment before comparing two results
     * with == or before keeping state in a provided object.
     */
    private Provider<AdCase> adCaseProvider;
    /**
     * MembersInjector fields fill the members of objects that the component does not create
     * itself, such as activities, services and dialogs. Each one is used only by its matching
     * inject method.
     */
    private MembersInjector<AddCardActivity> addCardActivityMembersInjector;
    private Provider<AddressCase> addressCaseProvider;
    private Provider<AddressRepository> addressRepositoryProvider;
    private MembersInjector<App> appMembersInjector;
    private Provider<ApplicationUsageStorage> applicationUsageStorageProvider;
    private Provider<AuthInterceptor> authInterceptorProvider;
    private Provider<AutocompleteCase> autocompleteCaseProvider;
    private Provider<AutocompleteModel> autocompleteModelProvider;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private Provider<CacheValidator> cacheValidatorProvider;
    private Provider<CardCase> cardCaseProvider;
    private Provider<CardRepository> cardRepositoryProvider;
    private Provider<CostFormatter> costFormatterProvider;
    private Provider<CountryCase> countryCaseProvider;
    private Provider<CountryRepository> countryRepositoryProvider;
    private Provider<CredentialsStorage> credentialsStorageProvider;
    private Provider<CurlInterceptor> curlInterceptorProvider;
    private Provider<DataManagerCase> dataManagerCaseProvider;
    private Provider<DriverPositionCase> driverPositionCaseProvider;
    private MembersInjector<ExtraCostDialog> extraCostDialogMembersInjector;
    private Provider<GcmCase> gcmCaseProvider;
    private Provider<Gcm> gcmProvider;
    private Provider<HistoryCase> historyCaseProvider;
    private Provider<HistoryOrderRepository> historyOrderRepositoryProvider;
    private MembersInjector<LicenseAgreementActivity> licenseAgreementActivityMembersInjector;
    private Provider<LocaleAppUtil> localeAppUtilProvider;
    private Provider<LocationCase> locationCaseProvider;
    private Provider<LocationInMemStorage> locationInMemStorageProvider;
    private Provider<MigrationToSupportProfilesCase> migrationToSupportProfilesCaseProvider;
    /**
     * A second cached NetworkService, built from the same JSON and Google interfaces as
     * provideNetworkServiceProvider. LocationCase is its only consumer; every other network
     * consumer in the wiring takes the INetworkService field instead.
     */
    private Provider<NetworkService> networkServiceProvider;
    private Provider<NotificationCase> notificationCaseProvider;
    private Provider<NotificationHandler> notificationHandlerProvider;
    private Provider<NotificationManager> notificationManagerProvider;
    private Provider<NotificationRepository> notificationRepositoryProvider;
    private MembersInjector<NotificationService> notificationServiceMembersInjector;
    private Provider<NullOnEmptyConverterFactory> nullOnEmptyConverterFactoryProvider;
    private Provider<OrderCase> orderCaseProvider;
    private Provider<OrderModel> orderModelProvider;
    private Provider<OrderValidator> orderValidatorProvider;
    private Provider<PhoneCase> phoneCaseProvider;
    private Provider<PreferenceHelper> preferenceHelperProvider;
    private Provider<ProductCase> productCaseProvider;
    private Provider<ProductRepository> productRepositoryProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;
    /**
     * Passed to all seven RealmDbInteractor providers together with the migration provider,
     * context and Realm folder. Because it is not cached, each interactor's construction asks
     * PreferenceModule for its own Preference object.
     */
    private Provider<Preference<Boolean>> providMigrationToSeparatedProfilesProvider;
    private Provider<Preference<Integer>> providSpecialEventsNotificationProvider;
    private Provider<Preference<Boolean>> providSpecialEventsStandardThemeProvider;
    private Provider<Preference<Long>> provideAddressesLastUpdatePreferenceProvider;
    /**
     * Two separate roots from AppModule, both cached. provideApplicationProvider feeds the
     * preference stores and the lifecycle callbacks. provideApplicationContextProvider feeds
     * Realm, resource strings, the tracker, notifications, location and autocomplete.
     */
    private Provider<Context> provideApplicationContextProvider;
    private Provider<App> provideApplicationProvider;
    private Provider<Preference<Token>> provideAuthProvider;
    private Provider<Preference<Boolean>> provideAutocompleteNightMapProvider;
    private Provider<Preference<Boolean>> provideBetaTesterProvider;
    /**
     * A resource string looked up through ResourcesModule from the context. It is not cached, so
     * HistoryOrderRepository and OrderModel each trigger their own lookup when they are first
     * built.
     */
    private Provider<String> provideByTaximeterTitleProvider;
    private Provider<Preference<Boolean>> provideCachlessProvider;
    private Provider<Preference<String>> provideCardProvider;
    private Provider<Preference<Integer>> provideCityProvider;
    private Provider<Preference<String>> provideCredentialsStoredEmailProvider;
    private Provider<Preference<String>> provideCurrencyProvider;
    private Provider<Preference<String>> provideCurrentUrlProvider;
    private Provider<Preference<Boolean>> provideDebugFillOrderWhenStartProvider;
    private Provider<String> provideDebugUrlProvider;
    private Provider<Preference<String>> provideGUIDProvider;
    private Provider<Preference<String>> provideGcmTokenProvider;
    private Provider<Preference<Boolean>> provideGcmTokenRefresedProvider;
    private Provider<GoogleNetworkInterface> provideGoogleInterfaceProvider;
    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;
    private Provider<Gson> provideGsonProvider;
    private Provider<OkHttpClient> provideHttpClientProvider;
    /**
     * Not cached, so AppModule is asked on every get(). Gson, the HTTP client, the tracker,
     * NotificationHandler, App's injector and provideIsInDebugMode all read it.
     */
    private Provider<Boolean> provideIsInDebugModeProvider;
    private Provider<JsonNetworkInterfaceEvrivel> provideJsonInterfaceProvider;
    private Provider<Preference<Integer>> provideLaunchCounterProvider;
    private Provider<Preference<Integer>> provideLocaleProvider;
    private Provider<Preference<Boolean>> provideLocationPrefProvider;
    private Provider<Preference<String>> provideLoginProvider;
    private Provider<Preference<Boolean>> provideMigrationDbTo30Provider;
    private Provider<MigrationProvider> provideMigrationProvider;
    private Provider<Preference<Boolean>> provideMigrationToSupportProfilesProvider;
    private Provider<Preference<String>> provideNameProvider;
    private Provider<INetworkService> provideNetworkServiceProvider;
    private Provider<String> provideOaUIDProvider;
    private Provider<Preference<OrderTemplate>> provideOrderTemplateProvider;
    private Provider<Preference<Long>> provideOrdersLastUpdatePreferenceProvider;
    private Provider<Preference<Boolean>> provideOrdersUpdateConsumedPreferenceProvider;
    private Provider<Preference<String>> providePasswordProvider;
    private Provider<Preference<PaymentType>> providePaymentTypeProvider;
    private Provider<Preference<String>> providePhoneProvider;
    private Provider<Preference<Boolean>> providePickedCityProvider;
    private Provider<Preference<Boolean>> providePreferNotShowRateProvider;
    /**
     * The single cached Realm folder File. It is shared by the migration provider and all seven
     * interactors, and provideRealmFile returns this same File.
     */
    private Provider<File> provideRealmFolderProvider;
    /**
     * Two distinct RxSharedPreferences stores. provideRxSharedPreferencesProvider wraps
     * provideSharedPreferencesProvider and backs almost every Preference provider.
     * provideSettingsPreferencesProvider is built directly from the application and backs only the
     * location and template preferences.
     */
    private Provider<RxSharedPreferences> provideRxSharedPreferencesProvider;
    private Provider<RxSharedPreferences> provideSettingsPreferencesProvider;
    private Provider<SharedPreferences> provideSharedPreferencesProvider;
    private Provider<Preference<Boolean>> provideShowInstructionCarFoundProvider;
    private Provider<Preference<Boolean>> provideShowInstructionHistoryDetailsProvider;
    private Provider<Preference<Boolean>> provideShowInstructionHistoryProvider;
    private Provider<Preference<Boolean>> provideShowInstructionOrderProvider;
    private Provider<Preference<Boolean>> provideShowInstructionPartnersExtraProvider;
    private Provider<Preference<Boolean>> provideShowInstructionPartnersProvider;
    private Provider<Preference<Boolean>> provideShowLicenseAgreementProvider;
    private Provider<Preference<Boolean>> provideTemplatePrefProvider;
    private Provider<ua.com.renritra.lib.ga.Tracker> provideTrackerProvider;
    private Provider<Integer> provideVersionCodeProvider;
    private Provider<String> provideVersionTemplateProvider;
    private Provider<ViewInstantiator> provideViewInstantiatorProvider;
    private Provider<RateAppCase> rateAppCaseProvider;
    private MembersInjector<RateAppDialog> rateAppDialogMembersInjector;
    private Provider<RateOrderCase> rateOrderCaseProvider;
    private MembersInjector<RateOrderDialog> rateOrderDialogMembersInjector;
    /**
     * One RealmDbInteractor provider per model type. All seven take the same four inputs, but each
     * has its own DoubleCheck, so each type gets its own cached interactor rather than one
     * instance shared across types.
     */
    private Provider<RealmDbInteractor<Address>> realmDbInteractorAddressProvider;
    private Provider<RealmDbInteractor<Card>> realmDbInteractorCardProvider;
    private Provider<RealmDbInteractor<Country>> realmDbInteractorCountryProvider;
    private Provider<RealmDbInteractor<Notification>> realmDbInteractorNotificationProvider;
    private Provider<RealmDbInteractor<Order>> realmDbInteractorOrderProvider;
    private Provider<RealmDbInteractor<Products>> realmDbInteractorProductsProvider;
    private Provider<RealmDbInteractor<Profile>> realmDbInteractorProfileProvider;
    private Provider<SearchBus> searchBusProvider;
    private MembersInjector<SearchService> searchServiceMembersInjector;
    private Provider<SpecialEventsCase> specialEventsCaseProvider;
    private Provider<TrackerCase> trackerCaseProvider;
    private Provider<EvrivelHeadersInterceptor> evrivelHeadersInterceptorProvider;
    /**
     * Created by a field initializer, so it already exists when initialize runs. initialize stores
     * the ActivitiesLifecycleCallbacks provider on it, and NotificationHandler later reads that
     * provider back from it.
     */
    private final DaggerAppComponent_PackageProxy packageProxy = new DaggerAppComponent_PackageProxy();

    /**
     * Collects modules before construction. Only appModule has no fallback, so
     * builder().appModule(m).build() is enough; build() creates the other six with their
     * no-argument constructors.
     */
    public static final class Builder {
        private AppModule appModule;
        private NetworkModule networkModule;
        private PreferenceModule preferenceModule;
        private RealmModule realmModule;
        private ResourcesModule resourcesModule;
        private TrackerModule trackerModule;
        private UiModule uiModule;

        private Builder() {
        }

        /**
         * Each setter rejects null with a NullPointerException that names the module. A module can
         * therefore be missing at build() only if its setter was never called.
         */
        public Builder appModule(AppModule appModule) {
            if (appModule == null) {
                throw new NullPointerException("appModule");
            }
            this.appModule = appModule;
            return this;
        }

        public Builder networkModule(NetworkModule networkModule) {
            if (networkModule == null) {
                throw new NullPointerException("networkModule");
            }
            this.networkModule = networkModule;
            return this;
        }

        public Builder realmModule(RealmModule realmModule) {
            if (realmModule == null) {
                throw new NullPointerException("realmModule");
            }
            this.realmModule = realmModule;
            return this;
        }

        public Builder preferenceModule(PreferenceModule preferenceModule) {
            if (preferenceModule == null) {
                throw new NullPointerException("preferenceModule");
            }
            this.preferenceModule = preferenceModule;
            return this;
        }

        public Builder resourcesModule(ResourcesModule resourcesModule) {
            if (resourcesModule == null) {
                throw new NullPointerException("resourcesModule");
            }
            this.resourcesModule = resourcesModule;
            return this;
        }

        public Builder uiModule(UiModule uiModule) {
            if (uiModule == null) {
                throw new NullPointerException("uiModule");
            }
            this.uiModule = uiModule;
            return this;
        }

        public Builder trackerModule(TrackerModule trackerModule) {
            if (trackerModule == null) {
                throw new NullPointerException("trackerModule");
            }
            this.trackerModule = trackerModule;
            return this;
        }

        /**
         * Fails with IllegalStateException when appModule was never set, because the application,
         * context, debug flag and version code all come from it. Any other null field is replaced
         * with a new default module stored on this Builder. Calling build() twice therefore gives
         * two components with separate provider caches that share the same module instances.
         */
        public AppComponent build() {
            if (this.appModule == null) {
                throw new IllegalStateException("appModule must be set");
            }
            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }
            if (this.realmModule == null) {
                this.realmModule = new RealmModule();
            }
            if (this.preferenceModule == null) {
                this.preferenceModule = new PreferenceModule();
            }
            if (this.resourcesModule == null) {
                this.resourcesModule = new ResourcesModule();
            }
            if (this.uiModule == null) {
                this.uiModule = new UiModule();
            }
            if (this.trackerModule == null) {
                this.trackerModule = new TrackerModule();
            }
            return new DaggerAppComponent(this);
        }
    }

    /**
     * initialize must run before initialize1. The second half passes fields assigned by the first,
     * such as credentialsStorageProvider, dataManagerCaseProvider and historyCaseProvider, and a
     * field read before it is assigned would be wired as null. No dependency object is built here;
     * DoubleCheck and the factories defer construction to the first get().
     */
    private DaggerAppComponent(Builder builder) {
        // Checked only when assertions are enabled. The shown caller, build(), always passes its
        // own non-null Builder.
        assert builder != null;
        initialize(builder);
        initialize1(builder);
    }

    /**
     * The only way to get a Builder, because its constructor is private.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Assigns providers bottom-up, and each line passes only fields set on earlier lines. Moving a
     * line above the one that assigns its input would wire a null provider. Example chain: App's
     * injector needs credentialsStorageProvider, which needs profileRepositoryProvider, which
     * needs realmDbInteractorProfileProvider, which needs provideMigrationProvider, which needs
     * the Realm folder, the context and three preferences.
     */
    private void initialize(Builder builder) {
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        // The cached SharedPreferences is built from the application. The RxSharedPreferences on
        // the next line wraps this same instance, so every main-store Preference goes through one
        // SharedPreferences object.
        this.provideSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideSharedPreferencesFactory.create(builder.preferenceModule, this.provideApplicationProvider));
        this.provideRxSharedPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideRxSharedPreferencesFactory.create(builder.preferenceModule, this.provideSharedPreferencesProvider));
        // Preference providers like this one are not wrapped, so two consumers asking for the GUID
        // may hold distinct Preference objects. Those objects are built over the same cached
        // RxSharedPreferences.
        this.provideGUIDProvider = PreferenceModule_ProvideGUIDFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideApplicationContextProvider = DoubleCheck.provider(AppModule_ProvideApplicationContextFactory.create(builder.appModule));
        // The OaUID string comes from resources through the context and is not cached.
        // CredentialsStorage, its only consumer, is cached, so in practice it is read when
        // CredentialsStorage is first built.
        this.provideOaUIDProvider = ResourcesModule_ProvideOaUIDFactory.create(builder.resourcesModule, this.provideApplicationContextProvider);
        this.provideSettingsPreferencesProvider = DoubleCheck.provider(PreferenceModule_ProvideSettingsPreferencesFactory.create(builder.preferenceModule, this.provideApplicationProvider));
        this.provideLocationPrefProvider = DoubleCheck.provider(PreferenceModule_ProvideLocationPrefFactory.create(builder.preferenceModule, this.provideSettingsPreferencesProvider));
        this.provideCredentialsStoredEmailProvider = PreferenceModule_ProvideCredentialsStoredEmailFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideRealmFolderProvider = DoubleCheck.provider(RealmModule_ProvideRealmFolderFactory.create(builder.realmModule, this.provideApplicationContextProvider));
        this.provideMigrationDbTo30Provider = PreferenceModule_ProvideMigrationDbTo30Factory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideAddressesLastUpdatePreferenceProvider = PreferenceModule_ProvideAddressesLastUpdatePreferenceFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideOrdersLastUpdatePreferenceProvider = PreferenceModule_ProvideOrdersLastUpdatePreferenceFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // Migration depends on the Realm folder, the context, the migration-to-30 flag and the two
        // last-update preferences, which is why those are assigned just above. All seven
        // interactors later receive this single cached MigrationProvider.
        this.provideMigrationProvider = DoubleCheck.provider(RealmModule_ProvideMigrationProviderFactory.create(builder.realmModule, this.provideRealmFolderProvider, this.provideApplicationContextProvider, this.provideMigrationDbTo30Provider, this.provideAddressesLastUpdatePreferenceProvider, this.provideOrdersLastUpdatePreferenceProvider));
        this.providMigrationToSeparatedProfilesProvider = PreferenceModule_ProvidMigrationToSeparatedProfilesFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // The profile interactor is the first of the seven. It has to be wired this early because
        // ProfileRepository, and through it CredentialsStorage, is an input to most of the graph.
        this.realmDbInteractorProfileProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        this.profileRepositoryProvider = DoubleCheck.provider(ProfileRepository_Factory.create(this.realmDbInteractorProfileProvider));
        this.provideTemplatePrefProvider = DoubleCheck.provider(PreferenceModule_ProvideTemplatePrefFactory.create(builder.preferenceModule, this.provideSettingsPreferencesProvider));
        this.provideOrderTemplateProvider = PreferenceModule_ProvideOrderTemplateFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // CredentialsStorage draws on both stores: GUID, stored email and order template from the
        // main store, and the location and template flags from the settings store. It also takes
        // the OaUID string and the profile repository. Being cached, it is the one instance shared
        // by locale, interceptors, orders, countries, usage storage and several dialogs.
        this.credentialsStorageProvider = DoubleCheck.provider(CredentialsStorage_Factory.create(this.provideGUIDProvider, this.provideOaUIDProvider, this.provideLocationPrefProvider, this.provideCredentialsStoredEmailProvider, this.profileRepositoryProvider, this.provideTemplatePrefProvider, this.provideOrderTemplateProvider));
        this.localeAppUtilProvider = DoubleCheck.provider(LocaleAppUtil_Factory.create(this.credentialsStorageProvider));
        this.provideGcmTokenProvider = PreferenceModule_ProvideGcmTokenFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideGcmTokenRefresedProvider = PreferenceModule_ProvideGcmTokenRefresedFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideCurrentUrlProvider = PreferenceModule_ProvideCurrentUrlFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // The base URL string is computed on the first get() from the context and the current-URL
        // preference, then kept. Because this provider and the JSON interface built from it are
        // both cached, a later change to the stored URL does not reach this component's requests.
        this.provideDebugUrlProvider = DoubleCheck.provider(NetworkModule_ProvideDebugUrlFactory.create(builder.networkModule, this.provideApplicationContextProvider, this.provideCurrentUrlProvider));
        this.provideIsInDebugModeProvider = AppModule_ProvideIsInDebugModeFactory.create(builder.appModule);
        this.curlInterceptorProvider = DoubleCheck.provider(CurlInterceptor_Factory.create());
        // Gson's setup depends on the debug flag. The same cached Gson goes to AuthInterceptor and
        // to the converter factory, so both serialize with identical settings.
        this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create(builder.networkModule, this.provideIsInDebugModeProvider));
        // AuthInterceptor depends on credentials, the base URL and Gson. The first get() of the
        // HTTP client therefore also builds CredentialsStorage and its Realm chain if they do not
        // exist yet.
        this.authInterceptorProvider = DoubleCheck.provider(AuthInterceptor_Factory.create(this.credentialsStorageProvider, this.provideDebugUrlProvider, this.provideGsonProvider));
        this.provideVersionCodeProvider = AppModule_ProvideVersionCodeFactory.create(builder.appModule);
        // The headers interceptor combines the app's version code, which is not cached and is read
        // from AppModule, with the shared CredentialsStorage.
        this.evrivelHeadersInterceptorProvider = DoubleCheck.provider(EvrivelHeadersInterceptor_Factory.create(this.provideVersionCodeProvider, this.credentialsStorageProvider));
        // The single cached OkHttpClient takes the debug flag and the curl, auth and headers
        // interceptors. The JSON interface is its only consumer; the Google interface is built
        // from NetworkModule alone.
        this.provideHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideHttpClientFactory.create(builder.networkModule, this.provideIsInDebugModeProvider, this.curlInterceptorProvider, this.authInterceptorProvider, this.evrivelHeadersInterceptorProvider));
        this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(builder.networkModule, this.provideGsonProvider));
        // Has no inputs besides the MembersInjectors.noOp() argument. It is cached, so the JSON
        // interface receives one instance.
        this.nullOnEmptyConverterFactoryProvider = DoubleCheck.provider(NullOnEmptyConverterFactory_Factory.create(MembersInjectors.noOp()));
        // Combines the base URL, the HTTP client, the Gson converter and the null-on-empty
        // converter. Both INetworkService and the separate NetworkService in initialize1 are built
        // on this one cached interface.
        this.provideJsonInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideJsonInterfaceFactory.create(builder.networkModule, this.provideDebugUrlProvider, this.provideHttpClientProvider, this.provideGsonConverterFactoryProvider, this.nullOnEmptyConverterFactoryProvider));
        this.provideGoogleInterfaceProvider = DoubleCheck.provider(NetworkModule_ProvideGoogleInterfaceFactory.create(builder.networkModule));
        // The INetworkService that nearly every repository and case receives, and that
        // provideNetworkService returns.
        this.provideNetworkServiceProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkServiceFactory.create(builder.networkModule, this.provideJsonInterfaceProvider, this.provideGoogleInterfaceProvider));
        // Stored on packageProxy rather than on a field of this class. NotificationHandler is
        // wired from packageProxy.activitiesLifecycleCallbacksProvider below, so this line has to
        // come first.
        this.packageProxy.activitiesLifecycleCallbacksProvider = DoubleCheck.provider(ActivitiesLifecycleCallbacks_Factory.create(this.provideApplicationProvider));
        // Same four inputs as the profile interactor, but a separate DoubleCheck, so notifications
        // get their own cached interactor.
        this.realmDbInteractorNotificationProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        this.notificationRepositoryProvider = DoubleCheck.provider(NotificationRepository_Factory.create(this.provideNetworkServiceProvider, this.realmDbInteractorNotificationProvider));
        this.notificationCaseProvider = DoubleCheck.provider(NotificationCase_Factory.create(this.notificationRepositoryProvider, this.provideNetworkServiceProvider));
        // The orders-consumed preference is passed to both HistoryOrderRepository and HistoryCase.
        // Because it is not cached, each of them receives its own Preference object.
        this.provideOrdersUpdateConsumedPreferenceProvider = PreferenceModule_ProvideOrdersUpdateConsumedPreferenceFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.realmDbInteractorOrderProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        this.cacheValidatorProvider = DoubleCheck.provider(CacheValidator_Factory.create());
        this.provideByTaximeterTitleProvider = ResourcesModule_ProvideByTaximeterTitleFactory.create(builder.resourcesModule, this.provideApplicationContextProvider);
        // HistoryOrderRepository takes both order preferences, the consumed flag and the
        // last-update time, which also feeds migration. It also takes the order interactor, the
        // network service, the shared CacheValidator and the title string.
        this.historyOrderRepositoryProvider = DoubleCheck.provider(HistoryOrderRepository_Factory.create(this.provideOrdersUpdateConsumedPreferenceProvider, this.provideOrdersLastUpdatePreferenceProvider, this.realmDbInteractorOrderProvider, this.provideNetworkServiceProvider, this.cacheValidatorProvider, this.provideByTaximeterTitleProvider));
        // The tracker is built from the context and the debug flag. TrackerCase wraps this one
        // cached tracker and is shared by HistoryCase, BaseActivity, SearchService and
        // RateAppDialog.
        this.provideTrackerProvider = DoubleCheck.provider(TrackerModule_ProvideTrackerFactory.create(builder.trackerModule, this.provideApplicationContextProvider, this.provideIsInDebugModeProvider));
        this.trackerCaseProvider = DoubleCheck.provider(TrackerCase_Factory.create(this.provideTrackerProvider));
        this.historyCaseProvider = DoubleCheck.provider(HistoryCase_Factory.create(this.provideOrdersUpdateConsumedPreferenceProvider, this.historyOrderRepositoryProvider, this.trackerCaseProvider));
        // Not cached. NotificationHandler and SearchService's injector each get a result straight
        // from NotificationManager_Factory rather than a shared instance.
        this.notificationManagerProvider = NotificationManager_Factory.create(this.provideApplicationContextProvider);
        this.realmDbInteractorProductsProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        this.productRepositoryProvider = DoubleCheck.provider(ProductRepository_Factory.create(this.provideNetworkServiceProvider, this.realmDbInteractorProductsProvider));
        this.productCaseProvider = DoubleCheck.provider(ProductCase_Factory.create(this.productRepositoryProvider));
        // The payment-type and card preferences are cached, unlike most Preference providers.
        // CardCase, their only consumer, is cached as well.
        this.providePaymentTypeProvider = DoubleCheck.provider(PreferenceModule_ProvidePaymentTypeFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider));
        this.provideCardProvider = DoubleCheck.provider(PreferenceModule_ProvideCardFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider));
        this.realmDbInteractorCardProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        this.cardRepositoryProvider = DoubleCheck.provider(CardRepository_Factory.create(this.realmDbInteractorCardProvider, this.provideNetworkServiceProvider));
        this.cardCaseProvider = DoubleCheck.provider(CardCase_Factory.create(this.providePaymentTypeProvider, this.provideCardProvider, this.provideNetworkServiceProvider, this.cardRepositoryProvider));
        this.realmDbInteractorCountryProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        this.provideLaunchCounterProvider = PreferenceModule_ProvideLaunchCounterFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.providePreferNotShowRateProvider = PreferenceModule_ProvidePreferNotShowRateFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.providePickedCityProvider = PreferenceModule_ProvidePickedCityFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowLicenseAgreementProvider = PreferenceModule_ProvideShowLicenseAgreementFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowInstructionOrderProvider = PreferenceModule_ProvideShowInstructionOrderFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowInstructionHistoryProvider = PreferenceModule_ProvideShowInstructionHistoryFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowInstructionHistoryDetailsProvider = PreferenceModule_ProvideShowInstructionHistoryDetailsFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowInstructionPartnersProvider = PreferenceModule_ProvideShowInstructionPartnersFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowInstructionPartnersExtraProvider = PreferenceModule_ProvideShowInstructionPartnersExtraFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideShowInstructionCarFoundProvider = PreferenceModule_ProvideShowInstructionCarFoundFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // Gathers the launch counter, the rate-app opt-out, the picked-city and license flags and
        // six instruction flags, all from the main store, plus CredentialsStorage. Country
        // repository, order case, rate order case and rate app case read usage state through this
        // one cached instance.
        this.applicationUsageStorageProvider = DoubleCheck.provider(ApplicationUsageStorage_Factory.create(this.provideLaunchCounterProvider, this.providePreferNotShowRateProvider, this.providePickedCityProvider, this.provideShowLicenseAgreementProvider, this.provideShowInstructionOrderProvider, this.provideShowInstructionHistoryProvider, this.provideShowInstructionHistoryDetailsProvider, this.provideShowInstructionPartnersProvider, this.provideShowInstructionPartnersExtraProvider, this.provideShowInstructionCarFoundProvider, this.credentialsStorageProvider));
        this.countryRepositoryProvider = DoubleCheck.provider(CountryRepository_Factory.create(this.realmDbInteractorCountryProvider, this.provideNetworkServiceProvider, this.applicationUsageStorageProvider));
        this.countryCaseProvider = DoubleCheck.provider(CountryCase_Factory.create(this.countryRepositoryProvider, this.credentialsStorageProvider));
        // OrderModel needs the product, card and country cases, so those chains are wired above
        // it. OrderCase, NotificationHandler, DataManagerCase, DriverPositionCase, SearchService
        // and provideOrderRepository all share this single instance.
        this.orderModelProvider = DoubleCheck.provider(OrderModel_Factory.create(this.credentialsStorageProvider, this.productCaseProvider, this.cardCaseProvider, this.provideByTaximeterTitleProvider, this.countryCaseProvider));
        // A cached bus with no inputs. OrderCase, SearchService's injector and provideSearchBus
        // all receive the same object.
        this.searchBusProvider = DoubleCheck.provider(SearchBus_Factory.create());
        this.orderCaseProvider = DoubleCheck.provider(OrderCase_Factory.create(this.orderModelProvider, this.provideNetworkServiceProvider, this.applicationUsageStorageProvider, this.searchBusProvider));
        // NotificationHandler has the widest set of inputs in this method: the network service,
        // the lifecycle callbacks read back from packageProxy, the notification and history cases,
        // the context, an uncached NotificationManager, the order case and model, and the debug
        // flag.
        this.notificationHandlerProvider = DoubleCheck.provider(NotificationHandler_Factory.create(this.provideNetworkServiceProvider, this.packageProxy.activitiesLifecycleCallbacksProvider, this.notificationCaseProvider, this.historyCaseProvider, this.provideApplicationContextProvider, this.notificationManagerProvider, this.orderCaseProvider, this.orderModelProvider, this.provideIsInDebugModeProvider));
        // Gcm needs the handler above plus both token preferences and the context. It is cached,
        // so App, DataManagerCase, GcmCase and provideGcm share one Gcm.
        this.gcmProvider = DoubleCheck.provider(Gcm_Factory.create(this.provideGcmTokenProvider, this.provideGcmTokenRefresedProvider, this.provideApplicationContextProvider, this.notificationHandlerProvider));
        // The auth token is cached, unlike the login, name, phone, city, locale, currency and
        // beta-tester preferences that follow. All of these are assigned here because
        // MigrationToSupportProfilesCase takes them.
        this.provideAuthProvider = DoubleCheck.provider(PreferenceModule_ProvideAuthFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider));
        this.provideLoginProvider = PreferenceModule_ProvideLoginFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideNameProvider = PreferenceModule_ProvideNameFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.providePhoneProvider = PreferenceModule_ProvidePhoneFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideCityProvider = PreferenceModule_ProvideCityFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideLocaleProvider = PreferenceModule_ProvideLocaleFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideCurrencyProvider = PreferenceModule_ProvideCurrencyFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideBetaTesterProvider = PreferenceModule_ProvideBetaTesterFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.provideCachlessProvider = DoubleCheck.provider(PreferenceModule_ProvideCachlessFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider));
        // Cached in-memory location storage with no inputs. DataManagerCase, LocationCase and
        // AutocompleteCase share this instance.
        this.locationInMemStorageProvider = DoubleCheck.provider(LocationInMemStorage_Factory.create());
        this.realmDbInteractorAddressProvider = DoubleCheck.provider(RealmDbInteractor_Factory.create(this.provideMigrationProvider, this.provideApplicationContextProvider, this.provideRealmFolderProvider, this.providMigrationToSeparatedProfilesProvider));
        // AddressRepository takes the addresses last-update preference, which also feeds
        // migration, its own interactor, the network service and the same CacheValidator instance
        // that HistoryOrderRepository uses.
        this.addressRepositoryProvider = DoubleCheck.provider(AddressRepository_Factory.create(this.provideAddressesLastUpdatePreferenceProvider, this.realmDbInteractorAddressProvider, this.provideNetworkServiceProvider, this.cacheValidatorProvider));
        this.addressCaseProvider = DoubleCheck.provider(AddressCase_Factory.create(this.addressRepositoryProvider));
        // DataManagerCase depends on ten providers covering credentials, orders, notifications,
        // countries, location, history, addresses, products, cards and Gcm. It must come after all
        // of them, and the migration case and BaseActivity's injector in turn depend on it.
        this.dataManagerCaseProvider = DoubleCheck.provider(DataManagerCase_Factory.create(this.credentialsStorageProvider, this.orderModelProvider, this.notificationCaseProvider, this.countryCaseProvider, this.locationInMemStorageProvider, this.historyCaseProvider, this.addressCaseProvider, this.productCaseProvider, this.cardCaseProvider, this.gcmProvider));
        this.provideMigrationToSupportProfilesProvider = PreferenceModule_ProvideMigrationToSupportProfilesFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // The profile-migration case takes every profile preference, the cached and uncached ones
        // alike, plus credentials, the data manager, the profile repository and its own migration
        // flag. It is cached, so App receives one instance.
        this.migrationToSupportProfilesCaseProvider = DoubleCheck.provider(MigrationToSupportProfilesCase_Factory.create(this.provideAuthProvider, this.provideLoginProvider, this.provideNameProvider, this.providePhoneProvider, this.provideCityProvider, this.provideLocaleProvider, this.provideCurrencyProvider, this.provideBetaTesterProvider, this.provideCredentialsStoredEmailProvider, this.provideCachlessProvider, this.credentialsStorageProvider, this.dataManagerCaseProvider, this.profileRepositoryProvider, this.provideMigrationToSupportProfilesProvider));
        // App's injector is the last assignment in this method because it needs credentials,
        // locale, Gcm, the debug flag and the migration case. inject(App) runs it.
        this.appMembersInjector = App_MembersInjector.create(MembersInjectors.noOp(), this.credentialsStorageProvider, this.localeAppUtilProvider, this.gcmProvider, this.provideIsInDebugModeProvider, this.migrationToSupportProfilesCaseProvider);
    }

    /**
     * Wires the activity, service and dialog injectors and the providers reached only through
     * provide methods. Every input not created here comes from a field that initialize already
     * assigned.
     */
    private void initialize1(Builder builder) {
        this.provideViewInstantiatorProvider = DoubleCheck.provider(UiModule_ProvideViewInstantiatorFactory.create(builder.uiModule));
        this.providSpecialEventsStandardThemeProvider = PreferenceModule_ProvidSpecialEventsStandardThemeFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.providSpecialEventsNotificationProvider = PreferenceModule_ProvidSpecialEventsNotificationFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // Both special-events preferences are uncached, but SpecialEventsCase is cached, so
        // BaseActivity and provideSpecialEventsCase get the same case.
        this.specialEventsCaseProvider = DoubleCheck.provider(SpecialEventsCase_Factory.create(this.providSpecialEventsStandardThemeProvider, this.providSpecialEventsNotificationProvider));
        // Gives BaseActivity the view instantiator, locale, data manager, tracker and
        // special-events case. Its first argument is MembersInjectors.noOp(), whereas the two
        // activity injectors below pass this injector in that position.
        this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(MembersInjectors.noOp(), this.provideViewInstantiatorProvider, this.localeAppUtilProvider, this.dataManagerCaseProvider, this.trackerCaseProvider, this.specialEventsCaseProvider);
        // Chains onto baseActivityMembersInjector, so an injected AddCardActivity receives the
        // BaseActivity dependencies along with CardCase.
        this.addCardActivityMembersInjector = AddCardActivity_MembersInjector.create(this.baseActivityMembersInjector, this.cardCaseProvider);
        // Same chaining as AddCardActivity, adding CredentialsStorage for the license agreement
        // screen.
        this.licenseAgreementActivityMembersInjector = LicenseAgreementActivity_MembersInjector.create(this.baseActivityMembersInjector, this.credentialsStorageProvider);
        // SearchService receives the bus, network service, order case, tracker, order model, data
        // manager and an uncached NotificationManager. Apart from the NotificationManager, these
        // are the same instances held by the rest of the graph.
        this.searchServiceMembersInjector = SearchService_MembersInjector.create(MembersInjectors.noOp(), this.searchBusProvider, this.provideNetworkServiceProvider, this.orderCaseProvider, this.trackerCaseProvider, this.orderModelProvider, this.dataManagerCaseProvider, this.notificationManagerProvider);
        this.notificationServiceMembersInjector = NotificationService_MembersInjector.create(MembersInjectors.noOp(), this.notificationCaseProvider);
        // Not cached, so each RateOrderDialog injection gets a RateOrderCase produced by
        // RateOrderCase_Factory rather than a shared one.
        this.rateOrderCaseProvider = RateOrderCase_Factory.create(this.provideNetworkServiceProvider, this.historyCaseProvider, this.applicationUsageStorageProvider, this.credentialsStorageProvider);
        this.rateOrderDialogMembersInjector = RateOrderDialog_MembersInjector.create(MembersInjectors.noOp(), this.rateOrderCaseProvider);
        this.costFormatterProvider = DoubleCheck.provider(CostFormatter_Factory.create(this.credentialsStorageProvider));
        // ExtraCostDialog receives CredentialsStorage and the cached CostFormatter, which itself
        // depends on that same CredentialsStorage.
        this.extraCostDialogMembersInjector = ExtraCostDialog_MembersInjector.create(MembersInjectors.noOp(), this.credentialsStorageProvider, this.costFormatterProvider);
        this.rateAppCaseProvider = DoubleCheck.provider(RateAppCase_Factory.create(this.applicationUsageStorageProvider));
        this.rateAppDialogMembersInjector = RateAppDialog_MembersInjector.create(MembersInjectors.noOp(), this.rateAppCaseProvider, this.trackerCaseProvider, this.providePreferNotShowRateProvider);
        // Separate from provideNetworkServiceProvider even though it is built on the same JSON and
        // Google interfaces. Only LocationCase, on the next line, uses it.
        this.networkServiceProvider = DoubleCheck.provider(NetworkService_Factory.create(this.provideJsonInterfaceProvider, this.provideGoogleInterfaceProvider));
        this.locationCaseProvider = DoubleCheck.provider(LocationCase_Factory.create(this.provideApplicationContextProvider, this.networkServiceProvider, this.locationInMemStorageProvider, this.credentialsStorageProvider, this.countryCaseProvider));
        this.driverPositionCaseProvider = DoubleCheck.provider(DriverPositionCase_Factory.create(this.orderModelProvider, this.provideNetworkServiceProvider));
        this.orderValidatorProvider = DoubleCheck.provider(OrderValidator_Factory.create(this.credentialsStorageProvider));
        // Not cached. Each provideGcmCase() call can return a different GcmCase, while all of them
        // wrap the one cached Gcm.
        this.gcmCaseProvider = GcmCase_Factory.create(this.credentialsStorageProvider, this.gcmProvider, this.provideNetworkServiceProvider);
        // PreferenceHelper works on the raw SharedPreferences rather than the Rx wrapper. Both
        // rest on the same cached instance.
        this.preferenceHelperProvider = DoubleCheck.provider(PreferenceHelper_Factory.create(this.provideSharedPreferencesProvider));
        this.phoneCaseProvider = DoubleCheck.provider(PhoneCase_Factory.create());
        this.adCaseProvider = DoubleCheck.provider(AdCase_Factory.create(this.credentialsStorageProvider, this.provideNetworkServiceProvider));
        this.autocompleteCaseProvider = DoubleCheck.provider(AutocompleteCase_Factory.create(this.provideNetworkServiceProvider, this.historyCaseProvider, this.addressCaseProvider, this.locationInMemStorageProvider));
        this.provideAutocompleteNightMapProvider = PreferenceModule_ProvideAutocompleteNightMapFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        // AutocompleteModel combines the cached AutocompleteCase with the uncached night-map
        // preference and the context.
        this.autocompleteModelProvider = DoubleCheck.provider(AutocompleteModel_Factory.create(this.autocompleteCaseProvider, this.provideAutocompleteNightMapProvider, this.provideApplicationContextProvider));
        // This and the two following providers have no consumer inside the graph and are reached
        // only through provideVersionTemplate, provideDebugFillOrderWhenStart and providePass.
        this.provideVersionTemplateProvider = ResourcesModule_ProvideVersionTemplateFactory.create(builder.resourcesModule, this.provideApplicationContextProvider);
        this.provideDebugFillOrderWhenStartProvider = PreferenceModule_ProvideDebugFillOrderWhenStartFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
        this.providePasswordProvider = PreferenceModule_ProvidePasswordFactory.create(builder.preferenceModule, this.provideRxSharedPreferencesProvider);
    }

    /**
     * Runs the App injector on an already-created App. The dependencies it fills are the same
     * cached instances returned by the provide methods below.
     */
    @Override
    public void inject(App app) {
        this.appMembersInjector.injectMembers(app);
    }

    @Override
    public void inject(AddCardActivity activity) {
        this.addCardActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(LicenseAgreementActivity activity) {
        this.licenseAgreementActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void inject(SearchService service) {
        this.searchServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(NotificationService service) {
        this.notificationServiceMembersInjector.injectMembers(service);
    }

    @Override
    public void inject(RateOrderDialog dialog) {
        this.rateOrderDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(ExtraCostDialog dialog) {
        this.extraCostDialogMembersInjector.injectMembers(dialog);
    }

    /**
     * Hands the dialog to MembersInjectors.noOp() instead of an injector built from this
     * component's providers. The same holds for AdDialog below, so none of the providers above
     * reach these two dialogs through inject.
     */
    @Override
    public void inject(BlackListDialog dialog) {
        MembersInjectors.noOp().injectMembers(dialog);
    }

    @Override
    public void inject(RateAppDialog dialog) {
        this.rateAppDialogMembersInjector.injectMembers(dialog);
    }

    @Override
    public void inject(AdDialog dialog) {
        MembersInjectors.noOp().injectMembers(dialog);
    }

    /**
     * Because searchBusProvider is cached, this returns the same bus that OrderCase and
     * SearchService hold.
     */
    @Override
    public SearchBus provideSearchBus() {
        return this.searchBusProvider.get();
    }

    @Override
    public OrderCase provideOrderCase() {
        return this.orderCaseProvider.get();
    }

    @Override
    public HistoryCase provideHistoryCase() {
        return this.historyCaseProvider.get();
    }

    @Override
    public AddressCase provideAddressCase() {
        return this.addressCaseProvider.get();
    }

    @Override
    public NotificationCase provideNotificationCase() {
        return this.notificationCaseProvider.get();
    }

    /**
     * Returns the module-built INetworkService, not the separate NetworkService that only
     * LocationCase receives.
     */
    @Override
    public INetworkService provideNetworkService() {
        return this.provideNetworkServiceProvider.get();
    }

    @Override
    public CredentialsStorage provideCredentialStorage() {
        return this.credentialsStorageProvider.get();
    }

    @Override
    public ApplicationUsageStorage provideApplicationUsageStorage() {
        return this.applicationUsageStorageProvider.get();
    }

    @Override
    public CountryCase provideCountryCase() {
        return this.countryCaseProvider.get();
    }

    @Override
    public LocaleAppUtil provideApplicationLocaleUtil() {
        return this.localeAppUtilProvider.get();
    }

    @Override
    public Context provideContext() {
        return this.provideApplicationContextProvider.get();
    }

    /**
     * Returns the cached DataManagerCase.
     */
    @Override
    public DataManagerCase provideStorageManager() {
        return this.dataManagerCaseProvider.get();
    }

    /**
     * Returns the cached OrderModel shared by OrderCase and NotificationHandler.
     */
    @Override
    public OrderModel provideOrderRepository() {
        return this.orderModelProvider.get();
    }

    @Override
    public LocationCase provideLocationCase() {
        return this.locationCaseProvider.get();
    }

    @Override
    public DriverPositionCase provideDriverPositionCase() {
        return this.driverPositionCaseProvider.get();
    }

    @Override
    public TrackerCase provideGaInteractor() {
        return this.trackerCaseProvider.get();
    }

    @Override
    public RateAppCase provideRateAppCase() {
        return this.rateAppCaseProvider.get();
    }

    @Override
    public ViewInstantiator provideViewInstantiator() {
        return this.provideViewInstantiatorProvider.get();
    }

    @Override
    public CardCase provideCardCase() {
        return this.cardCaseProvider.get();
    }

    @Override
    public CostFormatter provideCostFormatter() {
        return this.costFormatterProvider.get();
    }

    @Override
    public ProductCase provideProductCase() {
        return this.productCaseProvider.get();
    }

    @Override
    public OrderValidator provideOrderValidator() {
        return this.orderValidatorProvider.get();
    }

    @Override
    public SpecialEventsCase provideSpecialEventsCase() {
        return this.specialEventsCaseProvider.get();
    }

    /**
     * May return a new GcmCase on each call, unlike provideGcm below, which returns the single
     * cached Gcm.
     */
    @Override
    public GcmCase provideGcmCase() {
        return this.gcmCaseProvider.get();
    }

    @Override
    public Gcm provideGcm() {
        return this.gcmProvider.get();
    }

    @Override
    public LocationInMemStorage provideLocationInMemStorage() {
        return this.locationInMemStorageProvider.get();
    }

    @Override
    public PreferenceHelper providePreferenceHelper() {
        return this.preferenceHelperProvider.get();
    }

    @Override
    public PhoneCase providePhoneCase() {
        return this.phoneCaseProvider.get();
    }

    @Override
    public ProfileRepository provideProfilesRepository() {
        return this.profileRepositoryProvider.get();
    }

    @Override
    public AdCase provideAdCase() {
        return this.adCaseProvider.get();
    }

    @Override
    public AutocompleteCase provideAutocompleteCase() {
        return this.autocompleteCaseProvider.get();
    }

    @Override
    public AutocompleteModel provideAutocompleteModel() {
        return this.autocompleteModelProvider.get();
    }

    @Override
    public boolean provideIsInDebugMode() {
        // booleanValue() unboxes the flag from AppModule; a null from that provider would throw
        // NullPointerException here.
        return this.provideIsInDebugModeProvider.get().booleanValue();
    }

    @Override
    public String provideVersionTemplate() {
        // Not cached, so the resource string is looked up again on each call.
        return this.provideVersionTemplateProvider.get();
    }

    @Override
    public Preference<Boolean> provideDebugFillOrderWhenStart() {
        // This getter and the other Preference getters below, except provideToken, read unwrapped
        // providers. Each call may therefore return a new Preference object over the main
        // RxSharedPreferences.
        return this.provideDebugFillOrderWhenStartProvider.get();
    }

    @Override
    public Preference<Boolean> provideShowInstructionOrder() {
        return this.provideShowInstructionOrderProvider.get();
    }

    @Override
    public Preference<Boolean> provideShowInstructionHistory() {
        return this.provideShowInstructionHistoryProvider.get();
    }

    @Override
    public Preference<String> provideCurrentUrl() {
        return this.provideCurrentUrlProvider.get();
    }

    @Override
    public Preference<Boolean> provideMigrationToSupportProfiles() {
        return this.provideMigrationToSupportProfilesProvider.get();
    }

    @Override
    public Preference<String> providePass() {
        return this.providePasswordProvider.get();
    }

    @Override
    public Preference<String> provideLogin() {
        return this.provideLoginProvider.get();
    }

    @Override
    public Preference<Integer> providecityId() {
        return this.provideCityProvider.get();
    }

    @Override
    public Preference<Integer> providelocaleId() {
        return this.provideLocaleProvider.get();
    }

    @Override
    public Preference<String> providecurrency() {
        return this.provideCurrencyProvider.get();
    }

    @Override
    public Preference<String> providestoredEmailPref() {
        return this.provideCredentialsStoredEmailProvider.get();
    }

    @Override
    public Preference<Token> provideToken() {
        // Reads the cached auth provider, so every call returns the same Preference<Token> object.
        return this.provideAuthProvider.get();
    }

    @Override
    public Preference<Boolean> provideAutocompleteNightMap() {
        return this.provideAutocompleteNightMapProvider.get();
    }

    @Override
    public File provideRealmFile() {
        // Returns the cached Realm folder File, the same one given to the migration provider and
        // every interactor.
        return this.provideRealmFolderProvider.get();
    }

    @Override
    public Preference<Boolean> provideMigrationToSeparatedProfiless() {
        // Returns the preference that is also passed to each of the seven RealmDbInteractor
        // providers.
        return this.providMigrationToSeparatedProfilesProvider.get();
    }
}
