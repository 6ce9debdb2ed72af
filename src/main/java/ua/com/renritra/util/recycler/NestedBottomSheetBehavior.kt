package ua.com.renritra.util.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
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

    /** While false the sheet ignores drags on itself; a list inside it still scrolls. */
    var isDraggable: Boolean = true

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

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean =
        isDraggable && super.onInterceptTouchEvent(parent, child, event)

    override fun onTouchEvent(parent: CoordinatorLayout, child: View, event: MotionEvent): Boolean =
        isDraggable && super.onTouchEvent(parent, child, event)
}
