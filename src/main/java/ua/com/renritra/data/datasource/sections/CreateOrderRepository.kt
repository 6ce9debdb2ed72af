/*
 * Creates orders, fetches fare estimates and fetches ride conditions from the remote API, and
 * holds the in-memory route and pool-selection state for the order form. createOrder maps the
 * params to a request and sends it, builds an ActiveOrder from the response, then fetches payment
 * methods to attach one. A duplicate-order error becomes CreateOrderDuplicateException, which
 * carries the existing order. Ride conditions are cached until clearSessionCache, and each
 * successful fare estimate is reported to analytics.
 */
package ua.com.renritra.data.datasource.sections

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import ua.com.renritra.data.datasource.RepositoryProvider
import ua.com.renritra.data.models.mapper.CreateOrderParamsGatewayMapper
import ua.com.renritra.data.models.mapper.FareEstimatesRequestMapper
import ua.com.renritra.data.util.extractOrderUID
import ua.com.renritra.data.util.isCreateOrderDuplicateError
import ua.com.renritra.domain.contract.DataFetchingPolicy
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.models.Address
import app.mapper.order.OrderDetailsToActiveOrderMapper
import resource.DataWrapper
import ua.com.renritra.domain.models.order.RideConditionDetails
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.active.ActiveOrder
import ua.com.renritra.domain.models.order.create.CreateOrderParams
import ua.com.renritra.domain.models.order.create.CreateOrderRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesRequest
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.util.error.CreateOrderDuplicateException

internal class CreateOrderRepository(
    repositoryProvider: RepositoryProvider,
    private val activeOrderSection: DataSource.ActiveOrderSection,
    private val paymentSection: DataSource.PaymentSection,
    private val evrivelAnalyticsSection: DataSource.EvrivelAnalyticsSection
) : BaseRepository(repositoryProvider), DataSource.CreateOrderSection {

    /**
     * Wrapped in DataWrapper so a cleared route can be emitted as null data, since an RxJava 2
     * subject cannot emit null itself.
     */
    private val routeSubject = BehaviorSubject.create<DataWrapper<Route?>>()
    private val poolSelectedSubject = BehaviorSubject.create<Boolean>()
    /**
     * Session cache for ride conditions; null means it has not been loaded yet or was cleared.
     */
    private var rideConditions: List<RideConditionDetails>? = null

    private fun createFareEstimatesRequest(order: OrderCostParams, lastParams: OrderCostParams?): FareEstimatesRequest {
        val mapper = FareEstimatesRequestMapper(lastParams)
        return mapper.map(order)
    }

    override fun clearRoute() {
        routeSubject.onNext(DataWrapper(null))
    }

    override val poolSelectedObservable: BehaviorSubject<Boolean>
        get() = poolSelectedSubject

    override fun clearSessionCache() {
        rideConditions = null
    }

    override fun createOrder(order: CreateOrderParams): Single<ActiveOrder> {
        val request = createOrderRequest(order)
        // The response is mapped with the original params first, and the payment-method lookup
        // runs only after the order exists.
        val remote = remote.createOrderGateway(request)
                .map(ActiveOrderFromResponseMapper(order))
                .flatMap { attachPaymentMethod(it) }
        // Any error from the chain, including a failed payment-method lookup, goes to
        // checkIsDuplicate, which always ends in an error.
        return remote.handleApiException()
                .onErrorResumeNext { checkIsDuplicate(it) }
    }

    override fun getFareEstimates(order: OrderCostParams, lastParams: OrderCostParams?): Single<FareEstimatesResponse> {
        return remote.getFareEstimates(createFareEstimatesRequest(order, lastParams))
                .handleApiException()
                .doOnSuccess(::trackFareEstimatesEvent)
    }

    override fun getRideConditions(dataFetchingPolicy: DataFetchingPolicy): Single<List<RideConditionDetails>> {
        val data = rideConditions
        // The cache is returned only when it is loaded and the policy is SESSION_CACHE_OR_REMOTE;
        // any other policy forces a remote call.
        if (data != null && dataFetchingPolicy == DataFetchingPolicy.SESSION_CACHE_OR_REMOTE) {
            return Single.just(data)
        }
        // The cache is written only on success, so a failed fetch leaves any earlier value in
        // place.
        return remote.getRideConditions()
                .map(RideConditionsExtractor)
                .handleApiException()
                .doOnSuccess { rideConditions = it }
    }

    override val routePointsObservable: Observable<DataWrapper<Route?>>
        get() = routeSubject

    override fun hasRideConditions() = rideConditions != null

    override fun onStartRoutePointUpdated(param: Address) {
        // Replaces only the first route point, keeps the route comment and takes the entrance from
        // the new address; points [A, B, C] with X become a copied list [X, B, C]. Nothing is
        // emitted when there is no route or it has no points.
        val route = routeSubject.value?.data ?: return
        val address = route.routePoints?.toMutableList()?.takeIf { it.isNotEmpty() } ?: return
        address[0] = param
        routeSubject.onNext(DataWrapper(Route(route.comment, param.entrance, address)))
    }

    override fun setPoolSelectedObservable(poolSelected: Boolean) {
        poolSelectedSubject.onNext(poolSelected)
    }

    override fun updateRoutePointsChanges(route: Route?) {
        routeSubject.onNext(DataWrapper(route))
    }

    private fun createOrderRequest(params: CreateOrderParams): CreateOrderRequest {
        val mapper = CreateOrderParamsGatewayMapper()
        return mapper.map(params)
    }

    private fun attachPaymentMethod(order: ActiveOrder): Single<ActiveOrder> {
        return paymentSection.getPaymentMethods()
                .map(PaymentMethodsExtractor)
                .map(ActiveOrderPaymentMethodSetter(order))
    }

    // Always throws: either the original error or a duplicate-order error carrying the existing order.
    private fun checkIsDuplicate(e: Throwable): Single<ActiveOrder> {
        val exception = e.extractApiExceptionOrReThrow()
        if (!exception.isCreateOrderDuplicateError()) throw e

        // A duplicate error without an order UID cannot be resolved, so it fails with
        // IllegalArgumentException instead.
        val sub = errorHandler.extractOrderUID(exception) ?: throw IllegalArgumentException()
        // Waits synchronously for the existing order so it can be placed in the thrown exception.
        val order = remote.getActiveOrder(sub).map { OrderDetailsToActiveOrderMapper().map(it) }.blockingGet()
        throw CreateOrderDuplicateException(order, exception.error?.message.orEmpty())
    }

    private fun trackFareEstimatesEvent(response: FareEstimatesResponse) {
        val params = mutableMapOf<String, Any>().apply {
            put("fare_id", response.fareId)
        }
        // Takes the discount of the first product fare that has one; fares [no discount, discount
        // id "p1"] give promo_id "p1". The promo fields are added only when that id is non-empty.
        val promoId = response.productFares.firstOrNull { it.discount != null }?.discount?.id
        if (!promoId.isNullOrEmpty()) {
            params["promo_id"] = promoId
            params["test_variant"] = "1"
        }
        evrivelAnalyticsSection.trackEventParams("cost_calculation", params)
    }
}
