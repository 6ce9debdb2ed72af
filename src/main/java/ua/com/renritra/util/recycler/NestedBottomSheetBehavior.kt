package ua.com.renritra.util.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Bottom-sheet behaviour that follows the nested scrolling of its content only while
 * isNestedScrollEnabled is set; until then a list inside the sheet scrolls on its own and the sheet
 * is moved by dragging it.
 */
class NestedBottomSheetBehavior : BottomSheetBehavior<View> {

    var isNestedScrollEnabled: Boolean = false

    constructor() : super()

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = isNestedScrollEnabled &&
        super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, axes, type)
}
