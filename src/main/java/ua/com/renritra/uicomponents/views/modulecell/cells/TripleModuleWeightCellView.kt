/*
 * A list cell with three slots in a layout whose containers use ConstraintLayout params. Each slot
 * is filled through a block delegate and has its own visibility property, including the middle
 * one. Clearing, enabling and divider toggling act on all three slots at once. setMarginBetween
 * sets equal start and end margins on the main container by editing its constraint params and
 * assigning them back.
 */
package ua.com.renritra.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.android.synthetic.main.layout_tripple_module_weight_cell.view.*
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.getDimens
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.BaseCompoundView
import ua.com.renritra.uicomponents.views.delegate.ViewVisibilityDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.CellViewBlockDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

open class TripleModuleWeightCellView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseCompoundView(context, attrs, defStyleAttr) {

    /**
     * Unlike TripleModuleCellView, all three blocks here, including the main one, go through
     * the side-block delegate.
     */
    private val leftBlockDelegate = CellViewBlockDelegate(flBaseModuleCellLeftBlock)
    private val mainBlockDelegate = CellViewBlockDelegate(flBaseModuleCellContentBlock)
    private val rightBlockDelegate = CellViewBlockDelegate(flBaseModuleCellRightBlock)

    var leftBlock: View? by leftBlockDelegate
    var mainBlock: View? by mainBlockDelegate
    var rightBlock: View? by rightBlockDelegate

    @JvmName("putLeftBlock") fun setLeftBlock(block: View?) { leftBlock = block }
    @JvmName("putMainBlock") fun setMainBlock(block: View?) { mainBlock = block }
    @JvmName("putRightBlock") fun setRightBlock(block: View?) { rightBlock = block }

    var leftBlockVisibility: Int by ViewVisibilityDelegate(flBaseModuleCellLeftBlock)
    var rightBlockVisibility: Int by ViewVisibilityDelegate(flBaseModuleCellRightBlock)
    /**
     * Only this class exposes visibility for the middle container; the other two mirror
     * TripleModuleCellView.
     */
    var middleBlockVisibility: Int by ViewVisibilityDelegate(flBaseModuleCellContentBlock)

    override fun toString() = "TripleModuleCellViewWeight - ${super.toString()}"

    @LayoutRes
    override fun obtainLayoutResId() = R.layout.layout_tripple_module_weight_cell

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureByChildSizeHeightWrapParent(rlBaseModuleCell, widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * super is not called, so the layout's own containers and dividers stay in place, and only the
     * placed blocks are released.
     */
    override fun removeAllViews() {
        leftBlock = null
        mainBlock = null
        rightBlock = null
    }

    /**
     * The three dividers always share one state, and there is no way here to show just one of
     * them.
     */
    fun setDividerVisible(visible: Boolean) {
        dividerLeft.setVisibility(visible)
        dividerRight.setVisibility(visible)
        dividerMiddle.setVisibility(visible)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The root and every non-null block receive the same state, and empty slots are skipped.
        getCellRootView().isEnabled = enabled
        leftBlock?.isEnabled = enabled
        mainBlock?.isEnabled = enabled
        rightBlock?.isEnabled = enabled
    }

    fun setMarginBetween(@DimenRes dimen: Int) {
        // The one resolved dimension goes to both start and end, so the content block gets equal
        // space on each side.
        val margin = context.getDimens(dimen)
        // The cast holds only while the content container's params are ConstraintLayout params;
        // any other kind throws ClassCastException.
        val layoutParams = flBaseModuleCellContentBlock.layoutParams as ConstraintLayout.LayoutParams

        with(layoutParams) {
            marginStart = margin
            marginEnd = margin

            // Reassigning the params is what requests a new layout; changing the margins on the
            // object alone does not.
            flBaseModuleCellContentBlock.layoutParams = this
        }
    }

}
