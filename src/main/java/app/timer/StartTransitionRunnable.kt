/*
 * Starts the fragment's postponed enter transition; if the order is not loaded yet, schedules one
 * RetryTransitionRunnable 500 ms later.
 */
package app.timer

import androidx.recyclerview.widget.RecyclerView

class StartTransitionRunnable(
    private val fragment: ActiveOrderFragment,
    private val recyclerView: RecyclerView
) : Runnable {

    override fun run() {
        fragment.startPostponedEnterTransition()

        if (!fragment.checkOrderLoaded()) {
            recyclerView.postDelayed(RetryTransitionRunnable(fragment), 500)
        }
    }
}
