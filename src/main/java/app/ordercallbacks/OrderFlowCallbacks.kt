package app.ordercallbacks

/**
 * What the parts of the create-order flow ask the flow screen to do: open the price picker, explain
 * the increased demand, retry, and go on once the rider has dismissed the open-orders chooser.
 */
interface OrderFlowCallbacks {
    fun showCostCalculation()

    fun showIncreasedDemand()

    fun onRetryClick()

    fun onOrderCancelled()
}
