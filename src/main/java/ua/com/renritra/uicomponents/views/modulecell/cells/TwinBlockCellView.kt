/*
 * A cell view that shows two swappable blocks side by side, with a pair of divider views and an
 * inner spacer. Block content and divider visibility can come from XML attributes read in the
 * three-argument constructor. They can also be set later through the leftBlock, rightBlock and
 * dividerVisibility properties, each backed by a delegate bound to a container or divider views.
 * The divider overrides all map onto dividerVisibility, while the spacer, the right divider alone
 * and the left container's weight are changed directly on their views.
 */
package ua.com.renritra.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import kotlinx.android.synthetic.main.layout_twin_module_cell.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.views.delegate.ViewsScopeVisibilityDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.CellViewBlockDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

class TwinBlockCellView : AbsModuleCellView {

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Property initializers run before this constructor body, so the block and divider delegates
   * already exist when the attributes are applied here.
   */
  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
      context, attrs, defStyleAttr) {
    val a = context.theme.obtainStyledAttributes(attrs, R.styleable.TwinBlockCellView,
        defStyleAttr, 0)

    // A resource id of 0 means the attribute was not set, so that side gets no block; the view is
    // only inflated here, not attached, and is then handed to leftBlock.
    val leftBlockId = a.getResourceId(R.styleable.TwinBlockCellView_leftBlock, 0)
    if (leftBlockId != 0) {
      leftBlock = LayoutInflater.from(context).inflate(leftBlockId, this, false)
    }
    val rightBlockId = a.getResourceId(R.styleable.TwinBlockCellView_rightBlock, 0)
    if (rightBlockId != 0) {
      rightBlock = LayoutInflater.from(context).inflate(rightBlockId, this, false)
    }

    // A missing dividerVisible attribute counts as true, so dividers start visible unless the XML
    // turns them off.
    dividerVisibility = if (a.getBoolean(R.styleable.TwinBlockCellView_dividerVisible,
            true)) View.VISIBLE else View.GONE

    // The TypedArray must be recycled once every attribute has been read; it cannot be read from
    // afterwards.
    a.recycle()
  }

  override fun obtainLayoutResId(): Int = R.layout.layout_twin_module_cell

  private val leftBlockDelegate = CellViewBlockDelegate(flTwinModuleCellLeftBlock)

  var leftBlock: View? by leftBlockDelegate

  private val rightBlockDelegate = CellViewBlockDelegate(flTwinModuleCellRightBlock)

  var rightBlock: View? by rightBlockDelegate

  /**
   * The property setter already takes the JVM name setLeftBlock, so these functions are renamed
   * for Java to avoid a clash, while Kotlin callers still write setLeftBlock and setRightBlock.
   */
  @JvmName("putLeftBlock") fun setLeftBlock(block: View?) { leftBlock = block }
  @JvmName("putRightBlock") fun setRightBlock(block: View?) { rightBlock = block }

  fun resetBlocks() { leftBlock = null; rightBlock = null }

  private val dividerVisibilityDelegate = ViewsScopeVisibilityDelegate(
      arrayOf(vwTwinModuleCellDividerLeft, vwTwinModuleCellDividerRight))

  var dividerVisibility: Int by dividerVisibilityDelegate

  override fun isDividerVisible(): Boolean = dividerVisibility == View.VISIBLE

  override fun hideDivider() {
    dividerVisibility = View.GONE
  }

  override fun showDivider() {
    dividerVisibility = View.VISIBLE
  }

  fun hideInnerSpace() {
    spTwinModuleCell.visibility = View.GONE
  }

  fun showInnerSpace() {
    spTwinModuleCell.visibility = View.VISIBLE
  }

  // Gives the left container a weight of 3, leaving less room for the right one
  fun setRightContainerSmall() {
    // A width of 0 with a weight lets LinearLayout share spare width by weight, so against a right
    // weight of 1 the left would take three quarters; replacing the params object drops any
    // margins the left container had.
    val params = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 3f)
    flContainerLeft.layoutParams = params
  }

  // Puts the left container back to the layout's weight of 1
  fun resetBlockWeights() {
    flContainerLeft.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
  }

  /**
   * Only the right divider view is hidden, and it is changed directly rather than through
   * dividerVisibility.
   */
  fun hideRightDivider() {
    vwTwinModuleCellDividerRight.gone()
  }

  override fun toString(): String = "TwinBlockCellView - ${super.toString()}"
}
