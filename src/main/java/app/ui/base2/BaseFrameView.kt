/*
 * Base FrameLayout that inflates its subclass's layout into itself during construction and then
 * calls the onLayoutInflated hook. Because this runs in the base initializer, subclass properties
 * are not yet set when getLayoutResId and onLayoutInflated run. The fade helpers and show control
 * visibility and alpha, and clear empties the subscriptions.
 */
package app.ui.base2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.ui.CrashlyticsLogger
import app.ui.ext.show as showView
import ui.animation.hideWithAlpha
import ui.animation.showWithAlpha

abstract class BaseFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * CompositeDisposable.clear disposes what it holds and still accepts new subscriptions, so
     * clear can be called more than once.
     */
    private val subscriptions = CompositeDisposable()

    init {
        inflateLayout()
    }

    open fun clear() {
        clearSubscriptions()
    }

    open fun fadeIn() {
        showWithAlpha(isShort = true)
    }

    // Hides the view and leaves it GONE (8)
    open fun fadeOut() {
        hideWithAlpha(true, 8)
    }

    protected open fun onLayoutInflated() = Unit

    protected abstract fun getLayoutResId(): Int

    fun show() {
        showView()
        // Sets full opacity so the view is opaque even if an earlier fade left alpha lower.
        alpha = 1f
    }

    private fun inflateLayout() {
        inflate(context, getLayoutResId(), this)
        onLayoutInflated()
    }

    private fun clearSubscriptions() {
        subscriptions.clear()
        CrashlyticsLogger.logMessage("Clear all subscriptions!")
    }
}
