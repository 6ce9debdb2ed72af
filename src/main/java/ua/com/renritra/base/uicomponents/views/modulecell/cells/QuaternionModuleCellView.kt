/*
 * A list cell view with four content slots (left, main, right-start and right), each bound by a
 * property delegate to a FrameLayout looked up by id. Assigning a slot property puts content into
 * its container, and assigning null clears it, which is how removeAllViews empties the cell.
 * Separate visibility properties drive the same containers. Divider visibility is resolved from a
 * map of four divider views plus a QuaternionDividerTypeGetter built on this cell, and measurement
 * is handed to the rlBaseModuleCell container.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import app.binding.VisibilityDelegate
import app.cell.delegates.CellViewDelegate
import app.cell.delegates.DividerVisibilityDelegate
import app.cell.delegates.ModuleContentDelegate
import app.di2.LayoutIds
import app.di.ViewIds

open class QuaternionModuleCellView constructor(context: Context,
                                                attrs: AttributeSet?) : DividerCellView(context, attrs) {

    /**
     * These lookups and FrameLayout casts run during construction, so the containers must already
     * exist in the hierarchy by then or construction throws.
     */
    var leftBlock by ModuleContentDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellLeftBlock) as FrameLayout)
    var mainBlock by CellViewDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellContentBlock) as FrameLayout)
    var rightStartBlock by ModuleContentDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellRightStartBlock) as FrameLayout)
    var rightBlock by ModuleContentDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellRightBlock) as FrameLayout)
    var leftBlockVisibility by VisibilityDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellLeftBlock))
    var rightStartBlockVisibility by VisibilityDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellRightStartBlock))
    var rightBlockVisibility by VisibilityDelegate(
            findViewById<View>(ViewIds.flBaseModuleCellRightBlock))
    /**
     * The divider map getter is evaluated once, here, so the delegate keeps the views found at
     * construction; type ids 1 to 4 select among them.
     */
    var dividerVisibility by DividerVisibilityDelegate(
            allDividersByDividerTypeId,
            QuaternionDividerTypeGetter(this))

    // Divider views keyed by their divider type id
    private val allDividersByDividerTypeId: Map<Long, View>
        get() = mapOf(Pair(1L, findViewById<View>(ViewIds.dividerOfType1)),
                Pair(2L, findViewById<View>(ViewIds.dividerOfType2)),
                Pair(3L, findViewById<View>(ViewIds.dividerOfType3)),
                Pair(4L, findViewById<View>(ViewIds.dividerOfType4)))

    /**
     * Only the slot contents are cleared; the containers and divider views themselves stay in the
     * cell.
     */
    override fun removeAllViews() {
        leftBlock = null
        mainBlock = null
        rightBlock = null
        rightStartBlock = null
    }

    fun setMainBlockHeight(height: Int) {
        val mainBlockLayout = findViewById<View>(ViewIds.flBaseModuleCellContentBlock) as FrameLayout
        val layoutParams = mainBlockLayout.layoutParams
        // Reassigning layoutParams below is what makes the new height take effect, since it
        // requests a fresh layout pass.
        layoutParams.height = height
        mainBlockLayout.layoutParams = layoutParams
    }

    override fun getLayoutResId(): Int = LayoutIds.view_quaternion_module_cell

    override fun isDividerVisible(): Boolean = dividerVisibility == View.VISIBLE

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val container = findViewById<View>(ViewIds.rlBaseModuleCell) as RelativeLayout
        measureChildView(container, widthMeasureSpec, heightMeasureSpec)
    }

    override fun toString(): String {
        return "TripleModuleCellView - ${super.toString()}"
    }

    override fun showDivider() {
        dividerVisibility = View.VISIBLE
    }
}
