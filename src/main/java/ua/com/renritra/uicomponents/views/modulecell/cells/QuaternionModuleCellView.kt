/*
 * Cell with four content slots (left, main, right start, right) taken from
 * layout_quaternion_module_cell, each exposed as a View property through a delegate bound to its
 * FrameLayout. Visibility of three slots and of the divider goes through further delegates. The
 * divider delegate gets one view per divider type and reads currentDividerType through a lambda.
 * All these property initializers run after the superclass constructor, so the layout's views must
 * already exist by then.
 */
package ua.com.renritra.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.delegate.ViewVisibilityDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.CellViewBlockDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.DividerVisibilityForMultiDividersDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.ViewBlockDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

open class QuaternionModuleCellView : AbsModuleCellView {

    private val leftBlockDelegate = CellViewBlockDelegate(
        findViewById<View?>(R.id.flBaseModuleCellLeftBlock) as FrameLayout
    )
    private val mainBlockDelegate = ViewBlockDelegate(
        findViewById<View>(R.id.flBaseModuleCellContentBlock) as FrameLayout
    )
    private val rightStartBlockDelegate = CellViewBlockDelegate(
        findViewById<View>(R.id.flBaseModuleCellRightStartBlock) as FrameLayout
    )
    private val rightBlockDelegate = CellViewBlockDelegate(
        findViewById<View>(R.id.flBaseModuleCellRightBlock) as FrameLayout
    )

    private val leftBlockVisibilityDelegate = ViewVisibilityDelegate(findViewById<View?>(R.id.flBaseModuleCellLeftBlock) as FrameLayout)
    private val rightStartBlockVisibilityDelegate = ViewVisibilityDelegate(findViewById<View?>(R.id.flBaseModuleCellRightStartBlock) as FrameLayout)
    private val rightBlockVisibilityDelegate = ViewVisibilityDelegate(findViewById<View>(R.id.flBaseModuleCellRightBlock) as FrameLayout)
    /**
     * The lambda is called when the delegate needs the type, so a type set later through the base
     * setter is still seen.
     */
    private val dividerVisibilityDelegate = DividerVisibilityForMultiDividersDelegate(getAllDividersByDividerTypeId()) { currentDividerType }

    var leftBlock: View? by leftBlockDelegate
    var mainBlock: View? by mainBlockDelegate
    var rightStartBlock: View? by rightStartBlockDelegate
    var rightBlock: View? by rightBlockDelegate

    var leftBlockVisibility: Int by leftBlockVisibilityDelegate
    var rightStartBlockVisibility: Int by rightStartBlockVisibilityDelegate
    var rightBlockVisibility: Int by rightBlockVisibilityDelegate
    var dividerVisibility: Int by dividerVisibilityDelegate
    @JvmName("putDividerVisibility") fun setDividerVisibility(visibility: Int) { dividerVisibility = visibility }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Keys are the divider type constants widened to Long. DIVIDER_FULL_CONTENT_TYPE_BOTTOM (5)
     * has no entry here.
     */
    private fun getAllDividersByDividerTypeId(): Map<Long, View> {
        return mapOf(
            AbsModuleCellView.DIVIDER_FULL_CONTENT_TYPE.toLong() to findViewById(R.id.vwBaseModuleCellDividerFullContent),
            AbsModuleCellView.DIVIDER_BY_MAIN_CONTENT_TYPE.toLong() to findViewById(R.id.vwBaseModuleCellDividerByMainContent),
            AbsModuleCellView.DIVIDER_FULL_CONTENT_TYPE_TOP.toLong() to findViewById(R.id.vwBaseModuleCellDividerFullTop),
            AbsModuleCellView.DIVIDER_BY_MAIN_CONTENT_TYPE_TOP.toLong() to findViewById(R.id.vwBaseModuleCellDividerFullByContentTop)
        )
    }

    override fun hideDivider() {
        dividerVisibility = View.GONE
    }

    /**
     * Only VISIBLE counts: with INVISIBLE this returns false, so the base setter changes the type
     * without showing the divider again.
     */
    override fun isDividerVisible(): Boolean {
        return dividerVisibility == View.VISIBLE
    }

    @LayoutRes
    override fun obtainLayoutResId(): Int = R.layout.layout_quaternion_module_cell

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The root RelativeLayout is passed to the base helper, which does the measuring.
        val rlBaseModuleCell = findViewById<View>(R.id.rlBaseModuleCell) as RelativeLayout
        onMeasureByChildSizeHeightWrapParent(rlBaseModuleCell, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Clears the four slot properties instead of removing this view's own children, so the slot
     * containers from the layout stay in place.
     */
    override fun removeAllViews() {
        leftBlock = null
        mainBlock = null
        rightBlock = null
        rightStartBlock = null
    }

    fun setMainBlockHeight(px: Int) {
        findViewById<FrameLayout>(
            R.id.flBaseModuleCellContentBlock
        ).apply {
            // The height in pixels is written into the existing params, and assigning them back
            // through setLayoutParams requests a new layout.
            layoutParams = (layoutParams as ViewGroup.LayoutParams).also { it.height = px }
        }
    }

    override fun showDivider() {
        dividerVisibility = View.VISIBLE
    }

    override fun toString(): String {
        return "TripleModuleCellView - ${super.toString()}"
    }
}
