/*
 * Computes the cost of a delivery order and publishes it to subscribers. setOrderState decides
 * between two paths: fetch a fresh fare estimate from createOrderSection, or rebuild the cost from
 * the cached estimate, fetching a promo code first when agreedAmount changed. Both paths map the
 * estimate through OrderParamsMapper and applyCostMapping. They report Loading, Success or Error
 * on orderCostSubject and record the handled parameters in previousOrderParams. An app-state
 * listener refetches the estimate when the app returns to the foreground after at least a minute
 * away, so the background timestamp is shared state between that listener and the fetch callbacks.
 */
package app.orders.cost

import app.delivery.CostFare
import app.delivery.DeliveryOrderCostParams as CostParams
import app.delivery.FareDistance2 as FareDistance
import app.delivery2.DeliveryUIOrderRequest
import app.delivery4.DeliveryFareEstimateResponse
import app.delivery4.PromoCode
import app.mapper6.OrderParamsMapper
import app.mapper7.RideMapper
import app.order.data.DeliveryComponent
import app.order.data.DeliveryCostCalculationSection
import app.payment.model.AppOrdersInfoProvider
import app.payment.model.AppStateProvider
import app.payment.model.ReactiveSources
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject
import app.util.zeroNegativeBalance
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher
import resource.Resource
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class OrderCostPresenter(
    private val createOrderSection: DeliveryComponent.OrderFlow,
    private val activeOrderSection: DeliveryComponent.OrderActions,
    private val schedulerProvider: ReactiveSources,
    private val appStateProvider: AppStateProvider,
    private val appOrdersInfoProvider: AppOrdersInfoProvider,
) : DeliveryCostCalculationSection {
    /**
     * Handle for the in-flight estimate fetch. fetchFareEstimate and clearCache dispose it, which
     * is what stops its retry loop.
     */
    private var fareEstimateDisposable: Disposable? = null
    /**
     * Handle for the in-flight cost rebuild from a cached estimate. setOrderState disposes it
     * before each new request.
     */
    private var costDisposable: Disposable? = null
    /**
     * Last parameters whose cost was computed or attempted. A null value forces a fresh fetch and
     * disables the foreground refetch.
     */
    private var previousOrderParams: CostParams? = null
    /**
     * Cached estimate. It is set to null at the start of every fetch, so a non-null value always
     * belongs to a completed fetch or a promo-code rebuild.
     */
    private var previousFareEstimatesResponse: DeliveryFareEstimateResponse? = null
    /**
     * Set by refresh. It makes the next setOrderState fetch anew, and is cleared after a
     * successful fetch or by clearCache.
     */
    private var forceUpdate = false
    private var onCostCalculatorErrorListener: WeakReference<DeliveryCostCalculationSection.Callback>? = null

    private val orderCostSubject: ChangeRequestSubject<Resource<CostFare>> =
        ChangeRequestSubject.create()

    private val fareDistanceSubject: ChangeRequestSubject<FareDistance> =
        ChangeRequestSubject.create()

    /**
     * -1 marks that no background period is being tracked, and isBackgroundTimeout never fires
     * while it holds.
     */
    private var appInBackgroundTimestamp: Long = -1L

    init {
        appStateProvider.addListener(object : AppStateProvider.Listener {
            override fun onForeground() {
                // With no stored parameters there is nothing to refetch, so returning to the
                // foreground does nothing.
                previousOrderParams?.let {
                    if (isBackgroundTimeout()) {
                        fetchFareEstimate(it)
                    }
                }
            }

            override fun onBackground() {
                appInBackgroundTimestamp = System.currentTimeMillis()
            }
        })
    }

    override fun getOrderUpdates(): Observable<FareDistance> =
        fareDistanceSubject

    override fun getOrderEvents(): ChangeRequestSubject<Resource<CostFare>> =
        orderCostSubject

    /**
     * Held weakly, so this presenter does not keep the callback alive. Passing null stores a
     * reference whose get returns null, which silences retry errors.
     */
    override fun setCallback(callback: DeliveryCostCalculationSection.Callback?) {
        this.onCostCalculatorErrorListener =
            WeakReference(callback)
    }


    /**
     * Disposes both pipelines and resets all cached state. The two subjects stay open, so existing
     * subscribers keep receiving later emissions.
     */
    override fun clearCache() {
        fareEstimateDisposable?.dispose()
        costDisposable?.dispose()
        appInBackgroundTimestamp = -1
        previousOrderParams = null
        previousFareEstimatesResponse = null
        onCostCalculatorErrorListener?.clear()
        onCostCalculatorErrorListener =
            null
        clearForceUpdateVariables()
    }

    /**
     * Maps the UI request with the cached fareId as the promo argument. It returns true when the
     * result differs from the last handled parameters, and always true while none are stored,
     * since the comparison is against null.
     */
    override fun accept(orderRequest: DeliveryUIOrderRequest): Boolean {
        val orderParams = RideMapper(getPromoCode()).map(orderRequest)
        return previousOrderParams != orderParams
    }


    override fun setOrderState(orderParams: CostParams) {
        // Loading is emitted before any branch, even the last one, which computes nothing.
        orderCostSubject.onNext(Resource.Loading())
        // Only the cached-cost pipeline is cancelled here. A running fetch is replaced inside
        // fetchFareEstimate instead.
        costDisposable?.dispose()

        val estimatesResponse = previousFareEstimatesResponse

        if (shouldRecalculate(previousOrderParams, orderParams)) {
            fetchFareEstimate(orderParams)
        } else if (estimatesResponse != null) {
            calculateCostWithDiscount(orderParams, estimatesResponse, shouldReuseDiscount(orderParams))
        } else {
            // Reached when no estimate is cached, for instance while a fetch is still running. The
            // parameters are only recorded.
            previousOrderParams = orderParams
        }
    }

    // True once the app has stayed in the background for at least a minute
    private fun isBackgroundTimeout() = System.currentTimeMillis() - appInBackgroundTimestamp >= 60000 && appInBackgroundTimestamp != -1L

    /**
     * Returns true only when agreedAmount differs from the previous parameters and the cached
     * estimate carries a promoCode. A true result makes applyDiscount request a new promo code.
     */
    private fun shouldReuseDiscount(orderParams: CostParams): Boolean {
        if (isOrderParamsChanged(previousOrderParams, orderParams)) {
            previousFareEstimatesResponse?.promoCode?.let { return true }
        }
        return false
    }

    private fun shouldRecalculate(previousOrderParams: CostParams?, orderParams: CostParams) =
        previousOrderParams == null ||
            forceUpdate ||
            isPickupChanged(previousOrderParams, orderParams) ||
            isDistanceChanged(previousOrderParams, orderParams) ||
            isVehicleChanged(previousOrderParams, orderParams)

    private fun isPickupChanged(previousOrderParams: CostParams, orderParams: CostParams) =
        previousOrderParams.route.pickupPoint != orderParams.route.pickupPoint

    private fun isVehicleChanged(previousOrderParams: CostParams, orderParams: CostParams) =
        previousOrderParams.toDoor != orderParams.toDoor

    private fun isDistanceChanged(previousOrderParams: CostParams, orderParams: CostParams) =
        previousOrderParams.route.dropoffPoint != orderParams.route.dropoffPoint ||
            previousOrderParams.paymentMethod != orderParams.paymentMethod

    /**
     * With null previous parameters this compares null against agreedAmount, so it is true
     * whenever agreedAmount is set.
     */
    private fun isOrderParamsChanged(previousOrderParams: CostParams?, orderParams: CostParams) =
        previousOrderParams?.agreedAmount != orderParams.agreedAmount

    /**
     * The work runs on the io scheduler and results arrive on the main scheduler. Both outcomes
     * record orderParams as handled.
     */
    private fun calculateCostWithDiscount(orderParams: CostParams, response: DeliveryFareEstimateResponse, recalculateDiscount: Boolean) {
        costDisposable =
            Single.just(response)
                .flatMap { response -> applyDiscount(orderParams, recalculateDiscount, response) }
                .map { mapToCost(it, orderParams) }
                .applyCostMapping()
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .subscribe(
                    { onCostSuccess(orderParams, it) },
                    { onCostError(orderParams, it) },
                )
    }

    private fun applyDiscount(
        orderParams: CostParams,
        recalculateDiscount: Boolean,
        response: DeliveryFareEstimateResponse,
    ): Single<DeliveryFareEstimateResponse> {
        val cost = orderParams.agreedAmount
        // Example: agreedAmount 500 with recalculation on emits a second Loading, requests a promo
        // code for fareId and 500, copies the estimate with recommended 500 and that promo, and
        // caches the copy. If recalculation is off, recommended becomes 500 without caching. If
        // agreedAmount is null, the estimate passes through unchanged.
        return if (recalculateDiscount && cost != null) {
            orderCostSubject.onNext(Resource.Loading())
            val promoCode = createOrderSection.getOrderItems(response.fareId, cost)
            return applyDiscountToEstimates(promoCode, response, cost)
                .doOnSuccess { storeResponse(it) }
        } else {
            val newResponse =
                if (cost != null) {
                    response.copy(cost = response.cost.copy(recommended = cost))
                } else {
                    response
                }
            Single.just(newResponse)
        }
    }

    private fun applyDiscountToEstimates(
        promoCode: Single<PromoCode>,
        response: DeliveryFareEstimateResponse,
        cost: Int,
    ) = promoCode.map { withRecommended(response, cost, it) }

    private fun withRecommended(
        response: DeliveryFareEstimateResponse,
        recommended: Int,
        promo: PromoCode,
    ) = response.copy(
        cost = response.cost.copy(recommended = recommended),
        promoCode = promo,
    )

    private fun onCostSuccess(orderParams: CostParams, t: CostFare) {
        orderCostSubject.onNext(Resource.Success(t))
        previousOrderParams = orderParams
    }

    private fun onCostError(orderParams: CostParams, t: Throwable) {
        orderCostSubject.onNext(Resource.Error(t))
        previousOrderParams = orderParams
    }

    private fun storeResponse(it: DeliveryFareEstimateResponse) {
        previousFareEstimatesResponse = it
    }

    private fun mapToCost(estimates: DeliveryFareEstimateResponse, orderParams: CostParams): CostFare =
        getCost(
            estimates,
            orderParams,
        )

    private fun getCost(
        response: DeliveryFareEstimateResponse,
        orderParams: CostParams,
    ) =
        OrderParamsMapper(orderParams).map(response)

    /**
     * Clearing the cached estimate first means a setOrderState during the fetch takes the
     * record-only branch instead of pricing with an outdated estimate.
     */
    private fun fetchFareEstimate(orderParams: CostParams) {
        fareEstimateDisposable?.dispose()
        previousFareEstimatesResponse = null
        // Each failure goes to the callback and is then retried after one second. The retry
        // handler never terminates, so retrying only stops on success or disposal.
        fareEstimateDisposable =
            createOrderSection.getOrderDetails(orderParams)
                .doOnError { this.onFareEstimateRetryError(it) }
                .retryWhen { retryAfterSecond(it) }
                .subscribeOn(schedulerProvider.ioScheduler)
                .observeOn(schedulerProvider.mainScheduler)
                .doOnSuccess { this.onFareEstimateSuccess(it) }
                .map { mapToFareCost(it, orderParams) }
                .applyCostMapping()
                .subscribe(
                    { this.onFareEstimateCostSuccess(orderParams, it) },
                    { this.onFareEstimateError(orderParams, it) },
                )
    }

    private fun onFareEstimateCostSuccess(orderParams: CostParams, it: CostFare) {
        orderCostSubject.onNext(Resource.Success(it))
        // Only fresh fetches publish distance and duration. Rebuilds from the cache do not.
        fareDistanceSubject.onNext(
            FareDistance(it.route.distance.city.toFloat(), it.route.duration.toLong()),
        )
        previousOrderParams = orderParams
    }

    private fun onFareEstimateError(orderParams: CostParams, it: Throwable) {
        orderCostSubject.onNext(Resource.Error(it))
        previousOrderParams = orderParams
    }

    private fun onFareEstimateSuccess(it: DeliveryFareEstimateResponse) {
        previousFareEstimatesResponse = it
        // A fetch that finishes while the app is in the background keeps the timestamp, so
        // returning later can still trigger a refetch.
        if (appStateProvider.isInForeground) {
            appInBackgroundTimestamp = -1
        }
        clearForceUpdateVariables()
    }

    private fun Single<CostFare>.applyCostMapping(): Single<CostFare> {
        // Feeds zeroNegativeBalance with the active orders info, uses the debt as the balance (0.0
        // when debt is null), and supplies a mapper that copies the cost with debt set to 0.
        return zeroNegativeBalance(
            activeOrdersCountSingle = appOrdersInfoProvider.getOrdersInfo(),
            getWalletBalance = { it.debt?.toDouble() ?: 0.0 },
            walletBalanceZeroingMapper = { orderPrice -> orderPrice.copy(debt = 0) },
        )
    }

    private fun mapToFareCost(estimates: DeliveryFareEstimateResponse, orderParams: CostParams): CostFare =
        getCost(
            estimates,
            orderParams,
        )

    private fun onFareEstimateRetryError(it: Throwable) {
        onCostCalculatorErrorListener?.get()?.onError(it)
    }

    private fun clearForceUpdateVariables() {
        forceUpdate = false
    }

    override fun getOrderStatus() = previousOrderParams

    /**
     * Returns the cached estimate's fareId, or an empty string when no estimate is cached.
     */
    fun getPromoCode(): String = previousFareEstimatesResponse?.fareId ?: ""

    override fun refresh() {
        // Only raises the flag, which takes effect on the next setOrderState.
        forceUpdate = true
    }

    companion object {

        /**
         * Delays each error by one second and re-emits it, and every emission makes retryWhen
         * subscribe to the source again.
         */
        private fun retryAfterSecond(h: Flowable<Throwable>): Publisher<*> =
            h.delay(1, TimeUnit.SECONDS)
    }
}
