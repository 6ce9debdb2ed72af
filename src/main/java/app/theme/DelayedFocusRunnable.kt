/*
 * Runs an order-flow fragment's postponed transitions, then signals its pre-draw completion.
 */
package app.theme

import app.ui.startPostponedTransitions

class DelayedFocusRunnable(private val fragment: OrderFlowStepFragment) : Runnable {

    override fun run() {
        fragment.startPostponedTransitions()
        fragment.onPreDrawDone()
    }
}
