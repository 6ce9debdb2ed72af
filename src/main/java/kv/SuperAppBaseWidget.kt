package kv

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Base of the superapp home widgets: inflates the widget's layout into itself, lets it set up its
 * views, and follows the screen's resume and pause.
 */
abstract class SuperAppBaseWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    protected var isResumed = false
        private set

    open val layoutResId: Int get() = getLayoutId()

    open fun getLayoutId(): Int = 0

    init {
        inflate(context, layoutResId, this)
        setupViews()
        bindViews()
    }

    open fun setupViews() = Unit

    open fun bindViews() = Unit

    /** Sets the texts again (after the app language changed). */
    open fun updateAll() {
        setupViews()
        bindViews()
    }

    open fun onResume() {
        resumeWidget()
    }

    protected fun resumeWidget() {
        isResumed = true
    }

    open fun onPause() {
        isResumed = false
    }

    fun show() {
        visibility = View.VISIBLE
    }

    fun hide() {
        visibility = View.GONE
    }
}
