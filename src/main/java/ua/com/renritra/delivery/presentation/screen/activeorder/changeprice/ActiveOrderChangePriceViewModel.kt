/*
 * Loads an active order's cost, stores its total and initial extra cost, and turns a new price
 * from the user into an order-step request sent through SetOrderStepUseCase. loadOrderCost must
 * run and succeed before changePrice, because changePrice reads the stored order uid and the
 * stored costs.
 */
package ua.com.renritra.delivery.presentation.screen.activeorder.changeprice

import app.analytics5.ScreenTracker
import app.order.model.ActiveOrderCost
import app.order.usecase.GetActiveOrderDetailsUseCase
import app.order.usecase.SetOrderStepUseCase
import app.ui.CrashlyticsLogger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import ua.com.renritra.delivery.presentation.mvvm.base.DeliveryBaseViewModel

class ActiveOrderChangePriceViewModel(
    private val orderCostUseCase: GetActiveOrderDetailsUseCase,
    private val changePriceUseCase: SetOrderStepUseCase,
    private val trackEventUseCase: ScreenTracker
) : DeliveryBaseViewModel() {

    /**
     * Set by loadOrderCost. If changePrice is called before it, this lateinit field is still unset
     * and reading it throws.
     */
    private lateinit var orderUid: String
    /**
     * Both snapshots start at 0. If no cost has been stored, adjustPrice returns the price
     * unchanged.
     */
    private var orderCostBeforeEditing = 0
    private var extraCostBeforeEditing = 0

    private fun storeCostBeforeEditing(orderCost: ActiveOrderCost?) {
        orderCost?.let {
            orderCostBeforeEditing = it.totalCost.toInt()
            extraCostBeforeEditing = it.initialExtraCost.toInt()
        }
    }

    fun loadOrderCost(orderUid: String): Single<ActiveOrderCost> {
        this.orderUid = orderUid
        CrashlyticsLogger.logMessage("===!!! 0 orderUid = $orderUid")
        return orderCostUseCase.fetchDetails(orderUid)
            .doOnSuccess(::storeCostBeforeEditing)
    }

    /**
     * Sends the change relative to the loaded total, plus the original extra cost. For example, a
     * total of 120, an extra cost of 20 and a new price of 150 give 150 - 120 + 20 = 50.
     */
    private fun adjustPrice(price: Int) = price - orderCostBeforeEditing + extraCostBeforeEditing

    private fun createChangePriceRequest(orderUid: String, price: Int): SetOrderStepUseCase.OrderStepParams {
        return SetOrderStepUseCase.OrderStepParams(orderUid, adjustPrice(price))
    }

    fun logEvent(event: String) = trackEventUseCase.trackScreen(event)

    fun changePrice(price: Int): Completable {
        return changePriceUseCase.execute(
            createChangePriceRequest(
                orderUid,
                price
            )
        )
    }
}
