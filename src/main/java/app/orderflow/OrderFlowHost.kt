package app.orderflow

import androidx.lifecycle.MutableLiveData
import app.address.OrderCost
import app.address.Resource
import app.order4.OrderSystem
import app.routepoints2.RoutePointsCoordinator
import items.ItemList

/**
 * The create-order flow screen as its steps reach it: its flow state, the cost it observes, its
 * route-points presenter and the active-orders check before an order is created.
 */
interface OrderFlowHost {
    fun getOrderFlowState(): ItemList

    fun getCreateOrderLiveData(): MutableLiveData<Resource<OrderCost>>

    fun getCostPresenter(): RoutePointsCoordinator

    fun trackOrder(orderUid: String, orderSystem: OrderSystem?)

    fun loadActiveOrders(backFromAnotherScreen: Boolean)
}
