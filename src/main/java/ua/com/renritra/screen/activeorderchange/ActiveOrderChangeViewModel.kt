/*
 * Drives the screen where a rider edits a ride that is already underway: its route points, its
 * extra services and its payment method. loadActiveOrder must succeed first, because it fills the
 * lateinit order and the initial options that almost every other method reads. Each edit sends the
 * current order to an estimate use case and posts the result to LiveData. Each successful estimate
 * also stores its fareId, which applyChanges then submits together with the chosen payment method.
 * The route and service estimates share one cost LiveData, and the can-apply checks read its
 * current value through hasCostChanged.
 */
package ua.com.renritra.screen.activeorderchange

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import address.Address2
import app.analytics5.MapEventTracker
import app.user.sections.GetCachedCityUseCase
import app.mapper5.AddressMapper
import ua.com.renritra.domain.util.replaceContent
import app.googlepay.payment.GooglePayPaymentRepository
import app.payment.GooglePayRequest
import app.mapping.OrderTextFormatter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import app.carclass2.AdditionalServicesLoader
import app.mapper.PriceOptionMapper
import app.mapper.RideConditionMapper as RideConditionsMapper
import order2.UIOrderOptions as OrderOptions
import app.payments.PaymentMethod
import app.payments.PaymentMethods as PaymentTypes
import payment.methods.ActivePaymentMethods as GetActiveOrderPaymentsMethodsUseCase
import resource.Resource
import app.rx.schedulers.ioToMainSingle
import app.rx.schedulers.ioToMainCompletable
import order4.OrderFacade as DataSections
import app.order.ui.UiAdditionalService
import app.ride.support.calculatePayableTotal
import app.ride.support.calculateEstimateTotal as getActiveOrderEstimateWithDiscount
import app.ride.support.isCanceled
import app.ride.support.isCompleted
import ua.com.renritra.util.LiveDataEvent
import app.ui.formatPrice as getFormattedPrice
import app.address.UIAddress
import app.address.PaymentMethod2 as UiPaymentMethod
import app.usecases.order.ActiveOrderFetcher
import app.usecases.order.ApplyChangesUseCase
import app.usecases.order.ConditionsEstimateUseCase as EstimateActiveOrderChangeOrderOptionsUseCase
import app.usecases.order.PaymentEstimateUseCase as EstimateActiveOrderChangePaymentTypeUseCase
import app.usecases.order.RoutesEstimateUseCase as EstimateActiveOrderChangeRouteUseCase
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.active.routechange.ActiveOrderChangeEstimate
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel

class ActiveOrderChangeViewModel(
    private val getActiveOrderUseCase: ActiveOrderFetcher,
    private val estimateActiveOrderChangeRouteUseCase: EstimateActiveOrderChangeRouteUseCase,
    private val estimateActiveOrderChangeOrderOptionsUseCase: EstimateActiveOrderChangeOrderOptionsUseCase,
    private val estimateActiveOrderChangePaymentTypeUseCase: EstimateActiveOrderChangePaymentTypeUseCase,
    private val applyChangesActiveOrderUseCase: ApplyChangesUseCase,
    private val getOrderOptionsUseCase: AdditionalServicesLoader,
    private val getGooglePayPaymentMethodUseCase: GooglePayPaymentRepository,
    private val activeOrderSection: DataSections.OrderActiveApi,
    private val getActiveOrderPaymentsMethodsUseCase: GetActiveOrderPaymentsMethodsUseCase,
    private val analyticsEventParamsUseCase: MapEventTracker,
    private val getCachedCityUseCase: GetCachedCityUseCase
) : RiderBaseViewModel() {

    /**
     * Assigned only in onActiveOrderLoaded, so any method that reads it before loadActiveOrder's
     * Single succeeds throws UninitializedPropertyAccessException.
     */
    private lateinit var activeOrder: RideHailingActiveOrder
    /**
     * Built from the loaded order by fillOrderOptions; observeOrderOptions and
     * getInitialOrderOptions fail if they are called before that.
     */
    private lateinit var initialOrderOptions: OrderOptions
    /**
     * Holds the fare of whichever route, service or payment estimate succeeded last, so a later
     * estimate of a different kind replaces an earlier one. It stays null until one succeeds.
     */
    private var fareId: String? = null
    private var activeOrderDisposable: Disposable? = null

    /**
     * Written by both route and service estimates, so observers see one stream of Loading, Success
     * and Error values for either kind of change.
     */
    private val orderCostLiveData = MutableLiveData<Resource<ActiveOrderChangeEstimate>>()
    private val orderOptionsLiveData = MutableLiveData<Resource<OrderOptions>>()
    private val _debtWarningLiveData = MutableLiveData<LiveDataEvent<Boolean>>()

    /**
     * Starts as a copy of the order's own route points and grows with each addRoutePoint.
     * hasRoutePointsChanged compares only its size against the order.
     */
    val routePointsList = arrayListOf<Address2>()
    /**
     * Carries the formatted order total after loading, then the discounted total from each payment
     * estimate.
     */
    private val orderPriceLiveData = MutableLiveData<Resource<String>>()

    private val selectedPaymentMethodLiveData = MutableLiveData<PaymentMethod>()

    /**
     * Nothing loads until the caller subscribes. doOnSuccess stores the order and its derived
     * state before the order reaches the subscriber.
     */
    fun loadActiveOrder(orderUid: String) =
        getActiveOrderUseCase.getActiveOrder(orderUid)
            .doOnSuccess { onActiveOrderLoaded(it) }
            .ioToMainSingle()

    /**
     * Each call opens a new subscription to order updates, so calling it twice leads to duplicate
     * warning events.
     */
    fun observeActiveOrderDebt(orderUID: String): LiveData<LiveDataEvent<Boolean>> {
        subscribeToActiveOrder(orderUID)
        return _debtWarningLiveData
    }

    fun getActiveOrderDebtAmount(): Float? = activeOrder.debt?.amount

    /**
     * The point is appended before estimating, so the estimate covers the whole list. A point
     * whose estimate fails still stays in the list.
     */
    fun addRoutePoint(routePoint: UIAddress) {
        val address = AddressMapper().reverseMap(routePoint)
        routePointsList.add(address)
        estimateActiveOrderChangeRouteUseCase
            .estimate(EstimateActiveOrderChangeRouteUseCase.RoutesParams(activeOrder, routePointsList))
            .ioToMainSingle()
            .doOnSubscribe { onRouteEstimateLoading() }
            .subscribe(::onOrderCostEstimated, ::onRouteEstimateError)
            .addDisposable()
    }

    /**
     * Returns an already completed Completable, and applies nothing, until some estimate has
     * produced a fareId.
     */
    fun applyChanges(googleToken: String?, paymentMethod: PaymentMethod? = null): Completable {
        fareId?.let {
            return applyChangesActiveOrderUseCase
                .execute(ApplyChangesUseCase.ApplyChangesParams(activeOrder, it, paymentMethod, googleToken))
                .ioToMainCompletable()
        }
        return Completable.complete()
    }

    /**
     * The selection is published at once, before its estimate arrives, so canPayWithSelectedMethod
     * reflects it even if the estimate then fails.
     */
    fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        selectedPaymentMethodLiveData.value = paymentMethod
        estimateActiveOrderChangePaymentTypeUseCase
            .estimate(EstimateActiveOrderChangePaymentTypeUseCase.PaymentEstimateParams(activeOrder, paymentMethod))
            .ioToMainSingle()
            .doOnSubscribe { onPaymentEstimateLoading() }
            .subscribe(::onPaymentPriceEstimated, ::onPaymentEstimateError)
            .addDisposable()
    }

    /**
     * Compares counts only: an order with 2 points and a list of 3 gives true.
     */
    fun hasRoutePointsChanged(): Boolean = !((activeOrder.parameters.route?.routePoints?.size ?: 0) == routePointsList.size)
    /**
     * Uses ordered, element-wise list equality, so the same services in a different order count as
     * a change.
     */
    fun hasOrderOptionsChanged(initialItems: List<UiAdditionalService>, selectedItems: List<UiAdditionalService>): Boolean =
        initialItems.toList() != selectedItems.toList()

    /**
     * All three must hold: a different number of points, the order paid by Google Pay, and a cost
     * that differs from the estimate.
     */
    fun canApplyRouteChanges(): Boolean =
        hasRoutePointsChanged() && PaymentTypes.isGooglePay(activeOrder.paymentType) && hasCostChanged()

    fun canApplyOrderOptions(
        initialItems: List<UiAdditionalService>,
        selectedItems: List<UiAdditionalService>
    ): Boolean =
        hasOrderOptionsChanged(initialItems, selectedItems) &&
                PaymentTypes.isGooglePay(activeOrder.paymentType) && hasCostChanged()

    /**
     * True only when a method is selected, it is not cash, and its type is Google Pay.
     */
    fun canPayWithSelectedMethod(): Boolean =
        isNonCashPaymentSelected() && PaymentTypes.isGooglePay(observeSelectedPaymentMethod().value?.paymentType)

    /**
     * The selected services are mapped to ride conditions, and the estimate goes to the same cost
     * LiveData that route changes use.
     */
    fun selectOrderOptions(selectedItems: List<UiAdditionalService>) {
        estimateActiveOrderChangeOrderOptionsUseCase
            .estimate(EstimateActiveOrderChangeOrderOptionsUseCase.ConditionsParams(activeOrder, RideConditionsMapper().mapList(selectedItems)))
            .ioToMainSingle()
            .doOnSubscribe { onOrderOptionsEstimateLoading() }
            .subscribe(::onOrderOptionsEstimated, ::onOrderOptionsEstimateError)
            .addDisposable()
    }

    fun resolveGooglePayPayment(result: GooglePayRequest) =
        getGooglePayPaymentMethodUseCase
            .getGooglePayPayment(result)
            .ioToMainSingle()

    /**
     * Yields an empty string when no city is cached or it has no id.
     */
    fun getCachedCityId() = getCachedCityUseCase.getCity()?.id?.toString().orEmpty()
    /**
     * Reactive methods
     */
    fun observeSelectedPaymentMethod() = selectedPaymentMethodLiveData
    fun observeOrderPrice() = orderPriceLiveData
    fun observeOrderCost(): LiveData<Resource<ActiveOrderChangeEstimate>> = orderCostLiveData
    /**
     * Every call starts a fresh load of options into the same LiveData.
     */
    fun observeOrderOptions(): LiveData<Resource<OrderOptions>> {
        loadOrderOptions()
        return orderOptionsLiveData
    }

    fun loadPaymentMethods(orderUid: String, googlePayEnabled: Boolean) =
        getActiveOrderPaymentsMethodsUseCase
            .loadMethodsFor(GetActiveOrderPaymentsMethodsUseCase.Param(orderUid, googlePayEnabled))
            .map(::sortPaymentMethods)
            .ioToMainSingle()

    /**
     * The cash check ignores case, so "cash" and "CASH" both count as cash. Having no selection
     * gives false.
     */
    fun isNonCashPaymentSelected(): Boolean {
        val value = observeSelectedPaymentMethod().value
        return value != null && !value.paymentType.equals("CASH", true)
    }

    fun getRoutePointsCount() = activeOrder.parameters.route?.routePoints?.size ?: 0
    fun getInitialOrderOptions() = initialOrderOptions.additionalServices
    fun logAnalyticsEvent(event: String, paramsList: Map<String, Any>) {
        analyticsEventParamsUseCase.track(event, paramsList)
    }

    /**
     * Current order change state handlers
     */
    private fun onRouteEstimateLoading() {
        orderCostLiveData.postValue(Resource.Loading())
    }

    private fun onRouteEstimateError(e: Throwable) {
        orderCostLiveData.postValue(Resource.Error(e))
    }

    /**
     * replaceContent resets the editable route to the order's points, dropping any points added
     * earlier.
     */
    private fun onActiveOrderLoaded(order: RideHailingActiveOrder) {
        activeOrder = order
        routePointsList.replaceContent(order.parameters.route?.routePoints ?: arrayListOf())
        fillOrderOptions(order)
        val orderPrice = OrderTextFormatter.totalCostText(order, order.cost?.currencySymbol ?: "")
        orderPriceLiveData.postValue(Resource.Success(orderPrice))
    }

    /**
     * Only a completed or canceled order raises the warning event; other updates are ignored.
     */
    private fun onActiveOrderUpdate(order: RideHailingActiveOrder) {
        // order is already completed or canceled
        if (order.isCompleted() || order.isCanceled()) {
            _debtWarningLiveData.postValue(LiveDataEvent(true))
        }
    }

    /**
     * observeOrder may return null, in which case nothing is subscribed and no warnings arrive.
     */
    private fun subscribeToActiveOrder(orderUid: String) {
        activeOrderSection.observeOrder(orderUid)
            ?.subscribe(::onActiveOrderUpdate, ::defaultHandleException)
            ?.addDisposable()
            ?.also { activeOrderDisposable = it }
    }

    private fun onPaymentEstimateLoading() {
        orderPriceLiveData.postValue(Resource.Loading())
    }

    private fun onPaymentEstimateError(e: Throwable) {
        orderPriceLiveData.postValue(Resource.Error(e))
    }

    private fun onOrderOptionsEstimateLoading() {
        orderCostLiveData.postValue(Resource.Loading())
    }

    private fun onOrderOptionsEstimateError(e: Throwable) {
        orderCostLiveData.postValue(Resource.Error(e))
    }

    private fun onOrderOptionsLoaded(options: OrderOptions) {
        orderOptionsLiveData.postValue(Resource.Success(options))
    }

    private fun onOrderOptionsLoadError(e: Throwable) {
        orderOptionsLiveData.postValue(Resource.Error(e))
    }

    private fun onOrderOptionsEstimated(order: ActiveOrderChangeEstimate) {
        fareId = order.fareId
        orderCostLiveData.postValue(Resource.Success(order))
    }

    /**
     * Same handling as option estimates: keep the fare, then publish the estimate as the new cost.
     */
    private fun onOrderCostEstimated(order: ActiveOrderChangeEstimate) {
        fareId = order.fareId
        orderCostLiveData.postValue(Resource.Success(order))
    }

    /**
     * The shown price is the estimate combined with the order's debt amount, and it goes to the
     * price LiveData, not the cost LiveData.
     */
    private fun onPaymentPriceEstimated(order: ActiveOrderChangeEstimate) {
        fareId = order.fareId
        val price = getActiveOrderEstimateWithDiscount(order, getActiveOrderDebtAmount())
        val orderCost = getFormattedPrice(price, order.currencySymbol)
        orderPriceLiveData.postValue(Resource.Success(orderCost))
    }

    /**
     * Every existing condition is marked selected with comments disabled. A null condition list
     * becomes empty.
     */
    private fun fillOrderOptions(order: RideHailingActiveOrder) {
        val conditions = order.parameters.additionalConditions
            ?.let(PriceOptionMapper()::mapList)
            ?.also {
                it.forEach {
                    it.selected = true
                    it.commentEnable = false
                }
            } ?: emptyList()

        initialOrderOptions = OrderOptions(order.parameters.carType, "", conditions)
    }

    // cash payment methods go first
    private fun sortPaymentMethods(paymentMethods: List<UiPaymentMethod>): List<UiPaymentMethod> {
        // compareValues orders false before true. Passing the second item's cash flag first
        // therefore sorts cash ahead of the rest. sortedWith is stable, so [CARD, CASH, GPAY]
        // becomes [CASH, CARD, GPAY].
        return paymentMethods.sortedWith { first, second ->
            compareValues(
                second.paymentType.equals("CASH", true),
                first.paymentType.equals("CASH", true)
            )
        }
    }

    /**
     * With estimate data present, this compares the order's payable total against the estimate
     * adjusted for debt. Both sides need a fareId.
     */
    private fun hasCostChanged(): Boolean {
        orderCostLiveData.value?.getDataOrNull()?.let {
            val activeOrderPrice = calculatePayableTotal(activeOrder)
            val estimatedPrice = getActiveOrderEstimateWithDiscount(it, activeOrder.debt?.amount)
            return fareId != null && activeOrderPrice != estimatedPrice
        }
        // This path runs only when the first lookup gave no data. The same lookup repeated here
        // yields null, so the result is true whenever a fareId exists and the order has a total
        // cost.
        return fareId != null && activeOrder.cost?.totalCost?.toInt() != orderCostLiveData.value?.getDataOrNull()?.cost?.toInt()
    }

    /**
     * The subscription is kept through addDisposable. Loaded options and errors both go to
     * orderOptionsLiveData.
     */
    private fun loadOrderOptions() {
        getOrderOptionsUseCase
            .loadAdditionalServices(initialOrderOptions)
            .subscribe(::onOrderOptionsLoaded, ::onOrderOptionsLoadError)
            .addDisposable()
    }
}
