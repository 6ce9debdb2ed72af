/*
 * When run, queues a StartTransitionRunnable on the recyclerView 300 ms later, so the transition
 * starts after a further delay.
 */
package app.timer

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ScheduleTransitionRunnable(private val view: View, private val recyclerView: RecyclerView, private val fragment: ActiveOrderFragment) : Runnable {
    override fun run() {
        recyclerView.postDelayed(StartTransitionRunnable(fragment, recyclerView), 300)
    }
}
