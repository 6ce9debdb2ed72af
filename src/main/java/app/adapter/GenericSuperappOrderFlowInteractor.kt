package app.adapter

import app.address.OrderCost
import app.address.OrderOptions
import app.address.OrderTime
import app.address.UIAddress
import io.reactivex.rxjava3.core.Observable

/**
 * The superapp create-order flow as its cost step's view model (orderflow.OrderFlowProvider) reads
 * it: the order being put together in the session store.
 */
interface GenericSuperappOrderFlowInteractor {

    interface DataProvider {
        val count: Int

        val orderCost: OrderCost?

        val orderTime: OrderTime

        val orderOptions: OrderOptions

        /** The order's pickup address. */
        val uiAddress: UIAddress

        val isActive: Boolean

        /** Emits the order time as it changes. */
        fun observeOrderTime(): Observable<OrderTime>
    }
}
