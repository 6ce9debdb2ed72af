/*
 * Turns order parameters into fare costs for the chosen product and publishes them, with trip
 * distance and pickup ETA, through subjects that callers subscribe to. setOrderCostParams compares
 * the new parameters with the last applied ones. A change in route, pickup time, payment method,
 * extra conditions or fare id, or a pending force flag, starts a network fetch. Otherwise the
 * cached estimates response is re-priced on the io scheduler. Both paths store the parameters only
 * once a result or error arrives, and an app-state listener refetches after the app returns from
 * at least a minute in the background.
 */
package app.order

import app.payment.model.AppOrdersInfoProvider
import app.payment.model.AppStateProvider
import app.payment.model.ReactiveSources
import app.ride.AddCondition
import app.ride.OrderCostFares
import app.util.containsAllMapped
import app.util.zeroNegativeBalance
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import order4.OrderFacade
import order4.OrderUpdateApi
import io.reactivex.rxjava3.subjects.PublishSubject as ChangeRequestSubject
import resource.DataWrapper
import resource.Resource
import ua.com.renritra.domain.models.order.create.FareDistance
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.order.create.ProductFareEntity
import ua.com.renritra.domain.models.order.create.ProductParams
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class CostCalculatorPresenter(
    private val createOrderSection: OrderFacade.OrderCreationApi,
    private val activeOrderSection: OrderFacade.OrderActiveApi,
    private val schedulerProvider: ReactiveSources,
    private val appStateProvider: AppStateProvider,
    private val appOrdersInfoProvider: AppOrdersInfoProvider
) : OrderUpdateApi {

    /**
     * A PublishSubject replays nothing, so only subscribers present when Loading, Success or Error
     * is emitted receive it.
     */
    private val costSubject = ChangeRequestSubject.create<Resource<OrderCostFares>>()
    private val fareDistanceSubject = ChangeRequestSubject.create<FareDistance>()
    /**
     * Null ETAs are wrapped in DataWrapper because RxJava subjects reject null items.
     */
    private val selectedProductEtaSubject = ChangeRequestSubject.create<DataWrapper<Long?>>()
    private var costDisposable: Disposable? = null
    private var estimatesDisposable: Disposable? = null
    /**
     * Set only in the subscribe callbacks, so while a request is in flight it still holds the
     * previous parameters.
     */
    private var lastParams: OrderCostParams? = null
    /**
     * Cleared at the start of every fetch, so it stays null until that fetch succeeds and the
     * cache path is skipped meanwhile.
     */
    private var lastResponse: FareEstimatesResponse? = null
    /**
     * Both flags are raised by forceUpdate, read on the next setOrderCostParams, and cleared only
     * by a successful fetch or clearCache.
     */
    private var forceRecalculate = false
    private var resetExtraCost = false
    private var errorListener: WeakReference<OrderUpdateApi.UpdateErrorListener>? = null
    /**
     * -1 means no background period is pending; it is set on background and cleared by a
     * successful fetch that finishes in foreground.
     */
    private var appInBackgroundTimestamp = -1L

    init {
        appStateProvider.addListener(object : AppStateProvider.Listener {
            override fun onForeground() {
                // Refetches with resetExtraCost true only when params exist and the background
                // stay reached the limit; no Loading is emitted on this path.
                lastParams?.takeIf { shouldResetOnResume() }
                    ?.let { requestFareEstimates(it, true) }
            }

            override fun onBackground() {
                appInBackgroundTimestamp = System.currentTimeMillis()
            }
        })
    }

    override fun getOrderUpdates(): ChangeRequestSubject<Resource<OrderCostFares>> = costSubject

    /**
     * Empty while no response is held, including during a fetch.
     */
    override fun getUpdateToken(): String = lastResponse?.fareId.orEmpty()

    override fun getUpdateTimestamp(): Observable<DataWrapper<Long?>> = selectedProductEtaSubject

    override fun getFareDistance(): Observable<FareDistance> = fareDistanceSubject

    override fun setUpdateErrorListener(listener: OrderUpdateApi.UpdateErrorListener?) {
        // Held weakly so the presenter does not keep the listener alive; a null argument yields an
        // empty reference.
        errorListener = WeakReference(listener)
    }

    /**
     * Only raises flags; nothing is fetched until the next setOrderCostParams.
     */
    override fun forceUpdate(resetExtraCost: Boolean) {
        forceRecalculate = true
        this.resetExtraCost = resetExtraCost
    }

    override fun setOrderCostParams(orderParams: OrderCostParams) {
        costSubject.onNext(Resource.Loading())
        // Drops an unfinished cache recalculation so its older result cannot arrive after this
        // request.
        estimatesDisposable?.dispose()
        val response = lastResponse
        val needsRefetch = needsFareRefetch(lastParams, orderParams)
        if (shouldRecalculate(lastParams, orderParams, needsRefetch)) {
            requestFareEstimates(orderParams, needsRefetch)
        } else if (response != null) {
            // Route, time, payment, conditions and fare id are unchanged, so the cached response
            // is re-priced locally, for example when only carType differs.
            recalculateCostFromCache(orderParams, response)
        } else {
            // Reached when earlier params exist but no response is held, such as during a fetch or
            // after one that failed.
            lastParams = orderParams
        }
    }

    override fun clearCache() {
        costDisposable?.dispose()
        estimatesDisposable?.dispose()
        appInBackgroundTimestamp = -1L
        lastParams = null
        lastResponse = null
        errorListener?.clear()
        errorListener = null
        forceRecalculate = false
        resetExtraCost = false
    }

    private fun shouldRecalculate(
        prevParams: OrderCostParams?,
        newParams: OrderCostParams,
        needsRefetch: Boolean
    ): Boolean {
        return prevParams == null || forceRecalculate || needsRefetch || fareIdChanged(prevParams, newParams)
    }

    private fun resetFlags() {
        forceRecalculate = false
        resetExtraCost = false
    }

    private fun requestFareEstimates(
        params: OrderCostParams,
        resetExtraCost: Boolean
    ) {
        // Cancels any earlier fetch so that only the newest params can publish.
        costDisposable?.dispose()
        lastResponse = null
        val estimatesSingle = createOrderSection
            .getFareEstimates(params, resetExtraCost)
            .doOnError { errorListener?.get()?.onError(it) }
            .retryWhen {
                // Each failure is first reported to the listener by doOnError and then retried one
                // second later with no attempt limit, so failures of getFareEstimates never reach
                // the error callback below.
                it.delay(1, TimeUnit.SECONDS)
            }
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .doOnSuccess {
                lastResponse = it
                if (appStateProvider.isInForeground) {
                    appInBackgroundTimestamp = -1L
                }
                resetFlags()
            }
            .map { calculateCostForProduct(it, params.carType, params.productConditions, params.products) }
        val singleWithCheck = withCostDistinct(estimatesSingle)
        costDisposable = singleWithCheck
            .subscribe({ cost ->
                costSubject.onNext(Resource.Success(cost))
                fareDistanceSubject.onNext(FareDistance(cost.distanceMeters, cost.durationSeconds))
                updateEtaForProduct(params.carType, cost)
                lastParams = params
            }, {
                // Reached by errors raised after the retry stage, such as in mapping; subscribers
                // get an empty distance and ETA.
                costSubject.onNext(Resource.Error(it))
                fareDistanceSubject.onNext(FareDistance(null, null))
                updateEtaForProduct(params.carType, null)
                lastParams = params
            })
    }

    private fun updateEtaForProduct(
        carType: String,
        cost: OrderCostFares?
    ) {
        val productFare = cost
            ?.productFares
            ?.find {
                // Matching ignores case, as in isProductAvailable.
                it.productType.equals(carType, true)
            }
        selectedProductEtaSubject.onNext(
            DataWrapper(
                productFare?.pickupEta
            )
        )
    }

    private fun calculateCostForProduct(response: FareEstimatesResponse,
                                        carType: String,
                                        params: ProductParams,
                                        productAliels: List<String>): OrderCostFares {
        // Fallback order is the requested carType if available, then the first available entry of
        // productAliels, then the only fare when the response has exactly one, else carType
        // anyway. For example, unavailable carType comfort with productAliels [economy, comfort]
        // and economy available yields economy.
        val firstAvailableProduct = if (isProductAvailable(response.productFares, carType)) {
            carType
        } else {
            productAliels.find { isProductAvailable(response.productFares, it) }
                ?: if (response.productFares.size == 1) {
                    // Taken even if that single fare is unavailable.
                    response.productFares.first().productType
                } else {
                    carType
                }
        }

        return FareEstimateMapper(firstAvailableProduct, params).map(response)
    }

    private fun isProductAvailable(temp: List<ProductFareEntity>, carType: String): Boolean {
        // The first case-insensitive match decides, and no match counts as unavailable.
        return temp.find {
            it.productType.equals(carType, true)
        }?.available ?: false
    }

    private fun recalculateCostFromCache(
        params: OrderCostParams,
        response: FareEstimatesResponse
    ) {
        // Computed on the io scheduler; unlike a fetch, this path emits no fare distance.
        val temp = Single.fromCallable {
            calculateCostForProduct(response, params.carType, params.productConditions, params.products)
        }
        // Kept so that the next setOrderCostParams or clearCache can dispose it.
        estimatesDisposable = withCostDistinct(temp)
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.mainScheduler)
            .subscribe({
                costSubject.onNext(Resource.Success(it))
                updateEtaForProduct(params.carType, it)
                lastParams = params
            }, {
                costSubject.onNext(Resource.Error(it))
                updateEtaForProduct(params.carType, null)
                lastParams = params
            })
    }

    private fun needsFareRefetch(
        prevParams: OrderCostParams?,
        newParams: OrderCostParams
    ): Boolean {
        // A true result also makes requestFareEstimates pass resetExtraCost true to
        // getFareEstimates.
        return prevParams == null
            || resetExtraCost
            || additionalConditionsChanged(prevParams, newParams)
            || paymentMethodChanged(prevParams, newParams)
            || pickupTimeChanged(prevParams, newParams)
            || routeChanged(prevParams, newParams)
    }

    private fun routeChanged(prevParams: OrderCostParams, newParams: OrderCostParams): Boolean {
        return prevParams.route != newParams.route
    }

    private fun pickupTimeChanged(prevParams: OrderCostParams, newParams: OrderCostParams): Boolean {
        return prevParams.pickupTime != newParams.pickupTime
    }

    private fun paymentMethodChanged(prevParams: OrderCostParams, newParams: OrderCostParams): Boolean {
        // Only ids are compared, so other changes to the payment method trigger no refetch.
        return prevParams.paymentMethod.id != newParams.paymentMethod.id
    }

    private fun fareIdChanged(prevParams: OrderCostParams, newParams: OrderCostParams): Boolean {
        return prevParams.fareId != newParams.fareId
    }

    private fun additionalConditionsChanged(prevParams: OrderCostParams, newParams: OrderCostParams): Boolean {
        // Negated, so a refetch is needed when containsAllMapped returns false for the new
        // conditions against the previous ones, both compared by code.
        return !newParams.additionalConditions.containsAllMapped(
            prevParams.additionalConditions,
            AddCondition::code
        )
    }

    private fun shouldResetOnResume(): Boolean {
        val time = System.currentTimeMillis() - appInBackgroundTimestamp
        // For example, backgrounded at 1,000,000 ms and resumed at 1,070,000 ms gives 70,000,
        // which is at least 60,000, so a refetch follows.
        return time >= APP_IN_BACKGROUND_LIMIT && appInBackgroundTimestamp != -1L
    }

    private fun withCostDistinct(singleWithCost: Single<OrderCostFares>): Single<OrderCostFares> {
        // Passes the current orders info, the rider debt as a double, and a copy with riderDebt 0
        // to zeroNegativeBalance.
        return singleWithCost.zeroNegativeBalance(
            appOrdersInfoProvider.getOrdersInfo(), { it.riderDebt.toDouble() }
        ) { costFares ->
            costFares.copy(riderDebt = 0f)
        }
    }

    companion object {
        // Time in the background after which fares are requested again on return
        private const val APP_IN_BACKGROUND_LIMIT = 60000L
    }
}
