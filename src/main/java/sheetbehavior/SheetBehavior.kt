package sheetbehavior

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Nudges a collapsed sheet up by a quarter of its peek height and back, hinting that it can be
 * pulled up.
 */
fun View.animateHint(behavior: BottomSheetBehavior<*>) {
    if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) return
    val shift = behavior.peekHeight / 4f
    animate().translationY(-shift).setDuration(250L).withEndAction {
        animate().translationY(0f).setDuration(250L).start()
    }.start()
}
