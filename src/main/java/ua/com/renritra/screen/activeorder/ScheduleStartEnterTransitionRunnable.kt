/*
 * When run, it waits 300 ms, then starts the fragment's postponed enter transition and anchors it.
 * If anchoring returns false, it retries once more 500 ms later.
 */
package ua.com.renritra.screen.activeorder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ScheduleStartEnterTransitionRunnable(
    private val view: View,
    private val recyclerView: RecyclerView,
    private val fragment: ActiveOrderFragment
) : Runnable {

    override fun run() {
        recyclerView.postDelayed({
            fragment.startPostponedEnterTransition()
            if (!fragment.anchorToAnchorView()) {
                recyclerView.postDelayed({ fragment.anchorToAnchorView() }, 500)
            }
        }, 300)
    }
}
