package orderflow

/**
 * The screen that runs the create-order flow.
 */
interface OrderFlowHost {
    /** Recomputes the flow's offer (cost, discounts) after something outside it changed. */
    fun refreshOrderFlow()
}
