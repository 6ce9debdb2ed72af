/*
 * Holds the state of an order being composed and broadcasts each change. Most setters first write
 * into the shared OrderRequest and then emit on an RxJava subject. PublishSubject-backed streams
 * reach only current subscribers, while BehaviorSubject-backed ones replay the latest value to new
 * subscribers. On construction it picks a default car class if none is selected, then pushes the
 * route to the order creation API whenever the start address or route points change. Cost and
 * create-order parameters are built on demand from the OrderRequest, the city id and a product
 * code that stays fixed until a cost request asks for a new one.
 */
package order5

import android.annotation.SuppressLint
import app.address.OrderOptions as CarClass
import app.address.OrderCost
import app.address.OrderTime
import app.payments.PaymentMethod
import app.address.UIProductFare as ProductFare
import app.address.UIAddress
import app.mapper.PriceOptionMapper
import app.mapper.OrderCostMapper
import app.mapping.toOrderModel
import app.ride.AddCondition
import app.order.ui.OrderRequest
import app.order.ui.ProductCondition2
import app.order.ui.Rider
import app.order.ui.UiAdditionalService
import app.order.ui.UiCarClass
import app.payment.model.SettingsStore
import app.places.PlaceMapper
import app.payments.PaymentMethods
import app.ride2.AdditionalServicesFilter
import app.ui.UuidGenerator
import app.util.replaceContents
import flow.FlowInteractor
import io.reactivex.rxjava3.core.Observable
import order.mapper.CreateOrderParamsMapper
import order2.UIOrderOptions as OrderOptions
import order4.OrderFacade
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject
import io.reactivex.rxjava3.subjects.BehaviorSubject as StateSubject
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.OrderCostParams

class OrderFormPresenter(private val orderRequest: OrderRequest,
                         override val carClasses: List<UiCarClass>,
                         private val cityId: Int,
                         private val createOrderSection: OrderFacade.OrderCreationApi,
                         private val lastUsedProduct: String,
                         private val filterAdditionalServicesUseCase: AdditionalServicesFilter,
                         private val remoteConfigSection: OrderFacade.OrderSettingsApi) : FlowInteractor.OrderFormListener, SettingsStore {

    override val riderSubject: ChangeRequestSubject<Rider> = ChangeRequestSubject.create()
    override val toggleSubject: StateSubject<Boolean> = StateSubject.create()
    override val additionalServicesSubject: ChangeRequestSubject<List<UiAdditionalService>> = ChangeRequestSubject.create()
    override val routePointsSubject: ChangeRequestSubject<List<UIAddress>> = ChangeRequestSubject.create()
    override val orderTimeSubject: ChangeRequestSubject<OrderTime> = ChangeRequestSubject.create()
    override val startAddressSubject: ChangeRequestSubject<UIAddress> = ChangeRequestSubject.create()
    override val paymentTypeSubject: ChangeRequestSubject<PaymentMethod> = ChangeRequestSubject.create()
    private val startPositionSubject: ChangeRequestSubject<Int> = ChangeRequestSubject.create()
    override val tipSubject: ChangeRequestSubject<Int> = ChangeRequestSubject.create()
    override val orderCommentSubject: ChangeRequestSubject<String> = ChangeRequestSubject.create()

    /**
     * Seeded with an empty list, so a subscriber to estimates gets an empty list at once, even
     * before setEstimates is called.
     */
    private val estimatesSubject: StateSubject<List<ProductFare>> = StateSubject.createDefault(emptyList())
    override val costSubject: StateSubject<OrderCost> = StateSubject.create()
    override val carClassesSubject: StateSubject<List<UiCarClass>> = StateSubject.create()

    /**
     * Replays the latest list to each new subscriber of observeCarClassesAfterEstimate.
     */
    private val carClassesAfterEstimateSubject = StateSubject.create<List<UiCarClass>>()

    override val selectedCarClassSubject: StateSubject<UiCarClass> = StateSubject.create<UiCarClass>()

    override val costCategory: Int
        get() {
            val orderCost = cost
            // The discount amount of the current cost, or 0 when there is no cost or it has no
            // discount; a discount amount of 15 gives 15.
            return orderCost?.let { it.discount?.let { it.amount } } ?: 0
        }

    override val isCardPayment: Boolean
        get() = PaymentMethods.isCorporateWallet(paymentType.paymentType)

    /**
     * Overwritten with the multiplier of every cost passed to setCost.
     */
    private var lastCost: Float? = null

    /**
     * Sent with both cost and create-order parameters; it changes only when getOrderCostParams is
     * called with requestNewProductCode = true.
     */
    var productCode = UuidGenerator.generate()
        private set

    /**
     * Runs after the property initializers above it, so the subjects already exist when
     * selectCarClass emits; placing this block above them would make those emissions reach fields
     * that are still null.
     */
    init {
        if (selectedCarClass == null) {
            selectCarClass(findDefaultCarClass())
        }
        subscribeToChanges()
    }

    override val orderTime: OrderTime
        get() = orderRequest.orderTime

    override fun setOrderTime(orderTime: OrderTime) {
        orderRequest.orderTime = orderTime
        orderTimeSubject.onNext(orderRequest.orderTime)
    }

    override fun selectCarClass(carClass: CarClass) {
        // A car class that is not a UiCarClass clears the selection and emits nothing.
        val uiCarClass = carClass as? UiCarClass
        orderRequest.selectedCarClass = uiCarClass
        if (uiCarClass != null) {
            // Product conditions and the matching estimate are applied before
            // selectedCarClassSubject fires, so its subscribers already see the updated cost.
            applyCarClassDetails(uiCarClass)
            applyEstimateByName(carClass.carClassType)
            selectedCarClassSubject.onNext(uiCarClass)
            additionalServicesSubject.onNext(orderRequest.additionalServices)
        }
    }

    override fun setStartAddress(startAddress: UIAddress) {
        orderRequest.startAddress = startAddress
        startAddressSubject.onNext(startAddress)
        // A restricted pickup point also passes its comment to the driver; the entrance is copied
        // for every address in the line below.
        if (startAddress.isRestrictedPickupSectorPoint) {
            startPosition = startAddress.entrance
            setOrderComment(startAddress.comment)
        }
        startPosition = startAddress.entrance
    }

    override val startAddress: UIAddress?
        get() = orderRequest.startAddress

    override fun addFinishAddress(finishAddress: UIAddress) {
        orderRequest.intermediateAndFinishRoutePoints += finishAddress
        routePointsSubject.onNext(orderRequest.intermediateAndFinishRoutePoints)
    }

    override fun setFinishAddress(finishAddress: UIAddress) {
        orderRequest.intermediateAndFinishRoutePoints = listOf(finishAddress)
        routePointsSubject.onNext(orderRequest.intermediateAndFinishRoutePoints)
    }

    override fun replaceFinishPoint(address: UIAddress) {
        // Replaces the last point through the routePoints setter, so the change is emitted; [A, B]
        // becomes [A, C], and an empty list becomes [C].
        routePoints = routePoints.dropLast(1) + address
    }

    override var routePoints: List<UIAddress>
        get() = orderRequest.intermediateAndFinishRoutePoints
        set(currentRoutePoints) {
            // Stored as a fresh copy, so later changes to the caller's list do not alter the
            // request.
            orderRequest.intermediateAndFinishRoutePoints = currentRoutePoints.toList()
            routePointsSubject.onNext(orderRequest.intermediateAndFinishRoutePoints)
        }

    override val orderComment: String?
        get() = orderRequest.orderCommentForDriver

    override fun setOrderComment(comment: String) {
        orderRequest.orderCommentForDriver = comment
        orderCommentSubject.onNext(comment)
    }

    override fun observeOrderOptions(): Observable<OrderOptions> {
        // combineLatest waits until both sources have emitted. The comment stream is seeded with
        // an empty string, so the first output comes with the next additional services emission.
        // The emitted values are ignored and orderOptions is read afresh each time.
        return Observable.combineLatest(orderCommentSubject.startWithItem(""),
                additionalServicesSubject
        ) { _, _ -> orderOptions }
    }

    override val additionalServices: List<UiAdditionalService>
        get() = orderRequest.additionalServices

    override var paymentType: PaymentMethod
        get() = orderRequest.paymentMethod
        set(paymentType) {
            orderRequest.paymentMethod = paymentType
            paymentTypeSubject.onNext(paymentType)
        }

    override val cost: OrderCost?
        get() = orderRequest.orderCost

    /** The order request this form edits. */
    val order: OrderRequest
        get() = orderRequest

    /** Whether the order is paid by card. */
    @JvmName("isPaidByCard")
    fun isCardPayment(): Boolean = PaymentMethods.isCard(orderRequest.paymentMethod.paymentType)

    override val rider: Rider
        get() = orderRequest.rider!!

    override val carClass: CarClass?
        get() = orderRequest.selectedCarClass

    override val selectedCarClass: UiCarClass?
        get() = orderRequest.selectedCarClass

    override var startPosition: Int
        get() = orderRequest.entrance
        set(startPosition) {
            // The entrance is kept in two places: on the start address when one is set, and on the
            // request itself, which the getter reads.
            orderRequest.startAddress?.entrance = startPosition
            orderRequest.entrance = startPosition
            startPositionSubject.onNext(startPosition)
        }

    override var orderOptions: OrderOptions
        get() = OrderOptions(orderRequest.selectedCarClass?.carClassType,
                orderRequest.orderCommentForDriver.orEmpty(),
                orderRequest.additionalServices)
        set(orderOptions) {
            // Both setters emit, so observeOrderOptions produces an output for each of them.
            setOrderComment(orderOptions.comment)
            setAdditionalServices(orderOptions.additionalServices)
        }

    override val estimates: Observable<List<ProductFare>>
        get() = estimatesSubject

    val cityIdValue: Int
        get() = cityId

    override val featureEnabled: Boolean
        get() = remoteConfigSection.isRiderActive()

    override fun getOrderRequest(): OrderRequest = orderRequest

    override fun setPickupAddress(address: UIAddress) = setStartAddress(address)

    override fun setDropoffAddress(address: UIAddress) = setFinishAddress(address)

    override fun getPaymentMethod(): app.address.PaymentMethod2 = PlaceMapper.map(paymentType)

    override fun setPaymentMethod(method: app.address.PaymentMethod2) {
        paymentType = PlaceMapper.reverseMap(method)
    }

    override fun setPaymentId(paymentId: String) {
        // copy keeps every other field of the payment method; the setter then stores it and emits
        // it.
        paymentType = paymentType.copy(id = paymentId)
    }

    fun getOrderCostParams(requestNewProductCode: Boolean = false): OrderCostParams {
        // The new code must be generated before the mapper runs so the returned params carry it;
        // later buildCreateOrderParams calls reuse it.
        if (requestNewProductCode) {
            resetProductCode()
        }
        return buildOrderCostParams()
    }

    override fun setRider(rider: Rider) {
        orderRequest.rider = rider
        riderSubject.onNext(rider)
    }

    override fun setTip(extraTip: Int) {
        // The tip is stored as a Float extraCost. With extraCost 10.0, setTip(10) does nothing,
        // while setTip(15) stores 15.0 and emits 15. With no cost, the old value is null, so the
        // tip is emitted but not stored.
        val oldExtraTip = orderRequest.orderCost?.let{ it.extraCost }

        if (oldExtraTip != extraTip.toFloat()) {
            orderRequest.orderCost?.extraCost = extraTip.toFloat()
            tipSubject.onNext(extraTip)
        }
    }

    override fun setToggle(isChecked: Boolean) {
        toggleSubject.onNext(isChecked)
    }

    fun setEstimates(costs: List<ProductFare>) {
        estimatesSubject.onNext(costs)
    }

    fun buildCreateOrderParams(): CreateOrderParams {
        return CreateOrderParamsMapper(cityId, productCode, buildAddConditions()).map(orderRequest)
    }

    override fun observeCarClassesAfterEstimate(): Observable<List<UiCarClass>> {
        return carClassesAfterEstimateSubject
    }

    override fun setCarClassesAfterEstimate(list: List<UiCarClass>) {
        carClassesAfterEstimateSubject.onNext(list)
    }

    override fun setCarClasses(carClassList: List<UiCarClass>) {
        (carClasses as MutableList<UiCarClass>).replaceContents(carClassList)
        carClassesSubject.onNext(carClassList)
    }

    override fun setAdditionalServices(list: List<UiAdditionalService>) {
        // Copied so the request does not share the caller's list.
        orderRequest.additionalServices = list.toList()
        additionalServicesSubject.onNext(list)
    }

    override fun setCost(cost: OrderCost) {
        orderRequest.orderCost = cost
        lastCost = cost.multiplier
        costSubject.onNext(cost)
    }

    private fun buildOrderCostParams(): OrderCostParams {
        return OrderCostMapper(cityId, productCode, carClasses).map(orderRequest)
    }

    private fun resetProductCode() {
        productCode = UuidGenerator.generate()
    }

    private fun applyCarClassDetails(carClass: UiCarClass) {
        orderRequest.productCondition = ProductCondition2(carClass.driverGearType?.driverGearType,
                carClass.seats?.seats,
                carClass.childCarSeat?.seatType,
                carClass.delivery)
    }

    private fun applyEstimateByName(name: String) {
        val orderCost = orderRequest.orderCost
        // Picks the estimate whose productType equals the class type ignoring case, so "economy"
        // matches "ECONOMY". On a match the cost is replaced through setCost, using that
        // estimate's discount and its final cost as the multiplier. Without a cost or a match, the
        // cost is left unchanged.
        val fare = orderCost?.productEstimates?.firstOrNull { it.productType.equals(name, ignoreCase = true) }

        if (orderCost != null && fare != null) {
            setCost(orderCost.copy(discount = fare.discount, multiplier = fare.finalCost.toFloat()))
        }
    }

    private fun buildAddConditions(): List<AddCondition> {
        // Only services the filter allows for the selected car class type become add conditions
        // for the create-order request.
        val additionalServiceList = filterAdditionalServicesUseCase.filterAdditionalServices(orderRequest.selectedCarClass?.carClassType,
                orderRequest.additionalServices)

        return PriceOptionMapper().reverseMapList(additionalServiceList)
    }

    private fun findDefaultCarClass(): UiCarClass {
        // Prefers the class whose type matches lastUsedProduct ignoring case, and otherwise takes
        // the last one; an empty carClasses list makes last() throw NoSuchElementException during
        // construction.
        return carClasses.firstOrNull { it.carClassType.equals(lastUsedProduct, ignoreCase = true) } ?: carClasses.last()
    }

    @SuppressLint("CheckResult")
    private fun subscribeToChanges() {
        // Pushes the route once now, then again on each start address or route point change; the
        // returned Disposables are not kept, which the CheckResult suppression covers.
        updateOrderRoute()
        startAddressSubject.subscribe { updateOrderRoute() }
        routePointsSubject.subscribe { updateOrderRoute() }
    }

    private fun updateOrderRoute() {
        // Without a start address nothing is sent; otherwise the whole request is mapped to a
        // route model for this city.
        if (startAddress != null) {
            val routeModel = orderRequest.toOrderModel(cityId)
            createOrderSection.setRoute(routeModel)
        }
    }
}
