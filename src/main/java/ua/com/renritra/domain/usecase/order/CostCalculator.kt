/*
 * Computes order cost estimates and publishes loading, success or error states through one subject
 * that callers observe. Each request is compared with the params kept from the previous one. A
 * fetch runs if the route, pickup time, fare id, payment method, conditions or user extra changed,
 * or if estimates are stale. The fetch retries without limit. Otherwise the cached response is
 * re-mapped for the new car type and conditions. The previous params, cached response, timestamp
 * and flag are shared with asynchronous callbacks; clearData resets them and cancels pending work.
 */
package ua.com.renritra.domain.usecase.order

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.contract.ICostCalculator
import ua.com.renritra.domain.contract.SchedulerProvider
import ua.com.renritra.domain.models.common.Resource
import ua.com.renritra.domain.models.order.active.OrderCostFares
import ua.com.renritra.domain.models.order.create.FareEstimatesResponse
import ua.com.renritra.domain.models.order.create.OrderCostParams
import ua.com.renritra.domain.models.order.create.ProductParams
import app.payments.PaymentMethod
import ua.com.renritra.domain.util.containsAllBy
import ua.com.renritra.domain.util.TimeUtil

class CostCalculator(private val createOrderSection: DataSource.CreateOrderSection,
                     private val userDataSection: DataSource.UserDataSection,
                     private val schedulerProvider: SchedulerProvider) : ICostCalculator {

    private val costSubject = PublishSubject.create<Resource<OrderCostFares>>()
    /**
     * Set just before each mapping and reset by mapFares afterwards, so the mapper builds the
     * product fare list for that mapping.
     */
    private var updateFareEstimates: Boolean = false
    private var fareSubscription: Disposable? = null
    private var calcSubscription: Disposable? = null
    /**
     * In minutes from TimeUtil; 0 means nothing fetched yet and keeps isUpdateTimeExpired false.
     */
    private var lastUpdateTime: Long = 0
    private var fareEstimatesResponse: FareEstimatesResponse? = null
    /**
     * Stored at the end of each calculateCost with carTypeChanged and realExtraCost filled in; the
     * first request stores userExtraCost as -1.
     */
    private var lastParams: OrderCostParams? = null

    override fun clearData() {
        fareSubscription?.dispose()
        calcSubscription?.dispose()
        lastParams = null
        fareEstimatesResponse = null
        lastUpdateTime = 0
    }

    override fun costObservable(): Observable<Resource<OrderCostFares>> {
        return costSubject
    }

    /**
     * With the value 999, which is above 0, isUpdateTimeExpired passes once the current minute is
     * at least 1001.
     */
    override fun forceUpdate() {
        lastUpdateTime = ESTIMATES_FORCE_UPDATE_TIME_MINUTES
    }

    override val fareId: String get() {
        return fareEstimatesResponse?.fareId ?: ""
    }

    override fun requestCostCalculation(order: OrderCostParams) {
        calculateCost(order)
    }

    private fun getCurrencyCode2() = userDataSection.getCountryInfo().currencyCode

    private fun applyForceUpdate(params: OrderCostParams) = if (isUpdateTimeExpired()) params.copy(costChanged = true) else params

    /**
     * A stored extra below 0, the -1 left by the first request, disables this check. Otherwise it
     * fires on a changed extra, or, for the same car type, on costChanged or a different
     * realExtraCost: previous realExtraCost 5, new 0, same car and extra gives true.
     */
    private fun isUserExtraCostChanged(params: OrderCostParams, previousParams: OrderCostParams) =
            !(previousParams.userExtraCost < 0) &&
                    (params.userExtraCost != previousParams.userExtraCost
                            || (params.carType == previousParams.carType
                            && (params.costChanged || params.realExtraCost != previousParams.realExtraCost)))

    private fun isFareIdChanged(params: OrderCostParams, previousParams: OrderCostParams) = previousParams.fareId != params.fareId
    private fun isPaymentMethodChanged(params: OrderCostParams, previousParams: OrderCostParams) =
            previousParams.paymentMethod.id != params.paymentMethod.id

    private fun isPickupTimeChanged(params: OrderCostParams, previousParams: OrderCostParams) =
            previousParams.pickupTime != params.pickupTime

    private fun isRouteChanged(params: OrderCostParams, previousParams: OrderCostParams) =
            previousParams.route.routePoints != params.route.routePoints || previousParams.route.entrance != params.route.entrance

    private fun isRecalculationNeeded(params: OrderCostParams, previousParams: OrderCostParams?) = previousParams == null
            || isUpdateTimeExpired() || isFareIdChanged(params, previousParams)
            || isAdditionalConditionsChanged(params, previousParams)
            || isPickupTimeChanged(params, previousParams)
            || isRouteChanged(params, previousParams)
            || isPaymentMethodChanged(params, previousParams)
            || isUserExtraCostChanged(params, previousParams)

    /**
     * Loading is emitted first and any pending re-map is cancelled. A fetch also cancels the
     * previous fetch and clears the cache, so fareId is empty until it returns. With no fetch
     * needed and nothing cached, this call emits only loading.
     */
    private fun calculateCost(params: OrderCostParams) {
        costSubject.onNext(Resource.loading())
        calcSubscription?.dispose()
        // Captured so the re-map lambda keeps this response even if a later fetch clears the
        // field.
        val fareEstimatesResponse = fareEstimatesResponse
        if (isRecalculationNeeded(params, lastParams)) {
            fareSubscription?.dispose()
            this.fareEstimatesResponse = null

            // applyForceUpdate is evaluated now; the data source also receives the previous
            // params, null on the first call.
            fareSubscription = createOrderSection.getFareEstimates(applyForceUpdate(params), lastParams)
                    .retryWhen(RetryDelayFunction)
                    .subscribeOn(schedulerProvider.subscribeOn())
                    .observeOn(schedulerProvider.observeOn())
                    .doOnSuccess { fareEstimatesResponse ->
                        lastUpdateTime = TimeUtil.currentTimeMinutes()
                        this.fareEstimatesResponse = fareEstimatesResponse
                        this.updateFareEstimates = true
                    }
                    .map { estimates ->
                        // uses the parameters stored at the end of calculateCost
                        val previousParams = lastParams!!
                        // If another request arrived before the response, its stored params are
                        // used here; on the first call userExtraCost is -1.
                        estimates.mapFares(
                                previousParams.carType,
                                previousParams.productConditions,
                                previousParams.paymentMethod,
                                previousParams.userExtraCost)
                    }
                    .subscribe({ fareData -> costSubject.onNext(Resource.success(fareData)) },
                            { error -> costSubject.onNext(Resource.error(error)) })
        } else if (fareEstimatesResponse != null) {
            // Read now: the callable runs later, after lastParams is replaced below.
            val previousParams = lastParams
            calcSubscription = Single.fromCallable({
                val lastDeliveryType: String? = previousParams?.productConditions?.deliveryParams?.deliveryType
                val deliveryType2 = params.productConditions.deliveryParams?.deliveryType
                this.updateFareEstimates = true
                // The extra resets to 0 when the delivery type differs from the previous
                // request's, including from none to one.
                fareEstimatesResponse.mapFares(
                        params.carType,
                        params.productConditions,
                        params.paymentMethod,
                        if (deliveryType2 != lastDeliveryType) 0F else params.userExtraCost)
            })
                    .subscribeOn(schedulerProvider.subscribeOn())
                    .observeOn(schedulerProvider.observeOn())
                    .subscribe({ fareData -> costSubject.onNext(Resource.success(fareData)) },
                            { error -> costSubject.onNext(Resource.error(error)) })
        }

        // After a car change the stored realExtraCost is 0; with the same car and extra 5 it is 5.
        lastParams = if (lastParams == null) params.copy(userExtraCost = -1F) else {
            val changed = isCarTypeChanged(params, lastParams)
            params.copy(carTypeChanged = changed, realExtraCost = calculateExtraCost(changed, params, lastParams))
        }
    }

    /**
     * Once stored params carry carTypeChanged, every later request is also marked changed until
     * clearData.
     */
    private fun isCarTypeChanged(params: OrderCostParams, previousParams: OrderCostParams?): Boolean =
            (previousParams != null && previousParams.carType != params.carType)
                    || (previousParams != null && previousParams.carTypeChanged)

    /**
     * Fetched at minute 100 and checked at 102: 2 >= 2, so expired.
     */
    private fun isUpdateTimeExpired(): Boolean {
        val dateNow = TimeUtil.currentTimeMinutes()
        return (dateNow - lastUpdateTime >= ESTIMATES_UPDATE_TIME_MINUTES) && (lastUpdateTime > 0L)
    }

    private fun calculateExtraCost(changed: Boolean, params: OrderCostParams, previousParams: OrderCostParams?): Float {
        return if (previousParams != null && !changed) params.userExtraCost else 0F
    }

    private fun isAdditionalConditionsChanged(params: OrderCostParams, previousParams: OrderCostParams): Boolean {
        return !params.additionalConditions.containsAllBy(previousParams.additionalConditions) { it.code }
    }

    /**
     * A new mapper per call uses the current country currency; the flag is cleared only if mapping
     * succeeds.
     */
    private fun FareEstimatesResponse.mapFares(carType: String,
                                               conditions: ProductParams,
                                               paymentMethod: PaymentMethod,
                                               userExtraCost: Float): OrderCostFares {
        return FareEstimatesResponseMapper(carType, conditions, getCurrencyCode2(), userExtraCost, paymentMethod,
                updateFareEstimates).map(this)
                .also {
                    updateFareEstimates = false
                }
    }

    companion object {
        const val ESTIMATES_UPDATE_TIME_MINUTES = 2L
        const val ESTIMATES_FORCE_UPDATE_TIME_MINUTES = 999L // 999 minutes
    }
}
