/*
 * When run, posts a DelayedFocusRunnable for the same fragment on delayedView, 55 milliseconds
 * later.
 */
package app.theme

import android.view.View

class DelayedShowRunnable(
        private val view: View,
        private val delayedView: View,
        private val fragment: OrderFlowStepFragment
) : Runnable {

    override fun run() {
        delayedView.postDelayed(DelayedFocusRunnable(fragment), 55)
    }
}
