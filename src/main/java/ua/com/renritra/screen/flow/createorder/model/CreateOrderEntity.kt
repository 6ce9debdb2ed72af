/*
 * Keeps the state of an order being built (route, car class, payment, time, options, price) on one
 * shared UIOrderRequest and sends each change to listeners through one Rx subject per value. Each
 * setter writes the request first and then emits, so a listener that reads a getter sees the new
 * value. Changing the payment, time or services clears the cost multiplier and marks a forced
 * extra-cost reset. Building cost params clears that mark again. Route changes are sent to the
 * data source section on creation and on every later route change.
 */
package ua.com.renritra.screen.flow.createorder.model

import android.annotation.SuppressLint

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.payment.PaymentTypes
import ua.com.renritra.domain.util.RandomUtil
import ua.com.renritra.domain.util.replaceContent
import ua.com.renritra.models.UIAdditionalService
import ua.com.renritra.models.UIAddress
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIOrderCost
import ua.com.renritra.models.UIOrderRequest
import ua.com.renritra.models.UIOrderTime
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.UIProductCondition
import ua.com.renritra.models.UIProductFare
import ua.com.renritra.models.UIRider
import ua.com.renritra.models.createorder.UIOrderOptions
import ua.com.renritra.models.mapper.OrderCostParamsMapper
import ua.com.renritra.models.mapper.OrderCreateParamsMapper
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor
import ua.com.renritra.util.extractRoute
import ua.com.renritra.util.isCurrentPool

/**
 * The carClasses list passed in is held by this object and overwritten through replaceContent in
 * setCarClasses, and allCarClasses returns that same list.
 */
class CreateOrderEntity(
    val orderRequest: UIOrderRequest,
    private val carClasses: MutableList<UICarClass>,
    val cityId: Int,
    private val createOrderSection: DataSource.CreateOrderSection,
    private val lastUsedProduct: String,
    override val countryInfo: CountryInfo
) : OrderFlowInteractor.OrderDataProvider {

    override fun getCarClass() = orderRequest.carClass
    override val selectedCarType get() = orderRequest.carClass
    /**
     * The product condition is taken from the class's gear type, seats, child seat and delivery
     * before the emit, so listeners of carClassSubject see a request that already matches the
     * class.
     */
    override fun setCarClass(carClass: UICarClass) {
        orderRequest.carClass = carClass
        applyProductCondition(carClass)
        carClassSubject.onNext(carClass)
    }

    private fun applyProductCondition(carClass: UICarClass) {
        orderRequest.productCondition =
                UIProductCondition(
                        carClass.driverGearType?.driverGearType,
                        carClass.seats?.seats,
                        carClass.childCarSeat?.seatType,
                        carClass.delivery)
    }

    /**
     * Only the first price after a reset fixes the multiplier. For example, a price with
     * multiplier 1.5 sets 1.5, and a later price with 2.0 leaves it at 1.5 until resetMultiplier
     * sets it back to null.
     */
    private fun setCostMultiplierIfAbsent(multiplier: Float) {
        if (costMultiplier == null) {
            costMultiplier = multiplier
        }
    }

    // properties
    override var costMultiplier: Float? = null
        /**
         * Changed only through setCostMultiplierIfAbsent and resetMultiplier. A null value is
         * passed to both parameter mappers when no price has come in since the last reset.
         */
        private set

    // subjects
    private val riderSubject = PublishSubject.create<UIRider>()
    /**
     * Behavior subjects replay their latest value to new subscribers. Publish subjects deliver
     * only later emissions, so a late subscriber to the comment, services or route streams gets
     * nothing until the next change.
     */
    private val fareEstimatesSubject = BehaviorSubject.create<List<UIProductFare>>()
    private val orderPriceSubject = BehaviorSubject.create<UIOrderCost>()
    private val priceLoadingSubject = BehaviorSubject.create<Boolean>()
    private val additionalServicesSubject = PublishSubject.create<List<UIAdditionalService>>()
    private val carClassSubject = BehaviorSubject.create<UICarClass>()
    private val carClassListSubject = BehaviorSubject.create<List<UICarClass>>()
    private val commentForDriverSubject = PublishSubject.create<String>()
    private val paymentTypeSubject = PublishSubject.create<UIPaymentMethod>()
    private val orderTimeSubject = PublishSubject.create<UIOrderTime>()
    private val startRoutePointSubject = PublishSubject.create<UIAddress>()
    private val otherRoutePointSubject = PublishSubject.create<List<UIAddress>>()
    private val entranceSubject = PublishSubject.create<Int>()
    private val extraCostSubject = PublishSubject.create<Int>()

    /**
     * These steps rely on Kotlin running initializers in declaration order. The subjects above
     * must already exist when setCarClass emits, or onNext would run on a null field. Fare
     * estimates start as an empty list so that subscribers get a value at once.
     */
    init {
        if (getCarClass() == null) {
            setCarClass(findDefaultCarClass())
        }
        fareEstimatesSubject.onNext(emptyList())
        subscribeRouteChanges()
    }

    /**
     * The match ignores case, so "Economy" matches a last used product of "economy". Without a
     * match the first class is used, and first() throws NoSuchElementException if the list is
     * empty.
     */
    private fun findDefaultCarClass(): UICarClass {
        carClasses.forEach {
            if (it.carClassType.equals(lastUsedProduct, ignoreCase = true)) return it
        }
        return carClasses.first()
    }

    @SuppressLint("CheckResult")
    private fun subscribeRouteChanges() {
        // The route is pushed only while a start point is set. The lambda returns Unit so it can
        // serve both as a direct call and as a subscriber body.
        val routePointsUpdater = {
            getStartRoutePoint()?.let {
                createOrderSection.updateRoutePointsChanges(orderRequest.extractRoute(cityId))
            }
            Unit
        }
        // Called once at once so a route already present in the request is reported before any
        // change is emitted.
        routePointsUpdater()
        startRoutePointObservable().subscribe { routePointsUpdater() }
        otherRoutePointObservable().subscribe { routePointsUpdater() }
    }

    override fun getIntermediateAndFinishRoutePoints(): List<UIAddress> {
        return orderRequest.intermediateAndFinishRoutePoints
    }

    override fun setIntermediateAndFinishRoutePoints(routePoints: List<UIAddress>) {
        // The request's own list is filled in place, and that same list is then emitted.
        orderRequest.intermediateAndFinishRoutePoints.replaceContent(routePoints)
        otherRoutePointSubject.onNext(getIntermediateAndFinishRoutePoints())
    }

    override fun setFinishRoutePoint(finishAddress: UIAddress) {
        orderRequest.intermediateAndFinishRoutePoints.replaceContent(listOf(finishAddress))
        otherRoutePointSubject.onNext(getIntermediateAndFinishRoutePoints())
    }

    override fun addFinishRoutePoint(finishAddress: UIAddress) {
        // Appends to the existing points, unlike setFinishRoutePoint, which replaces them all with
        // the one address.
        orderRequest.intermediateAndFinishRoutePoints.add(finishAddress)
        otherRoutePointSubject.onNext(getIntermediateAndFinishRoutePoints())
    }

    override fun getStartRoutePoint() = orderRequest.startAddress
    override fun setStartRoutePoint(startAddress: UIAddress) {
        orderRequest.startAddress = startAddress
        startRoutePointSubject.onNext(startAddress)
        // A favorite address also brings its own comment for the driver. The entrance is applied
        // in both cases, so for a favorite entranceSubject emits twice.
        if (startAddress.favorite) {
            setEntrance(startAddress.entrance)
            setOrderCommentForDriver(startAddress.comment)
        }
        setEntrance(startAddress.entrance)
    }

    /**
     * Made once per entity and passed to both the cost mapper and the create mapper, so the cost
     * and create requests of one order carry the same id.
     */
    val fareId: String = RandomUtil.getRandomUUID()

    override fun setCarClasses(carClasses: List<UICarClass>) {
        this.carClasses.replaceContent(carClasses)
        carClassListSubject.onNext(carClasses)
    }

    override fun getOrderCommentForDriver() = orderRequest.orderCommentForDriver
    override fun setOrderCommentForDriver(comment: String) {
        orderRequest.orderCommentForDriver = comment
        commentForDriverSubject.onNext(comment)
    }

    override val price: Int
        get() = orderRequest.price
    override val orderCost get() = orderRequest.orderCost
    /**
     * The cost is stored and the multiplier fixed before the emit, so a listener reading
     * costMultiplier already sees the value.
     */
    override fun setPrice(cost: UIOrderCost) {
        orderRequest.orderCost = cost
        setCostMultiplierIfAbsent(cost.multiplier)
        orderPriceSubject.onNext(cost)
    }

    override fun setPriceLoadingState(loading: Boolean) {
        priceLoadingSubject.onNext(loading)
    }

    /**
     * Uses the current multiplier, which is null if a reset happened after the last price.
     */
    fun orderCreateParams(): CreateOrderParams = OrderCreateParamsMapper(cityId, fareId, costMultiplier).map(orderRequest)

    override fun setPaymentType(paymentType: UIPaymentMethod) {
        // The multiplier is reset before the new method is stored, so the next cost request goes
        // out without the old multiplier and with forceResetExtraCost set.
        forceResetMultiplier()
        orderRequest.paymentMethod = paymentType
        paymentTypeSubject.onNext(paymentType)
    }

    override fun getPaymentType(): UIPaymentMethod {
        return orderRequest.paymentMethod
    }

    override val isCorporate: Boolean
        get() = PaymentTypes.isCorporatePayment(getPaymentType().paymentType)

    override var additionalServices: List<UIAdditionalService>
        get() = orderRequest.additionalServices
        set(additionalServices) {
            forceResetMultiplier()
            orderRequest.additionalServices.replaceContent(additionalServices)
            additionalServicesSubject.onNext(additionalServices)
        }

    fun updateEstimates(estimates: List<UIProductFare>) {
        fareEstimatesSubject.onNext(estimates)
    }

    override var orderTime: UIOrderTime
        get() = orderRequest.orderTime
        set(orderTime) {
            forceResetMultiplier()
            orderRequest.orderTime = orderTime
            orderTimeSubject.onNext(this.orderTime)
        }

    override val isPoolSelected: Boolean
        get() = getCarClass()
                ?.carClassType?.isCurrentPool() ?: false

    // With a pool ride only a rider who is not the user enables the option
    override val isRideSomeoneElseEnabled: Boolean
        get() = if (isPoolSelected) orderRequest.rider?.notMe ?: false else true

    override val isSelectOrderOptionsEnabled: Boolean
        get() = !isPoolSelected || orderRequest.additionalServices.size != 0

    // Setting options sets their comment and services on the request.
    override var orderOptions: UIOrderOptions
        get() = buildOrderOptions(orderRequest)
        set(orderOptions) {
            // The comment is set before the services. The services setter then resets the
            // multiplier, and both streams emit.
            setOrderCommentForDriver(orderOptions.comment)
            additionalServices = orderOptions.additionalServices
        }

    override fun orderOptionsObservable(): Observable<UIOrderOptions> {
        // combineLatest waits until each source has emitted once. The comment stream starts with
        // "", so the first emission comes on the first services change after subscribing. The
        // combined values are ignored and the options are rebuilt from the request.
        return Observable.combineLatest<String, List<UIAdditionalService>, UIOrderOptions>(
                commentForDriverObservable().startWith(""),
                additionalServicesObservable(),
                BiFunction { _, _ -> orderOptions }
        )
    }

    override fun fareEstimates(): Observable<List<UIProductFare>> {
        return fareEstimatesSubject
    }

    override val availableBonuses: Int
        get() = orderRequest.orderCost?.discount?.amount ?: 0

    override fun setExtraCost(extraCost: Int) {
        // The user part is stored only if a cost exists, while the real extra cost is always
        // stored. For example, 20 is stored as 20.0f. costChanged stays true until the next cost
        // params are built.
        orderRequest.orderCost?.userExtraCost = extraCost.toFloat()
        orderRequest.realExtraCost = extraCost.toFloat()
        orderRequest.costChanged = true
        extraCostSubject.onNext(extraCost)
    }

    override fun resetMultiplier() {
        // Leaves forceResetExtraCost unchanged. Only forceResetMultiplier sets that flag as well.
        costMultiplier = null
        orderRequest.orderCost?.userExtraCost = 0f
    }

    override val allCarClasses get() = carClasses

    override fun setRider(rider: UIRider) {
        orderRequest.rider = rider
        riderSubject.onNext(rider)
    }

    override fun getRider(): UIRider? {
        return orderRequest.rider
    }

    override fun getEntrance(): Int {
        return orderRequest.entrance
    }

    override fun setEntrance(entrance: Int) {
        // Written to both the start address, if any, and the request, so both hold the same value.
        orderRequest.startAddress?.entrance = entrance
        orderRequest.entrance = entrance

        entranceSubject.onNext(entrance)
    }

    /**
     * Because building clears costChanged and forceResetExtraCost, each flag reaches only the
     * first request built after it was set. A second call in a row sends both as false.
     */
    fun requestForOrderCost(): OrderCostParams = buildOrderCostParams().copy(costMultiplier = costMultiplier)

    private fun buildOrderCostParams(): OrderCostParams {
        val costParams = OrderCostParamsMapper(cityId, fareId).map(orderRequest)
        orderRequest.costChanged = false
        orderRequest.forceResetExtraCost = false
        return costParams
    }

    override fun forceResetMultiplier() {
        resetMultiplier()
        orderRequest.forceResetExtraCost = true
    }

    /**
     * A null comment becomes "" so the options always carry a string.
     */
    private fun buildOrderOptions(orderRequest: UIOrderRequest) = UIOrderOptions(orderRequest.orderCommentForDriver ?: "", orderRequest.additionalServices)

    /**
     * These return the subjects themselves, so a caller holding the result could also emit into
     * them.
     */
    override fun additionalServicesObservable() = additionalServicesSubject
    override fun carClassObservable() = carClassSubject
    override fun carClassListObservable() = carClassListSubject
    override fun startRoutePointObservable() = startRoutePointSubject
    override fun otherRoutePointObservable() = otherRoutePointSubject
    override fun commentForDriverObservable() = commentForDriverSubject
    override fun paymentTypeObservable() = paymentTypeSubject
    override fun orderTimeObservable() = orderTimeSubject
    override val riderObservable get() = riderSubject
    override fun entranceObservable() = entranceSubject
    override fun extraCostObservable() = extraCostSubject
    override fun orderPriceObservable() = orderPriceSubject
    override fun orderPriceLoadingObservable() = priceLoadingSubject
}
