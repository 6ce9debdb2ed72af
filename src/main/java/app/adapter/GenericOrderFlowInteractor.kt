package app.adapter

import androidx.lifecycle.LiveData
import app.address.OrderCost
import app.address.Resource
import app.route.contract.FlowInteractor

/**
 * The create-order flow screen as its cost step reaches it: the flow's route screen, and the order
 * cost the step observes.
 */
interface GenericOrderFlowInteractor : FlowInteractor {
    fun orderCostState(): LiveData<Resource<OrderCost>>

    /** The flow's price section, handing out the order cost the flow carries (the price steps read it). */
    fun orderPriceInteractor(): app.interactor.OrderFlowInteractor

    /** Explains the increased demand behind the order's price (the price cell's info button). */
    fun showIncreasedDemandInfoBottomSheet()

    /** Opens the price picker (the price cell's button). */
    fun showCostCalculation()

    /** Opens the order time picker (the order card's right block). */
    fun selectOrderTime()

    /** The rider confirms the order: it is created. */
    fun completeFlow()
}
