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
import app.repository.ComponentRegistry
import components.register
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
     * These values are assigned before any registered component is built, because each component
     * receives this instance and may read them.
     */
    override val deliveryComponent: DeliveryComponent2 = deliveryLocalDataProvider
    override val deliveryApi: DeliveryApi2 = deliveryRemoteDataProvider
    override val settings: AppInfo = appDataProvider
    override val jsonParser: JsonParser = errorHandler
    override val errorReporter: ErrorReporter = evrivelLog

    private val componentRegistry = ComponentRegistry()

    /**
     * Property initializers and init blocks run top to bottom, so each component can only use
     * those declared above it.
     */
    override val orderSigning: OrderDeliveryComponent.OrderSigning =
        register(DeliveryOrderTrafficRepository(this), componentRegistry)

    override val orderActions: OrderDeliveryComponent.OrderActions =
        register(DeliveryOrderActionsPresenter(this), componentRegistry)

    override val driverTracking: OrderDeliveryComponent.DriverTracking =
        register(OrderTrackerRegistry(this, evrivelLog), componentRegistry)

    /**
     * The later properties and both init blocks use orderReports, so it has to stay above them.
     */
    override val orderReports: OrderDeliveryComponent.OrderReports =
        register(
            ActiveOrderManager(
                deliveryDependencies = this,
                errorReporter = evrivelLog,
                timestampProvider = timeProvider,
                vibratorProvider = vibratorProvider,
                lifecycleSource = baseDataSource.lifecycle,
                profileCache = baseDataSource.profileCache,
                authSource = baseDataSource.authSession,
                appSettings = baseDataSource.appSettings,
                userState = baseDataSource.userState,
                activeOrderNotificator = activeOrderNotificator,
                orderTrackerRegistry = driverTracking,
                analyticsProvider = baseDataSource.analytics,
                messagesRepository = baseDataSource.messagesRepo,
                authInterceptor = authTokenInterceptor,
                socketClient = webSocket
            ),
            componentRegistry
        )

    override val notifications: OrderDeliveryComponent.Notifications =
        register(
            ActiveOrdersPresenter(
                deliveryDependencies = this,
                activeOrderManagerDelivery = orderReports,
                lifecycleSource = baseDataSource.lifecycle,
                errorReporter = evrivelLog
            ),
            componentRegistry
        )

    override val orderCreation: OrderDeliveryComponent.OrderCreation =
        register(
            OrderCancellationTracker(
                deliveryDependencies = this,
                analyticsConsumers = analyticsProvider,
                eventTracker = definedEventsTracker,
                errorReporter = evrivelLog
            ),
            componentRegistry
        )

    // The active order manager also reacts to auth changes
    init {
        authTokenInterceptor.setListener(orderReports as AuthInterceptor.AuthListener)
    }

    override val orderFlow: OrderDeliveryComponent.OrderFlow =
        register(DeliveryActiveOrderPresenter(this, orderReports), componentRegistry)

    // ...and to incoming messages for delivery orders
    init {
        baseDataSource.messagesRepo.addListener(
            OrderSystem.DELIVERY,
            orderReports as AppRepository.MessagesRepository.MessageListener
        )
    }

    override val deliveryWindows: OrderDeliveryComponent.PaymentMethods =
        register(DeliveryFeatureImpl(this), componentRegistry)

    override val ratings: OrderDeliveryComponent.PaymentSection =
        register(
            PaymentStatusPresenter(
                deliveryDependencies = this,
                lifecycleSource = baseDataSource.lifecycle
            ),
            componentRegistry
        )

    override val routeSearch: OrderDeliveryComponent.RouteSearch =
        register(RoutePointsPresenter(this), componentRegistry)


    /**
     * Each call goes to every component registered through componentRegistry.
     */
    override fun pause() {
        componentRegistry.pauseAll()
    }

    override fun start() {
        componentRegistry.startAll()
    }

    /**
     * Registered components are stopped before the local provider is cleared.
     */
    override fun clear() {
        componentRegistry.stopAll()
        deliveryComponent.clear()
    }
}
