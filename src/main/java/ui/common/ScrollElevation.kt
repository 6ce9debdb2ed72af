/*
 * Lifts a view's elevation as a RecyclerView scrolls. A scroll listener reads the list's total
 * vertical offset and maps it linearly: 0 at the top, up to the 4 dp value at 56 dp of scroll, and
 * held at that value beyond. The pixel values are computed on first use and cached at file level,
 * so the first Context seen decides them. The returned Disposable detaches the listener.
 */
package ui.common

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ext.dpToPxInt
import app.ui.ext.hideKeyboard
import disposable.Disposable

/**
 * -1 marks a value not computed yet; once set, each value stays cached for the life of the
 * process.
 */
private var maxElevation = -1F
private var scrollRange = -1F
private var scrollRatio = -1F

private fun interpolateElevation(scroll: Int, context: Context): Float {
    return if (scroll < getScrollRange(context)) {
        // Suppose dpToPxInt gives 8 for 4 and 112 for 56, so the ratio is 1.12. A scroll of 56
        // then gives a fraction of 50, and an elevation of 8 / 100 * 50 = 4, which is half the
        // maximum.
        val scrollFraction = scroll / getScrollRatio(context)
        getMaxElevation(context) / 100f * scrollFraction
    } else {
        // Past the scroll range the elevation stays at its maximum
        getMaxElevation(context)
    }
}

private fun getMaxElevation(context: Context): Float {
    if (maxElevation == -1F) maxElevation = dpToPxInt(4, context).toFloat()
    return maxElevation
}

private fun getScrollRange(context: Context): Float {
    if (scrollRange == -1F) scrollRange = dpToPxInt(56, context).toFloat()
    return scrollRange
}

private fun getScrollRatio(context: Context): Float {
    if (scrollRatio == -1F) scrollRatio = getScrollRange(context) / 100f
    return scrollRatio
}

fun RecyclerView.setScrollElevationDependency(elevatedView: View, hideKeyboardOnDrag: Boolean): Disposable {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // The absolute offset is used rather than dy, so the elevation stays right after
            // flings or jumps that skip intermediate events.
            val scrollY = computeVerticalScrollOffset()
            elevatedView.updateElevation(scrollY)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && hideKeyboardOnDrag) recyclerView.hideKeyboard()
        }
    }

    addOnScrollListener(scrollListener)

    // Disposing removes only this listener; elevatedView keeps whatever elevation it last
    // received.
    return Disposable { removeOnScrollListener(scrollListener) }
}

fun View.updateElevation(y: Int) = applyElevation(y)

private fun computeElevation(y: Int, view: View): Float {
    // An offset of zero or less, which means at or above the top, gives no elevation.
    return if (y > 0) interpolateElevation(y, view.context) else 0F
}

private fun View.applyElevation(y: Int) {
    elevation = computeElevation(y, this)
}
