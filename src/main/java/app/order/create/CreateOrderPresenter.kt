/*
 * Keeps the state of a delivery order being created in one mutable DeliveryUIOrderRequest and
 * exposes it through getters, setters and RxJava subjects. The address, time, comment, payment,
 * cost and tip setters write the request before emitting on their subject. Start and finish
 * address emissions feed back into updateRoute, which hands the order, converted by toFeedItem, to
 * the order flow once a start address exists. setCost also keeps the fare id in costDescription,
 * which both the price mapper and the order mapper take. Many interface methods are thin aliases
 * of the same setters for the route screen.
 */
package app.order.create

import android.annotation.SuppressLint
import app.address.OrderOptions
import app.address.OrderTime
import app.address.PaymentMethod2
import app.address.UIAddress
import app.delivery.DeliveryOrderCostParams
import app.delivery.DeliveryOrder
import app.delivery.selection.DeliveryUICarClass
import app.delivery2.DeliveryUIOrderCost
import app.delivery2.DeliveryUIOrderRequest
import app.mapper7.RideInfoMapper
import app.mapper7.RideMapper
import app.mapping2.toFeedItem
import app.order.data.DeliveryComponent
import app.order.interactor.DeliveryFlowInteractor
import app.payment.model.AppRepository
import app.payment.model.SettingsStore
import app.payments.PaymentMethods
import app.route.contract.FlowInteractor
import app.ui.UuidGenerator
import app.util.replaceContents
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject

class CreateOrderPresenter(
    private val orderRequest: DeliveryUIOrderRequest,
    private val serviceId: Int,
    private val createOrderSection: DeliveryComponent.OrderFlow,
    private val userSection: AppRepository.RiderRepository
) : DeliveryFlowInteractor.TrackingListener, SettingsStore, FlowInteractor.RouteScreenData {

    /**
     * Starts empty and is replaced by the fare id on each setCost, or by a fresh UUID in
     * getPriceRequest(true); both mappers receive it.
     */
    private var costDescription = ""

    /**
     * Behavior subjects replay their last value to late subscribers, while the publish subjects
     * below deliver only values emitted after subscribing.
     */
    private val costSubject = BehaviorSubject.create<DeliveryUIOrderCost>()
    private val availabilitySubject = BehaviorSubject.create<Boolean>()

    private val passengerCountSubject = ChangeRequestSubject.create<Int>()
    private val commentSubject = ChangeRequestSubject.create<String>()
    private val paymentTypeSubject = ChangeRequestSubject.create<PaymentMethod2>()
    private val orderTimeSubject = ChangeRequestSubject.create<OrderTime>()

    private val startAddressSubject = ChangeRequestSubject.create<UIAddress>()
    private val finishAddressesSubject = ChangeRequestSubject.create<List<UIAddress>>()

    private val tipSubject = ChangeRequestSubject.create<Int>()

    /** The route point the rider picked on the route screen; none until one is picked. */
    private var selectedPoint: UIAddress? = null

    /**
     * Subscriptions are made here, so updateRoute runs once at construction and again after every
     * start or finish address emission.
     */
    init {
        subscribeToStreams()
    }

    private fun createPriceRequest(): DeliveryOrderCostParams =
        RideMapper(costDescription).map(orderRequest)

    @SuppressLint("CheckResult")
    private fun subscribeToStreams() {
        updateRoute(this)
        startAddressSubject.subscribe { address ->
            onStartAddressChanged(this, address)
        }
        finishAddressesSubject.subscribe { addresses ->
            onFinishAddressesChanged(this, addresses)
        }
    }

    /**
     * Does nothing until a start address is set, so a request built without one sends nothing to
     * the order flow until setStartAddress is called.
     */
    private fun updateRoute(prevPresenter: CreateOrderPresenter) {
        if (prevPresenter.getStartAddress() != null) {
            val order = prevPresenter.orderRequest.toFeedItem(prevPresenter.serviceId)
            prevPresenter.createOrderSection.onOrder(order)
        }
    }

    override fun getCarClass(): OrderOptions? = orderRequest.carClass

    /**
     * A non-delivery OrderOptions becomes null through the safe cast, which clears the car class
     * instead of failing.
     */
    override fun setCarClass(carClass: OrderOptions) {
        orderRequest.carClass = carClass as? DeliveryUICarClass
    }

    override fun getCommentSubject() = commentSubject

    override fun getTipSubject() = tipSubject

    override fun setOrderTime(orderTime: OrderTime) {
        orderRequest.orderTime = orderTime
        orderTimeSubject.onNext(orderTime)
    }

    fun getServiceId() = serviceId

    fun getCostDescription() = costDescription

    override fun getOrderRequest() = orderRequest

    fun createOrderRequest(): DeliveryOrder {
        val user = userSection.getCurrentUser()
        return RideInfoMapper(costDescription, user).map(orderRequest)
    }

    /**
     * The request is written before emitting, because the subscriber's updateRoute reads
     * getStartAddress and builds the feed item from the request. For a favorite address the
     * comment is taken from the address too.
     */
    override fun setStartAddress(startAddress: UIAddress) {
        orderRequest.startAddress = startAddress
        startAddressSubject.onNext(startAddress)
        if (startAddress.isFavorite) {
            setStartTime(startAddress.entrance)
            setComment(startAddress.comment)
        }
        setStartTime(startAddress.entrance)
    }

    /**
     * The emitted value is the request's own mutable list, so subscribers hold the same list that
     * later changes modify.
     */
    override fun addFinishAddress(finishAddress: UIAddress) {
        orderRequest.intermediateRoutePoints.add(finishAddress)
        finishAddressesSubject.onNext(orderRequest.intermediateRoutePoints)
    }

    override fun setFinishAddress(finishAddress: UIAddress) {
        orderRequest.intermediateRoutePoints.replaceContents(listOf(finishAddress))
        finishAddressesSubject.onNext(orderRequest.intermediateRoutePoints)
    }

    override fun replaceFinishPoint(address: UIAddress) {
        // Swaps only the last point: with points [A, B], replacing with C gives [A, C], and with
        // an empty list the result is [C].
        orderRequest.intermediateRoutePoints.replaceContents(orderRequest.intermediateRoutePoints.dropLast(1) + address)
        finishAddressesSubject.onNext(orderRequest.intermediateRoutePoints)
    }

    override fun getActiveFlow(): BehaviorSubject<Boolean> = availabilitySubject

    override fun getLocationFlow() = costSubject

    override fun getStartAddress(): UIAddress? =
        orderRequest.startAddress

    override fun getFinishAddresses(): List<UIAddress> =
        orderRequest.intermediateRoutePoints

    /**
     * With goingToRefresh set, costDescription becomes a new UUID before mapping, so the price
     * request carries that id instead of the last fare id.
     */
    fun getPriceRequest(goingToRefresh: Boolean = false): DeliveryOrderCostParams {
        if (goingToRefresh) {
            resetComment()
        }
        return createPriceRequest()
    }

    /**
     * Stores the cost, keeps its fare id for later mappings, then notifies cost observers.
     */
    override fun setCost(cost: DeliveryUIOrderCost) {
        orderRequest.orderCost = cost
        costDescription = cost.fareId
        costSubject.onNext(cost)
    }

    override fun getPaymentTypeSubject() = paymentTypeSubject

    override fun getPendingCount() = orderRequest.entrance

    /**
     * The entrance is set on the start address, when one exists, and on the request itself.
     */
    override fun setStartTime(entrance: Int) {
        orderRequest.startAddress?.apply { this.entrance = entrance }
        orderRequest.entrance = entrance
    }

    /**
     * The count goes into the current cost's minOffset; with no cost yet, only the tip subject
     * receives it.
     */
    override fun setCount(count: Int) {
        orderRequest.orderCost?.minOffset = count
        tipSubject.onNext(count)
    }

    /**
     * Returns the discount amount of the current cost, or 0 when there is no cost or no discount.
     */
    override fun getCompletedCount(): Int =
        orderRequest.orderCost?.discount?.amount ?: 0

    override fun getPaymentType() = orderRequest.paymentMethod

    override fun setComment(comment: String) {
        orderRequest.orderCommentForDriver = comment
        commentSubject.onNext(comment)
    }

    /**
     * True only when PaymentMethods counts the current payment type as a corporate wallet.
     */
    override fun isActive(): Boolean = PaymentMethods.isCorporateWallet(getPaymentType().paymentType)

    override fun setPaymentType(paymentType: PaymentMethod2) {
        orderRequest.paymentMethod = paymentType
        paymentTypeSubject.onNext(paymentType)
    }

    override fun getLocation(): DeliveryUIOrderCost? {
        return orderRequest.orderCost
    }

    /**
     * The emitted value is unused; any emission just re-runs updateRoute with this presenter.
     */
    private fun onStartAddressChanged(presenter: CreateOrderPresenter, ignored: UIAddress) {
        updateRoute(presenter)
    }

    private fun onFinishAddressesChanged(presenter: CreateOrderPresenter, ignored: List<UIAddress>) {
        updateRoute(presenter)
    }

    private fun resetComment() {
        costDescription = UuidGenerator.generate()
    }

    override fun emitAvailability(available: Boolean) {
        availabilitySubject.onNext(available)
    }

    override fun getStartAddressSubject() = startAddressSubject
    override fun getFinishAddressesSubject() = finishAddressesSubject

    /**
     * False when no car class is chosen.
     */
    override fun isEnabled(): Boolean {
        return orderRequest.carClass?.toDoorByDoor ?: false
    }

    override fun getComment(): String {
        return orderRequest.orderCommentForDriver.orEmpty()
    }

    override fun setPickupAddress(address: UIAddress) = setStartAddress(address)

    override fun setDropoffAddress(address: UIAddress) = setFinishAddress(address)

    override fun getPaymentMethod(): PaymentMethod2 = getPaymentType()

    override fun setPaymentMethod(method: PaymentMethod2) = setPaymentType(method)

    /**
     * Keeps the current payment method, swaps only its paymentId, then emits it as a payment
     * change.
     */
    override fun setPaymentId(paymentId: String) = setPaymentType(getPaymentType().copy(paymentId = paymentId))

    // The route screen's state (FlowInteractor.RouteScreenData) read from the same order: the
    // comment as its text input, the order time as details, the payment as summary, the car class
    // as route info and the finish points as route points.
    override fun getInput(): String = getComment()

    /**
     * Suggestions are the comment stream, so each setComment emits here.
     */
    override fun getSuggestions(): Observable<String> = commentSubject

    override fun getDetails(): OrderTime? = orderRequest.orderTime

    override fun observeDetails(): Observable<OrderTime> = orderTimeSubject

    override fun getSummary(): PaymentMethod2 = getPaymentType()

    override fun observeSummary(): Observable<PaymentMethod2> = paymentTypeSubject

    override fun getRouteInfo(): OrderOptions? = getCarClass()

    override fun setRouteInfo(routeInfo: OrderOptions) = setCarClass(routeInfo)

    /**
     * Only setSelectedPoint writes it, and nothing in this class clears it.
     */
    override fun getSelectedPoint(): UIAddress? = selectedPoint

    override fun setSelectedPoint(point: UIAddress) {
        selectedPoint = point
    }

    override fun getRoutePoints(): List<UIAddress> = getFinishAddresses()

    override fun setStartPoint(point: UIAddress) = setStartAddress(point)

    override fun addRoutePoint(point: UIAddress) = addFinishAddress(point)
}
