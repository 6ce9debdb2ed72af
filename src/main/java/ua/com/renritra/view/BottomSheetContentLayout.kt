/*
 * Frame layout that fires its destroy listener when detached from the window, then drops it so a
 * later detach does not call it again.
 */
package ua.com.renritra.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BottomSheetContentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var addOnDestroyListener: DestroyListener? = null

    interface DestroyListener {
        fun onDestroy()
    }

    override fun onDetachedFromWindow() {
        addOnDestroyListener?.onDestroy()
        addOnDestroyListener = null
        super.onDetachedFromWindow()
    }
}
