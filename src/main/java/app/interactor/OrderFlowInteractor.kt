package app.interactor

import app.address.OrderCost
import app.order.ui.UISuperappProduct
import io.reactivex.rxjava3.core.Observable

/**
 * The superapp create-order flow as its price picker (app.carinfo.OrderCostPickerBottomSheet)
 * reads it: the ordered product and its cost, the rider's price over the low bound, and high demand.
 */
interface OrderFlowInteractor {

    fun dataProvider(): OrderDataProvider

    interface OrderDataProvider {
        /** The product being ordered; null before one is chosen. */
        fun getOrderOptions(): UISuperappProduct?

        /** The last cost loaded; null before the first one. */
        fun getOrderCost(): OrderCost?

        /** What the rider adds over the cost's low bound. */
        fun getBasePrice(): Int

        fun setBasePrice(price: Int)

        fun isHighDemand(): Boolean

        fun orderPriceLoadingObservable(): Observable<Boolean>

        fun orderPriceObservable(): Observable<OrderCost>
    }
}
