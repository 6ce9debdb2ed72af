/*
 * Backs an order history screen. It pages past orders together with trip statistics, builds the
 * DiffUtil result on a worker thread and publishes Loading, Success or Error through LiveData. It
 * also applies active-order data, first from a cached load and then from an update stream, to the
 * loaded orders and emits one changed copy at a time with its index. The list `historyOrders` is
 * shared between worker and main threads under a lock. `selectedOrder` must be assigned before
 * calling remove, report or accident actions.
 */
package ua.com.renritra.screen.sidebar.history

import app.orders.history.ActiveOrderUpdatesMerger
import app.orders.history.ActiveOrdersZipper
import app.orders.history.HistoryOrderUpdate
import app.analytics5.ScreenTracker
import app.analytics5.PropertyEventTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.DiffUtil
import app.analytics5.MapEventTracker
import app.city2.CitySettings
import app.city2.User
import app.home.CitySettingsSource
import app.order4.OrderSystem
import ua.com.renritra.domain.contract.AppLocaleProvider
import app.payment.model.CachePolicy
import app.order.model.DeliveryActiveOrder
import history.HistoryItem
import history.HistoryOrderDiffCallback
import app.history.HistoryOrder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import app.mapper.order.DriverMapper
import app.order.OrderActionExecutor
import app.order.OrderHistoryRemover
import app.order.OrderReportSender
import app.carclass2.OrderDetailsProvider
import app.order.ui2.OrderDetails
import app.resources2.ResourceHelper
import resource.Resource
import app.ride2.HistoryStatisticsProvider
import app.ride2.OrderHistoryLoader
import app.rx.schedulers.ioToMainCompletable
import app.util3.ioToMainFlowable
import app.rx.schedulers.ioToMainSingle
import app.address.StoreLink
import navigation.CityItemsSource
import order.util.matchesUid
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.order.ui.AllActiveOrders
import app.order.ui.OrderUpdate
import app.user.sections.GetCachedCityUseCase
import app.user.sections.UserProvider
import app.mapping.getVehicleAddressLocalized

class OrdersHistoryViewModel(
    private val getHistoryUseCase: OrderHistoryLoader,
    private val getOrderDetailsUseCase: OrderDetailsProvider,
    private val getMeUseCase: UserProvider,
    private val sendOrderReportUseCase: OrderReportSender,
    private val reportAccidentUseCase: OrderActionExecutor,
    private val removeOrderHistoryUseCase: OrderHistoryRemover,
    private val arrivalSelectedEventUseCase: MapEventTracker,
    private val eventUseCase: ScreenTracker,
    private val tripsParamEventUseCase: PropertyEventTracker,
    private val eventParamsUseCase: MapEventTracker,
    private val getSupportSocialNetworksItemsUseCase: CityItemsSource,
    private val getCitySettingsUseCase: CitySettingsSource,
    private val resourceHelper: ResourceHelper,
    private val getTripsStatisticUseCase: HistoryStatisticsProvider,
    private val getCachedCityUseCase: GetCachedCityUseCase,
    private val appLocaleProvider: AppLocaleProvider,
    private val subscribeOrdersUpdatesUseCase: ActiveOrderUpdatesMerger,
    private val getAllActiveOrdersUseCase: ActiveOrdersZipper
) : RiderBaseViewModel() {
    /**
     * Stays null until a `loadMe` call succeeds; failures go to `onError` and leave the previous
     * value.
     */
    var me: User? = null
        private set
    /**
     * Must be set by the screen before `removeOrderHistory`, `reportAccident` or
     * `sendOrderReport`, otherwise reading it throws UninitializedPropertyAccessException.
     */
    lateinit var selectedOrder: HistoryOrder
    /**
     * Accumulates orders from every page since the last refresh. It is appended from the zip on a
     * worker thread and read on the main thread, hence every access takes its monitor.
     */
    private val historyOrders = arrayListOf<HistoryOrder>()

    private val activeOrderLiveData = MutableLiveData<HistoryOrderUpdate>()
    private val historyLiveData = MutableLiveData<Resource<Pair<List<HistoryItem>, DiffUtil.DiffResult>>>()
    /**
     * Taken from the first element of each page result; once false, `reload(false)` stops
     * requesting pages until a refresh resets it.
     */
    var hasMoreItems = true
    /**
     * A value of -1 marks the first page; after each page it holds the third element of the
     * result, which the next request sends.
     */
    private var cursor = -1

    /**
     * The getter is evaluated when `loadHistory` builds its request, so each page uses the cursor
     * stored by the previous page, with a fixed size of 20.
     */
    private val historyParams: OrderHistoryLoader.Param
        get() = OrderHistoryLoader.Param(cursor, 20)

    private val historyOrdersData: LiveData<Resource<Pair<List<HistoryItem>, DiffUtil.DiffResult>>>
        get() = historyLiveData

    private fun loadActiveOrders() {
        addDisposable(
            getAllActiveOrdersUseCase.observeAllOrders(CachePolicy.LOCAL_ONLY)
                .ioToMainSingle()
                .subscribe(::handleActiveOrdersLoaded, ::onError)
        )
    }

    /**
     * The value of `oldList` is what the adapter currently shows; the diff is computed against it,
     * not against `historyOrders`.
     */
    private fun loadHistory(oldList: List<HistoryItem>) {
        // History and statistics are requested together, so a failure of either one fails the
        // whole page and goes to `handleError`.
        addDisposable(
            getHistoryUseCase.loadOrderHistory(historyParams)
                .zipWith(getTripsStatisticUseCase.getHistoryStatistic()) { history, statistic ->
                    hasMoreItems = history.first
                    cursor = history.third
                    synchronized(historyOrders) { historyOrders += history.second }

                    // For example, a page of 20 orders yields 21 items, with the statistics row at
                    // position 0.
                    val historyList = listOf(HistoryItem.StatisticItem(statistic)) + history.second.map { HistoryItem.OrderItem(it) }
                    // The diff runs on the worker thread inside the zip, so the adapter receives a
                    // ready result; the new list always starts with one statistics row, followed
                    // by the orders of every page loaded so far, which the history section merges.
                    calculateDiff(historyList) { oldList }
                }
                .ioToMainSingle()
                .doOnSubscribe { historyLiveData.value = Resource.Loading() }
                .subscribe(::handleLoadHistoryOrdersResult, ::handleError)
        )
    }

    private fun subscribeOrderUpdates() {
        addDisposable(
            subscribeOrdersUpdatesUseCase.observeOrderUpdates()
                .ioToMainFlowable()
                .subscribe(::onActiveOrderUpdateReceived, ::onError)
        )
    }

    /**
     * A delivery order takes precedence; otherwise the ride order is used, and when that is null
     * too, nothing happens.
     */
    private fun handleActiveOrderUpdate(update: OrderUpdate) {
        if (update.deliveryOrder != null) {
            updateHistoryOrderFromSocket(update.deliveryOrder)
        } else {
            updateHistoryOrderFromRide(update.rideHailingOrder)
        }
    }

    /**
     * Ride orders are applied before delivery orders, and each match sets the LiveData separately,
     * so an observer that is inactive at that moment sees only the last value.
     */
    private fun handleActiveOrdersLoaded(all: AllActiveOrders) {
        all.rideHailingOrders.forEach { updateHistoryOrderFromRide(it) }
        all.deliveryOrders.forEach { updateHistoryOrderFromSocket(it) }
    }

    private fun updateHistoryOrderFromSocket(order: DeliveryActiveOrder?) {
        if (order == null) return

        // A snapshot is iterated so worker-thread appends cannot disturb the loop. The `return`
        // inside this inline lambda leaves the whole function, so the first matching order whose
        // status and driver are unchanged ends the scan.
        synchronized(historyOrders) { historyOrders.toList() }.forEachIndexed { index, historyOrder ->
            if (order.UID.matchesUid(historyOrder.id)) {
                // Nothing more to update once the matching order already has this status and driver
                if (historyOrder.status == order.status && historyOrder.driver?.id == order.driver?.uid) return

                // The copy is only emitted; `historyOrders` keeps the original entry, so later
                // comparisons are still made against the loaded values.
                val copy = historyOrder.copy(
                    status = order.status,
                    cancelReason = order.cancelReason,
                    driver = order.driver?.let { DriverMapper().map(it) },
                    vehicle = order.vehicle?.getVehicleAddressLocalized(resourceHelper)
                )
                // The value is set directly because both the active-orders load and the update
                // stream deliver on the main thread; the index points into historyOrders, which counts orders only, so
                // it excludes the statistics row shown first in the list.
                activeOrderLiveData.value = HistoryOrderUpdate(copy, index)
            }
        }
    }

    private fun updateHistoryOrderFromRide(order: RideHailingActiveOrder?) {
        if (order == null) return

        synchronized(historyOrders) { historyOrders.toList() }.forEachIndexed { index, historyOrder ->
            if (order.UID.matchesUid(historyOrder.id)) {
                // Nothing more to update once the matching order already has this status and driver
                if (historyOrder.status == order.status && historyOrder.driver?.id == order.driver?.uid) return

                // This builds the same copy as for deliveries, plus the discount taken from the
                // ride order.
                val copy = historyOrder.copy(
                    status = order.status,
                    cancelReason = order.cancelReason,
                    driver = order.driver?.let { DriverMapper().map(it) },
                    vehicle = order.vehicle?.getVehicleAddressLocalized(resourceHelper),
                    discount = order.discount
                )
                activeOrderLiveData.value = HistoryOrderUpdate(copy, index)
            }
        }
    }

    /**
     * The request runs on the IO scheduler and delivers its result on main; nothing happens until
     * the caller subscribes.
     */
    fun getOrderDetails(uid: String, orderSystem: OrderSystem): Single<OrderDetails> =
        getOrderDetailsUseCase.getOrderDetails2(OrderDetailsProvider.OrderDetailsParam(uid, false, orderSystem = orderSystem))
            .ioToMainSingle()

    /**
     * With `refresh` set, paging restarts at cursor -1 with an empty store. Without it, the next
     * page is fetched only while `hasMoreItems` holds; for example, after a page reports no more
     * items, `reload(false)` returns at once.
     */
    fun reload(refresh: Boolean, oldList: List<HistoryItem> = emptyList()) {
        if (refresh) {
            hasMoreItems = true
            cursor = -1
            synchronized(historyOrders) { historyOrders.clear() }
        }

        if (hasMoreItems.not()) return

        loadHistory(oldList)
    }

    fun loadMe() {
        addDisposable(
            getMeUseCase.getUsers()
                .ioToMainSingle()
                .subscribe(::setMe, ::onError)
        )
    }

    /**
     * This and the next two actions build their parameters from `selectedOrder` at call time and
     * return cold Completables switched to main.
     */
    fun removeOrderHistory(): Completable =
        removeOrderHistoryUseCase.removeOrder(OrderHistoryRemover.Param(selectedOrder.id))
            .ioToMainCompletable()

    /**
     * The call goes through `cancelOrder` on the action executor, passing only the selected
     * order's id.
     */
    fun reportAccident(): Completable =
        reportAccidentUseCase.cancelOrder(OrderActionExecutor.Param(selectedOrder.id))
            .ioToMainCompletable()

    fun sendOrderReport(email: String): Completable =
        sendOrderReportUseCase.sendOrderReport(
            OrderReportSender.Param(selectedOrder.id, selectedOrder.orderSystem, email)
        )
            .ioToMainCompletable()

    /**
     * Each call adds another stream subscription and another cached load, both held until the view
     * model disposes them.
     */
    fun observeActiveOrders(): LiveData<HistoryOrderUpdate> {
        subscribeOrderUpdates()
        loadActiveOrders()
        return activeOrderLiveData
    }

    /**
     * Always refreshes from the first page with an empty old list, so the first diff treats every
     * item as inserted.
     */
    fun getOrdersHistory(): LiveData<Resource<Pair<List<HistoryItem>, DiffUtil.DiffResult>>> {
        reload(true)
        return historyOrdersData
    }

    fun sendChatTapEvent(orderId: String, driverId: String) {
        // When no city is cached, `toString()` on the null id sends the text "null" as CityID.
        val city = getCachedCityUseCase.getCity()?.id
        val params = hashMapOf(
            "order_id" to orderId,
            "driver_id" to driverId,
            "CityID" to city.toString(),
            "from_push" to false
        )

        eventParamsUseCase.send(MapEventTracker.MapParams("contact_with_driver_chat_tap", params))
    }

    fun getCitySettings(): Single<CitySettings> = getCitySettingsUseCase.execute().ioToMainSingle()

    /**
     * Inherits the schedulers of `getCitySettings`, so the boolean arrives on main.
     */
    fun isChatEnabled(): Single<Boolean> {
        return getCitySettings().map { it.isChatEnabled }
    }

    /**
     * Returned as the source provides it, with no scheduler switch, unlike the other queries.
     */
    fun getSupportSocialNetworksItems(): Single<List<StoreLink>> =
        getSupportSocialNetworksItemsUseCase.observeItems()

    /**
     * Used only for history loading; other streams report through the base class `onError`.
     */
    private fun handleError(e: Throwable) {
        historyLiveData.value = Resource.Error(e)
    }

    private fun handleLoadHistoryOrdersResult(result: Pair<List<HistoryItem>, DiffUtil.DiffResult>) {
        historyLiveData.value = Resource.Success(result)
    }

    private fun onActiveOrderUpdateReceived(update: OrderUpdate) {
        handleActiveOrderUpdate(update)
    }

    private fun setMe(user: User) {
        me = user
    }

    /**
     * Any exception from the provider or the diff is thrown inside the zip function and reaches
     * `handleError` as a failed page.
     */
    @Throws(Exception::class)
    private fun calculateDiff(
        list: List<HistoryItem>,
        oldListProvider: Callable<List<HistoryItem>>
    ): Pair<List<HistoryItem>, DiffUtil.DiffResult> =
        list to DiffUtil.calculateDiff(HistoryOrderDiffCallback(oldListProvider.call(), list))

    fun trackEvent(event: String) {
        eventUseCase.trackScreen(event)
    }

    /**
     * Sends one event with a single key and value pair to the property tracker.
     */
    fun trackEventWithProperty(event: String, propertyKey: String, propertyValue: String) {
        tripsParamEventUseCase.send(PropertyEventTracker.Param(event, propertyKey, propertyValue))
    }
}
