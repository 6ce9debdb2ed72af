/*
 * Lets the rider change the price of an active order, and loadOrderCost must be called before
 * changePrice. loadOrderCost stores the order id and, once the cost loads successfully, keeps the
 * total cost and the initial extra cost as baselines. changePrice uses those baselines to turn the
 * chosen price into the amount sent through SetTipUseCase.
 */
package ua.com.renritra.screen.activeorderchangeprice

import app.analytics5.ScreenTracker
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.CrashlyticsLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import order.ActiveOrderCostProvider
import ua.com.renritra.domain.models.order.active.ActiveOrderCost
import ua.com.renritra.screen.base.mvvm.RiderBaseViewModel
import app.usecases.order.SetTipUseCase

@StabilityInferred(parameters = 0)
class ActiveOrderChangePriceViewModel(
    private val getOrderCostUseCase: ActiveOrderCostProvider,
    private val changeActiveOrderPriceUseCase: SetTipUseCase,
    private val activeOrderEventUseCase: ScreenTracker
) : RiderBaseViewModel() {

    /**
     * This is set only by loadOrderCost, so calling changePrice earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var orderUid: String
    /**
     * Both baselines stay 0 until a loaded cost arrives, and in that case adjustPrice returns the
     * tip unchanged.
     */
    private var orderCostBeforeEditing: Int = 0

    private var extraCostBeforeEditing: Int = 0

    fun loadOrderCost(orderUid: String): Single<ActiveOrderCost> {
        this.orderUid = orderUid
        CrashlyticsLogger.logMessage("===!!! 0 orderUid = $orderUid")
        return getOrderCostUseCase.loadActiveOrderCost(orderUid)
            .doOnSuccess { cost ->
                cost?.let {
                    orderCostBeforeEditing = it.totalCost.toInt()
                    extraCostBeforeEditing = it.initialExtraCost.toInt()
                }
            }
    }

    fun trackEvent(event: String) = activeOrderEventUseCase.trackScreen(event)

    fun changePrice(tip: Int): Completable {
        return changeActiveOrderPriceUseCase.execute(createPriceParams(orderUid, tip))
    }

    private fun createPriceParams(orderUid: String, tip: Int) =
        SetTipUseCase.TipParams(orderUid, adjustPrice(tip))

    /**
     * Turns the new price into a value relative to the cost before editing,
     * keeping the initial extra cost
     */
    private fun adjustPrice(tip: Int): Int {
        // For example, a total cost of 200, an initial extra cost of 30 and a chosen price of 250
        // give 250 - 200 + 30 = 80.
        return tip - orderCostBeforeEditing + extraCostBeforeEditing
    }
}
