package app.adapter

import androidx.lifecycle.LiveData
import app.address.OrderCost
import app.address.Resource
import app.route.contract.FlowInteractor
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor

/**
 * The create-order flow screen as its cost step reaches it: the flow's interactor and route
 * screen, and the order cost the step observes.
 */
interface GenericOrderFlowInteractor : OrderFlowInteractor, FlowInteractor {
    /** One data provider serves both the flow's steps and the route screen. */
    interface DataProvider : OrderFlowInteractor.OrderDataProvider, FlowInteractor.RouteScreenData

    override fun dataProvider(): DataProvider

    fun orderCostState(): LiveData<Resource<OrderCost>>

    /** The flow's price section, handing out the order cost the flow carries (the price steps read it). */
    fun orderPriceInteractor(): app.interactor.OrderFlowInteractor

    /** Explains the increased demand behind the order's price (the price cell's info button). */
    fun showIncreasedDemandInfoBottomSheet()
}
