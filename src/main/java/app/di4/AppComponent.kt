/*
 * Builds the order subsystem: the constructor takes data sources, analytics, error handling and
 * platform helpers, and init creates one store or presenter per OrderFacade API, wiring them to
 * each other and to the shared AppRepository. Most of these objects are registered with a single
 * ComponentRegistry, so start, refreshAll and clearCache drive their lifecycles together through
 * startAll, pauseAll and stopAll. The getters then hand out those same instances, so every caller
 * of an API shares one object and its state. Creation order matters because later objects take
 * earlier ones as constructor arguments, and several receive this while later fields are still
 * unassigned.
 */
package app.di4

import app.analytics.AnalyticsSink
import app.analytics.ChatListener
import app.analytics.TypedListener
import app.error2.ErrorReporter
import app.error2.JsonParser
import app.info.AppInfo
import app.connection.SocketClient
import app.net.AuthInterceptor
import app.order.presenter.OrderPaymentPresenter
import app.order.presenter.RideRequestPresenter
import ua.com.renritra.data.notification.ActiveOrderNotificator
import app.payment.model.AppRepository
import app.payment.model.AppRepository.MessagesRepository.MessageListener
import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.AppRepository.SettingsRepository
import app.payment.model.KeyValueProvider
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import app.preferences.ActiveOrderNotificationRepository
import app.preferences.AuthInteractor
import app.preferences.CreateOrderPresenter
import app.preferences.DenialsStore
import app.preferences.DropoffRecommendationsRepository
import app.preferences.FeedbackPresenter
import app.preferences.IncreaseCarClassDialogStore
import app.preferences.OrderHistoryPresenter
import app.preferences.OrderRepository
import app.preferences.OrderTrafficRepository
import app.preferences.ProductsStore
import app.preferences.PromoEventsStore
import app.preferences.RemoteConfigSettings
import app.preferences.RoutePointsRepository
import app.preferences.StoriesRepository
import app.repository.ComponentRegistry
import app.repository.SchedulerProvider
import app.repository.register
import ua.com.renritra.domain.util.Platform
import activeorder4.ActiveOrderManager
import com.google.gson.Gson
import io.reactivex.rxjava3.core.Completable
import order.driverroute.ActiveOrderDriverRepository
import order4.OrderFacade
import order4.OrderFacade.DriverLocationApi
import order4.OrderFacade.DriverStatsApi
import order4.OrderFacade.DropoffRecommendationApi
import order4.OrderFacade.IncreaseCarClassApi
import order4.OrderFacade.LastUsedContactsApi
import order4.OrderFacade.OrderActionApi
import order4.OrderFacade.OrderActiveApi
import order4.OrderFacade.OrderCreationApi
import order4.OrderFacade.OrderHistoryApi
import order4.OrderFacade.OrderMessageApi
import order4.OrderFacade.OrderNotificationsApi
import order4.OrderFacade.OrderPreferenceApi
import order4.OrderFacade.SessionApi
import order4.OrderFacade.OrderSettingsApi
import order4.OrderFacade.OrderTrafficApi
import order4.OrderFacade.ProductApi
import order4.OrderFacade.PromoEventsApi
import order4.OrderFacade.RouteEstimateApi
import order4.OrderFacade.StoriesApi
import app.order4.OrderSystem
import remoteconfig.RemoteConfigProvider
import ua.com.renritra.data.util.PhoneFormatter

internal class AppComponent(
    remoteDataProvider: OrderApi,
    localDataProvider: OrderScreenView,
    appDataProvider: AppInfo,
    remoteConfigProvider: RemoteConfigProvider,
    definedEventsTracker: ChatListener,
    analyticsProvider: TypedListener<Map<String, Any>>,
    errorHandler: JsonParser,
    evrivelLog: ErrorReporter,
    activeOrderNotificator: ActiveOrderNotificator,
    phoneFormatter: PhoneFormatter,
    evrivelAnalyticsTracker: AnalyticsSink,
    gson: Gson,
    platform: Platform,
    private val interceptor: AuthInterceptor,
    private val networkInfoAnalyticsProvider: KeyValueProvider,
    timeProvider: TimestampProvider,
    vibratorProvider: VibratorProvider,
    private val baseDataSource: AppRepository,
    private val webSocket: SocketClient
) : OrderFacade,
    OrderComponent {
    /**
     * Plain constructor parameters are copied into fields here so the pass-through getters near
     * the end of the class can return them after construction.
     */
    private val remoteOrderApi = remoteDataProvider
    private val orderScreenApi = localDataProvider
    private val appInfoProvider = appDataProvider
    private val remoteConfigDbProvider = remoteConfigProvider
    private val analyticsSink = analyticsProvider
    private val remuteErrReporter = errorHandler
    private val logger = evrivelLog
    private val activeOrderNotifictor = activeOrderNotificator

    /**
     * Every object wrapped in register below joins this registry, so start, refreshAll and
     * clearCache reach it; an object created without register is left out of those calls.
     */
    private val lifecycleRegistry = ComponentRegistry()

    /**
     * Each API field is assigned exactly once in init, and its getter returns that same instance
     * on every call, so all callers share its state.
     */
    private val preferencesStore: OrderPreferenceApi
    private val sessionStore: SessionApi
    private val preferenceStore: ProductApi
    private val vehicleHistoryStore: LastUsedContactsApi
    private val increaseCarClassStore: IncreaseCarClassApi
    private val routeAlert: OrderHistoryApi
    private val driverStore: DriverLocationApi
    private val tripManager: OrderTrafficApi
    private val userSession: OrderActiveApi
    private val activeOrderSupportStore: OrderActionApi
    private val userOrderPresence: OrderNotificationsApi
    private val batchStoreOper: OrderCreationApi
    private val driverPresence: PromoEventsApi
    private val operStorageValue: RouteEstimateApi
    private val tripInteractor: OrderMessageApi
    private val sessionLifecycle: DriverStatsApi
    private val offerRepo: DropoffRecommendationApi
    private val actionStore: StoriesApi
    private val dbSource: OrderSettingsApi

    init {
        // The scheduler provider is passed only to ProductsStore.
        val subscribeSchedulers = SchedulerProvider.instance
        // This one messages repository is handed to ActiveOrderManager and is also used below to
        // subscribe that manager to ride messages.
        val messagesSubsystem = baseDataSource.messagesRepo
        // Each constructor here receives this while fields further down are still unassigned, so a
        // getter called from inside a constructor would only see the fields assigned above it.
        preferencesStore = lifecycleRegistry.register(AuthInteractor(this, baseDataSource.authSession, logger, baseDataSource.tokenStore))
        sessionStore = lifecycleRegistry.register(FeedbackPresenter(this))
        // The field is typed as ProductApi, so the concrete ProductsStore is recovered with a cast
        // to call setDebugSection; the cast throws ClassCastException if the registered value is
        // some other type.
        preferenceStore = lifecycleRegistry.register(ProductsStore(this, baseDataSource.tokenStore, platform, gson, subscribeSchedulers))
        (preferenceStore as ProductsStore).setDebugSection(baseDataSource.sessionHandler)
        vehicleHistoryStore = lifecycleRegistry.register(OrderRepository(this))
        // This store is not registered in the lifecycle registry
        val increaseCarClassDialogStore = IncreaseCarClassDialogStore(this, baseDataSource.userState)
        increaseCarClassStore = increaseCarClassDialogStore
        routeAlert = lifecycleRegistry.register(OrderHistoryPresenter(this, baseDataSource.profileCache, baseDataSource.notifications, baseDataSource.userState))
        // Unlike its neighbours, this repository is built from the raw constructor parameters
        // rather than from this, and the same instance serves as driverStore and as an
        // ActiveOrderManager argument.
        val locationProvider = lifecycleRegistry.register(ActiveOrderDriverRepository(remoteDataProvider, errorHandler, logger))
        driverStore = locationProvider
        tripManager = lifecycleRegistry.register(OrderTrafficRepository(this))
        // ActiveOrderManager depends on locationProvider, increaseCarClassDialogStore and
        // tripManager, so those lines must stay above this one; every store from here down that
        // takes userSession needs it assigned first.
        userSession = lifecycleRegistry.register(ActiveOrderManager(this, baseDataSource.lifecycle, baseDataSource.authSession, baseDataSource.analytics, activeOrderNotificator, baseDataSource.profileCache, locationProvider, logger, interceptor, baseDataSource.appSettings, increaseCarClassDialogStore, timeProvider, messagesSubsystem, vibratorProvider, webSocket, tripManager))
        // Needs both routeAlert and userSession, which is why it comes after both are created.
        activeOrderSupportStore = lifecycleRegistry.register(OrderPaymentPresenter(this, baseDataSource.bonusRepo, definedEventsTracker, analyticsSink, baseDataSource.lifecycle, baseDataSource.cityRepo, routeAlert, userSession, logger))
        userOrderPresence = lifecycleRegistry.register(ActiveOrderNotificationRepository(this, userSession, routeAlert, baseDataSource.lifecycle, logger))
        batchStoreOper = lifecycleRegistry.register(CreateOrderPresenter(this, userSession, baseDataSource.lifecycle, baseDataSource.analytics, tripManager, baseDataSource.userState))
        // Ride messages are routed to the active-order manager only after it exists; the cast
        // throws ClassCastException if that object does not implement MessageListener.
        messagesSubsystem.subscribe(OrderSystem.RIDE, userSession as MessageListener)
        driverPresence = lifecycleRegistry.register(PromoEventsStore(this, baseDataSource.userState))
        operStorageValue = lifecycleRegistry.register(RoutePointsRepository(this, userSession))
        // stateProvider is a computed getter reading baseDataSource.lifecycle, a constructor
        // property, so it is already usable here even though it is declared below init.
        tripInteractor = lifecycleRegistry.register(RideRequestPresenter(this, evrivelAnalyticsTracker, preferenceStore, stateProvider))
        sessionLifecycle = lifecycleRegistry.register(DenialsStore(this, baseDataSource.profileCache))
        offerRepo = lifecycleRegistry.register(DropoffRecommendationsRepository(this))
        actionStore = lifecycleRegistry.register(StoriesRepository(this))
        // The userName this settings object exposes is what profileSection checks.
        dbSource = lifecycleRegistry.register(RemoteConfigSettings(this, remoteConfigProvider))
    }

    override fun getOrderPreferenceApi(): OrderPreferenceApi {
        return preferencesStore
    }

    override fun refreshAll() {
        // pauseAll runs on every registered object; increaseCarClassStore is not registered and is
        // untouched.
        lifecycleRegistry.pauseAll()
    }

    override fun getSessionApi(): SessionApi {
        return sessionStore
    }

    override fun getOrderCreationApi(): OrderCreationApi {
        return batchStoreOper
    }

    override fun getOrderActionApi(): OrderActionApi {
        return activeOrderSupportStore
    }

    override fun getOrderActiveApi(): OrderActiveApi {
        return userSession
    }

    override fun getOrderNotificationsApi(): OrderNotificationsApi {
        return userOrderPresence
    }

    override fun getOrderMessageApi(): OrderMessageApi {
        return tripInteractor
    }

    override fun getStoriesApi(): StoriesApi {
        return actionStore
    }

    override fun getOrderHistoryApi(): OrderHistoryApi {
        return routeAlert
    }

    override fun getLastUsedContactsApi(): LastUsedContactsApi {
        return vehicleHistoryStore
    }

    override fun getProductApi(): ProductApi {
        return preferenceStore
    }

    override fun getOrderTrafficApi(): OrderTrafficApi {
        return tripManager
    }

    override fun getDriverLocationApi(): DriverLocationApi {
        return driverStore
    }

    override fun start() {
        // Starts every registered object through the registry; nothing here starts automatically
        // at construction.
        lifecycleRegistry.startAll()
    }

    override fun getRouteEstimateApi(): RouteEstimateApi {
        return operStorageValue
    }

    override fun getIncreaseCarClassApi(): IncreaseCarClassApi {
        return increaseCarClassStore
    }

    override fun getDriverStatsApi(): DriverStatsApi {
        return sessionLifecycle
    }

    override fun getOrderSettingsApi(): OrderSettingsApi {
        return dbSource
    }

    override fun getPromoEventsApi(): PromoEventsApi {
        return driverPresence
    }

    override fun clearCache() {
        // The registry is stopped first, and only then is the local view data cleared.
        lifecycleRegistry.stopAll()
        orderScreenApi.clearCache()
    }

    override fun getDropoffRecommendationApi(): DropoffRecommendationApi {
        return offerRepo
    }

    /**
     * These getters return the constructor objects unchanged; getOrderRouter returns the
     * JsonParser and getOrderSettings returns the ErrorReporter, so the return types, not the
     * method names, say what comes back.
     */
    override fun getOrderApi(): OrderApi = this.remoteOrderApi
    override fun getOrderView(): OrderScreenView = this.orderScreenApi
    override fun getAnalytics(): AppInfo = this.appInfoProvider
    override fun getOrderRouter(): JsonParser = this.remuteErrReporter
    override fun getOrderSettings(): ErrorReporter = this.logger

    /**
     * Read on every access rather than stored, so it always reflects baseDataSource.lifecycle.
     */
    val stateProvider: PaymentRepository
        get() = baseDataSource.lifecycle
    override fun getSettingsRepository(): SettingsRepository = baseDataSource.settingsStore

    // The profile is completed once the rider has a name.
    override fun profileSection() = OrderFacade.ProfileSection { !dbSource.userName.isNullOrEmpty() }

    /**
     * Stays null until checkNetworkConnectionType has been subscribed to, so null means the
     * network has not been checked yet.
     */
    private var offlineModeSetting: Boolean? = null

    // No active network gives no connection pairs, which counts as offline.
    private val appSettings = object : OrderFacade.AppSettings {
        // Returns the cached result of the last check, or null before the first one.
        override fun getOfflineMode(): Boolean? = offlineModeSetting

        // Completable.fromAction runs nothing until subscribed, so the flag updates only when a
        // caller subscribes, and it is re-evaluated on each subscription.
        override fun checkNetworkConnectionType(): Completable =
            Completable.fromAction { offlineModeSetting = networkInfoAnalyticsProvider.pairs.isEmpty() }
    }

    /**
     * Every call returns a new AppSection lambda, but each one yields the same appSettings object
     * and therefore the same cached offline flag.
     */
    override fun appSection() = OrderFacade.AppSection { appSettings }
}
