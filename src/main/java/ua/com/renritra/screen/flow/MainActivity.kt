/*
 * Runs the app's main screen: a map fragment under a flow container, with a side drawer, and it
 * serves as the host for many fragment and helper interfaces. onCreate wires up the map fragment,
 * the navigators, deep links and the sidebar. It then either runs the full launch load (when the
 * container is empty) or reloads only the cached user; loading the user leads on to the active
 * orders, which may open a single order on their own. Results from launched activities come back
 * through onActivityReenter and onActivityResult and are sent by request code to address pickers,
 * order flows, payment and refresh steps. Order screens are found by fragment tag, the view model
 * holds shared state (selected product, start address, pending dropoff, map state), and fragment
 * transactions that arrive while paused wait in a queue until onResume.
 */
package ua.com.renritra.screen.flow

import app.timer.ActiveOrderFragment
import entities.OrderDraft
import mapstate.MapState as OrderMapState
import mapstate.OrderCostHelper
import service.api.ServiceProvider
import ua.com.renritra.base.presentation.screen.flow.EvrivelMapStateSelector
import ua.com.renritra.screen.activeorder.ActiveOrderNavigator
import activeorders.ActiveOrderListener
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import ui.base2.ViewModelActivity
import androidx.lifecycle.Lifecycle
import quadeLia.OpenMode as BonusSection
import app.order.ui.DriverButtonSettings
import catalog.ProductItem
import app.order.ui.SidebarItem
import app.order.ui.UiCarClass as UIRideCarClass
import citypicker.CitySelectionListener
import com.airbnb.lottie.LottieAnimationView
import app.carinfo.OrderFlowFragment as CreateOrderFlowHostFragment
import app.carinfo.OrderFlowFragment as CreateSuperappOrderFlowHostFragment
import app.ride.ui.DeliveryOrderFragment as DeliveryActiveOrderFragment
import app.delivery.orderflow.DeliveryOrderFlowFragment as CreateDeliveryOrderFlowHostFragment
import deliveryflow.DeliveryOrderFlowHostNavigator
import deliverymap.DeliveryMapState
import app.order.model.DeliveryActiveOrder
import app.delivery.selection.DeliveryUICarClass
import easteregg.EasterEggListener
import ua.com.renritra.util.bundle.getDriver
import extensions.getExternalOrderId
import extensions.getFirstLaunch
import app.intent.isFromPush
import app.intent.isNeedShowActiveOrder
import app.intent.getStateFromBundle
import app.intent.getOrderAction
import ua.com.renritra.util.bundle.getOrderComment
import extensions.getOrderId
import extensions.getOrderStatus
import app.intent.getOrderSystem
import app.intent.getOrderUid
import extensions.getPath
import extensions.getSelectedCar
import extensions.getSource
import extensions.isReturnSearchResult
import extensions.setFirstLaunch
import app.intent.putResultAlreadyHandled
import app.intent.putDeeplinkUri
import feed.FeedListener
import flow.FlowHostNavigator
import flow.applyOrderSystemFragmentTransaction
import flow.clearBackStack
import flow.closeActiveOrderScreens
import flow.popTopScreen
import flow.showCancelOrder
import flow.showChangePayment
import flow.showOrderReceipt
import flow.showSuperappFlow
import flow.startCreateOrderFlow
import items.ItemList as OrderFlowState
import viewutils.replaceOrAddFragment
import easteregg.FullScreenEasterEggFragment
import org.kodein.di.generic.instance
import ua.com.renritra.util.bundle.AboutScreen
import intents.getNotificationOrderUid
import intents.isFinishPointSelection
import intents.isNewOrderFlow
import intents.isRouteSelection
import intents.isStartPointSelection
import app.localization.getLocalizedString
import location.UserLocation
import ua.com.renritra.screen.flow.main.v2.HomeFragment
import mapcontrol.MapController
import mappadding.BottomPadding
import app.drivers.model.ValueProvider
import app.route.contract.GoogleMapLabelLocationProvider
import mappers.RoutePointToAddressMapper
import ua.com.renritra.screen.flow.map.v2.state.MapState
import menu.SidebarAccountCallback
import menu.SidebarCallback
import app.address.City
import app.address.UIAddress
import address.Address2
import ua.com.renritra.screen.flow.autocomplete.AutocompleteLauncher
import ua.com.renritra.screen.flow.main.HomeScreenNavigator
import ua.com.renritra.screen.flow.notificationcenter.NotificationCenterNavigator
import app.order.ui.UIOrderRequest
import app.address.OrderRequest
import app.delivery.orderflow.DeliveryOrderFlowFragment
import app.delivery2.DeliveryUIOrderRequest
import orderui2.OrderEventHandler
import app.address.OrderOptions as UIProduct
import navigation.Launcher
import app.navigation.ActivityNavigator
import notifications.AppNotification
import notificationui.ClickableNotification
import notificationviews.notificationViewClasses
import orderdetails.DropoffPoint
import app.deeplink.StoriesHost
import app.maps.HomeScreenState
import app.order.ui2.RoutePointShort
import app.order.ui2.OrderDetails
import orderdetails.isActive
import app.order4.OrderAction
import app.order4.OrderSystem
import orderflow.OrderFlowHost
import app.orderflow.OrderActionsListener
import app.delivery.orderflow.OrderFlowListener
import order.flow.OrderFlowNavigator
import orderflow.OrderFlowHostNavigator
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import orderflowcore.BaseOrderFlowFragment
import orderids.isSameOrder
import app.ride.ActiveOrder as ActiveOrderItem
import screen.ActiveOrderScreen
import orderutils.OrderRequestBuilder
import orderutils.clearHandledExtras
import app.mapping.findOrderFlowHost
import orderutils.isSpecialAddress
import overlay.OverlayFragment
import payment.PaymentHandler
import app.googlepay.GooglePayRequests as PaymentResultHandler
import productlist.ProductListener
import productutils.isExternalProduct
import productutils.isRideCarClass
import productutils.isStartPointSelectionAllowed
import productutils.toUiProduct
import pushnotifications.ChatMessageNotification
import pushnotifications.DiscountNotification
import pushnotifications.DriverArrivedNotification
import pushnotifications.DriverDelayedNotification
import pushnotifications.DriverFoundNotification
import pushnotifications.OrderCanceledNotification
import pushnotifications.PriceChangedNotification
import pushnotifications.RideFinishedNotification
import pushnotifications.RideStartedNotification
import pushnotifications.RouteChangedNotification
import broadcast.BaseBroadcastReceiver as MultiActionReceiver
import broadcast.register
import broadcast.unregister
import ridemap.RideMapState
import routeresult.getProcessedRoute
import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint
import app.order.ui2.RoutePointShort as RoutePoint
import routes.RouteSelectionListener
import app.rx.schedulers.ioToMainSingle
import search.AddressSearchLauncher
import changepayment.ActiveOrderChangePaymentFragment
import app.multipleorders.MapHost
import app.multiorder.OrderListHost
import screens.BackPressHandler
import ua.com.renritra.domain.models.StoriesPost
import stories.StoriesFragment
import ui.story.StoryPost
import ua.com.evrivel.core.notification.NotificationBroadcastView
import ua.com.renritra.R
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.screen.flow.map.v2.EvrivelMapFragment
import ua.com.renritra.service.notification.InfobipPushActionsWrapper
import ua.com.renritra.service.notification.PushNotificationType
import ua.com.renritra.service.notification.RegistrationIntentService
import ua.com.renritra.util.deeplinking.DeepLinkingListener
import app.deeplink.DeeplinkHandler
import ua.com.renritra.view.DriverArrivingNotification
import app.holiday.HolidayTheme as Holiday
import app.holiday.HolidayResourceHelper
import order.flow.SideBarController
import app.callbacks.StateListener
import app.callbacks.VisibilityCallbacks
import app.city2.User
import app.ui.CrashlyticsLogger
import utils.applyDefaultStatusBar
import utils.applyMapStatusBar
import ua.com.renritra.util.observeLiveDataNullSafety
import app.utils.visible
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem

/**
 * The lint suppression covers the whole class. Most interface members are one-line delegates, so
 * several names from different interfaces end in the same private helper (for example
 * openActiveOrder, rateDriver, resetMap), and changing a helper changes every entry that uses it.
 */
@SuppressLint("WrongConstant")
class MainActivity :
    ViewModelActivity<MainActivityViewModel>(R.layout.activity_flow),
    SidebarCallback,
    FeedListener,
    RouteSelectionListener,
    MapController,
    OrderFlowHostNavigator.Provider,
    DeliveryOrderFlowHostNavigator.Provider,
    OrderActionsListener.Provider,
    OrderFlowListener.Host,
    ActiveOrderListener,
    ProductListener,
    DeepLinkingListener,
    SidebarAccountCallback,
    EasterEggListener,
    CitySelectionListener,
    ActiveOrderNavigator,
    EvrivelMapStateSelector,
    MapHost,
    OrderListHost,
    StateListener,
    VisibilityCallbacks,
    HomeScreenNavigator,
    OrderEventHandler,
    GoogleMapLabelLocationProvider,
    StoriesHost,
    NotificationCenterNavigator,
    OrderCostHelper {

    /**
     * Built in onCreate from the drawer and the sidebar frame. Every sidebar update goes through
     * it: the user, the items, the unread counters and the lock state.
     */
    private lateinit var sidebarHelper: SideBarController
    /**
     * Set by initMapFragment before any loading starts; map commands from the host interfaces
     * (state, padding, gestures, camera, touches) are forwarded to it.
     */
    private lateinit var mapFragment: EvrivelMapFragment

    /**
     * Both navigators are created in initNavigators as FlowHostNavigator instances and are handed
     * to fragments through the provide methods near the end of the class.
     */
    private lateinit var orderFlowHostNavigator: OrderFlowHostNavigator
    private lateinit var deliveryOrderFlowHostNavigator: DeliveryOrderFlowHostNavigator
    /**
     * Created on first use; provideOrderActions and getOrderFlowListener both return this same
     * instance.
     */
    private val orderFlowNavigator by lazy { OrderFlowNavigator(this) }

    /**
     * Resolved from the dependency container on first use. restoreLaunchState registers the
     * activity as its callback, and onDestroy disposes of it.
     */
    private val deepLinkingManager: DeeplinkHandler by instance()

    /**
     * Only passed on to the SideBarController for holiday resources.
     */
    private val resourceHelper: HolidayResourceHelper by instance()

    /**
     * Posts work to the main thread after a fixed delay in milliseconds. Navigation from taps and
     * story links is delayed through it, from 50 ms up to 1500 ms.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Created on first use. It is refreshed on every resume and whenever the active payment
     * methods change, and buildOrderRequest reads its selected payment.
     */
    private val paymentHandler: PaymentHandler by lazy { PaymentHandler(this) }

    /**
     * Only its push-open callback is set here, in observePushDeepLinks.
     */
    private val infobipPushActionsWrapper: InfobipPushActionsWrapper by instance()

    /**
     * Carries the rate-delivery broadcast to notificationReceiver, which is registered only
     * between onResume and onPause.
     */
    private val localBroadcastManager: LocalBroadcastManager by instance()

    /**
     * Allows the single automatic opening of an active order. restoreLaunchState sets it,
     * onActiveOrdersLoaded clears it after the first check, onSaveInstanceState saves it, and
     * isNeedShowActiveOrder lets the home screen read and write it.
     */
    private var needShowActiveOrder = true

    /**
     * Reacts to the rate-delivery local broadcast: it removes the shown system notification and
     * opens the delivery rating for the order.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Without an intent or an order uid the broadcast is ignored.
            val orderUid: String = intent?.getOrderUid() ?: return

            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancel(1232)
            // Cancelling the system notification with id 1232 comes first, so the notification is
            // gone before the rating screen opens.
            openRateDelivery(orderUid)
        }
    }

    /**
     * Listens for the two driver-is-coming actions. It is registered in onResume and unregistered
     * in onPause through the broadcast helpers.
     */
    private val activeOrderReceiver: MultiActionReceiver = object : MultiActionReceiver(
        PushNotificationType.DRIVER_IS_COMING_TO_DROPOFF.action,
        PushNotificationType.DRIVER_IS_COMING_TO_PICKUP.action,
    ) {
        override fun onReceive(context: Context?, intent: Intent?) {
            // The order uid is required; status and driver name fall back to empty strings when
            // the extras lack them.
            val orderUid: String = intent?.getOrderUid() ?: return
            val orderStatus: String = intent.getOrderStatus() ?: ""
            val driverName: String = intent.getDriver()?.name ?: ""

            // The in-app notification built here is a DriverArrivingNotification, a type that
            // onNotificationReceived handles by opening the order unless that order is already on
            // screen.
            notificationPresenter.show(DriverArrivingNotification(orderUid, orderStatus, driverName))
        }
    }

    /**
     * Setup must keep this order: the launch state before any loading, then the map fragment and
     * navigators before launch data refers to them, and the deep link path last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the activity is already finishing after super.onCreate, none of the setup runs.
        if (isFinishing) return

        supportActionBar?.hide()
        // Read here and used at the very end, after loadLaunchData may have cleared the intent's
        // handled extras.
        val deepLinkPath: String? = intent.getPath()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        // This runs before the active orders can load, so needShowActiveOrder is already decided
        // when onActiveOrdersLoaded reads it.
        restoreLaunchState(savedInstanceState)
        initMapFragment()
        initNavigators()
        observePushDeepLinks()

        // A non-empty container means the fragment manager restored fragments from saved state.
        // Then only the cached user is loaded for the sidebar, and the launch intent is not
        // processed again.
        if (isFlowContainerEmpty()) {
            loadLaunchData(isInitialLaunch = true)
        } else {
            loadLocalUser()
        }

        val drawer = findViewById<DrawerLayout>(R.id.dlFlowDrawer)
        val sidebar = findViewById<FrameLayout>(R.id.flSidebar)
        // The activity is passed twice, filling both of the controller's listener parameters.
        sidebarHelper = SideBarController(drawer, sidebar, this, this, resourceHelper)

        observeDriverButton()
        observeYearSummary()
        // From here on, each back stack change locks or unlocks the sidebar and switches the
        // status bar style.
        observeBackStack()
        // Only registers a fragment callback; the path reaches HomeFragment once it is created.
        passDeepLinkPathToMainScreen(deepLinkPath)
    }

    /**
     * Clearing the handled extras keeps a recreated activity, which gets the same intent, from
     * acting on them again.
     */
    override fun onDestroy() {
        detachDeepLinking()
        intent.clearHandledExtras()
        super.onDestroy()
    }

    /**
     * Both receivers are unregistered so that broadcasts reach the activity only while it is
     * resumed.
     */
    override fun onPause() {
        localBroadcastManager.unregisterReceiver(notificationReceiver)
        activeOrderReceiver.unregister(this)
        super.onPause()
    }

    /**
     * Actions waiting for the next onResume, in arrival order.
     */
    private val resumeActions = mutableListOf<() -> Unit>()

    /**
     * Runs the action at once when the lifecycle is at least RESUMED, otherwise queues it.
     * Fragment transactions for order screens go through here, so a result that arrives while
     * paused waits instead of being committed then.
     */
    private fun runWhenResumed(action: () -> Unit) {
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) action() else resumeActions += action
    }

    override fun onResume() {
        super.onResume()
        // The list is copied and emptied before the actions run. Each action therefore runs once,
        // and any action queued while running goes into the emptied list rather than the one being
        // iterated.
        resumeActions.toList().also { resumeActions.clear() }.forEach { it() }
        paymentHandler.refresh()
        // The filter admits only the rate-delivery action.
        localBroadcastManager.registerReceiver(
            notificationReceiver,
            IntentFilter(PushNotificationType.RATE_DELIVERY_BY_RECIPIENT.action)
        )
        activeOrderReceiver.register(this)
    }

    /**
     * A new intent for the running activity is handled like the launch intent: order extras first,
     * then deep links, then its handled extras are cleared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (isFinishing) return

        handleOrderExtras(intent)
        deepLinkingManager.handleIntent(intent)
        intent?.clearHandledExtras()
    }

    /**
     * The drawer is closed on stop, so the screen returns with it shut.
     */
    override fun onStop() {
        super.onStop()
        findViewById<DrawerLayout>(R.id.dlFlowDrawer).closeDrawer(GravityCompat.START)
    }

    /**
     * Back presses are tried in this order: close an open drawer, let the top fragment consume the
     * press, then act by the type of fragment in the flow container.
     */
    override fun onBackPressed() {
        when {
            findViewById<DrawerLayout>(R.id.dlFlowDrawer).isDrawerOpen(GravityCompat.START) ->
                findViewById<DrawerLayout>(R.id.dlFlowDrawer).closeDrawer(GravityCompat.START)
            // True only when the top fragment is a BackPressHandler that accepted the press.
            handleBackPressInFragment() -> return
            else -> {
                when (supportFragmentManager.findFragmentById(R.id.flFlowContainer)) {
                    is OverlayFragment -> {
                        supportFragmentManager.clearBackStack()
                        onFlowFinished()
                    }
                    is ActiveOrderFragment -> closeActiveOrder()
                    is DeliveryActiveOrderFragment -> closeActiveOrder()
                    is HomeFragment -> {
                        if (findHomeFragment()?.isBottomSheetExpanded() == true) {
                            findHomeFragment()?.collapseNotificationPanel()
                        } else {
                            super.onBackPressed()
                        }
                    }
                    is StoriesFragment -> {
                        supportFragmentManager.clearBackStack()
                        onFlowFinished()
                    }
                    else -> super.onBackPressed()
                }
            }
        }
    }

    /**
     * Any value written here makes the activity not auto-open an order after a restore. For
     * example, saving true or false alike gives a non-null getFirstLaunch, so restoreLaunchState
     * sets needShowActiveOrder to false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.setFirstLaunch(needShowActiveOrder)

        super.onSaveInstanceState(outState)
    }

    /**
     * Any configuration change delivered to the activity restarts the app instead of updating the
     * screen in place.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        ActivityNavigator.restartApp(this)
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // The extras class loader is set before reading so that the address parcel in the result
        // can be unmarshalled.
        data?.setExtrasClassLoader(classLoader)
        val address: UIAddress? = data?.getStateFromBundle()

        // Only a successful result carrying an address is handled; anything else is left for
        // onActivityResult.
        if (resultCode == RESULT_OK && data != null && address != null) {
            if (data.isNewOrderFlow()) {
                handleCreateOrderIntent(data)
            } else {
                applyPickedAddress(address, data)
            }
            // Both marks are needed. The intent flag travels with the data, and the view model
            // flag makes the later request 100 or 200 result only reset the flag instead of
            // applying the address a second time.
            data.putResultAlreadyHandled(true)
            viewModel.setReenterHandled(true)
        }
    }

    /**
     * Some request codes are handled first by specific branches. Codes 100, 200, 991 and 992
     * return from their branch; the others fall through to the shared steps, which stop on a
     * non-OK result or a returned search result, then route by request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Request 17: an OK result with a car stores it and opens finish point selection for
            // it, while an OK result without a car tells the started flow that selection was
            // cancelled.
            17 -> {
                if (resultCode == RESULT_OK) {
                    val car: DeliveryUICarClass? = data?.getSelectedCar()
                    if (car != null) {
                        viewModel.setSelectedProduct(car)
                        orderFlowHostNavigator.navigate("SELECT_SELECT_FINISH_ROUTE_POINT", true, product = car)
                    } else {
                        findActiveOrderFlow()?.onCarSelectionCanceled(true)
                    }
                }
            }

            // Request 22 is acted on whatever the result code is, but only when pickup,
            // destination and car are all present.
            22 -> {
                val processedRoute = data?.getProcessedRoute()
                val pickup = processedRoute?.pickup?.address
                val destination = processedRoute?.destination?.address
                val car: DeliveryUICarClass? = data?.getSelectedCar()

                if (pickup != null && destination != null && car != null) {
                    startOrderFlowWithRoute(pickup, destination, car)
                }
            }
            // Without OK and data this falls through to the shared steps; a non-OK result stops
            // there, and null data matches no later branch.
            100, 200 -> {
                if (resultCode == RESULT_OK && data != null) {
                    // A flag still set by onActivityReenter means the address was already applied,
                    // so it is only cleared.
                    if (!viewModel.isReenterHandled()) {
                        handlePickedAddress(data)
                    } else {
                        viewModel.setReenterHandled(false)
                    }
                    return
                }
            }
            // The message is shown on OK; the shared steps below have no branch for this code.
            6969 -> {
                if (resultCode == RESULT_OK) {
                    showMessage("Download complete")
                }
            }
            // For 991 and 992, a non-OK result reaches the error handler only when its code is 1,
            // and other failures are dropped; the return keeps payment results out of the shared
            // steps.
            991, 992 -> {
                if (resultCode != RESULT_OK) {
                    if (resultCode == 1) {
                        PaymentResultHandler.handlePaymentDataError(data)
                    }
                } else {
                    handlePaymentResult(data, requestCode)
                }
                return
            }
        }

        if (resultCode != RESULT_OK) return
        if (data != null && data.isReturnSearchResult()) return

        // findActiveOrderFlow returns only a started flow. When that flow has a presenter, order
        // flow handling is used; otherwise the general flow handling applies.
        if (findActiveOrderFlow()?.presenter != null) {
            handleOrderFlowResult(requestCode, data)
        } else {
            handleFlowResult(requestCode, data)
        }
    }

    /**
     * The active order screens are closed first, and the new flow starts 200 ms later on the
     * container's message queue. forceRecreateFlow makes it replace any existing flow.
     */
    override fun repeatOrder(uiOrderRequest: UIOrderRequest) {
        supportFragmentManager.closeActiveOrderScreens()

        findViewById<FrameLayout>(R.id.flFlowContainer).postDelayed(
            {
                startOrderFlow(
                    builderData = uiOrderRequest,
                    forceRecreateFlow = true,
                    isAllowStartRoutePointSelection = isStartPointSelectionAllowed(viewModel.getSelectedProduct())
                )
            },
            200L
        )
    }

    /**
     * The dropoff waits in the view model while the user picks a start point with the route kept.
     * Once a start point arrives (onStartRoutePointChanged or handleStartCreateOrderFlow), the
     * route is built from both and the pending dropoff is cleared.
     */
    override fun selectPickupForDropoff(dropoffPoint: DropoffPoint) {
        viewModel.setPendingDropoffPoint(dropoffPoint)

        orderFlowHostNavigator.navigate(
            "SELECT_START_ROUTE_POINT",
            true,
            isStartPointSelection = true,
            keepRoute = true
        )
    }

    /**
     * replace = false puts the stories over the current screen. Back on StoriesFragment clears the
     * whole stack.
     */
    override fun showStoriesPost(storiesPost: StoryPost) {
        supportFragmentManager.replaceOrAddFragment(
            fragment = StoriesFragment.newInstance(storiesPost),
            containerId = R.id.flFlowContainer,
            replace = false,
            withTransitions = false,
        )
    }

    /**
     * The attempt is logged even when no ride active order screen is found, in which case nothing
     * else happens.
     */
    override fun changePrice(
        orderUid: String,
        price: Int,
        currencySymbol: String,
    ) {
        viewModel.logEvent("Change Price Attempt")

        (findActiveOrderScreen() as? ActiveOrderFragment)?.showChangePriceBottomSheet(orderUid, price, currencySymbol)
    }

    override fun changePayment(orderUid: String) {
        viewModel.logEvent("Change Payment Attempt")

        supportFragmentManager.showChangePayment(orderUid)
    }

    /**
     * Profile, settings and URL opening are each posted 50 ms later instead of starting at once.
     */
    override fun onProfileClick() {
        mainHandler.postDelayed({ Launcher.openProfile(this) }, 50L)
    }

    override fun onSettingsClick() {
        mainHandler.postDelayed({ ActivityNavigator.openSettingsForResult(this) }, 50L)
    }

    /**
     * After the base handling, status notifications refresh the started order flow and price
     * changes reload the ride order screen; any other notification type is ignored.
     */
    override fun onNotificationReceived(notification: AppNotification) {
        super.onNotificationReceived(notification)
        when (notification) {
            is DriverFoundNotification,
            is DriverArrivedNotification,
            is DriverDelayedNotification,
            is RideStartedNotification,
            is RideFinishedNotification,
            is OrderCanceledNotification -> {
                findActiveOrderFlow()?.refreshOrderState()
            }
            is PriceChangedNotification -> {
                (findActiveOrderScreen() as? ActiveOrderFragment)?.reloadOrder()
            }
            is DriverArrivingNotification -> {
                // Without extras the uid is empty and is still passed on to the order lookup.
                val orderUid = notification.extras?.getNotificationOrderUid() ?: ""
                val activeOrderScreen = findActiveOrderScreen()

                if (activeOrderScreen != null) {
                    val currentOrderUid = activeOrderScreen.orderUid
                    // The order opens unless the screen already shows the same order. Example: the
                    // screen shows A and the notification names B, so B opens; a screen showing A
                    // with a notification for A does nothing; a screen with a null uid also opens.
                    if (!(currentOrderUid != null && isSameOrder(currentOrderUid, orderUid))) {
                        openActiveOrder(orderUid)
                    }
                } else {
                    openActiveOrder(orderUid)
                }
            }
        }
    }

    /**
     * After the base handling, discount clicks refresh the create-order host, driver-found clicks
     * open the order status, and route changes refresh the started flow.
     */
    override fun onNotificationClick(notification: ClickableNotification) {
        super.onNotificationClick(notification)

        when (notification) {
            is DiscountNotification -> {
                findCreateOrderFlowHost()?.refreshOrderState()
            }
            is DriverFoundNotification -> {
                findActiveOrderFlow()?.openOrderStatus()
            }
            is PriceChangedNotification -> {
                (findActiveOrderScreen() as? ActiveOrderFragment)?.reloadOrder()
            }
            is RouteChangedNotification -> {
                findActiveOrderFlow()?.refreshOrderState()
            }
        }
    }

    /**
     * The shared views, transition name and start point given are not used; the search opens with
     * the view model's start address and the pin flag.
     */
    override fun openStartRoutePointSearch(
        sharedViews: List<View>,
        rootViewTransitionName: String,
        startRoutePoint: RoutePoint,
        isSetByPin: Boolean
    ) {
        AddressSearchLauncher.openStartPointSearch(this, viewModel.getStartAddress(), isSetByPin)
    }

    /**
     * Only a visible active order screen on top of the flow container counts. For the same order
     * it opens the chat; for a different order the screens are closed and the notified order opens
     * with OPEN_CHAT, and with no such screen the order simply opens with OPEN_CHAT.
     */
    override fun onChatMessageNotification(notification: ChatMessageNotification) {
        val currentFragment: Fragment? = supportFragmentManager.findFragmentById(R.id.flFlowContainer)

        if (currentFragment != null && currentFragment is ActiveOrderScreen && currentFragment.isVisible) {
            if (currentFragment.orderUid == notification.orderUid) {
                currentFragment.openChat()
            } else {
                supportFragmentManager.closeActiveOrderScreens()
                openActiveOrder(notification.orderUid, OrderAction.OPEN_CHAT, orderSystem = notification.orderSystem)
            }
        } else {
            openActiveOrder(notification.orderUid, OrderAction.OPEN_CHAT, orderSystem = notification.orderSystem)
        }
    }

    /**
     * After 100 ms the selected product is cleared, so the new flow does not carry a product
     * chosen earlier.
     */
    override fun onDestinationPlaceClick(destinationPlaceItem: DestinationPlaceItem) {
        mainHandler.postDelayed(
            {
                viewModel.setSelectedProduct(null)
                handleDestinationPlace(destinationPlaceItem)
            },
            100L
        )
    }

    override fun onCityButtonClick() {
        viewModel.logEvent("Main Screen: City Button")
        ActivityNavigator.openCityList(this)
    }

    /**
     * Progress is shown on subscribe and hidden on error and on finish. A successful change
     * reopens the main screen through onCityChanged, and the subscription is kept among the
     * activity's disposables.
     */
    override fun onCitySelected(city: City) {
        val disposable = viewModel.changeCity(city)
            .doOnSubscribe { showProgress() }
            .doOnError { hideProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                this::onCityChanged,
                this::showError
            )
        addToDisposables(disposable)
    }

    /**
     * The search opens with the view model's start address and two fixed true flags; the shared
     * views are not used.
     */
    override fun openFinishRoutePointSearch(sharedViews: List<View>, rootViewTransitionName: String) {
        AddressSearchLauncher.openFinishPointSearch(this, viewModel.getStartAddress(), true, true)
    }

    /**
     * The view model's route point is updated even to null, but only a non-null point goes on to
     * the order flow host, the pending deep link and the pending dropoff.
     */
    override fun onStartRoutePointChanged(point: RoutePoint?) {
        if (!hasViewModel()) return

        viewModel.setRoutePoint(point)

        point ?: return

        // The mapper's two true flags are fixed for every start point handled here.
        val address = RoutePointToAddressMapper(true, true).map(point)

        this.findOrderFlowHost()?.state()?.setStartPoint(address)

        // A deep link that arrived before any start point existed (onDeepLinkPending) is replayed
        // now with the activity's intent, and its flag is cleared first so it runs once.
        if (viewModel.hasPendingDeepLink()) {
            viewModel.setPendingDeepLink(false)
            deepLinkingManager.handleIntent(intent)
        }

        // This runs after the deep link step, so a pending dropoff from selectPickupForDropoff or
        // setDropoffAddress is combined with the new start address and then cleared.
        if (viewModel.getPendingDropoffPoint() != null) {
            deepLinkingManager.buildRoute(address, viewModel.getPendingDropoffPoint())
            viewModel.setPendingDropoffPoint(null)
        }
    }

    override fun openUrl(url: String) {
        mainHandler.postDelayed({ ActivityNavigator.openUrl(this, url) }, 50L)
    }

    /**
     * Calls that arrive before the view model exists are dropped; getMapState reads back the value
     * stored here.
     */
    override fun onMapStateChanged(mapState: MapState) {
        if (hasViewModel()) {
            viewModel.setMapState(mapState)
        }
    }

    /**
     * Only the first two addresses are used, as start and destination; fewer than two does
     * nothing.
     */
    override fun onRouteSelected(addresses: List<UIAddress>) {
        if (addresses.size < 2) {
            return
        }

        val source = addresses[0]
        val destination = addresses[1]

        // A stub destination means no real route, so the map only focuses on the source.
        if (destination.addressType == UIAddress.AddressType.EMPTY_STUB_ADDRESS_TYPE) {
            mapFragment.focusOnAddress(source)
            return
        }

        // With no started flow, a new draft is built, the route markers are placed, and the flow
        // starts after 1500 ms while progress is shown. With a flow running, its order request
        // takes the new pickup and dropoff instead.
        if (findActiveOrderFlow() == null) {
            val builderData = buildOrderRequest(source, destination)

            showProgress()
            viewModel.getPendingRoute()?.let { placer ->
                placer.placeStart(source)
                placer.placeDestination(destination)
            }

            // startRouteOrderFlow hides the progress shown above before starting the flow.
            mainHandler.postDelayed({ startRouteOrderFlow(builderData) }, 1500L)
        } else {
            viewModel.getOrderRequestEntity()?.let { presenter ->
                presenter.setPickupAddress(source)
                presenter.setDropoffAddress(destination)
            }
            applyDefaultMapState()
        }
        // The pending dropoff is cleared only on these two paths; the early returns leave it in
        // place.
        viewModel.setPendingDropoffPoint(null)
    }

    /**
     * Promo content opens after a 500 ms delay, longer than the other posted openings.
     */
    override fun openPromo(promo: String) {
        mainHandler.postDelayed({ ActivityNavigator.openPromo(this, promo) }, 500L)
    }

    override fun onRestrictedPickupSectorSelected(
        restrictedPickupSector: RestrictedPickupSector,
        selectedByPinRestrictedPickupSectorPoint: RestrictedPickupSectorPoint
    ) {
        // The map fragment is attached to the home screen before the sector is drawn on it.
        findHomeFragment()?.apply {
            attachMap(mapFragment)
            showRestrictedPickupSector(restrictedPickupSector, selectedByPinRestrictedPickupSectorPoint)
        }
    }

    /**
     * An unavailable product only shows an alert with its title and description. Otherwise the
     * product is stored and then routed: ride car classes to the home screen, external products to
     * their own screen, and all others to finish point selection.
     */
    override fun onProductSelected(product: ProductItem) {
        if (!product.availability.isAvailable) {
            showProductUnavailable(product.availability.title, product.description)
            return
        }

        val uiProduct = toUiProduct(product)
        viewModel.setSelectedProduct(uiProduct)

        when {
            isRideCarClass(product) -> findHomeFragment()?.selectCarClass(uiProduct as UIRideCarClass)
            isExternalProduct(product) -> Launcher.openProductScreen(this, uiProduct)
            else -> orderFlowHostNavigator.navigate(
                "SELECT_SELECT_FINISH_ROUTE_POINT",
                true,
                product = uiProduct as UIRideCarClass
            )
        }
    }

    /**
     * A post with null data opens nothing. openStory then shows it after a further 1500 ms, and
     * errors go to the default handler.
     */
    override fun onStoryLinkClick(id: String, url: String) {
        val disposable = viewModel.getStoryPost(id)
            .subscribe({ storiesWrapper ->
                val post = storiesWrapper.data
                post?.let(::openStory)
            }, ::defaultErrorHandle)
        addToDisposables(disposable)
    }

    // StoriesHost: what a story's link opens (DeeplinkHandler), as the main screen opens it.
    override val uiAddress: UIAddress? get() = getCurrentAddress()
    /**
     * An Empty map state gives an Empty home state; any other map state counts as Expanded.
     */
    override val route: HomeScreenState get() = if (getMapState() == MapState.Empty) HomeScreenState.Empty else HomeScreenState.Expanded
    override fun openPromocode(promocode: String) = ActivityNavigator.openAddPromo(this, promocode)
    override fun openOrderStatus(orderUid: String, action: OrderAction?, orderSystem: OrderSystem) = openOrderDetails(orderUid, action, orderSystem)
    override fun openShare(shareUid: String) = openSharedOrder(shareUid)
    override fun openCallbackUrl(url: String) = openUrl(url)
    override fun openPromoContent(contentId: String) = openPromo(contentId)
    override fun openStory(storiesCardId: String, url: String) = onStoryLinkClick(storiesCardId, url)
    /**
     * Orders opened from these links are marked as coming from a push.
     */
    override fun openOrderByUid(orderUid: String) = openActiveOrder(orderUid, fromPush = true)
    override fun openDonateScreen() = ActivityNavigator.openDonation(this)
    override fun openOrdersScreen() = ActivityNavigator.openOrdersHistory(this)
    override fun openPromocodesScreen() = openBonuses()
    override fun openReferralScreen() = openInviteFriend()
    override fun startSettingsProfile() = Launcher.openProfile(this)
    override fun showEmptyAddressError() = showMessage(R.string.pickup_hint_address_unknown_title)
    override fun setPickupAddress(address: RoutePointShort) = viewModel.setRoutePoint(address)
    /**
     * The dropoff is built from the point's name and coordinates only and stays pending until a
     * start point is known.
     */
    override fun setDropoffAddress(address: RoutePointShort) =
        viewModel.setPendingDropoffPoint(DropoffPoint(UIAddress(address.addressName, uiData = UIAddress.UIExtra(lat = address.lat, lng = address.lng))))
    override fun startCreateOrderFlowFromDeeplinking(addresses: List<UIAddress>) = onRouteSelected(addresses)

    /**
     * A signed-in user switches only when a second account exists, carrying the intent's URI in
     * the extras; a signed-in user without one gets no action, and a signed-out user goes to
     * sign-in.
     */
    override fun onSwitchAccountClick() {
        if (viewModel.isUserAuthorized()) {
            if (viewModel.hasSecondAccount()) {
                switchAccount(Bundle().putDeeplinkUri(intent.data))
            }
        } else {
            ActivityNavigator.openAuth(this)
        }
    }

    /**
     * With a second account the switch runs without extras, so switchAccount restarts the app.
     * Otherwise the second-account login opens for signed-in users, and plain login opens for the
     * rest.
     */
    override fun onCorporateAccountClick() {
        viewModel.logSidebarEvent("Sidebar Corporate Account Icon Tap")

        if (viewModel.hasSecondAccount()) {
            switchAccount()
        } else {
            viewModel.logSidebarEvent("SecondAccountLogin")

            if (viewModel.isUserAuthorized()) {
                Launcher.openSecondAccountLogin(this)
            } else {
                Launcher.openLoginScreen(this)
            }
        }
    }

    private fun restoreLaunchState(savedInstanceState: Bundle?) {
        // The callback is set before any intent reaches the deep link handler, so its results can
        // come back to this activity.
        deepLinkingManager.setCallback(this)

        // A restored state or a deep link path means the active order should not be opened automatically
        val restoredState: Any? = savedInstanceState?.getFirstLaunch() ?: intent.getPath()
        // Example: a fresh launch without a path whose intent asks for the active order gives
        // true, while any saved state or a deep link path gives false.
        needShowActiveOrder = restoredState == null && intent.isNeedShowActiveOrder()
    }

    /**
     * Opening a push passes its deep link to the same handler used for intents.
     */
    private fun observePushDeepLinks() {
        infobipPushActionsWrapper.onInfobipPushOpen = { deeplink ->
            deepLinkingManager.handleDeeplink(deeplink)
        }
    }

    private fun initMapFragment() {
        // A fragment of another type in that container makes the cast throw.
        val fragment = supportFragmentManager.findFragmentById(R.id.flowMap)
        mapFragment = fragment as EvrivelMapFragment
    }

    /**
     * One FlowHostNavigator instance is created for each interface, and each is returned by its
     * own provide method.
     */
    private fun initNavigators() {
        orderFlowHostNavigator = FlowHostNavigator(this)
        deliveryOrderFlowHostNavigator = FlowHostNavigator(this)
    }

    private fun isMainScreenOnTop(): Boolean {
        return supportFragmentManager.findFragmentById(R.id.flFlowContainer) is HomeFragment
    }

    private fun isFlowContainerEmpty(): Boolean = supportFragmentManager.findFragmentById(R.id.flFlowContainer) == null

    /**
     * Reads the fragment manager's current back stack entry count.
     */
    private fun isBackStackEmpty(): Boolean = supportFragmentManager.backStackEntryCount == 0

    private fun detachDeepLinking() {
        deepLinkingManager.dispose()
    }

    /**
     * The holiday graphics follow the view model's decision; this is called each time the sidebar
     * items load.
     */
    private fun tryShowNewYearOverlayForSidebarMenu() {
        setNewYearGraphicsVisible(viewModel.shouldShowHoliday())
    }

    /**
     * A start point selection takes its address from the intent, which must hold one; any other
     * case uses the view model's start address, which may be null.
     */
    private fun getStartAddress(intent: Intent): UIAddress? {
        return if (intent.isStartPointSelection()) {
            intent.getStateFromBundle()!!
        } else {
            viewModel.getStartAddress()
        }
    }

    /**
     * A repeated request takes priority and gets a fresh payment method from the current selection
     * and the request's city. Without a request, an "ORDER_UID" extra opens that order, using the
     * intent's order system or RIDE when none is given.
     */
    private fun handleRepeatOrderResult(intent: Intent?) {
        val orderRequest = intent?.getParcelableExtra<UIOrderRequest>("ORDER_REQUEST")
        val orderSystem: OrderSystem = intent?.getOrderSystem() ?: OrderSystem.RIDE
        val orderUid = intent?.getStringExtra("ORDER_UID")

        if (orderRequest != null) {
            val builderData = orderRequest.copy(
                paymentMethod = viewModel.getPaymentMethod(paymentHandler.getSelectedPayment(), orderRequest.city)
            )
            startOrderFlow(builderData, isFrontActivity = true)
        } else if (orderUid != null) {
            openActiveOrder(orderUid, orderSystem = orderSystem)
        }
    }

    /**
     * When no start address is known yet, it is fetched first and the flow continues in the
     * subscription; a failed fetch is shown and logged.
     */
    private fun handleCreateOrderIntent(intent: Intent) {
        val startAddress = getStartAddress(intent)
        if (startAddress == null) {
            val disposable = viewModel
                .getStartRoutePointAddress()
                .subscribe({ handleStartCreateOrderFlow(intent, it) }, this::handleError)
            addToDisposables(disposable)
        } else {
            handleStartCreateOrderFlow(intent, startAddress)
        }
    }

    /**
     * The work is posted to the map container's view, so it runs after the current message.
     * Example: a route selection that is not a start point selection starts the flow from the
     * given start to the intent's address.
     */
    private fun handleStartCreateOrderFlow(data: Intent, address: UIAddress) {
        findViewById<FrameLayout>(R.id.flFlowMapContainer).post {
            val routeAddress = getRouteAddress(data)
            val product = viewModel.getSelectedProduct()

            if (data.isRouteSelection()) {
                // Choosing a start point finishes a pending dropoff route if one waits; otherwise
                // it only becomes the start address and the map moves there.
                if (data.isStartPointSelection()) {
                    if (viewModel.getPendingDropoffPoint() != null) {
                        deepLinkingManager.buildRoute(address, viewModel.getPendingDropoffPoint())
                        viewModel.setPendingDropoffPoint(null)
                    } else {
                        viewModel.setStartAddress(address)
                        mapFragment.moveToStartAddress(address)
                    }
                } else {
                    startOrderFlowWithRoute(address, routeAddress, product)
                }
            } else {
                // Outside route selection, a start point selection gets the around-town
                // placeholder as its finish from getRouteAddress.
                startOrderFlowWithRoute(address, routeAddress, product)
            }
        }
    }

    /**
     * New-flow intents start a flow and others apply their address. The intent is marked handled
     * on both paths, even when it held no address.
     */
    private fun handlePickedAddress(intent: Intent) {
        if (intent.isNewOrderFlow()) {
            handleCreateOrderIntent(intent)
        } else {
            intent.getStateFromBundle()?.let {
                applyPickedAddress(it, intent)
            }
        }

        intent.putResultAlreadyHandled(true)
    }

    /**
     * Only the first present value acts: a non-blank uid opens the active order, then an order id
     * opens that order, then an external id opens the delivery rating. Example: a blank uid of
     * spaces with order id "42" opens order 42.
     */
    private fun handleOrderExtras(intent: Intent?) {
        val orderUid = intent?.getOrderUid()
        val orderId = intent?.getOrderId()
        val externalOrderId = intent?.getExternalOrderId()
        val openAction: OrderAction? = intent?.getOrderAction()
        val fromPush = intent?.isFromPush() ?: false

        when {
            !orderUid.isNullOrBlank() -> openActiveOrder(orderUid, openAction, fromPush)
            !orderId.isNullOrEmpty() -> Launcher.openOrderById(this, orderId)
            !externalOrderId.isNullOrEmpty() -> Launcher.openRateDelivery(this, externalOrderId)
        }
    }

    /**
     * Only a ride active order screen found by its tag takes the comment.
     */
    private fun updateActiveOrderComment(comment: String?) {
        (findActiveOrderScreen() as? ActiveOrderFragment)?.updateComment(comment)
    }

    private fun clearFlowBackStack() {
        supportFragmentManager.clearBackStack()
    }

    /**
     * Request codes 6, 7, 11, 12, 18 and 19 each map to one action; any other code is ignored.
     */
    private fun handleFlowResult(requestCode: Int, data: Intent?) {
        when (requestCode) {
            6 -> handleRepeatOrderResult(data)
            7 -> refreshMainScreenProducts()
            11 -> loadLocalUser()
            12 -> resetAndReload()
            18 -> updateActiveOrderComment(data?.getOrderComment())
            19 -> clearFlowBackStack()
        }
    }

    /**
     * Only request 100 with a start point selection resets the map state; other results during a
     * flow are ignored.
     */
    private fun handleOrderFlowResult(requestCode: Int, data: Intent?) {
        if (requestCode == 100 && data != null && data.isStartPointSelection()) {
            applyDefaultMapState()
        }
    }

    /**
     * The request code and the activity go to the payment handler inside a FlowResultHandler.
     */
    private fun handlePaymentResult(data: Intent?, requestCode: Int) {
        PaymentResultHandler.handlePaymentData(
            data,
            FlowResultHandler(
                requestCode,
                this,
            )
        )
    }

    /**
     * The press counts as handled only when the top fragment is a BackPressHandler whose
     * canHandleBackPress is true; any other top fragment gives false.
     */
    private fun handleBackPressInFragment(): Boolean {
        val currentTopFragment = supportFragmentManager.findFragmentById(R.id.flFlowContainer)

        return (currentTopFragment as? BackPressHandler)?.let {
            when (it.canHandleBackPress()) {
                true -> {
                    it.handleBackPress()
                    true
                }
                false -> false
            }
        } ?: false
    }

    /**
     * Reads only the cached user, with no remote call, for the sidebar after a restore.
     */
    private fun loadLocalUser() {
        val disposable = viewModel
            .getMeLocalOnly()
            .subscribe(this::setUserInSideBar, this::showError)
        addToDisposables(disposable)
    }

    /**
     * Both loadLocalUser and onMeLoaded end here, and each call also starts observing payment
     * methods.
     */
    private fun setUserInSideBar(user: User) {
        sidebarHelper.setUser(user, viewModel.hasSecondAccount())
        observeActivePaymentMethods()
    }

    /**
     * The observation is tied to the activity's lifecycle. Each change refreshes the payment
     * handler and reloads the sidebar items.
     */
    private fun observeActivePaymentMethods() {
        viewModel.getActivePaymentMethods().observe(this) {
            paymentHandler.refresh()
            loadSidebarItems()
        }
    }

    /**
     * A null throwable is ignored; otherwise it is shown and also sent to the crash logger.
     */
    private fun handleError(throwable: Throwable?) {
        if (throwable != null) {
            showError(throwable)
            CrashlyticsLogger.logError(throwable)
        }
    }

    /**
     * Any failure of the ride lookup, not only a missing ride, passes the same uid, action and
     * push flag to the delivery lookup; only that second lookup's error reaches the user.
     */
    private fun getRideHailingActiveOrder(
        orderUid: String,
        action: OrderAction?,
        fromPush: Boolean,
    ) {
        val disposable = viewModel
            .getRideHailingActiveOrder(orderUid)
            .ioToMainSingle()
            .subscribe(
                { showActiveOrderIfExist(it, orderUid, action, fromPush) },
                // Temporary solution until notification
                // service won't start sending `order_type` property in push notification data
                { getDeliveryActiveOrder(orderUid, action, fromPush) }
            )
        addToDisposables(disposable)
    }

    private fun getDeliveryActiveOrder(
        orderUid: String,
        action: OrderAction?,
        fromPush: Boolean,
    ) {
        // The result is delivered on the main thread; a null order opens nothing, and an error is
        // shown.
        val disposable = viewModel
            .getDeliveryActiveOrder(orderUid)
            .ioToMainSingle()
            .subscribe(
                { showDeliveryActiveOrderIfExist(it, orderUid, action, fromPush) },
                this::showError
            )
        addToDisposables(disposable)
    }

    /**
     * The extras are merged into the activity's own intent, since apply changes that object. The
     * initial launch resets the flow, opens ordered screens and records the source, while later
     * reloads from switchAccount and resetAndReload only refresh the map.
     */
    private fun loadLaunchData(isInitialLaunch: Boolean = false, additionalExtras: Bundle = Bundle()) {
        val launchIntent = intent.apply {
            putExtras(additionalExtras)
        }

        // Only reloads that are not the initial launch are reported as changed by the user.
        loadMe(changedByUser = !isInitialLaunch)

        if (isInitialLaunch) {
            resetFlow()
            handleOrderExtras(launchIntent)
            applyIntentSource(launchIntent)
        } else {
            mapFragment.refreshMap()
        }

        // Both paths end by passing the merged intent to the deep link handler and then clearing
        // the handled extras.
        deepLinkingManager.handleIntent(launchIntent)
        intent?.clearHandledExtras()
    }

    private fun loadMe(changedByUser: Boolean) {
        val disposable = viewModel
            .prepareLaunchApp(changedByUser)
            .subscribe(this::onMeLoaded, this::handleCriticalError)
        addToDisposables(disposable)
    }

    private fun onMeLoaded(user: User?) {
        // A null user counts as not a business user. Active orders still load and the registration
        // service still starts; only the sidebar, home and map updates need a user.
        viewModel.setBusinessUser(user != null && user.corporate)
        viewModel.onUserLoaded()
        findHomeFragment()?.onUserReloaded()

        loadActiveOrders()
        RegistrationIntentService.start(this)

        if (user != null) {
            setUserInSideBar(user)
            findHomeFragment()?.onMeLoaded(user)
            mapFragment.onUserLoaded(user)
        }
    }

    private fun loadActiveOrders() {
        val disposable = viewModel
            .getActiveOrdersRemote()
            .subscribe(::onActiveOrdersLoaded, ::showError)
        addToDisposables(disposable)
    }

    /**
     * The list always reaches the view model. At most one automatic opening happens per launch,
     * and only for exactly one order that is not completed. Example: two active orders open
     * nothing and still clear the flag.
     */
    private fun onActiveOrdersLoaded(activeOrders: List<ActiveOrderItem>) {
        updateActiveOrders(activeOrders)

        if (needShowActiveOrder && viewModel.canAutoOpenActiveOrder()) {
            needShowActiveOrder = false

            if (activeOrders.size == 1 && !activeOrders[0].isCompletedOrder) {
                supportFragmentManager.applyOrderSystemFragmentTransaction(
                    activeOrders[0].orderUid,
                    orderSystem = activeOrders[0].orderSystem
                )
            }
        }
    }

    private fun updateActiveOrders(items: List<ActiveOrderItem>) {
        viewModel.notifyActiveOrders(items)
    }

    /**
     * A start point selection gets an around-town address named with the localized orders string;
     * any other case takes the address in the intent, which must be present.
     */
    private fun getRouteAddress(intent: Intent): UIAddress {
        return if (intent.isStartPointSelection()) {
            UIAddress.aroundTownAddress(this.getLocalizedString(R.string.orders_city))
        } else {
            intent.getStateFromBundle()!!
        }
    }

    private fun closeSidebar() {
        findViewById<DrawerLayout>(R.id.dlFlowDrawer).closeDrawer(GravityCompat.START)
    }

    private fun observeBackStack() {
        supportFragmentManager.addOnBackStackChangedListener(
            FragmentManager.OnBackStackChangedListener {
                // The sidebar is unlocked and the map status bar applied only while HomeFragment
                // is on top of the flow container.
                val isMainScreen = isMainScreenOnTop()
                updateSidebarState(isMainScreen)
                updateStatusBar(isMainScreen)
            }
        )
    }

    /**
     * Looks the fragment up by the literal tag "ActiveOrderChangePaymentFragment" and returns null
     * for a missing fragment or one of another type.
     */
    fun changePaymentFragment(): ActiveOrderChangePaymentFragment? {
        return supportFragmentManager.findFragmentByTag("ActiveOrderChangePaymentFragment") as? ActiveOrderChangePaymentFragment
    }

    private fun findDeliveryActiveOrderFragment(): DeliveryActiveOrderFragment? {
        // Works only for fragments added under the class's simple name as tag.
        return supportFragmentManager.findFragmentByTag(DeliveryActiveOrderFragment::class.java.simpleName) as? DeliveryActiveOrderFragment
    }

    /**
     * The same tag as findCreateOrderFlowHost, viewed through the interactor interface.
     */
    fun findOrderFlowInteractor(): OrderFlowInteractor? {
        return supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as? OrderFlowInteractor
    }

    private fun findCreateOrderFlowHost(): CreateOrderFlowHostFragment? {
        return supportFragmentManager.findFragmentByTag("createOrderFlowHostFragment") as? CreateOrderFlowHostFragment
    }

    // Returns the order creation flow that is currently shown, if it has been started
    private fun findActiveOrderFlow(): BaseOrderFlowFragment<*, *>? {
        // Tags are checked in a fixed order: ride, delivery, superapp. The first tag found
        // decides, so a ride host that is present but not started returns null without looking at
        // the other two. CreateOrderFlowHostFragment and CreateSuperappOrderFlowHostFragment alias
        // the same class and differ only in tag.
        val createOrderFlow = supportFragmentManager
            .findFragmentByTag("createOrderFlowHostFragment") as? CreateOrderFlowHostFragment
        if (createOrderFlow != null) {
            return if (createOrderFlow.isFlowStarted()) createOrderFlow else null
        }

        val deliveryOrderFlow = supportFragmentManager
            .findFragmentByTag("createDeliveryOrderFlowHostFragment") as? CreateDeliveryOrderFlowHostFragment
        if (deliveryOrderFlow != null) {
            return if (deliveryOrderFlow.isFlowStarted()) deliveryOrderFlow else null
        }

        val superappOrderFlow = supportFragmentManager
            .findFragmentByTag("createSuperappOrderFlowHostFragment") as? CreateSuperappOrderFlowHostFragment
        if (superappOrderFlow != null) {
            return if (superappOrderFlow.isFlowStarted()) superappOrderFlow else null
        }

        return null
    }

    private fun findHomeFragment(): HomeFragment? {
        // Depends on HomeFragment being added with its simple class name as tag.
        return supportFragmentManager.findFragmentByTag(HomeFragment::class.java.simpleName) as? HomeFragment
    }

    private fun getDefaultMapState(): MapState? {
        // A delivery product gives the delivery default, and every other case, null included,
        // gives the ride default, so no branch yields null.
        return when (viewModel.getSelectedProduct()) {
            is DeliveryUICarClass -> DeliveryMapState.Default
            is UIRideCarClass -> RideMapState.Default
            else -> RideMapState.Default
        }
    }

    private fun onCityChanged() {
        // The main screen is reopened after a city change.
        ActivityNavigator.openMain(this, true)
    }

    fun callSupport() {
        viewModel.logSidebarEvent("Sidebar Call Support")
        Launcher.callSupport(this, AboutScreen.DISPATCHER)
    }

    /**
     * The start comes from the view model, and the list position is tracked with the chosen
     * address.
     */
    private fun startOrderFromRecent(address: UIAddress, position: Int) {
        val builderData = buildOrderRequest(viewModel.getStartAddress(), address)
        viewModel.trackDropOffSelected(address, position)
        startOrderFlow(builderData, isFrontActivity = true)
    }

    /**
     * Run after the delay in onRouteSelected; it hides the progress shown there before starting.
     */
    private fun startRouteOrderFlow(builderData: OrderDraft) {
        hideProgress()
        startOrderFlow(builderData, isFrontActivity = true)
    }

    /**
     * The payment method is picked from the current selection and the destination's city id; the
     * product is null by default.
     */
    private fun buildOrderRequest(
        start: UIAddress?,
        finish: UIAddress,
        product: UIProduct? = null
    ): OrderDraft {
        return OrderRequestBuilder(product).build(
            start,
            finish,
            viewModel.getPaymentMethod(paymentHandler.getSelectedPayment(), finish.cityId)
        )
    }

    private fun orCurrentAddress(address: UIAddress?): UIAddress? {
        return address ?: viewModel.getStartAddress()
    }

    /**
     * A null start falls back to the view model's start address. Whether the start point may still
     * be picked depends on the product.
     */
    private fun startOrderFlowWithRoute(start: UIAddress?, finish: UIAddress, product: UIProduct?) {
        postponeEnterTransition()
        startOrderFlow(
            builderData = buildOrderRequest(orCurrentAddress(start), finish, product),
            isFrontActivity = true,
            isAllowStartRoutePointSelection = isStartPointSelectionAllowed(product)
        )
    }

    /**
     * After the flow starts, the map takes the default state for the current product. When start
     * point selection is allowed and the draft is a UIOrderRequest, its car class is also selected
     * on the home screen.
     */
    private fun startOrderFlow(
        builderData: OrderDraft,
        isFrontActivity: Boolean = false,
        forceRecreateFlow: Boolean = false,
        isAllowStartRoutePointSelection: Boolean = false
    ) {
        supportFragmentManager.startCreateOrderFlow(
            builderData,
            isFrontActivity,
            forceRecreateFlow,
            isAllowStartRoutePointSelection
        )
        applyDefaultMapState()
        if (isAllowStartRoutePointSelection) {
            (builderData as? UIOrderRequest)?.let(::applySelectedProduct)
        }
    }

    private fun applySelectedProduct(builderData: UIOrderRequest) {
        // Only a "driver" class that is a ride car class reaches the home screen; "delivery" and
        // any other type do nothing.
        when (builderData.carClass?.carClassType) {
            "driver" -> {
                (builderData.carClass as? UIRideCarClass)?.let { carClass ->
                    findHomeFragment()?.selectCarClass(carClass)
                }
            }
            "delivery" -> Unit
        }
    }

    override fun openSharedOrder(sharedOrderId: String) {
        // Fetched as a shared trip; an error is shown.
        val disposable = viewModel
            .getOrderDetails(
                uid = sharedOrderId,
                isSharedTrip = true
            )
            .subscribe(::handleSharedOrderDetails, ::showError)
        addToDisposables(disposable)
    }

    private fun handleSharedOrderDetails(orderDetails: OrderDetails) {
        // An active shared order opens for review, and a finished one opens its details screen.
        if (orderDetails.isActive()) {
            openActiveOrderForReview(orderUid = orderDetails.uid, orderSystem = orderDetails.orderSystem)
        } else {
            ActivityNavigator.openOrderDetails(this, orderDetails)
        }
    }

    private fun openActiveOrderForReview(orderUid: String, orderSystem: OrderSystem) {
        // An existing screen for that order system is reused with openReview set; otherwise a
        // rating transaction waits until the activity is resumed.
        val activeOrderScreen = findActiveOrderScreen(orderSystem)
        when (activeOrderScreen) {
            is ActiveOrderScreen -> activeOrderScreen.showOrder(orderUid, openReview = true, fromPush = false)
            else -> runWhenResumed {
                supportFragmentManager.applyOrderSystemFragmentTransaction(
                    orderUid = orderUid,
                    isRateOrder = true,
                    orderSystem = orderSystem,
                )
            }
        }
    }

    /**
     * DELIVERY uses the delivery fragment's tag, and every other system, the default RIDE
     * included, uses the ride fragment's tag.
     */
    private fun findActiveOrderScreen(orderSystem: OrderSystem = OrderSystem.RIDE): ActiveOrderScreen? {
        return when (orderSystem) {
            OrderSystem.DELIVERY -> findDeliveryActiveOrderFragment()
            else -> supportFragmentManager.findFragmentByTag(ActiveOrderFragment::class.java.simpleName) as? ActiveOrderFragment
        }
    }

    /**
     * Details are fetched with the given order system. startOrderDetails opens only active orders,
     * so details of a finished order do nothing here.
     */
    override fun openOrderDetails(orderUid: String, action: OrderAction?, orderSystem: OrderSystem) {
        val disposable = viewModel
            .getOrderDetails(uid = orderUid, isSharedTrip = false, orderSystem)
            .subscribe(
                { orderDetails ->
                    startOrderDetails(orderDetails, action, orderSystem)
                },
                ::showError
            )
        addToDisposables(disposable)
    }

    private fun startOrderDetails(orderDetails: OrderDetails, action: OrderAction?, orderSystem: OrderSystem) {
        if (orderDetails.isActive()) {
            openActiveOrder(orderDetails.uid, action, orderSystem = orderSystem)
        }
    }

    private fun openActiveOrder(
        orderUid: String,
        action: OrderAction? = null,
        fromPush: Boolean = false,
        orderSystem: OrderSystem = OrderSystem.RIDE
    ) {
        // RIDE is the default, and a failed ride lookup still tries delivery.
        when (orderSystem) {
            OrderSystem.DELIVERY -> getDeliveryActiveOrder(orderUid, action, fromPush)
            else -> getRideHailingActiveOrder(orderUid, action, fromPush)
        }
    }

    private fun showActiveOrderIfExist(
        order: RideHailingActiveOrder?,
        orderUid: String,
        action: OrderAction?,
        fromPush: Boolean
    ) {
        // A null order opens nothing.
        order ?: return

        val activeOrderScreen = findActiveOrderScreen()
        // An existing ride screen is reused through showOrder; otherwise the transaction waits
        // until the activity is resumed.
        when (activeOrderScreen) {
            is ActiveOrderScreen -> activeOrderScreen.showOrder(orderUid, action = action, fromPush = fromPush)
            else -> runWhenResumed { supportFragmentManager.applyOrderSystemFragmentTransaction(orderUid, action) }
        }
    }

    private fun showDeliveryActiveOrderIfExist(
        order: DeliveryActiveOrder?,
        orderUid: String,
        action: OrderAction?,
        fromPush: Boolean
    ) {
        order ?: return

        // Same as the ride path, but with the delivery fragment's tag and the DELIVERY order
        // system.
        val activeOrderScreen = findDeliveryActiveOrderFragment()
        when (activeOrderScreen) {
            is ActiveOrderScreen -> activeOrderScreen.showOrder(orderUid, action = action, fromPush = fromPush)
            else -> runWhenResumed {
                supportFragmentManager.applyOrderSystemFragmentTransaction(
                    orderUid,
                    action,
                    orderSystem = OrderSystem.DELIVERY
                )
            }
        }
    }

    private fun loadOrderAndRateDriver(orderUid: String, rate: Int, orderSystem: OrderSystem) {
        // Progress covers the fetch. On success the order is recorded as rated and the rating
        // screen opens with the given rate.
        val disposable = viewModel
            .getOrderDetails(uid = orderUid, isSharedTrip = false, orderSystem)
            .doOnSubscribe { showProgress() }
            .doFinally { hideProgress() }
            .subscribe(
                { orderDetails ->
                    startRateDriver(rate, orderDetails, orderSystem)
                },
                ::showError
            )
        addToDisposables(disposable)
    }

    private fun startRateDriver(rate: Int, orderDetails: OrderDetails, orderSystem: OrderSystem) {
        viewModel.setRatedOrder(orderDetails.uid)
        Launcher.openRateDriver(this, orderDetails, rate)
    }

    private fun applyDefaultMapState() {
        // getDefaultMapState never returns null here, so the map state is always applied.
        val defaultMapState = getDefaultMapState()
        if (defaultMapState != null) {
            mapFragment.applyMapState(defaultMapState)
        }
    }

    private fun handleDestinationPlace(placeItem: DestinationPlaceItem) {
        // A tag holding an address starts an order from the current start address; any other tag
        // is treated as a favourite slot.
        val address = placeItem.tag
        when (address) {
            is UIAddress -> {
                val builderData = buildOrderRequest(
                    start = viewModel.getStartAddress(),
                    finish = address
                )
                // The arrival is tracked as "Object" for place objects and as "Address" otherwise.
                viewModel.trackArrivalSelected(
                    "Arrival Selected",
                    "Favourites on Main Screen",
                    if (address.isPlaceObject) "Object"
                    else "Address"
                )
                viewModel.setDestination(address)
                startOrderFlow(
                    builderData = builderData,
                    isFrontActivity = true
                )
            }
            else -> handleFavoritePlace(placeItem)
        }
    }

    private fun handleFavoritePlace(placeItem: DestinationPlaceItem) {
        when (placeItem.type) {
            // Types 2 and 3 open the add-favourite screen as "home" or "work"; other types do
            // nothing.
            2 -> ActivityNavigator.openAddFavorite(this, "home")
            3 -> ActivityNavigator.openAddFavorite(this, "work")
        }
    }

    private fun applyPickedAddress(address: UIAddress, intent: Intent) {
        // Applies only when an order request exists. The checks are ordered: a start point
        // selection sets the pickup, and a special address becomes the dropoff even during a
        // finish point selection.
        viewModel.getOrderRequestEntity()?.apply {
            when {
                intent.isStartPointSelection() -> {
                    setPickupAddress(address)
                    viewModel.setStartAddress(address)
                }
                isSpecialAddress(address) -> {
                    setDropoffAddress(address)
                }
                intent.isFinishPointSelection() -> {
                    // Outside that special case, a finish point selection replaces the finish
                    // point instead of setting the dropoff.
                    replaceFinishPoint(address)
                }
                else -> {
                    setDropoffAddress(address)
                }
            }
        }
    }

    private fun observeYearSummary() {
        // The divider and the summary block switch with whether the post has stories, and only a
        // non-empty post is shown on the home screen.
        observeLiveDataNullSafety(viewModel.getYearSummariesLiveData()) { post ->
            val hasItems = post.stories.isNotEmpty()
            setYearSummaryVisible(hasItems)
            if (!hasItems) return@observeLiveDataNullSafety

            findHomeFragment()?.showYearSummary()
        }
    }

    private fun observeDriverButton() {
        // The button's visibility follows the settings, and the click handler, with the current
        // link, is set only when it is visible.
        observeLiveDataNullSafety(viewModel.getDriverButtonSettings()) { driverButtonSettings: DriverButtonSettings ->
            val isVisible = driverButtonSettings.isEvrivelDriverButtonEnabled
            findViewById<Button>(R.id.btnBecomeDriver).visible(isVisible)
            if (isVisible) {
                findViewById<Button>(R.id.btnBecomeDriver).setOnClickListener {
                    Launcher.openBecomeDriver(this, driverButtonSettings.evrivelDriverLink)
                }
            }
        }
    }

    /**
     * The sidebar can be opened only on the main screen.
     */
    private fun updateSidebarState(isMainScreen: Boolean) {
        when {
            isMainScreen -> sidebarHelper.unlockSidebar()
            else -> sidebarHelper.lockSidebar()
        }
    }

    private fun updateStatusBar(isMainScreen: Boolean) {
        when {
            isMainScreen -> applyMapStatusBar(this)
            else -> applyDefaultStatusBar(this)
        }
    }

    /**
     * The holiday overlay is set before the items are shown; errors are shown and logged.
     */
    private fun loadSidebarItems() {
        val disposable = viewModel
            .loadSidebarItems()
            .subscribe(
                { menuItems ->
                    tryShowNewYearOverlayForSidebarMenu()
                    sidebarHelper.showSidebarItems(menuItems)
                },
                this::handleError
            )
        addToDisposables(disposable)
    }

    private fun refreshMainScreenProducts() {
        findHomeFragment()?.refreshProducts()
    }

    /**
     * The drawer closes first. After the switch, empty extras restart the app without auto-opening
     * an order, while non-empty extras reload the launch data in place.
     */
    private fun switchAccount(extras: Bundle = Bundle()) {
        findViewById<DrawerLayout>(R.id.dlFlowDrawer).closeDrawer(GravityCompat.START)
        val disposable = viewModel
            .switchAccount()
            .subscribe(
                {
                    if (extras.isEmpty) {
                        ActivityNavigator.restartApp(this, needShowActiveOrder = false)
                    } else {
                        loadLaunchData(additionalExtras = extras)
                    }
                },
                this::showError
            )
        addToDisposables(disposable)
    }

    /**
     * A one-shot callback: the first HomeFragment created receives the path, and the callback then
     * removes itself. The false flag limits it to this manager's own fragments and leaves out
     * child fragments.
     */
    private fun passDeepLinkPathToMainScreen(deepLinkPath: String?) {
        if (deepLinkPath != null) {
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                        super.onFragmentCreated(fm, f, savedInstanceState)
                        if (f is HomeFragment) {
                            findHomeFragment()?.openDeepLinkPath(deepLinkPath)
                            supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                },
                false
            )
        }
    }

    /**
     * A session start is tracked only when the intent carries a source.
     */
    private fun applyIntentSource(intent: Intent?) {
        if (intent != null) {
            val source = intent.getSource()
            if (source != null) {
                viewModel.trackSessionStart(source)
            }
        }
    }

    /**
     * The view model is reset before the non-initial reload.
     */
    private fun resetAndReload() {
        viewModel.resetState()
        loadLaunchData()
    }

    private fun showProductUnavailable(title: String, message: String) {
        Launcher.Alerts.showUnavailable(this, title, message)
    }

    /**
     * The divider is shown exactly when the summary is hidden.
     */
    private fun setYearSummaryVisible(isVisible: Boolean) {
        findViewById<View>(R.id.vwSidebarDivider).visible(!isVisible)
        findViewById<ConstraintLayout>(R.id.clYearSummary).visible(isVisible)
    }

    private fun setNewYearGraphicsVisible(isVisible: Boolean) {
        findViewById<View>(R.id.vNewYearGraphicsSnowGradient).visible(isVisible)
        findViewById<LottieAnimationView>(R.id.lvNewYearGraphicsSnowAnim).visible(isVisible)
    }

    /**
     * The item's runnable is posted 250 ms later, and the drawer is told to close right away,
     * before that runnable runs.
     */
    private fun handleSidebarItem(item: SidebarItem) {
        mainHandler.postDelayed(SidebarItemClickRunnable(item, this), 250L)
        closeSidebar()
    }

    /**
     * Shown 1500 ms later. Unlike showStoriesPost, no replace flag is passed, so the helper's
     * default applies.
     */
    private fun openStory(post: StoryPost) {
        mainHandler.postDelayed(
            {
                supportFragmentManager.replaceOrAddFragment(
                    fragment = StoriesFragment.newInstance(post),
                    containerId = R.id.flFlowContainer,
                    withTransitions = false,
                )
            },
            1500L
        )
    }

    private fun resetMap() {
        mapFragment.resetMap()
    }

    // The view model forgets the closed flow's start point, as the order flow navigators do when
    // they close a flow, so the next flow does not reuse it.
    private fun notifyFlowClosed() {
        viewModel.setRoutePoint(null)
    }

    /**
     * The stack is cleared, the start point forgotten and the map reset, in that order.
     */
    private fun closeActiveOrder() {
        supportFragmentManager.clearBackStack()
        notifyFlowClosed()
        resetMap()
    }

    override fun onEasterEggClick(easterEgg: Holiday.HomeEasterEgg) {
        // Only image easter eggs open a screen; others do nothing.
        if (easterEgg is Holiday.HomeEasterEgg.ImageEasterEgg) {
            supportFragmentManager.replaceOrAddFragment(
                fragment = FullScreenEasterEggFragment.createInstance(easterEgg),
                containerId = R.id.flFlowContainer,
                withTransitions = false,
            )
        }
    }

    override fun onSummaryClick() {
        // Nothing opens when the view model has no year summary.
        val post = viewModel.getYearSummaries() ?: return
        Launcher.openStoriesPost(this, post)
    }

    /**
     * The product is cleared, so finish point selection starts from the main screen without one.
     */
    override fun openFinishRoutePointSelection(sharedViews: List<View>, rootViewTransitionName: String) {
        viewModel.setSelectedProduct(null)
        orderFlowHostNavigator.navigate("SELECT_SELECT_FINISH_ROUTE_POINT", true, fromMainScreen = true)
    }

    /**
     * After 100 ms the product is cleared and an order starts to the recent address.
     */
    override fun onRecentAddressClick(recent: UIAddress, position: Int) {
        mainHandler.postDelayed(
            {
                viewModel.setSelectedProduct(null)
                startOrderFromRecent(recent, position)
            },
            100L
        )
    }

    override fun resetFlow() {
        if (isBackStackEmpty()) {
            supportFragmentManager.clearBackStack()
        }
    }

    /**
     * After the top screen is popped, an ActiveOrderFragment still on top means a second one was
     * stacked. In that case the home screen is told once it resumes, and everything is then closed
     * through closeActiveOrder.
     */
    fun returnToMainFromActiveOrder() {
        supportFragmentManager.popTopScreen()
        if (supportFragmentManager.findFragmentById(R.id.flFlowContainer) is ActiveOrderFragment) {
            // The true flag makes the callback also see nested fragments; it removes itself after
            // the first HomeFragment resumes.
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                        super.onFragmentResumed(fm, f)
                        if (f is HomeFragment) {
                            f.onReturnedFromActiveOrder()
                            supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
                        }
                    }
                },
                true
            )
            closeActiveOrder()
        }
    }

    override fun setMapState(state: MapState) {
        mapFragment.applyMapState(state)
    }

    /** The rated order stands completed on the map behind its rating. */
    override fun setRatingTarget(target: ServiceProvider) = setState(OrderMapState.Order.Completed(target))

    /**
     * Maps each order map state onto the map's own states. Example: Pending and Searching both
     * show CarSearching, and the three cancel states plus Canceling all show Canceled.
     */
    override fun setState(state: OrderMapState) {
        setMapState(
            when (state) {
                OrderMapState.Empty -> MapState.Empty
                is OrderMapState.Order.Pending, is OrderMapState.Order.Searching -> MapState.CarSearching
                is OrderMapState.Order.Accepted -> MapState.CarFound
                is OrderMapState.Order.Arrived -> MapState.Arrived
                is OrderMapState.Order.Running -> MapState.Running
                is OrderMapState.Order.Completed -> MapState.Completed
                is OrderMapState.Order.Canceled, is OrderMapState.Order.CanceledBySystem,
                is OrderMapState.Order.CanceledByDriver, OrderMapState.Canceling -> MapState.Canceled
            }
        )
    }

    override fun resetState() {
        resetMap()
    }

    /**
     * Touches go straight to the map fragment, which returns whether it consumed them.
     */
    override fun dispatchTouch(event: MotionEvent): Boolean = handleTouchEvent(event)

    /**
     * Centering on the route and centering on the driver both reset the camera.
     */
    override fun centerRoute() {
        resetMapCamera()
    }

    override fun centerOnRoute() = centerRoute()

    override fun onRouteCenter() = centerRoute()

    override fun centerDriver() {
        resetMapCamera()
    }

    /**
     * The parameter is the UIOrderRequest from ua.com.renritra.models, not the imported one; only
     * the active order screens are closed.
     */
    override fun returnToOrderEditing(uiOrderRequest: ua.com.renritra.models.UIOrderRequest) {
        supportFragmentManager.closeActiveOrderScreens()
    }

    override fun completeOrder(orderUid: String) {
        showActiveOrderCompleteScreen(supportFragmentManager, orderUid)
    }

    /**
     * Always rated as a RIDE order; the ratingUnknown flag is not read.
     */
    override fun rateCompletedOrder(orderUid: String, rate: Int, ratingUnknown: Boolean) {
        rateDriver(orderUid, rate, OrderSystem.RIDE)
    }

    override fun closeActiveOrderScreens() {
        supportFragmentManager.closeActiveOrderScreens()
    }

    override fun changePrice(orderUid: String, currentPrice: Int) {
        // The currency symbol passed on is empty.
        changePrice(orderUid, currentPrice, "")
    }

    override fun showNotifications(orderUid: String) {
        showActiveOrderNotificationsScreen(supportFragmentManager, orderUid)
    }

    override fun showDefaultMapMode() {
        applyDefaultMapState()
    }

    override fun changePaymentMethod(orderUid: String) {
        changePayment(orderUid)
    }

    /**
     * Only the active order screens are closed; the draft is not used.
     */
    override fun openOrderCreation(orderDraft: OrderDraft) {
        supportFragmentManager.closeActiveOrderScreens()
    }

    override fun openMain() {
        returnToMainFromActiveOrder()
    }

    // A ride or a delivery that ends opens its complete screen (the rating of the order).
    override fun openRating(orderUid: String, orderSystem: OrderSystem) {
        showActiveOrderCompleteScreen(supportFragmentManager, orderUid, orderSystem)
    }

    override fun openOrderEditing(orderUid: String) {
        ActivityNavigator.openOrderOptionsChange(this, orderUid)
    }

    // A delivery order starts again as a new delivery flow from its request, over the closed
    // active order screens.
    override fun restartOrder(orderRequest: DeliveryUIOrderRequest) {
        supportFragmentManager.closeActiveOrderScreens()
        // The tag and back stack name match the delivery tag that findActiveOrderFlow checks.
        // commitAllowingStateLoss lets this run even after the state is saved, at the risk of
        // losing the transaction if that state is restored.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flFlowContainer, DeliveryOrderFlowFragment.newInstance(orderRequest, true), "createDeliveryOrderFlowHostFragment")
            .addToBackStack("createDeliveryOrderFlowHostFragment")
            .commitAllowingStateLoss()
    }

    override fun openOrderHelp(orderUid: String) {
        ActivityNavigator.openFeedback(this, orderUid)
    }

    // The order cards' and rating screen's commands (OrderEventHandler).
    override fun showError(str: String) {
        showMessage(str)
    }

    override fun showOrderEvent(orderRequest: OrderRequest) {
        supportFragmentManager.closeActiveOrderScreens()
    }

    override fun showOrderInfo(str: String, orderSystem: OrderSystem) {
        // The string passed in is used as the order uid.
        openActiveOrder(str, orderSystem = orderSystem)
    }

    override fun showDriverInfo(str: String, i: Int, orderSystem: OrderSystem) {
        rateDriver(str, i, orderSystem)
    }

    /**
     * str, i and str2 are passed on as order uid, price and currency symbol.
     */
    override fun showStatus(str: String, i: Int, str2: String) {
        changePrice(str, i, str2)
    }

    /**
     * The string is treated as an order uid for a payment change.
     */
    override fun showTip(str: String) {
        changePayment(str)
    }

    override fun clearScreen() {
        closeActiveOrderScreens()
    }

    /**
     * Only hides the progress indicator.
     */
    override fun dismissDialog() {
        hideProgress()
    }

    override fun hideOrderInfo() {
        closeActiveOrderScreens()
    }

    override fun openCancelOrder(orderUid: String, orderSystem: OrderSystem) {
        supportFragmentManager.showCancelOrder(orderUid, orderSystem)
    }

    override fun onActiveOrderClick(orderUid: String, orderSystem: OrderSystem) {
        // Unlike the paths that use runWhenResumed, this transaction is applied at once.
        supportFragmentManager.applyOrderSystemFragmentTransaction(orderUid, orderSystem = orderSystem)
    }

    override fun getNotificationViewClasses(): List<Class<out NotificationBroadcastView.NotificationViewModel>> {
        // This screen's notification view classes are added to those of the base class.
        return super.getNotificationViewClasses() + notificationViewClasses()
    }

    fun getMainViewModel(): MainActivityViewModel {
        return viewModel
    }

    override fun openSettings() {
        ActivityNavigator.openSettingsForResult(this)
    }

    override fun onLocationChanged(location: UserLocation) {
        viewModel.updateLocation(location)
    }

    override fun getMapState(): MapState {
        // Returns the last state stored by onMapStateChanged.
        return viewModel.getMapState()
    }

    override fun onDeepLinkPending() {
        // The flag is consumed in onStartRoutePointChanged once a start point exists.
        viewModel.setPendingDeepLink(true)
    }

    override fun showUserLocation() {
        mapFragment.showUserLocation()
    }

    override fun getOrderFlowState(): OrderFlowState? {
        // Null when no HomeFragment is found by its tag.
        return findHomeFragment()?.getOrderFlowState()
    }

    override fun openOrderReceipt(orderUid: String) {
        supportFragmentManager.showOrderReceipt(orderUid)
    }

    override fun openRouteSearch() {
        // Route search opens with no start address.
        AddressSearchLauncher.openRouteSearch(this, null, true, true)
    }

    override fun setUnreadChatsCount(count: Int) {
        sidebarHelper.setUnreadChatsCount(count)
    }

    override fun rateDriver(orderUid: String, rate: Int, orderSystem: OrderSystem) {
        loadOrderAndRateDriver(orderUid, rate, orderSystem)
    }

    override fun provideOrderActions(): OrderActionsListener = orderFlowNavigator

    override fun getOrderFlowListener(): OrderFlowListener = orderFlowNavigator

    override fun provideOrderFlowHostNavigator(): OrderFlowHostNavigator {
        return orderFlowHostNavigator
    }

    /**
     * A restored network triggers nothing here.
     */
    override fun onNetworkRestored() {}

    override fun enableMapGestures() {
        mapFragment.enableGestures()
    }

    override fun openSidebar() {
        findViewById<DrawerLayout>(R.id.dlFlowDrawer).openDrawer(GravityCompat.START)
    }

    // The home screen's navigator: each action goes to the activity's sidebar, launchers and view model.
    override var isNeedShowActiveOrder: Boolean
        get() = needShowActiveOrder
        set(value) {
            // The home screen can turn the auto-open off before the active orders load.
            needShowActiveOrder = value
        }

    override fun showActiveOrder(orderUid: String) = openActiveOrder(orderUid)

    // The home screen's notification cards: an active order's card opens the order, a trip's stars open its rating.
    override fun openActiveOrder(orderUid: String) = openActiveOrder(orderUid, null)

    /**
     * Trip stars are always rated as RIDE orders.
     */
    override fun openRateTrip(orderUid: String, rate: Int) = rateDriver(orderUid, rate, OrderSystem.RIDE)

    override fun updateUnreadEventsCount(unreadEventsCount: Int) = sidebarHelper.setUnreadNewsCount(unreadEventsCount)

    // The promo counter stands among the sidebar items, so they are loaded again.
    override fun updateUnusedPromoCount(unusedPromoCount: Int) = loadSidebarItems()

    override fun openNotificationCenter() = ActivityNavigator.openWhatsNew(this)

    override fun openSideBar() = openSidebar()

    /**
     * The shared views and transition name are not used; the entrance opens for the given start
     * point.
     */
    override fun clickEntrance(
        sharedViews: List<View>,
        rootViewTransitionName: String,
        startRoutePoint: Address2,
        isFromMainScreen: Boolean
    ) = AutocompleteLauncher.clickEntrance(this, startRoutePoint, isFromMainScreen)

    override fun clickFinishDestinationPoint(sharedViews: List<View>, rootViewTransitionName: String) =
        openFinishRoutePointSearch(sharedViews, rootViewTransitionName)

    /**
     * Both start point clicks open with the view model's start address and the same two flags.
     */
    override fun clickStartDestinationPoint(sharedViews: List<View>, rootViewTransitionName: String) =
        AutocompleteLauncher.clickStartDestinationPoint(this, viewModel.getStartAddress(), true, false)

    override fun clickStartDestinationPointNoAddress(sharedViews: List<View>, rootViewTransitionName: String) =
        AutocompleteLauncher.clickStartDestinationPointNoAddress(this, viewModel.getStartAddress(), true, false)

    override fun showCityList() = onCityButtonClick()

    override fun onBookmarkPlaceSelected(destinationPlaceItem: DestinationPlaceItem) =
        onDestinationPlaceClick(destinationPlaceItem)

    /**
     * Going back from an active order is posted 50 ms later.
     */
    override fun onActiveOrderBackClick() {
        mainHandler.postDelayed({ returnToMainFromActiveOrder() }, 50L)
    }

    override fun onRateDriverClick(orderUid: String, rate: Int, orderSystem: OrderSystem) {
        loadOrderAndRateDriver(orderUid, rate, orderSystem)
    }

    override fun getCurrentAddress(): UIAddress? {
        return viewModel.getStartAddress()
    }

    override fun disableMapGestures() {
        mapFragment.disableGestures()
    }

    /**
     * Also reached from the rate-delivery broadcast receiver.
     */
    override fun openRateDelivery(orderUid: String) {
        Launcher.openRateDelivery(this, orderUid)
    }

    override fun onCarClassSelected(carClass: UIRideCarClass) {
        // A car class chosen on home goes straight to finish point selection.
        orderFlowHostNavigator.navigate("SELECT_SELECT_FINISH_ROUTE_POINT", true, product = carClass)
    }

    override fun editIntermediateAndFinishRoutePoints(sharedElement: View) {
        // Does nothing when no order flow host is found.
        this.findOrderFlowHost()?.actions()?.editIntermediateAndFinishRoutePoints(sharedElement)
    }

    override fun clearMapRoute() {
        mapFragment.clearMapRoute()
    }

    override fun setPendingDropoffPoint(dropoffPoint: DropoffPoint) {
        viewModel.setPendingDropoffPoint(dropoffPoint)
    }

    /**
     * Only resets the map; closeActiveOrder also clears the stack and the start point.
     */
    override fun onFlowClosed() {
        resetMap()
    }

    override fun openBonuses() {
        Launcher.openBonuses(this)
    }

    override fun provideDeliveryOrderFlowHostNavigator(): DeliveryOrderFlowHostNavigator {
        return deliveryOrderFlowHostNavigator
    }

    // The side menu's item, avatar, account switch and year summary taps.
    override fun onStateChanged(item: SidebarItem) = onSidebarItemClick(item)

    override fun onShow() = onProfileClick()

    override fun onHide() = onSwitchAccountClick()

    override fun onDismiss() = onSummaryClick()

    override fun onSidebarItemClick(item: SidebarItem) {
        // The item waits until the activity is resumed, and handleSidebarItem then adds its own
        // delay.
        runWhenResumed { handleSidebarItem(item) }
    }

    override fun provideViewModelClass(): Class<MainActivityViewModel> {
        return MainActivityViewModel::class.java
    }

    override fun onClickAddRoutePoint(sharedElement: View) {
        orderFlowHostNavigator.addRoutePoint(sharedElement)
    }

    override fun openSuperappFlow() {
        supportFragmentManager.showSuperappFlow()
    }

    override fun hideMapMarkers() {
        mapFragment.hideMapMarkers()
    }

    override fun setUnreadNewsCount(count: Int) {
        sidebarHelper.setUnreadNewsCount(count)
    }

    override val currentFragment: Fragment? get() {
        // The fragment currently in the flow container, or null when it is empty.
        return supportFragmentManager.findFragmentById(R.id.flFlowContainer)
    }

    override fun selectFinishRoutePoint(sharedElement: View) {
        this.findOrderFlowHost()?.actions()?.selectFinishRoutePoint(sharedElement)
    }

    override fun selectStartRoutePoint(sharedElement: View) {
        this.findOrderFlowHost()?.actions()?.selectStartRoutePoint(sharedElement)
    }

    override fun handleTouchEvent(motionEvent: MotionEvent): Boolean {
        // Returns whatever the map fragment reports for the event.
        return mapFragment.handleTouchEvent(motionEvent)
    }

    override fun openInviteFriend() {
        // Opens the bonuses screen on the invite section.
        Launcher.openBonuses(this, BonusSection.INVITE_FRIEND)
    }

    override fun setMapBottomPadding(bottomPadding: BottomPadding) {
        mapFragment.setMapBottomPadding(bottomPadding)
    }

    /** The order flow's steps give the map's bottom padding as a dimension resource. */
    override fun render(valueProvider: ValueProvider) =
        setMapBottomPadding(BottomPadding(resources.getDimensionPixelSize(valueProvider.provide())))

    /**
     * The order system may be null and is passed to the transaction helper as it is.
     */
    fun showActiveOrderScreen(orderUid: String, orderSystem: OrderSystem?) {
        supportFragmentManager.applyOrderSystemFragmentTransaction(orderUid, orderSystem = orderSystem)
    }

    override fun resetMapCamera() {
        mapFragment.resetCamera()
    }

    override fun openNews(id: String) {
        Launcher.openNews(this, id)
    }

    /**
     * Finishing a flow only resets the map.
     */
    override fun onFlowFinished() {
        onFlowClosed()
    }
}
