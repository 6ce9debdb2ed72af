package app.ride.ui

import androidx.recyclerview.widget.RecyclerView

private class ScrollDirectionListener(private val callback: ((Boolean) -> Unit)) :
    RecyclerView.OnScrollListener() {

    private var scrollDistance = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The distance is cumulative, so the callback reports net direction since attachment
        // rather than the sign of the latest step.
        scrollDistance += dy
        callback(scrollDistance > 0)
    }
}
