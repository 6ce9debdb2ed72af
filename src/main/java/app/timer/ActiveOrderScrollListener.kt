/*
 * Tracks the total vertical scroll of a RecyclerView and reports whether it sits below its start.
 */
package app.timer

import androidx.recyclerview.widget.RecyclerView

class ActiveOrderScrollListener(private val listener: (Boolean) -> Unit) : RecyclerView.OnScrollListener() {

    private var offset = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        offset += dy
        // Reports the running sum of dy, not the last step, so scrolling 40 then -40 reports false
        // again.
        listener(offset > 0)
    }
}
