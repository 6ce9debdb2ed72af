package section

import app.route.contract.FlowInteractor
import app.route.contract.PaymentInteractor.SummaryActions
import mvp.OrderState

/**
 * The narrower section contracts that app.adapter's adapters expose an order flow through: each
 * reads the flow's actions and state, or only one of them.
 */
interface SectionSource : OrderState<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData>

interface DriverHeaderModel : OrderState<FlowInteractor.RoutePointsListener, FlowInteractor.RouteScreenData>

/** Only the flow's state. */
interface Driver {
    fun state(): FlowInteractor.RouteScreenData
}

/** Only the flow's payment actions. */
interface PaymentInteractor {
    fun actions(): SummaryActions
}
