/*
 * Ties a view's elevation to how far a scrolling container has scrolled, so a shadow grows with
 * the offset up to a cap. A RecyclerView variant can also raise a bottom view while more content
 * lies below. Pixel sizes are computed once, from the first Context passed, and kept in file-level
 * variables. The RecyclerView setups return a Disposable that removes their listener; the
 * scroll-view setups return what observeVerticalScroll yields.
 */
package viewutils

import android.content.Context
import android.view.View
import android.widget.ScrollView
import androidx.core.view.OneShotPreDrawListener
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.ui.ext.dpToPxInt
import app.ui.ext.hideKeyboard
import app.ui.ext.observeVerticalScroll

/**
 * -1 marks a value not yet computed. Once set, each value is reused for every later context, even
 * one with a different display density.
 */
private var smallElevation = -1f

private var largeElevation = -1f

private var elevationStep = -1f

/**
 * Passed to canScrollVertically, where a negative direction checks upward and a positive one
 * checks downward.
 */
private var topScrollTarget = -1

private var downDirection = 1

/**
 * These values are in pixels and are assigned directly, not converted from dp.
 */
private var bottomElevation = 40f

private var minElevation = 0f

/**
 * Rises linearly from 0 to 4dp over the first 56dp of scroll, then stays at 4dp. Example: with 4dp
 * = 8px and 56dp = 112px, the step is 1.12. An offset of 56 gives 56 / 1.12 = 50, and 50 × 0.08 =
 * 4px; an offset of 200 gives 8px.
 */
private fun Int.scaledElevation(context: Context): Float {
    return if (this < largeDp(context))
        (this / scaleFactor(context)) * (smallDp(context) / 100)
    else smallDp(context)
}

private fun smallDp(context: Context): Float {
    if (smallElevation == -1f) {
        smallElevation = dpToPxInt(4, context)
    }

    return smallElevation
}

private fun largeDp(context: Context): Float {
    if (largeElevation == -1f) {
        largeElevation = dpToPxInt(56, context)
    }

    return largeElevation
}

private fun scaleFactor(context: Context): Float {

    if (elevationStep == -1f) {
        elevationStep = largeDp(context) / 100
    }

    return elevationStep
}

private fun View.setElevationForOffset(offset: Int) {
    this.elevation = computeElevation(offset, this)
}

private fun computeElevation(offset: Int, elevatedView: View): Float {
    var elevation: Float
    elevation = 0f

    // Zero or negative offsets leave the elevation at 0.
    when {
        offset > 0 -> elevation = offset.scaledElevation(elevatedView.context)
    }

    return elevation
}

fun View.resetElevation() {
    elevation = 0f
}

fun RecyclerView.setScrollBottomElevationDependency(elevatedView: View? = null, bottomView: View? = null): Disposable {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            when {
                bottomView != null -> {
                    // The bottom view rises to 40px while content remains below. At the end of the
                    // list, or when the list cannot scroll at all, it drops to minElevation.
                    if (this@setScrollBottomElevationDependency.canScrollVertically(downDirection)) {
                        bottomView.elevation = bottomElevation
                    } else if (this@setScrollBottomElevationDependency.canScrollVertically(topScrollTarget)) {
                        bottomView.elevation = minElevation
                    } else {
                        bottomView.elevation = minElevation
                    }
                }
            }

            when {
                elevatedView != null -> {
                    // Taken from the layout manager; with no layout manager the offset is 0 and
                    // the view stays flat.
                    val offset = computeVerticalScrollOffset()
                    elevatedView.setElevationForOffset(offset)
                }
            }
        }
    }

    addOnScrollListener(scrollListener)

    // Disposing removes the listener, but elevations already set stay as they are.
    return Disposables.fromAction { removeOnScrollListener(scrollListener) }
}

fun NestedScrollView.setNestedScrollElevationDependency(elevatedView: View): Disposable {
    // Applies elevation once before the first draw, so a view restored at a scrolled position gets
    // its shadow without waiting for a scroll event.
    OneShotPreDrawListener.add(this, Runnable {
        val offset = this@setNestedScrollElevationDependency.scrollY
        elevatedView.setElevationForOffset(offset)
    })

    return observeVerticalScroll {
        val offset = it
        elevatedView.setElevationForOffset(offset)
    }
}

fun setScrollViewElevationDependency(sv: ScrollView, elevatedView: View): Disposable {
    OneShotPreDrawListener.add(sv, Runnable {
        val offset = sv.scrollY
        elevatedView.setElevationForOffset(offset)
    })

    return sv.observeVerticalScroll { offset ->
        elevatedView.setElevationForOffset(offset)
    }
}


/**
 * Extension form of setScrollViewElevationDependency.
 */
fun ScrollView.setScrollViewElevation(elevatedView: View): Disposable {
    return setScrollViewElevationDependency(this, elevatedView)
}

fun RecyclerView.setScrollElevationDependency(
    elevatedView: View,
    hideKeyboardOnDrag: Boolean = false
): Disposable {
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            val offset = computeVerticalScrollOffset()
            elevatedView.setElevationForOffset(offset)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // The keyboard hides only when a user drag starts, not during settling or programmatic
            // scrolling.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && hideKeyboardOnDrag) {
                recyclerView.hideKeyboard()
            }
        }
    }

    addOnScrollListener(scrollListener)

    return Disposables.fromAction { removeOnScrollListener(scrollListener) }
}
