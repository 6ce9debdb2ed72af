/*
 * Builds the delivery order feature by keeping the injected data sources and creating each section
 * with this object as its repository provider. Sections read shared dependencies back through the
 * getters, and every section is registered in one ComponentRegistry. The order actions section is
 * also passed into later sections and wired up as an auth listener and a message listener.
 * Property initializers and init blocks run in declaration order, so each section must be declared
 * after everything it takes. start, refreshAll and clearCache forward to the registry, and
 * clearCache also clears the local delivery data.
 */
package solrinia

import app.analytics.AnalyticsSink
import app.analytics.ChatListener
import app.analytics.TypedListener
import app.connection.SocketClient
import app.driver.tracking.OrderTrackerRegistry
import app.error2.ErrorReporter
import app.error2.JsonParser
import app.info.AppInfo
import app.net.AuthInterceptor
import app.order.data.DeliveryComponent as OrderDeliveryComponent
import app.order4.OrderSystem
import app.orders.presentation.OrderCancellationTracker
import app.orders.presentation.PaymentStatusPresenter
import ua.com.renritra.data.notification.ActiveOrderNotificator
import app.payment.model.AppRepository
import app.payment.model.TimestampProvider
import app.payment.model.VibratorProvider
import app.delivery3.DeliveryApi2
import app.delivery3.DeliveryComponent2
import app.delivery3.DeliveryDependencies
import app.repository.ComponentRegistry
import app.repository.register
import delivery.ActiveOrderManager
import delivery.ActiveOrdersPresenter
import delivery.DeliveryActiveOrderPresenter
import delivery.DeliveryFeatureImpl
import delivery.DeliveryOrderActionsPresenter
import delivery.DeliveryOrderTrafficRepository
import delivery.RoutePointsPresenter

class DeliveryComponent(
    deliveryLocalDataProvider: DeliveryComponent2,
    deliveryRemoteDataProvider: DeliveryApi2,
    appDataProvider: AppInfo,
    errorHandler: JsonParser,
    evrivelLog: ErrorReporter,
    analyticsProvider: TypedListener<Map<String, Any>>,
    baseDataSource: AppRepository,
    timeProvider: TimestampProvider,
    vibratorProvider: VibratorProvider,
    activeOrderNotificator: ActiveOrderNotificator,
    authTokenInterceptor: AuthInterceptor,
    webSocket: SocketClient,
    definedEventsTracker: ChatListener,
    evrivelAnalyticsTracker: AnalyticsSink
) : OrderDeliveryComponent, DeliveryDependencies {

    /**
     * The constructor parameters are kept under the names the getters return, so every section
     * reads the same instances.
     */
    private val deliveryComponent: DeliveryComponent2 = deliveryLocalDataProvider
    private val deliveryApi: DeliveryApi2 = deliveryRemoteDataProvider
    private val settings: AppInfo = appDataProvider
    private val jsonParser: JsonParser = errorHandler
    private val errorReporter: ErrorReporter = evrivelLog

    /**
     * Collects every section so that start, pause and stop reach all of them with one call.
     */
    private val componentRegistry = ComponentRegistry()

    /**
     * register adds the section to the registry, and its result is what the typed property and the
     * getter hand out.
     */
    private val routeSearch: OrderDeliveryComponent.RouteSearch =
        DeliveryOrderTrafficRepository(this).register(componentRegistry)

    private val orderReports: OrderDeliveryComponent.OrderReports =
        DeliveryOrderActionsPresenter(this).register(componentRegistry)

    /**
     * This has to come before orderActions, which receives it as its driver location section.
     */
    private val driverTracking: OrderDeliveryComponent.DriverTracking =
        OrderTrackerRegistry(this, evrivelLog).register(componentRegistry)

    /**
     * The later properties and both init blocks use orderActions, so it has to stay above them.
     */
    private val orderActions: OrderDeliveryComponent.OrderActions =
        ActiveOrderManager(
            repositoryProvider = this,
            evrivelLog = evrivelLog,
            timeProvider = timeProvider,
            vibratorProvider = vibratorProvider,
            paymentSection = baseDataSource.lifecycle,
            userSection = baseDataSource.profileCache,
            firebaseAnalyticsSection = baseDataSource.authSession,
            remoteConfigSection = baseDataSource.appSettings,
            appSection = baseDataSource.userState,
            activeOrderNotificator = activeOrderNotificator,
            driverLocationSection = driverTracking,
            evrivelAnalyticsSection = baseDataSource.analytics,
            chatSection = baseDataSource.messagesRepo,
            interceptor = authTokenInterceptor,
            webSocket = webSocket
        ).register(componentRegistry)

    /**
     * Takes orderActions directly, so it relies on being declared below it.
     */
    private val notifications: OrderDeliveryComponent.OrderNotifications =
        ActiveOrdersPresenter(
            repositoryProvider = this,
            deliveryActiveOrderSection = orderActions,
            paymentSection = baseDataSource.lifecycle,
            evrivelLog = evrivelLog
        ).register(componentRegistry)

    /**
     * Analytics and the events tracker are given only to this section.
     */
    private val orderRequests: OrderDeliveryComponent.OrderRequests =
        OrderCancellationTracker(
            repositoryProvider = this,
            analytics = analyticsProvider,
            definedEventsTracker = definedEventsTracker,
            evrivelLog = evrivelLog
        ).register(componentRegistry)

    // The active order manager also reacts to auth changes
    init {
        // The cast fails at runtime with a ClassCastException if the registered order actions
        // object does not implement AuthListener.
        authTokenInterceptor.setListener(orderActions as AuthInterceptor.AuthListener)
    }

    /**
     * Declared after the first init block but still depends only on orderActions being set, which
     * holds here.
     */
    private val orderFlow: OrderDeliveryComponent.OrderFlow =
        DeliveryActiveOrderPresenter(this, orderActions).register(componentRegistry)

    // ...and to incoming messages for delivery orders
    init {
        // Subscribes only to messages tagged OrderSystem.DELIVERY, and the cast has the same
        // runtime requirement as the auth listener above.
        baseDataSource.messagesRepo.subscribe(
            OrderSystem.DELIVERY,
            orderActions as AppRepository.MessagesRepository.MessageListener
        )
    }

    /**
     * The property is named for delivery windows but is typed and returned as PaymentMethods.
     */
    private val deliveryWindows: OrderDeliveryComponent.PaymentMethods =
        DeliveryFeatureImpl(this).register(componentRegistry)

    /**
     * Uses the same payment lifecycle source that the order actions and notifications sections
     * receive.
     */
    private val ratings: OrderDeliveryComponent.PaymentSection =
        PaymentStatusPresenter(
            repositoryProvider = this,
            paymentSection = baseDataSource.lifecycle
        ).register(componentRegistry)

    /**
     * The last section created, so every earlier field is set by the time it is constructed.
     */
    private val orderSigning: OrderDeliveryComponent.OrderSigning =
        RoutePointsPresenter(this).register(componentRegistry)


    // The parts are handed out through the getters the two Java interfaces declare.
    override fun getDeliveryComponent(): DeliveryComponent2 = deliveryComponent
    override fun getDeliveryApi(): DeliveryApi2 = deliveryApi
    override fun getSettings(): AppInfo = settings
    override fun getJsonParser(): JsonParser = jsonParser
    override fun getErrorReporter(): ErrorReporter = errorReporter
    /**
     * Each section getter returns the single instance built above, never a new one.
     */
    override fun getRouteSearch(): OrderDeliveryComponent.RouteSearch = routeSearch
    override fun getOrderReports(): OrderDeliveryComponent.OrderReports = orderReports
    override fun getDriverTracking(): OrderDeliveryComponent.DriverTracking = driverTracking
    override fun getOrderActions(): OrderDeliveryComponent.OrderActions = orderActions
    override fun getNotifications(): OrderDeliveryComponent.OrderNotifications = notifications
    override fun getOrderRequests(): OrderDeliveryComponent.OrderRequests = orderRequests
    override fun getOrderFlow(): OrderDeliveryComponent.OrderFlow = orderFlow
    override fun getDeliveryWindows(): OrderDeliveryComponent.PaymentMethods = deliveryWindows
    override fun getRatings(): OrderDeliveryComponent.PaymentSection = ratings
    override fun getOrderSigning(): OrderDeliveryComponent.OrderSigning = orderSigning

    /**
     * Delegates to the registry's pauseAll for every registered section.
     */
    override fun refreshAll() {
        componentRegistry.pauseAll()
    }

    override fun start() {
        // Starts every registered section in one pass, after construction has finished registering
        // all of them.
        componentRegistry.startAll()
    }

    override fun clearCache() {
        // Registered sections are stopped first, and only then is the local delivery data cleared.
        componentRegistry.stopAll()
        deliveryComponent.clearCache()
    }
}
