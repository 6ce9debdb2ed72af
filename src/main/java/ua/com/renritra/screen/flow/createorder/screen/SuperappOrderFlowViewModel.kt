/*
 * A view model for the order-creation screen: it keeps an order form entity in
 * OrderRequestEntityHolder and turns changes to that form into cost requests on OrderUpdateApi.
 * The screen must call loadOrderFlow first, because almost every member reads orderEntity, which
 * throws until the holder holds an OrderFormPresenter. Once the entity exists, observeDataChanges
 * subscribes to the cost stream and to the form's field subjects. Field changes go through
 * costRelatedDataUpdatesSubject to subscribeOrderCost. Cost states come back through orderUpdates
 * and are copied into orderCostResultLiveData and the form's toggle. The first successful cost
 * also starts a single pseudo-push lookup, which can emit at most one screen event.
 */
package ua.com.renritra.screen.flow.createorder.screen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.usecases.order.LocalActiveOrderFetcher
import app.analytics5.MapEventTracker
import app.analytics5.ScreenTracker
import app.user.sections.GetUserCorporateUseCase
import app.section.DisableIncreasedDemandNotificationUseCase
import app.network.errors.isErrorCode4241
import ua.com.renritra.domain.util.error.ApiException
import app.util.WrappedException
import items.ItemList
import app.googlepay.payment.GooglePayPayment
import app.googlepay.payment.GooglePayPaymentRepository
import app.source.HomeMapStateUseCase
import app.home.InsuranceData
import app.home.InsuranceDataProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import app.mapper.DriverMapper
import app.maps.HomeScreenState
import order4.OrderUpdateApi
import order.OrderCreator
import app.orderitems.ProductOrderItemsProvider
import app.orderitems.PseudopushInteractor
import app.orderitems.OrderFlowPseudoPush as PseudopushItem
import app.orderitems.GetCreateOrderScreenTypeUseCase
import order5.OrderFormPresenter
import app.address.OrderCost
import app.order.ui.UIOrderRequest as OrderRequest
import app.address.Resource
import app.address.UIAddress
import order.request.OrderRequestEntityHolder
import app.order.ui.OrderRequest as OrderFormState
import app.payment.methods.CorporateAvailabilityUseCase
import app.payment.GooglePayRequest
import app.payment3.PaymentSubmitter
import app.sections.PriceChangedUseCase
import app.notice.PseudoPushType
import resource.Resource as LoadResult
import app.rx.schedulers.ioToMainObservable
import app.rx.schedulers.ioToMainSingle
import app.util3.mapToBoolean
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject
import app.ui.CrashlyticsLogger
import ua.com.renritra.util.LiveDataEvent
import common.subscribeToState
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

/**
 * Handles cost calculation, order submission, analytics and Google Pay for one order form, and
 * exposes the results as LiveData, Single and plain getters.
 */
class SuperappOrderFlowViewModel(
    private val getOrderFlowUseCase: ProductOrderItemsProvider,
    private val costCalculationSection: OrderUpdateApi,
    private val createOrderUseCase: OrderCreator,
    private val priceChangedUseCase: PriceChangedUseCase,
    private val subscribeHomeMapStateUpdateUseCase: HomeMapStateUseCase,
    private val orderEventUseCase: ScreenTracker,
    private val createOrderEventUseCase: PaymentSubmitter,
    private val getUserCorporateUseCase: GetUserCorporateUseCase,
    private val createOrderProvider: OrderRequestEntityHolder,
    private val getGooglePayPaymentMethodUseCase: GooglePayPaymentRepository,
    private val isChangePaymentEnabledUseCase: CorporateAvailabilityUseCase,
    private val evrivelAnalyticsEventParamsUseCase: MapEventTracker,
    private val disableIncreasedDemandNotificationUseCase: DisableIncreasedDemandNotificationUseCase,
    private val getCreateOrderScreenTypeUseCase: GetCreateOrderScreenTypeUseCase,
    private val getActiveOrdersLocalUseCase: LocalActiveOrderFetcher,
    private val getOrderFlowNotificationsUseCase: PseudopushInteractor,
    private val getInsuranceInfosUseCase: InsuranceDataProvider,
) : RiderBaseViewModel() {

    /**
     * Returned inside LoadResult.Error by getOrderCostState when the selected car class is missing
     * or unavailable, whatever cost is cached.
     */
    class InvalidOrderStateException : RuntimeException()

    /**
     * One-shot screen events; handleNotification is the only writer in this class.
     */
    private val orderFlowEvents = MutableLiveData<LiveDataEvent<PseudoPushType>>()

    /**
     * Set by markCostRequested and cleared on every getOrderCostState call, whatever that call
     * returns.
     */
    private var costRequested: Boolean = false
    private var returnFromActiveOrder = false
    /**
     * Set before the mapping in handleNotification, so only the first notification this view model
     * sees can ever produce an event.
     */
    private var orderNotificationShown = false
    /**
     * Cleared before the request is made, so the pseudo-push lookup runs once per view model, even
     * if that request fails.
     */
    private var orderNotificationsPending = true

    private val orderFlowStateLiveData: MutableLiveData<ItemList> = MutableLiveData()
    private val mapStateLiveData: MutableLiveData<HomeScreenState> = MutableLiveData()
    private var extraServicesLiveData: MutableLiveData<List<InsuranceData>> = MutableLiveData()
    private val orderCostResultLiveData: MutableLiveData<Resource<OrderCost>> = MutableLiveData()
    /**
     * Each value re-sends the cost parameters through subscribeOrderCost; a true value first calls
     * forceUpdate(false) on the cost API.
     */
    private val costRelatedDataUpdatesSubject = ChangeRequestSubject.create<Boolean>()
    private val activeOrderLiveData: MutableLiveData<Resource<RideHailingActiveOrder>> = MutableLiveData()

    /**
     * Throws IllegalStateException through requireOrderEntity until the holder contains an
     * OrderFormPresenter.
     */
    val orderEntity: OrderFormPresenter
        get() = requireOrderEntity()
    /**
     * The provider is asked for items once, on first access, and the same ItemList is reused for
     * the life of the view model.
     */
    private val lazyOrderFlowState =
        lazy { getOrderFlowUseCase.getItems() }

    private val orderFlowState
        get() = lazyOrderFlowState.value

    /**
     * Called after every successful cost, but the pending flag limits the lookup to the first one;
     * all returned notifications go to handleNotification, which acts only on the first.
     */
    private fun subscribeOrderNotifications(orderCost: OrderCost) {
        if (!orderNotificationsPending) return
        orderNotificationsPending = false
        addDisposable(
            getOrderFlowNotificationsUseCase.getPseudopushes(PseudopushInteractor.Param(orderCost))
                .ioToMainSingle()
                .subscribe(
                    { notifications ->
                        notifications.forEach { handleNotification(orderCost, it) }
                    },
                    {
                        onError(it)
                    }
                )
        )
    }

    private fun subscribeOrderCost() {
        // Only an ApiException for which isErrorCode4241 is true is handled here; any other error
        // is ignored by this listener. The cache is cleared and an Error is pushed into
        // orderUpdates when that stream is a PublishSubject.
        costCalculationSection.setUpdateErrorListener(object : OrderUpdateApi.UpdateErrorListener {
            override fun onError(throwable: Throwable) {
                if (throwable is ApiException && throwable.isErrorCode4241()) {
                    costCalculationSection.clearCache()

                    (costCalculationSection.orderUpdates as? ChangeRequestSubject<LoadResult<*>>)
                        ?.onNext(LoadResult.Error(throwable))

                    onOrderCostFailure(throwable)
                }
            }
        })

        // Giving the cost API new parameters is how a cost request starts; its Loading, Success
        // and Error states arrive through orderUpdates.
        costCalculationSection.setOrderCostParams(orderEntity.getOrderCostParams())
    }

    /**
     * Calling toString on a null value yields the text "null", so a null pickup gives "null" for
     * all three keys.
     */
    private fun buildPickupParams(pickup: UIAddress?) = mapOf(
        "pickup_latitude" to pickup?.uiData?.lat.toString(),
        "pickup_longitude" to pickup?.uiData?.lng.toString(),
        "pickup_address" to pickup?.displayName.toString()
    )

    private fun buildDropOffParams(destination: UIAddress?) = mapOf(
        "drop_off_latitude" to destination?.uiData?.lat.toString(),
        "drop_off_longitude" to destination?.uiData?.lng.toString(),
        "drop_off_address" to destination?.displayName.toString()
    )

    /**
     * Mapping: NoPseudopush becomes ServicesType and CurfewPseudopushB to E become Bonus, Rating,
     * Promo and Waiting. An unmapped first notification emits nothing and still blocks every later
     * one.
     */
    private fun handleNotification(orderCost: OrderCost, notification: PseudopushItem) {
        if (orderNotificationShown) return
        orderNotificationShown = true
        when (notification) {
            PseudopushItem.PseudopushGroup.NoPseudopush -> PseudoPushType.ServicesType
            PseudopushItem.PseudopushGroup.CurfewPseudopushB -> PseudoPushType.BonusType
            PseudopushItem.PseudopushGroup.CurfewPseudopushC -> PseudoPushType.RatingType
            PseudopushItem.PseudopushGroup.CurfewPseudopushD -> PseudoPushType.PromoType
            PseudopushItem.PseudopushGroup.CurfewPseudopushE -> PseudoPushType.WaitingType
            else -> null
        }?.let {
            orderFlowEvents.value = LiveDataEvent(it)
        }
    }

    /**
     * skip(1) drops the first emission, so only later map-state updates reach mapStateLiveData.
     */
    private fun observeMapState() {
        addDisposable(
            subscribeHomeMapStateUpdateUseCase.getUpdates()
                .skip(1)
                .ioToMainObservable()
                .subscribe({ onMapStateLoaded(it) }, { onError(it) })
        )
    }

    /**
     * No scheduler is applied here, so the success or error callback runs on whatever thread the
     * holder's stream emits on.
     */
    private fun createOrderEntity(orderRequest: OrderRequest, fromActiveOrder: Boolean) {
        addDisposable(
            createOrderProvider.createOrderRequestEntity(orderRequest, fromActiveOrder)
                .subscribe({ onCreateOrderFlowLoaded() }, { onCreateOrderFlowError(it) })
        )
    }

    /**
     * Uses postValue, so this can run off the main thread; turning the toggle off makes
     * isOrderCostLoading return false.
     */
    private fun onOrderCostFailure(error: Throwable) {
        CrashlyticsLogger.logMessage("onOrderCostFailure $error")
        orderCostResultLiveData.postValue(Resource.Error(error))
        orderEntity.setToggle(false)
        onError(error)
    }

    /**
     * Toggle true marks the cost as loading for isOrderCostLoading and anything else reading the
     * form's toggle.
     */
    private fun onCostStartLoading() {
        CrashlyticsLogger.logMessage("onCostStartLoading")
        orderCostResultLiveData.postValue(Resource.Loading())
        orderEntity.setToggle(true)
    }

    private fun onOrderCostResult(cost: OrderCost) {

        CrashlyticsLogger.logMessage("onOrderCostResult")

        // A zero extra cost counts as none. The price-change lookup runs only when the extra cost
        // rises above the initial one: extraCost 30 with initialExtraCost 20 calls lookup(30.0),
        // while 0 or 15 skips it.
        val extraCost = cost.extraCost.takeIf { it != 0f }
        if (extraCost != null && extraCost > cost.initialExtraCost) {
            priceChangedUseCase.lookup(extraCost.toDouble())
        }
        cost.productEstimates?.let {
            orderEntity.setEstimates(it)
        }

        orderCostResultLiveData.postValue(Resource.Success(cost))

        orderEntity.setToggle(false)
        orderEntity.setCost(cost)
        // Runs after the cost is stored, so a notification is always based on a cost the form
        // already holds.
        subscribeOrderNotifications(cost)
    }

    // Logs the failure wrapped in a WrappedException
    private fun onCreateOrderFlowError(error: Throwable) {
        // Throwing and catching at once means the value logged is a WrappedException around the
        // cause; nothing is shown to the UI and no base onError is called.
        try {
            throw WrappedException(error)
        } catch (ex: Exception) {
            CrashlyticsLogger.logError(ex)
        }
    }

    /**
     * Observers are attached before the cached items are posted, so cost changes made while the
     * screen builds are not lost.
     */
    private fun onCreateOrderFlowLoaded() {
        observeDataChanges(orderEntity)
        orderFlowStateLiveData.postValue(orderFlowState)
    }

    /**
     * Each call adds a new set of subscriptions; the class calls this only from
     * onCreateOrderFlowLoaded.
     */
    private fun observeDataChanges(orderEntity: OrderFormPresenter) {
        CrashlyticsLogger.logMessage("=== Start observe data change! ===")

        addDisposable(
            costCalculationSection.orderUpdates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // Success data is converted to OrderCost with DriverMapper before being
                        // handled; each of the three states goes to its own handler, which updates
                        // the live data and the toggle.
                        when (it) {
                            is LoadResult.Loading -> {
                                onCostStartLoading()
                            }
                            is LoadResult.Success -> {
                                val orderCost = DriverMapper().map(it.data)
                                onOrderCostResult(orderCost)
                            }
                            is LoadResult.Error -> {
                                onOrderCostFailure(it.exception)
                            }
                        }
                    },
                    {
                        onError(it)
                    }
                )
        )

        // Field changes are dropped while canRequestOrderCost is false, so a form without route
        // points or an available class never triggers a cost request.
        addDisposable(
            orderEntity.startAddressSubject.mapToBoolean(false)
                .filter { canRequestOrderCost() }
                .subscribe { costRelatedDataUpdatesSubject.onNext(it) }
        )

        addDisposable(
            orderEntity.routePointsSubject.mapToBoolean(false)
                .filter { canRequestOrderCost() }
                .subscribe { costRelatedDataUpdatesSubject.onNext(it) }
        )

        addDisposable(
            orderEntity.paymentTypeSubject.mapToBoolean(false)
                .filter { canRequestOrderCost() }
                .subscribe { costRelatedDataUpdatesSubject.onNext(it) }
        )

        addDisposable(
            orderEntity.orderTimeSubject.mapToBoolean(false)
                .filter { canRequestOrderCost() }
                .subscribe { costRelatedDataUpdatesSubject.onNext(it) }
        )

        // The tip stream uses mapToBoolean(true), unlike the other fields, which use false.
        addDisposable(
            orderEntity.tipSubject.mapToBoolean(true)
                .filter { canRequestOrderCost() }
                .subscribe { costRelatedDataUpdatesSubject.onNext(it) }
        )

        addDisposable(
            costRelatedDataUpdatesSubject.subscribe {
                // forceUpdate is called before subscribeOrderCost, so it runs before the
                // parameters are re-sent.
                if (it) costCalculationSection.forceUpdate(false)
                subscribeOrderCost()
            }
        )

        // Requests a cost right away when the form already allows it, without waiting for a field
        // change.
        if (canRequestOrderCost()) subscribeOrderCost()
    }

    /**
     * Sends one analytics event with the city, fare, product code, pickup and first route point; a
     * missing car class gives product_code "null".
     */
    fun reportRouteError() {
        val startAddress = orderEntity.startAddress
        val selectedRoutePoint = orderEntity.routePoints.firstOrNull()
        val tariffItem = orderEntity.selectedCarClass

        val params: MutableMap<String, Any> = mutableMapOf(
            "CityID" to orderEntity.cityIdValue,
            "fare_id" to orderEntity.productCode,
            "product_code" to tariffItem?.carClassType.toString()
        )
        params.putAll(buildPickupParams(startAddress))
        params.putAll(buildDropOffParams(selectedRoutePoint))

        evrivelAnalyticsEventParamsUseCase.track("main_screen_route_error", params)
    }

    /**
     * Consumes the requested flag. An unavailable class gives InvalidOrderStateException; cached
     * cost data gives Success(true). Otherwise it returns the stored error, or a bare
     * RuntimeException when none is stored or getError yields null.
     */
    fun getOrderCostState(): LoadResult<Boolean> {
        val cost = orderCostResultLiveData.value
        costRequested = false
        return when {
            !isCostReady() -> LoadResult.Error(InvalidOrderStateException())
            cost?.getDataOrNull() != null -> LoadResult.Success(true)
            else -> LoadResult.Error(cost?.getError() ?: RuntimeException())
        }
    }

    /**
     * Clears the cost API cache before re-sending the parameters.
     */
    fun forceUpdateCost() {
        costCalculationSection.clearCache()
        subscribeOrderCost()
    }

    /**
     * After the holder's entity is cleared, isOrderEntityMissing is true, so a later loadOrderFlow
     * builds a new entity.
     */
    fun release() {
        onCleared()
        costCalculationSection.clearCache()
        createOrderProvider.clearOrderRequestEntity()
    }

    private fun isCostReady() = orderEntity.selectedCarClass?.available ?: false

    private fun isOrderEntityMissing() = createOrderProvider.getOrderRequestEntity() == null

    /**
     * Each call returns the same live data, so callers share the latest order result;
     * subscribeToState fills it from the create-order Single.
     */
    fun createActiveOrder(): LiveData<Resource<RideHailingActiveOrder>> {
        val order = orderEntity.buildCreateOrderParams()
        trackPaymentMethod(order)
        addDisposable(
            createOrderUseCase.createOrder(order).ioToMainSingle()
                .subscribeToState(activeOrderLiveData)
        )
        activeOrderLiveData.value = Resource.Loading()
        return activeOrderLiveData
    }

    fun trackPaymentMethod(order: CreateOrderParams) {
        createOrderEventUseCase.submitPaymentId(order.paymentMethod.paymentMethodId)
    }

    fun onAdjustPriceClicked() {
        trackEvent("Adjust Price")
        if (canRequestOrderCost()) {
            subscribeOrderCost()
        }
    }

    /**
     * Reuses an entity that is already held, which happens when fromActiveOrder leads back to an
     * existing form; otherwise it builds one first. Map-state observation starts in both cases.
     */
    fun loadOrderFlow(orderRequest: OrderRequest, fromActiveOrder: Boolean): MutableLiveData<ItemList> {
        returnFromActiveOrder = fromActiveOrder

        if (isOrderEntityMissing()) {
            createOrderEntity(orderRequest, fromActiveOrder)
        } else {
            onCreateOrderFlowLoaded()
        }
        observeMapState()
        return orderFlowStateLiveData
    }

    // Cost can be requested once route points are set and the selected class is available
    private fun canRequestOrderCost(): Boolean {
        // Null route points or a class that is missing or not available block the request.
        val routePoints = orderEntity.order.intermediateAndFinishRoutePoints
        val productClass = orderEntity.order.selectedCarClass
        return routePoints != null && productClass?.available == true
    }

    private fun onMapStateLoaded(mapScreenState: HomeScreenState) {
        mapStateLiveData.postValue(mapScreenState)
    }

    fun trackEvent(eventName: String) {
        orderEventUseCase.trackScreen(eventName)
    }

    fun clearCostCallback() {
        // Removes the error listener that subscribeOrderCost installs; a later cost request
        // installs it again.
        costCalculationSection.setUpdateErrorListener(null)
    }

    fun disableIncreasedDemandNotification() {
        disableIncreasedDemandNotificationUseCase.disable()
    }

    fun getActiveOrders(): Single<List<RideHailingActiveOrder>> {
        return getActiveOrdersLocalUseCase.getLocalActiveOrders()
            .ioToMainSingle()
    }

    /**
     * A toggle with no value yet counts as loading.
     */
    fun isOrderCostLoading(): Boolean = (orderEntity.toggleSubject.value ?: true)

    private fun requireOrderEntity(): OrderFormPresenter {
        // A null entity, or one of another type, raises the exception.
        return createOrderProvider.getOrderRequestEntity() as? OrderFormPresenter
            ?: throw IllegalStateException("You must init _createOrderEntity before work!")
    }

    fun getMapStateLiveData(): MutableLiveData<HomeScreenState> = mapStateLiveData
    fun getOrderFlowEvents(): LiveData<LiveDataEvent<PseudoPushType>> = orderFlowEvents
    fun getOrderCostResultLiveData(): MutableLiveData<Resource<OrderCost>> = orderCostResultLiveData
    fun getOrderState(): OrderFormState = orderEntity.order
    fun isChangePaymentEnabled(): Boolean = isChangePaymentEnabledUseCase.isCorporateAvailable(orderEntity.order)

    fun isCorporate(): Boolean = getUserCorporateUseCase.getFlag()
    fun isOrderCostRequested(): Boolean = costRequested
    fun getOrderFlowStateValue(): ItemList = orderFlowState

    /**
     * The payment id is written into the order form in doOnSuccess, before subscribers get the
     * payment.
     */
    fun observeGooglePayResult(result: GooglePayRequest): Single<GooglePayPayment> {
        return getGooglePayPaymentMethodUseCase.getGooglePayPayment(result)
            .ioToMainSingle()
            .doOnSuccess {
                orderEntity.setPaymentId(it.paymentId)
            }
    }

    /**
     * Pairs with getOrderCostState, which resets the flag.
     */
    fun markCostRequested() {
        costRequested = true
    }

    /** The order form whose payment and price state the flow screen reads. */
    val costCalculator: OrderFormPresenter
        get() = orderEntity

    /** Whether a cost request is under way (its last state is Loading). */
    fun isCostCalculating(): Boolean = orderCostResultLiveData.value is Resource.Loading
}
