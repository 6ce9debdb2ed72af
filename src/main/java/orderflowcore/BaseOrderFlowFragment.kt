package orderflowcore

/**
 * A create-order flow screen as its host activity drives it; P is the flow's presenter, S its state.
 */
interface BaseOrderFlowFragment<P, S> {
    /** The flow's presenter; null until the flow has been set up. */
    val presenter: P?

    fun isFlowStarted(): Boolean

    fun onCarSelectionCanceled(returnToFlow: Boolean)

    fun refreshOrderState()

    fun openOrderStatus()
}
