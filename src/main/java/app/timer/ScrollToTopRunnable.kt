/*
 * Scrolls the fragment's active order list back to position 0, and expects the fragment view to
 * exist.
 */
package app.timer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds

class ScrollToTopRunnable(private val fragment: ActiveOrderFragment) : Runnable {
    override fun run() {
        (fragment.view?.findViewById<View>(ViewIds.rv_active_order) as RecyclerView).scrollToPosition(0)
    }
}
