package ui.helpers

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Extension property to check if the Bottom Sheet is in any open state.
 *
 * Returns `true` if the bottom sheet state is not `STATE_COLLAPSED` or `STATE_HIDDEN`.
 */
val <V : View> BottomSheetBehavior<V>.isOpenState: Boolean
    get() = state != BottomSheetBehavior.STATE_COLLAPSED && state != BottomSheetBehavior.STATE_HIDDEN


/**
 * Extension property to check if the Bottom Sheet is in a collapsed state.
 *
 * Returns `true` if the bottom sheet state is `STATE_COLLAPSED`.
 */
val <V : View> BottomSheetBehavior<V>.isCollapsed: Boolean
    get() = state == BottomSheetBehavior.STATE_COLLAPSED


/**
 * Extension property to check if the Bottom Sheet is in an expanded state.
 *
 * Returns `true` if the bottom sheet state is `STATE_EXPANDED`.
 */
val <V : View> BottomSheetBehavior<V>.isExpanded: Boolean
    get() = state == BottomSheetBehavior.STATE_EXPANDED


/**
 * Extension function to hide the Bottom Sheet.
 *
 * Sets the bottom sheet state to `STATE_HIDDEN`, making it invisible.
 */
fun <V : View> BottomSheetBehavior<V>.hide() {
    // Hiding takes effect only if the behavior allows hiding; the state change is otherwise
    // refused by the library.
    this.state = BottomSheetBehavior.STATE_HIDDEN
}


/**
 * Extension function to expand the Bottom Sheet.
 *
 * Sets the bottom sheet state to `STATE_EXPANDED`, making it fully visible.
 */
fun <V : View> BottomSheetBehavior<V>.expand() {
    // Every state setter here goes through BottomSheetBehavior, which animates the sheet to the
    // new state instead of jumping.
    this.state = BottomSheetBehavior.STATE_EXPANDED
}


/**
 * Extension function to collapse the Bottom Sheet.
 *
 * Sets the bottom sheet state to `STATE_COLLAPSED`, making it minimized (based on its peek height).
 */
fun <V : View> BottomSheetBehavior<V>.collapse() {
    // Collapsing settles the sheet at its current peek height, so an ongoing peek bounce changes
    // where it rests.
    this.state = BottomSheetBehavior.STATE_COLLAPSED
}
