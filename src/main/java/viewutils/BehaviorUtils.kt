/*
 * Collapses a bottom sheet by setting its behavior state.
 */
package viewutils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

fun <V : View> BottomSheetBehavior<V>.setCollapsed() {
    state = BottomSheetBehavior.STATE_COLLAPSED
}
