package callback.api

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import ua.com.renritra.uicomponents.util.view.prepareWrapParentViewMeasureSpec
import ua.com.renritra.uicomponents.util.view.provideLayoutInflater

/**
 * A base view that inflates its content from a layout resource.
 */
abstract class BaseLayoutView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Runs during construction, so layoutResId and onLayoutInflated are reached before subclass
     * fields are initialised.
     */
    init {
        setUp()
    }

    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    private val inflater get() = context.provideLayoutInflater()

    private fun setUp() {
        inflateLayout(getLayoutResId())
        onLayoutInflated()
    }

    private fun inflateLayout(@LayoutRes layoutResId: Int) {
        // Attaching to this view makes the layout's root a child of the FrameLayout.
        inflater.inflate(layoutResId, this)
    }

    // Same mode as the given spec, with the view's horizontal margins taken off the size.
    private fun adjustWidthSpec(spec: Int, view: View): Int {
        val width: Int = when (val params = view.layoutParams) {
            is ViewGroup.MarginLayoutParams -> View.MeasureSpec.getSize(spec) - params.leftMargin - params.rightMargin
            else -> View.MeasureSpec.getSize(spec)
        }
        return View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.getMode(spec))
    }

    protected fun measureChildView(childRootView: View, widthSpec: Int, height: Int) {
        // Margins come from the child's layout params, so the child gets the width less its own
        // margins.
        val width = adjustWidthSpec(widthSpec, childRootView)
        val newHeight = height.prepareWrapParentViewMeasureSpec()
        childRootView.measure(width, newHeight)
        // This view takes the child's measured size, so it is exactly as large as its content.
        setMeasuredDimension(childRootView.measuredWidth, childRootView.measuredHeight)
    }

    /*
     * Called after the layout from layoutResId was inflated into this view.
     * */
    protected open fun onLayoutInflated() {
        // no op
    }
}
