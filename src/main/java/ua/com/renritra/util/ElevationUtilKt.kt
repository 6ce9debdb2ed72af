/*
 * Drives a view's shadow from the scroll offset of a RecyclerView or ScrollView. Each setter adds
 * a listener that hands the vertical offset to applyElevation, which ramps elevation from zero to
 * a small maximum over a threshold distance, then holds it. Those sizes are computed once from the
 * first context and cached in file-level variables. Each setter returns a Cancellable that removes
 * its listener.
 */
@file:JvmName("ElevationUtilKt")

package ua.com.renritra.util

import android.content.Context
import android.view.View
import android.widget.ScrollView
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.functions.Cancellable
import ua.com.renritra.uicomponents.util.view.hideKeyboard
import ua.com.renritra.uicomponents.util.view.listenScroll
import ua.com.renritra.uicomponents.util.view.toDp

/**
 * Number of steps the threshold is split into; the maximum elevation is split the same way, so the
 * two cancel out in the ramp.
 */
private const val scaleValue = 100f
/**
 * Raw elevation given to the bottom view while the list can scroll further down.
 */
private var elevationBottom = 40f
private var elevationNon = 0f
const val elevationItem = 7.5f // dp
const val elevationDefault = 0f // dp
private var SCROLL_DIRECTION_UP = -1
private var SCROLL_DIRECTION_DOWN = 1

/**
 * -1f means not yet computed; the first context given fixes the value for every later call.
 */
private var smallElevation = -1f // dp
private fun getSmallElevation(context: Context) = if (smallElevation == -1f) {
    val elevation = 4.toDp(context)
    smallElevation = elevation
    elevation
} else smallElevation


private var scrollThreshold = -1f // dp
private var scrollStep = -1f // dp
private fun getScrollThresholdPx(context: Context) = if (scrollThreshold == -1f) {
    val threshold = 56.toDp(context)
    scrollThreshold = threshold
    threshold
} else scrollThreshold

private fun getScrollStepPx(context: Context) = if (scrollStep == -1f) {
    val step = getScrollThresholdPx(context) / scaleValue
    scrollStep = step
    step
} else scrollStep

fun View.hideElevation() {
    elevation = elevationDefault
}

/**
 * bottomView gets elevationBottom while content remains below and zero otherwise, since both later
 * branches give zero; elevatedView follows the shared ramp.
 */
fun RecyclerView.setScrollBottomElevationDependency(
        elevatedView: View? = null,
        bottomView: View? = null): Cancellable {
    val recyclerView = this
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            bottomView?.let {
                when {
                    this@setScrollBottomElevationDependency.canScrollVertically(SCROLL_DIRECTION_DOWN) -> {
                        it.elevation = elevationBottom
                    }
                    this@setScrollBottomElevationDependency.canScrollVertically(SCROLL_DIRECTION_UP) -> {
                        it.elevation = elevationNon
                    }
                    else -> it.elevation = elevationNon
                }
            }

            elevatedView?.let {
                applyElevation(it, this@setScrollBottomElevationDependency.computeVerticalScrollOffset())
            }
        }
    }
    this.addOnScrollListener(scrollListener)
    // Cancel removes this listener instance; until then the RecyclerView keeps it and both views
    // referenced.
    return object : Cancellable {
        override fun cancel() {
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }
}

fun RecyclerView.setScrollElevationDependency(elevatedView: View,
                                              hideKeyboardOnScroll: Boolean = false): Cancellable {
    val recyclerView = this
    val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val contentOffset = this@setScrollElevationDependency.computeVerticalScrollOffset()
            applyElevation(elevatedView, contentOffset)
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Hides the keyboard only when the user starts a drag, not when scrolling settles or
            // goes idle.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING && hideKeyboardOnScroll) {
                recyclerView.hideKeyboard()
            }
        }
    }
    this.addOnScrollListener(scrollListener)
    return object : Cancellable {
        override fun cancel() {
            recyclerView.removeOnScrollListener(scrollListener)
        }
    }
}

fun setScrollViewElevationDependency(sv: ScrollView, elevatedView: View): Cancellable {
    val elevatingProperty: View.(Int) -> Unit = {
        applyElevation(this, it)
    }
    // Runs once before the first draw, so a ScrollView that is already scrolled gets its shadow
    // before any scroll event.
    OneShotPreDrawListener.add(sv) {
        elevatingProperty.invoke(elevatedView, sv.scrollY)
    }
    return sv.listenScroll {
        elevatingProperty.invoke(elevatedView, it)
    }
}

fun ScrollView.setScrollElevationDependency(elevatedView: View): Cancellable {
    return setScrollViewElevationDependency(this, elevatedView)
}

private fun applyElevation(elevatedView: View, contentOffset: Int) {
    elevatedView.elevation = calculateElevationForView(contentOffset, elevatedView)
}

private fun calculateElevationForView(contentOffset: Int, elevatedView: View): Float {
    // A zero or negative offset gives elevationDefault.
    return if (contentOffset > 0) {
        calculateScrolledElevation(contentOffset, elevatedView.context)
    } else {
        elevationDefault
    }
}

/**
 * Below the threshold, offset/step*small/100 equals small*offset/threshold. Example: threshold 112
 * and small 8 give step 1.12, and offset 56 gives 50*0.08 = 4, half the maximum; from 112 up it
 * stays 8.
 */
private fun calculateScrolledElevation(contentOffset: Int, context: Context): Float {
    return if (contentOffset.toFloat() < getScrollThresholdPx(context)) {
        (contentOffset / getScrollStepPx(context)) * (getSmallElevation(context) / scaleValue)
    } else {
        getSmallElevation(context)
    }
}
