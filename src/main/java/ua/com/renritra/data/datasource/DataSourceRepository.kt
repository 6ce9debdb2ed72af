/*
 * Creates each data section once, wires it to shared collaborators and earlier sections, and
 * exposes all of them through the DataSource and RepositoryProvider accessors. Each section is
 * passed to register, which adds it to one, two or three lists depending on the interfaces it
 * implements. The lists drive clearData, clearSessionCache and start, which call the sections in
 * the order they were declared. Kotlin runs property initializers and init blocks top to bottom,
 * so a section can only receive sections declared above it.
 */
package ua.com.renritra.data.datasource

import android.content.Context
import com.google.gson.Gson
import ua.com.renritra.data.AppDataProvider
import ua.com.renritra.data.analytics.AnalyticsProvider
import ua.com.renritra.data.analytics.DefinedEventsTracker
import ua.com.renritra.data.analytics.EvrivelAnalyticsTracker
import ua.com.renritra.data.datasource.sections.AddressRepository
import ua.com.renritra.data.datasource.sections.AppRepository
import ua.com.renritra.data.datasource.sections.AuthRepository
import ua.com.renritra.data.datasource.sections.CreateOrderRepository
import ua.com.renritra.data.datasource.sections.DebugRepository
import ua.com.renritra.data.datasource.sections.FeedbackRepository
import ua.com.renritra.data.datasource.sections.HistoryRepository
import ua.com.renritra.data.datasource.sections.LocationRepository
import ua.com.renritra.data.datasource.sections.MapRepository
import ua.com.renritra.data.datasource.sections.NotificationRepository
import ua.com.renritra.data.datasource.sections.OrderRepository
import ua.com.renritra.data.datasource.sections.PaymentRepository
import ua.com.renritra.data.datasource.sections.ProductRepository
import ua.com.renritra.data.datasource.sections.PromoRepository
import ua.com.renritra.data.datasource.sections.PushNotificationsRepository
import ua.com.renritra.data.datasource.sections.RemoteConfigRepository
import ua.com.renritra.data.datasource.sections.RouteRepository
import ua.com.renritra.data.datasource.sections.UserDataRepository
import ua.com.renritra.data.datasource.sections.UserRepository
import ua.com.renritra.data.datasource.sections.analytics.AnalyticsRepository
import ua.com.renritra.data.datasource.sections.analytics.FirebaseAnalyticsRepository
import ua.com.renritra.data.datasource.sections.analytics.EvrivelAnalyticsRepository
import ua.com.renritra.data.datasource.sections.driverlocation.DriverLocationRepository
import ua.com.renritra.data.datasource.sections.v2.ActiveOrderRepository
import ua.com.renritra.data.notification.ActiveOrderNotificator
import ua.com.renritra.data.remote.rest.interceptor.AuthTokenInterceptor
import ua.com.renritra.data.util.PhoneFormatter
import ua.com.renritra.data.util.remoteconfig.RemoteConfigProvider
import ua.com.renritra.domain.contract.AppLocaleProvider
import ua.com.renritra.domain.contract.DataClearable
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.DataStartable
import ua.com.renritra.domain.contract.PushNotificationProvider
import ua.com.renritra.domain.contract.SessionCacheClearable
import ua.com.renritra.domain.contract.EvrivelLog
import ua.com.renritra.domain.util.Platform

/**
 * Each section gets this object as its provider while this object is still being built. A
 * section's constructor must not call accessors for sections declared after it, because those
 * fields are still null at that point.
 */
class DataSourceRepository(
    private val remoteData: RemoteDataProvider,
    private val localData: LocalDataProvider,
    override val appData: AppDataProvider,
    definedEventsTracker: DefinedEventsTracker,
    private val analyticsProvider: AnalyticsProvider<Map<String, Any>>,
    override val errorHandler: ErrorHandler,
    override val logger: EvrivelLog,
    private val activeOrderNotificator: ActiveOrderNotificator,
    remoteConfigProvider: RemoteConfigProvider,
    appLocaleProvider: AppLocaleProvider,
    evrivelAnalyticsTracker: EvrivelAnalyticsTracker,
    pushNotificationProvider: PushNotificationProvider,
    phoneFormatter: PhoneFormatter,
    context: Context,
    gson: Gson,
    platform: Platform,
    private val authTokenInterceptor: AuthTokenInterceptor
) : DataSource, RepositoryProvider {

    /**
     * Every registered section goes here, in declaration order, which is also the order clearData
     * calls them.
     */
    private val clearables = mutableListOf<DataClearable>()
    /**
     * Holds only the registered sections that also implement SessionCacheClearable.
     */
    private val sessionCacheClearables = mutableListOf<SessionCacheClearable>()
    /**
     * Holds only the registered sections that also implement DataStartable; start walks this list.
     */
    private val startables = mutableListOf<DataStartable>()

    /**
     * Declared first because mapSection receives it further down.
     */
    private val remoteConfigSection: DataSource.RemoteConfigSection = register(RemoteConfigRepository(this, remoteConfigProvider, gson))

    /**
     * Built early because the auth, address, active order and map sections take it as a
     * dependency.
     */
    private val firebaseAnalyticsSection: DataSource.FirebaseAnalyticsSection = register(FirebaseAnalyticsRepository(this))

    private val authSection: DataSource.AuthSection = register(AuthRepository(this, firebaseAnalyticsSection, logger))

    private val feedbackSection: DataSource.FeedbackSection = register(FeedbackRepository(this))

    private val productSection: DataSource.ProductSection = register(ProductRepository(this, platform, gson))

    /**
     * The cast holds because productSection was assigned a ProductRepository on the line above;
     * the init block below completes the link in the other direction.
     */
    private val debugSection: DataSource.DebugSection = register(DebugRepository(this, productSection as ProductRepository, remoteConfigProvider))

    // The product and debug repositories depend on each other, so the link is set after both exist
    init {
        (productSection as ProductRepository).setDebugSection(debugSection)
    }

    /**
     * Runs after the init block, so the debug section it receives is already linked to products.
     */
    private val orderSection: DataSource.OrderSection = register(
        OrderRepository(
            this,
            debugSection
        )
    )

    private val addressSection: DataSource.AddressSection = register(AddressRepository(this, firebaseAnalyticsSection))

    private val locationSection: DataSource.LocationSection = register(LocationRepository(this))

    private val userDataSection: DataSource.UserDataSection = register(UserDataRepository(this, appLocaleProvider))

    private val paymentSection: DataSource.PaymentSection = register(PaymentRepository(this, userDataSection))

    private val historySection: DataSource.HistorySection = register(HistoryRepository(this, productSection, userDataSection))

    private val userSection: DataSource.UserSection = register(UserRepository(this, userDataSection, phoneFormatter))

    /**
     * Unlike most sections, it receives remoteData, errorHandler and logger directly instead of
     * this provider.
     */
    private val driverLocationSection: DataSource.DriverLocationSection = register(DriverLocationRepository(remoteData, errorHandler, logger))

    private val pushNotificationsSection: DataSource.PushNotificationsSection = register(
        PushNotificationsRepository(
            this,
            appData,
            pushNotificationProvider
        )
    )

    private val evrivelAnalyticsSection: DataSource.EvrivelAnalyticsSection = register(
        EvrivelAnalyticsRepository(
            this,
            paymentSection,
            evrivelAnalyticsTracker,
            userSection
        )
    )

    /**
     * Needs eight earlier sections, so it sits below all of them; authSection is cast to
     * AuthRepository, which holds because of how it is assigned above.
     */
    private val activeOrderSection: DataSource.ActiveOrderSection = register(
        ActiveOrderRepository(
            this, historySection, paymentSection, firebaseAnalyticsSection, evrivelAnalyticsSection,
            activeOrderNotificator,
            userSection, driverLocationSection, debugSection, logger, (authSection as AuthRepository), authTokenInterceptor
        )
    )

    private val mapSection: DataSource.MapSection = register(
        MapRepository(
            this,
            userSection,
            appLocaleProvider,
            context,
            remoteConfigSection,
            firebaseAnalyticsSection
        )
    )

    /**
     * Placed after activeOrderSection, which it takes as a dependency.
     */
    private val notificationSection: DataSource.NotificationSection = register(NotificationRepository(this, activeOrderSection, logger))

    /**
     * Declared after activeOrderSection, paymentSection and evrivelAnalyticsSection, which it
     * depends on.
     */
    private val createOrderSection: DataSource.CreateOrderSection = register(
        CreateOrderRepository(
            this,
            activeOrderSection,
            paymentSection,
            evrivelAnalyticsSection
        )
    )

    /**
     * Takes paymentSection and userDataSection, both declared above.
     */
    private val analyticsSection: DataSource.AnalyticsSection = register(
        AnalyticsRepository(
            this,
            definedEventsTracker,
            analyticsProvider,
            paymentSection,
            userDataSection,
            logger
        )
    )

    private val appSection: DataSource.AppSection = register(AppRepository(this))

    private val promoSection: DataSource.PromoSection = register(PromoRepository(this))

    private val routeSection: DataSource.RouteSection = register(RouteRepository(this))

    /**
     * Returns the provider passed into the constructor; sections reach remote calls through this
     * property.
     */
    override val remote get() = remoteData

    /**
     * Returns the constructor's LocalDataProvider, which clearData also wipes directly.
     */
    override val local get() = localData

    /**
     * This and every accessor below return the single instance built during construction, so
     * repeated calls return the same object.
     */
    override fun activeOrderSection(): DataSource.ActiveOrderSection = activeOrderSection

    override fun addressSection(): DataSource.AddressSection = addressSection

    override fun analyticsSection(): DataSource.AnalyticsSection = analyticsSection

    override fun appSection(): DataSource.AppSection = appSection

    override fun authSection(): DataSource.AuthSection = authSection

    override fun createOrderSection(): DataSource.CreateOrderSection = createOrderSection

    override fun debugSection(): DataSource.DebugSection = debugSection

    override fun driverLocationSection(): DataSource.DriverLocationSection = driverLocationSection

    override fun feedbackSection(): DataSource.FeedbackSection = feedbackSection

    override fun firebaseAnalyticsSection(): DataSource.FirebaseAnalyticsSection = firebaseAnalyticsSection

    override fun historySection(): DataSource.HistorySection = historySection

    override fun locationSection(): DataSource.LocationSection = locationSection

    override fun mapSection(): DataSource.MapSection = mapSection

    override fun notificationSection(): DataSource.NotificationSection = notificationSection

    override fun orderSection(): DataSource.OrderSection = orderSection

    override fun paymentSection(): DataSource.PaymentSection = paymentSection

    override fun productSection(): DataSource.ProductSection = productSection

    override fun promoSection(): DataSource.PromoSection = promoSection

    override fun pushNotificationsSection(): DataSource.PushNotificationsSection = pushNotificationsSection

    override fun remoteConfigSection(): DataSource.RemoteConfigSection = remoteConfigSection

    override fun routeSection(): DataSource.RouteSection = routeSection

    override fun evrivelAnalyticsSection(): DataSource.EvrivelAnalyticsSection = evrivelAnalyticsSection

    override fun userDataSection(): DataSource.UserDataSection = userDataSection

    override fun userSection(): DataSource.UserSection = userSection

    // Keeps track of a section so it takes part in clearData, clearSessionCache and start
    private fun <T : DataClearable> register(clearable: T): T {
        // Uses contains, so registering the same section twice does not make clearData call it
        // twice.
        if (!clearables.contains(clearable)) {
            clearables.add(clearable)
        }

        // A section can be in several lists; one that is also SessionCacheClearable gets
        // clearSessionCache and then clearData during a full clear.
        if (clearable is SessionCacheClearable && !sessionCacheClearables.contains(clearable)) {
            sessionCacheClearables.add(clearable)
        }

        if (clearable is DataStartable && !startables.contains(clearable)) {
            startables.add(clearable)
        }
        // Returns its argument with its static type, so register can wrap a constructor call
        // directly in a property initializer.
        return clearable
    }

    /**
     * Clears session caches first, then each section's data in registration order, and the local
     * store last, after every section has finished.
     */
    override fun clearData() {
        sessionCacheClearables.forEach { it.clearSessionCache() }
        clearables.forEach { it.clearData() }
        localData.clearData()
    }

    /**
     * Touches only session caches; section data and the local store stay untouched.
     */
    override fun clearSessionCache() {
        sessionCacheClearables.forEach { it.clearSessionCache() }
    }

    /**
     * Calls start only on sections that implement DataStartable, in declaration order; other
     * sections are skipped.
     */
    override fun start() {
        startables.forEach { it.start() }
    }
}
