package app.ui.base2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.CrashlyticsLogger
import app.ui.ext.show as showView
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha

abstract class BaseFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val subscriptions = z9.a_2()

    /**
     * Runs during construction, so subclass fields are not initialised yet when getLayoutResId and
     * onLayoutInflated are called.
     */
    init {
        inflateLayout()
    }

    open fun clear() {
        clearSubscriptions()
    }

    open fun fadeIn() {
        showWithAlpha(this, animate = true)
    }

    // Hides the view and leaves it GONE (8)
    open fun fadeOut() {
        hideWithAlpha(this, true, 8)
    }

    protected open fun onLayoutInflated() = Unit

    protected abstract fun getLayoutResId(): Int

    /**
     * Alpha is reset because fadeOut may have left it at zero; without this the view could be
     * visible but transparent.
     */
    fun show() {
        showView()
        alpha = 1f
    }

    private fun inflateLayout() {
        inflate(context, getLayoutResId(), this)
        onLayoutInflated()
    }

    /**
     * Subclasses overriding clear should call super so subscriptions are still disposed.
     */
    private fun clearSubscriptions() {
        subscriptions.d()
        CrashlyticsLogger.logMessage("Clear all subscriptions!")
    }
}
