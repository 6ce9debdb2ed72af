package ua.com.renritra.base.presentation.util.ui.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * A bottom sheet behavior whose sheet can't be hidden: it stays between collapsed and expanded.
 */
class UnhideableBottomSheetBehavior(context: Context, attrs: AttributeSet?) : BottomSheetBehavior<View>(context, attrs) {
    init {
        isHideable = false
    }
}
