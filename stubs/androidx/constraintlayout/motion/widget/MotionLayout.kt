// Stands in for androidx.constraintlayout.motion.widget.MotionLayout (constraintlayout 2.x: its
// resources are refused by the aapt this build uses, so the project stays on 1.1.3). A
// ConstraintLayout that keeps the state it is moved to; the move itself is not animated.
package androidx.constraintlayout.motion.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

open class MotionLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var currentState: Int = -1
        private set

    fun transitionToState(id: Int) {
        currentState = id
    }
}
