/*
 * Creates ride orders and fetches fare estimates through the remote API from BasePresenter, using
 * mappers to build each request. A created order becomes an active order, then gets traffic
 * estimates and payment methods. A conflict response is turned into a duplicate-order exception.
 * Ride conditions are cached in a field that refreshAll() clears and isOrderDraftValid() checks,
 * so the draft counts as valid only after a successful getRideConditions(). The draft route sits
 * in a value subject that setRoute, setAddress and resetOrderDraft push into.
 */
package app.preferences

import address.Address2
import app.di4.OrderComponent
import app.mapper.order.FareEstimatesRequestMapper as ActiveOrderFareEstimatesRequestMapper
import app.mapper.order.OrderDetailsToActiveOrderMapper
import app.network.errors.isConflictStatus
import app.network.errors.parseOrderDuplicateId
import app.payment.model.AppRepository.Analytics
import app.payment.model.AppRepository.PaymentRepository
import app.payment.model.AppRepository.UserState
import app.payment.model.CachePolicy as DataFetchingPolicy
import app.payment.model.isPoor
import app.ride.support.assignPaymentMethod
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import mapper.CreateOrderRequestMapper
import mapper.FareEstimatesRequestMapper
import order4.OrderFacade.OrderActiveApi
import order4.OrderFacade.OrderCreationApi
import order4.OrderFacade.OrderTrafficApi
import resource.DataWrapper
import app.order4.Route
import subjects.ValueSubject
import ua.com.renritra.domain.models.order.RideConditionDetails
import ua.com.renritra.domain.models.order.active.RideHailingActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.CreateOrderRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.util.error.CreateOrderDuplicateException

class CreateOrderPresenter(
  repositoryProvider: OrderComponent,
  private val activeOrderSection: OrderActiveApi,
  private val paymentSection: PaymentRepository,
  private val evrivelAnalyticsSection: Analytics,
  private val trafficSection: OrderTrafficApi,
  private val appSection: UserState,
) : BasePresenter(repositoryProvider), OrderCreationApi {

  /**
   * Latest draft route; a wrapper holding null data marks a reset draft, and setAddress only edits
   * a route already present.
   */
  private val routePointsSubject = ValueSubject.create<DataWrapper<Route?>>()
  private val selectedProductSubject = ValueSubject.create<String>()

  /**
   * Null until the first successful remote load, and null again after refreshAll().
   */
  private var rideConditions: List<RideConditionDetails>? = null

  private fun handleDuplicateOrderError(e1: Throwable): Single<RideHailingActiveOrder> {
    val apiException = e1.asDomainException()

    // Only a conflict status counts as a duplicate order; any other error is rethrown as the
    // original throwable.
    if (!apiException.isConflictStatus()) {
      throw e1
    }

    // A conflict without a parseable duplicate id ends in IllegalArgumentException instead of the
    // duplicate exception.
    val orderId = getErrorHandler2().parseOrderDuplicateId(apiException)
      ?: throw IllegalArgumentException()

    // Fetched synchronously so the existing order can travel inside the exception; a failure here
    // is thrown instead of the duplicate exception.
    val activeOrder = activeOrderSection
      .getActiveOrder(orderId)
      .blockingGet()
    val error = apiException.error?.message.orEmpty()

    val duplicateOrderError = CreateOrderDuplicateException(
      activeOrder = activeOrder,
      message = error,
    )

    throw duplicateOrderError
  }

  /**
   * For on-time or pre-order trips the order passes through unchanged; otherwise remote traffic
   * data is copied into estimates, and a failed traffic call keeps the order as it was, so
   * creation still succeeds.
   */
  private fun withTrafficEstimates(
    activeOrder: RideHailingActiveOrder,
    onTimeOrPreOrder: Boolean,
  ): Single<RideHailingActiveOrder> = if (onTimeOrPreOrder) {
    Single.just(activeOrder)
  } else {
    trafficSection
      .getOrderTraffic(activeOrder.UID, DataFetchingPolicy.REMOTE_ONLY)
      .map { activeOrder.copy(estimates = it.data) }
      .onErrorReturn { activeOrder }
  }

  private fun buildFareEstimatesRequest(
    params: OrderCostParams,
    forceEstimate: Boolean,
  ): FareEstimatesRequest {

    val omitOptions = appSection.quality.isPoor()
    val mapper = FareEstimatesRequestMapper(forceEstimate, omitOptions)

    return mapper.map(params)
  }

  private fun trackCostCalculation(response: FareEstimatesResponse) {
    val params = mutableMapOf<String, Any?>("fare_id" to response.fareId)
    // Only the first fare with a discount supplies the promo id; with no discounted fare, only
    // fare_id is logged.
    val productFare = response.productFares.firstOrNull { it.discount != null }
    val promoCode = productFare?.discount?.id

    if (!promoCode.isNullOrEmpty()) {
      params["promo_id"] = promoCode
    }

    evrivelAnalyticsSection.logEvent("cost_calculation", params)
  }

  private fun toCreateOrderRequest(params: CreateOrderParams): CreateOrderRequest {
    val createOrderLocalToRemoteMapper = CreateOrderRequestMapper()
    return createOrderLocalToRemoteMapper.map(params)
  }

  /**
   * Unlike traffic, a failure here fails the whole creation chain.
   */
  private fun attachPaymentMethods(
    activeOrder: RideHailingActiveOrder,
  ): Single<RideHailingActiveOrder> = paymentSection
    .getPaymentMethods().map { it.paymentMethods }
    .map { activeOrder.assignPaymentMethod(it) }

  override fun getActiveOrderFareEstimates(
    activeOrder: RideHailingActiveOrder,
    fareId: String,
    orderId: String,
  ): Single<FareEstimatesResponse> {
    val useCashback = appSection.quality.isPoor()
    val mapper = ActiveOrderFareEstimatesRequestMapper(fareId, useCashback)

    return getRemote().getFareEstimates(
      mapper.map(activeOrder),
    )
  }

  /**
   * Creates the order, adds traffic estimates (not for on-time or pre-orders) and payment methods;
   * a duplicate-order conflict ends in [CreateOrderDuplicateException].
   */
  override fun createOrder(order: CreateOrderParams): Single<RideHailingActiveOrder> {
    // onErrorResumeNext sits last, so an error from any step, payment lookup included, is checked
    // for a duplicate conflict.
    return getRemote()
      .createOrder(toCreateOrderRequest(order))
      .map { OrderDetailsToActiveOrderMapper().map(it) }
      .flatMap { withTrafficEstimates(it, order.isOrderOnTimeOrPreOrderTrip()) }
      .flatMap { attachPaymentMethods(it) }
      .onErrorResumeNext { e1 -> handleDuplicateOrderError(e1) }
  }

  override fun getRideConditions(
    dataFetchingPolicy: DataFetchingPolicy,
  ): Single<List<RideConditionDetails>> {
    val sessionCache = rideConditions

    // Remote is used when nothing is cached or the policy is anything but SESSION_CACHE_OR_REMOTE;
    // REMOTE_ONLY always refetches and overwrites the cache on success.
    return if (sessionCache == null || dataFetchingPolicy != DataFetchingPolicy.SESSION_CACHE_OR_REMOTE) {
      getRemote()
        .getRideConditions()
        .map { it.rideConditions }
        .doOnSuccess { rideConditions = it }
    } else {
      Single.just(sessionCache)
    }
  }

  /**
   * Replaces the first route point with the address and takes the entrance from it; does nothing
   * without a route or with an empty point list.
   */
  override fun setAddress(param: Address2) {
    val route = routePointsSubject.value?.data
    val points = route?.routePoints?.toMutableList()

    if (route != null && points != null && points.isNotEmpty()) {
      points[0] = param
      val value = DataWrapper(Route(route.comment, param.entrance, points))

      routePointsSubject.onNext(value)
    }
  }

  override fun getFareEstimates(
    order: OrderCostParams,
    forceEstimate: Boolean,
  ): Single<FareEstimatesResponse> {
    return getRemote()
      .getFareEstimates(buildFareEstimatesRequest(order, forceEstimate))
      .doOnSuccess { trackCostCalculation(it) }
  }

  override fun resetOrderDraft() {
    routePointsSubject.onNext(DataWrapper(null))
  }

  override fun setOrderComment(selectedProduct: String) {
    selectedProductSubject.onNext(selectedProduct)
  }

  override fun setRoute(route: Route?) {
    val value = DataWrapper(route)

    routePointsSubject.onNext(value)
  }

  /**
   * Clears only ride conditions: the next getRideConditions goes remote and isOrderDraftValid
   * turns false, while the draft route stays.
   */
  override fun refreshAll() {
    rideConditions = null
  }

  override fun observeRoute(): Observable<DataWrapper<Route?>> = routePointsSubject
  override fun isOrderDraftValid(): Boolean = rideConditions != null
}
