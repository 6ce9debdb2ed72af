/*
 * Base for home-screen panels. Each constructor inflates the subclass layout into this frame and
 * then calls onViewInflated. showView fades the panel in and reports the subclass padding to the
 * map interactor, and hideView fades it out to GONE. onDestroyView clears the Rx subscriptions
 * registered through addToSubscribers.
 */
package ua.com.renritra.view.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ua.com.renritra.flowcore.base.interactors.map.BaseMapInteractor
import ua.com.renritra.uicomponents.anim.hideWithAlpha
import ua.com.renritra.uicomponents.anim.showWithAlpha
import ua.com.renritra.util.EvrivelLogger

abstract class AbsHomeScreenView : FrameLayout {

    abstract val paddingView: View
    abstract val padding: Int

    private val disposables = CompositeDisposable()

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateLayout()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }

    abstract fun obtainLayoutResId(): Int

    abstract val mapInteractor: BaseMapInteractor?

    protected open fun onViewInflated() {
        // do nothing by default
    }

    /**
     * Does nothing when mapInteractor is null, and hiding never reports a padding.
     */
    private fun updatePadding() {
        val padding = padding
        mapInteractor?.onBottomPaddingChange(padding)
    }

    /**
     * Runs from the superclass constructors before any subclass property initializer, so overrides
     * of obtainLayoutResId and onViewInflated must not read subclass fields.
     */
    private fun inflateLayout() {
        inflate(context, obtainLayoutResId(), this)
        onViewInflated()
    }

    private fun clearSubscriptions() {
        // clear disposes every added subscription but leaves the composite usable for new ones.
        disposables.clear()
        EvrivelLogger.log("Clear all subscriptions!")
    }

    protected fun Disposable.addToSubscribers() {
        disposables.add(this)
    }

    open fun showView() {
        showWithAlpha(true)
        updatePadding()
    }

    open fun hideView() {
        hideWithAlpha(true, View.GONE)
    }

    fun onDestroyView() {
        clearSubscriptions()
    }
}
