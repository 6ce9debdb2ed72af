/*
 * An open cell view with a main content block, an optional right block and five alternative
 * divider views. The blocks and the right container's visibility are properties backed by
 * delegates bound to container views. The dividers are handed to one delegate together with the
 * current divider type from the base class, and every divider override goes through
 * dividerVisibility. Measuring is passed to a base helper along with the cell's root layout.
 */
package ua.com.renritra.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.LayoutRes
import kotlinx.android.synthetic.main.layout_twin_module_big_icon_cell.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.ViewVisibilityDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.CellViewBlockDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.DividerVisibilityForMultiDividersDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.ViewBlockDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

open class TwinModuleBigIconCellView : AbsModuleCellView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    // Measuring goes entirely through the base helper with the root layout and both specs, and
    // super.onMeasure is not called.
    onMeasureByChildSizeHeightWrapParent(rlBaseModuleCell, widthMeasureSpec, heightMeasureSpec)
  }

  override fun toString(): String = "TripleModuleCellView - ${super.toString()}"

  @LayoutRes
  override fun obtainLayoutResId() = R.layout.layout_twin_module_big_icon_cell

  private val mainBlockDelegate = ViewBlockDelegate(flBaseModuleCellContentBlock)

  var mainBlock: View? by mainBlockDelegate

  private val rightBlockDelegate = CellViewBlockDelegate(flBaseModuleCellRightBlock)

  var rightBlock: View? by rightBlockDelegate

  /**
   * This visibility belongs to the right container itself, separate from whatever view is placed
   * in it through rightBlock.
   */
  private val rightBlockVisibilityDelegate = ViewVisibilityDelegate(flBaseModuleCellRightBlock)

  var rightBlockVisibility: Int by rightBlockVisibilityDelegate

  // Divider views keyed by divider type id
  private fun getAllDividersByDividerTypeId(): Map<Long, View> = mapOf(
      1L to vwBaseModuleCellDividerFullContent,
      2L to vwBaseModuleCellDividerByMainContent,
      3L to vwBaseModuleCellDividerFullTop,
      4L to vwBaseModuleCellDividerFullByContentTop,
      5L to vwBaseModuleCellDividerFullBottom
  )

  /**
   * The current divider type is passed as a lambda so it can be read when the delegate needs it
   * rather than fixed at construction; the map is built once here, with ids 1 to 5 each tied to
   * one divider view.
   */
  private val dividerVisibilityDelegate = DividerVisibilityForMultiDividersDelegate(
      getAllDividersByDividerTypeId()) { currentDividerType }

  var dividerVisibility: Int by dividerVisibilityDelegate
  /**
   * Renamed for Java because the property setter already takes the JVM name setDividerVisibility.
   */
  @JvmName("putDividerVisibility") fun setDividerVisibility(visibility: Int) { dividerVisibility = visibility }

  override fun isDividerVisible(): Boolean = dividerVisibility == View.VISIBLE

  override fun hideDivider() {
    dividerVisibility = View.GONE
  }

  override fun showDivider() {
    dividerVisibility = View.VISIBLE
  }

  /**
   * Only the two blocks are cleared through their delegates, and super is not called, so the
   * cell's inflated layout and dividers stay in place.
   */
  override fun removeAllViews() {
    mainBlock = null
    rightBlock = null
  }
}
