/*
 * Shorthand checks and setters for a BottomSheetBehavior's state, each comparing or assigning one
 * of the library's state constants.
 */
@file:JvmName("BottomSheetUtilKt")

package ua.com.renritra.util

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun <V : View> BottomSheetBehavior<V>.isExpanded(): Boolean {
    return state == BottomSheetBehavior.STATE_EXPANDED
}

fun <V : View> BottomSheetBehavior<V>.isCollapsed(): Boolean {
    return state == BottomSheetBehavior.STATE_COLLAPSED
}

/**
 * True for any state except collapsed and hidden, so expanded, half-expanded, dragging and
 * settling all count as visible.
 */
fun <V : View> BottomSheetBehavior<V>.isVisible(): Boolean {
    return state != BottomSheetBehavior.STATE_COLLAPSED
            && state != BottomSheetBehavior.STATE_HIDDEN
}

fun <V : View> BottomSheetBehavior<V>.expand() {
    state = BottomSheetBehavior.STATE_EXPANDED
}

fun <V : View> BottomSheetBehavior<V>.collapse() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}

fun <V : View> BottomSheetBehavior<V>.hide() {
    state = BottomSheetBehavior.STATE_HIDDEN
}
