/*
 * Builds every section once and hands each one the repository itself plus any earlier sections it
 * needs. All sections except profileSection are recorded in one ComponentRegistry. Callers reach
 * the sections through the getters, which return those same instances on every call. refreshAll,
 * start and clearCache fan out through the registry in registration order, so registered sections
 * are driven from here while profileSection is left out.
 */
package app.repository

import android.content.Context
import app.analytics.AnalyticsSink
import app.analytics.TypedListener
import app.error2.ErrorReporter
import app.error2.JsonParser
import app.geo.AddressSearchPresenter
import app.geo.AppSettingsSection
import app.geo.ChatSection
import app.geo.DeviceRegistrationPresenter
import app.geo.LocationsRepository
import app.geo.MapAddressRepository
import app.geo.MapPickerRepository
import app.geo.PaymentMethodsPresenter
import app.geo.RecentAddressesSection
import app.geo.RemoteConfigSection
import app.geo.TokenSection
import app.geo.UserProfilePresenter
import app.geo.WeatherRepository
import app.geo.ConfigRepository
import app.info.AppInfo
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.AppRepository
import app.payment.model.KeyValueProvider
import app.tracking.AnalyticsPresenter
import app.tracking.PerformanceTracker
import app.tracking.SessionTracker
import com.google.gson.Gson
import ua.com.renritra.core.FirebaseProvider
import ua.com.renritra.data.util.PhoneFormatter
import remoteconfig.RemoteConfigProvider

/**
 * The constructor parameters are not properties; the ones kept after construction are copied into
 * the private fields below, with evrivelLog stored as errorReporter.
 */
internal class AppRepositoryImpl(
    baseRemoteDataProvider: RiderApi,
    localDataProvider: UserSession,
    appDataProvider: AppInfo,
    errorHandler: JsonParser,
    analyticsProvider: TypedListener<Map<String,Any?>>,
    evrivelLog: ErrorReporter,
    remoteConfigProvider: RemoteConfigProvider,
    appLocaleProvider: AppLocaleProvider,
    evrivelAnalyticsTracker: AnalyticsSink,
    pushNotificationProvider: FirebaseProvider,
    phoneFormatter: PhoneFormatter,
    context: Context,
    gson: Gson,
    networkInfoAnalyticsProvider: KeyValueProvider
) : AppRepository, AppDependencies {
    private val remoteDataProvider: RiderApi = baseRemoteDataProvider
    private val localDataProvider: UserSession = localDataProvider
    private val appDataProvider: AppInfo = appDataProvider
    private val errorHandler: JsonParser = errorHandler
    private val errorReporter: ErrorReporter = evrivelLog
    /**
     * Must stay above the sections, because property initializers run in declaration order;
     * otherwise each register(storage) call would see a null registry and throw.
     */
    private val storage: ComponentRegistry = ComponentRegistry()
    /**
     * Each section receives this while the constructor is still running, so a getter called from a
     * section's constructor returns null for any section declared further down.
     */
    private val sessionSection: ConfigRepository = ConfigRepository(
        this,
        remoteConfigProvider,
        appDataProvider,
        gson
    ).register(storage)
    private val firebaseSection: PerformanceTracker = PerformanceTracker(this )
        .register(storage)
    @Suppress("UNCHECKED_CAST") // a listener of Map<String, Any?> takes any Map<String, Any>
    private val analyticsSection: TokenSection = TokenSection(
        this,
        analyticsProvider as TypedListener<Map<String, Any>>
    ).register(storage)
    /**
     * Declared before syncSection, which takes networkSection and firebaseSection as arguments;
     * moving it below would pass null.
     */
    private val networkSection: AppSettingsSection = AppSettingsSection(
        this
    ).register(storage)
    private val authSection: RemoteConfigSection = RemoteConfigSection(
        this,
        sessionSection
    ).register(storage)
    private val syncSection: AddressSearchPresenter = AddressSearchPresenter(
        this,
        firebaseSection,
        networkSection
    ).register(storage)
    private val debugSection: MapPickerRepository = MapPickerRepository(this)
        .register(storage)
    /**
     * localeSection must come before phoneSection, which also needs sessionSection.
     */
    private val localeSection: LocationsRepository = LocationsRepository(
        this,
        appLocaleProvider
    ).register(storage)
    /**
     * phoneSection is shared by networkInfoSection, configSection, navigationSection and
     * ordersSection, so it must be built before all four.
     */
    private val phoneSection: UserProfilePresenter = UserProfilePresenter(
        this,
        SchedulerProvider.instance,
        localeSection,
        phoneFormatter,
        sessionSection
    ).register(storage)
    private val pushSection: DeviceRegistrationPresenter = DeviceRegistrationPresenter(
        this,
        appDataProvider,
        pushNotificationProvider
    ).register(storage)
    /**
     * networkInfoSection feeds configSection, which is declared right after it.
     */
    private val networkInfoSection: SessionTracker = SessionTracker(
        this,
        evrivelAnalyticsTracker,
        phoneSection,
        networkInfoAnalyticsProvider
    ).register(storage)
    private val configSection: PaymentMethodsPresenter = PaymentMethodsPresenter(
        this,
        networkInfoSection,
        phoneSection,
        sessionSection,
        remoteConfigProvider
    ).register(storage)
    private val navigationSection: MapAddressRepository = MapAddressRepository(
        this,
        phoneSection,
        appLocaleProvider,
        context,
        sessionSection,
        firebaseSection
    ).register(storage)
    /**
     * Receives analyticsProvider in its declared Map<String, Any?> type, unlike analyticsSection
     * above, which gets the cast.
     */
    private val loggingSection: AnalyticsPresenter = AnalyticsPresenter(
        this,
        analyticsProvider,
        evrivelLog
    ).register(storage)
    // Not registered in the storage
    private val profileSection: ChatSection = ChatSection(
        this
    )
    private val ordersSection: RecentAddressesSection = RecentAddressesSection(
        this,
        phoneSection
    ).register(storage)
    private val supportSection: WeatherRepository = WeatherRepository(
        this
    ).register(storage)

    /**
     * Only sections that are Refreshable get refreshAll; the others are left alone.
     */
    override fun refreshAll() {
        // Calls refreshAll on each registered Refreshable in registration order; nothing is
        // cleared or started.
        storage.pauseAll()
    }

    override fun start() {
        // Starts only the registered Startable sections, in registration order; profileSection is
        // never started from here.
        storage.startAll()
    }

    /**
     * Sections are stopped before the session, so their clearCache still sees the session intact.
     */
    override fun clearCache() {
        // stopAll runs refreshAll on every Refreshable and then clearCache on every registered
        // section, all before the session itself is cleared.
        storage.stopAll()
        localDataProvider.clearCache()
    }

    /**
     * Each getter returns the field built at construction, so every call yields the same instance;
     * e.g. getLifecycle always returns configSection.
     */
    override fun getLifecycle(): PaymentMethodsPresenter = configSection

    override fun getSessionHandler(): RemoteConfigSection = authSection

    override fun getApi(): RiderApi = remoteDataProvider

    override fun getSession(): UserSession = localDataProvider

    override fun getAppSettings(): ConfigRepository = sessionSection

    override fun getCityRepo(): LocationsRepository = localeSection

    override fun getProfileCache(): UserProfilePresenter = phoneSection

    override fun getSettings(): AppInfo = appDataProvider

    override fun getBonusRepo(): AnalyticsPresenter = loggingSection

    override fun getAuthSession(): PerformanceTracker = firebaseSection

    override fun getPreferencesStore(): WeatherRepository = supportSection

    override fun getNotifications(): RecentAddressesSection = ordersSection

    override fun getLocationTracker(): MapAddressRepository =
        navigationSection

    override fun getStateHandler(): MapPickerRepository = debugSection

    /**
     * Returns the one section outside the registry, so refreshAll, start and clearCache never
     * reach it.
     */
    override fun getMessagesRepo(): ChatSection = profileSection

    override fun getOrderRepo(): AddressSearchPresenter = syncSection

    override fun getAnalytics(): SessionTracker =
        networkInfoSection

    override fun getTokenStore(): TokenSection =
        analyticsSection

    override fun getUserState(): AppSettingsSection =
        networkSection

    override fun getSettingsStore(): DeviceRegistrationPresenter =
        pushSection
}
