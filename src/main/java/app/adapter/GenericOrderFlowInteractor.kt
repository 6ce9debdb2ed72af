package app.adapter

import androidx.lifecycle.LiveData
import app.address.OrderCost
import app.address.Resource
import app.route.contract.FlowInteractor
import ua.com.renritra.screen.flow.createorder.contract.OrderFlowInteractor

/**
 * The create-order flow screen as its cost step reaches it: the route screen, the flow's navigator
 * and its completion, and the order cost the step observes.
 */
interface GenericOrderFlowInteractor : FlowInteractor {
    fun navigator(): OrderFlowInteractor.OrderNavigator

    fun completeFlow()

    fun orderCostState(): LiveData<Resource<OrderCost>>
}
