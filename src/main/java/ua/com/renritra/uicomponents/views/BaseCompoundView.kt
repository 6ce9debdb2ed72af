/*
 * Base FrameLayout that inflates a subclass-chosen layout into itself during construction and then
 * calls an init hook. Subclasses may also size themselves to a single child from onMeasure,
 * measuring it with a margin-adjusted width.
 */
package ua.com.renritra.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import ua.com.renritra.uicomponents.util.view.prepareWrapParentViewMeasureSpec
import ua.com.renritra.uicomponents.util.view.provideLayoutInflater

abstract class BaseCompoundView : FrameLayout {

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView()
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    initView()
  }

  constructor(context: Context) : super(context) {
    initView()
  }

  /**
   * Inflation must come before onViewInit so the hook can look up inflated views; because this
   * runs inside the superclass constructor, subclass property initializers have not run yet when
   * onViewInit is called.
   */
  private fun initView() {
    inflateLayout(obtainLayoutResId())
    onViewInit()
  }

  @LayoutRes
  protected abstract fun obtainLayoutResId(): Int

  protected open fun onViewInit() {}

  private fun getLayoutInflater() = context.provideLayoutInflater()

  private fun inflateLayout(@LayoutRes layoutId: Int) {
    getLayoutInflater().inflate(layoutId, this)
  }

  /**
   * This can be called from onMeasure() throwing child layout as View parameter
   */
  protected fun onMeasureByChildSizeHeightWrapParent(
      childRootView: View,
      widthMeasureSpec: Int,
      heightMeasureSpec: Int
  ) {
    // Measure handed on on child
    val wms = makeChildWidthSpec(widthMeasureSpec, childRootView)
    val hms = heightMeasureSpec.prepareWrapParentViewMeasureSpec()
    childRootView.measure(wms, hms)
    // Make containing view to wrap content using child's size
    val width = childRootView.measuredWidth
    val height = childRootView.measuredHeight
    setMeasuredDimension(width, height)
  }

  // Create width measure spec including left/right margins
  private fun makeChildWidthSpec(spec: Int, child: View): Int {
    val childLayoutParams = child.layoutParams
    val clp = childLayoutParams as? ViewGroup.MarginLayoutParams
    // With margin params the margins are taken off the available size, e.g. 400 with 16 and 16
    // margins gives 368; other params keep the full size, and the original mode is kept in every
    // case.
    val width = clp?.let {
      val availableWidth = MeasureSpec.getSize(spec)
      availableWidth - it.leftMargin - it.rightMargin
    } ?: MeasureSpec.getSize(spec)
    // Make spec
    return MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(spec))
  }
}
