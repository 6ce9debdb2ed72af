/*
 * A list cell with three slots. Views supplied by the caller go into the left, main and right
 * frame containers of an inflated layout through block delegates, and one visibility property
 * switches its five divider views. The delegates are bound to the layout's views while the object
 * is built, and init then reads the gravityCenterVertical attribute to re-anchor the right block.
 * The base class's divider calls all go through dividerVisibility, which gets the id-to-view map
 * and the current divider type. The layout helpers rewrite a container's params or padding.
 * Clearing or enabling the cell reaches all three blocks.
 */
package ua.com.renritra.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import kotlinx.android.synthetic.main.layout_tripple_module_cell.view.*
import kotlin.properties.Delegates
import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.views.delegate.ViewVisibilityDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.DividerVisibilityForMultiDividersDelegate
import ua.com.renritra.uicomponents.views.delegate.cell.ViewBlockDelegate
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock

open class TripleModuleCellView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AbsModuleCellView(context, attrs, defStyleAttr) {

    /**
     * Each container view is looked up here, during construction and before init runs, and the
     * delegate keeps that one view for the life of the cell.
     */
    private val leftBlockDelegate = ViewBlockDelegate(flBaseModuleCellLeftBlock)
    /**
     * Every block accepts any View: the side blocks are BaseModuleCellBlock cells or the
     * TaggableButtonView cells of ua.com.renritra.base.uicomponents.
     */
    private val mainBlockDelegate = ViewBlockDelegate(flBaseModuleCellContentBlock)
    private val rightBlockDelegate = ViewBlockDelegate(flBaseModuleCellRightBlock)

    var leftBlock: View? by leftBlockDelegate
    var mainBlock: View? by mainBlockDelegate
    var rightBlock: View? by rightBlockDelegate

    // The screens set the blocks through these calls; JVM names apart from the properties' setters.
    @JvmName("putLeftBlock") fun setLeftBlock(block: View?) { leftBlock = block }
    @JvmName("putMainBlock") fun setMainBlock(block: View?) { mainBlock = block }
    @JvmName("putRightBlock") fun setRightBlock(block: View?) { rightBlock = block }
    @JvmName("putDividerVisibility") fun setDividerVisibility(visibility: Int) { dividerVisibility = visibility }
    // Clears the left, main and right blocks before a cell is filled anew.
    fun resetBlocks() { leftBlock = null; mainBlock = null; rightBlock = null }

    /** A cell built in code takes the row's full width and wraps its height, as an inflated one does. */
    fun setupDefaults() {
        // An inflated cell keeps the params its parent gave it (their kind is the parent's).
        layoutParams = (layoutParams ?: ViewGroup.LayoutParams(0, 0)).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    var leftBlockVisibility: Int by ViewVisibilityDelegate(flBaseModuleCellLeftBlock)

    var rightBlockVisibility: Int by ViewVisibilityDelegate(flBaseModuleCellRightBlock)
    /**
     * Reading this before anything assigns it throws IllegalStateException, as Delegates.notNull
     * does.
     */
    protected var measure: Boolean by Delegates.notNull()

    /**
     * The divider map is built once, when this delegate is created, while the divider type is
     * passed as a lambda rather than as a fixed value.
     */
    var dividerVisibility: Int by DividerVisibilityForMultiDividersDelegate(allDividersByDividerTypeId) { currentDividerType }

    init {
        // Runs after the delegate properties declared above are initialised, in declaration order.
        readAttrs(context, attrs)
    }

    /**
     * A getter, so each read builds a new map from the current views; keys 1 to 5 are the divider
     * type ids the delegate picks from.
     */
    private val allDividersByDividerTypeId: Map<Long, View>
        get() = mapOf(
                1L to vwBaseModuleCellDividerFullContent,
                2L to vwBaseModuleCellDividerByMainContent,
                3L to vwBaseModuleCellDividerFullTop,
                4L to vwBaseModuleCellDividerFullByContentTop,
                5L to vwBaseModuleCellDividerFullBottom)

    override fun showDivider() {
        dividerVisibility = View.VISIBLE
    }

    override fun hideDivider() {
        dividerVisibility = View.GONE
    }

    /**
     * Only VISIBLE gives true, so a divider set to INVISIBLE counts as hidden here.
     */
    override fun isDividerVisible() = dividerVisibility == View.VISIBLE

    /**
     * false goes through hideDivider to GONE, not INVISIBLE, so the hidden divider takes no space.
     */
    fun setDividerVisible(visible: Boolean) {
        if (visible) {
            showDivider()
        } else {
            hideDivider()
        }
    }

    override fun toString() = "TripleModuleCellView - ${super.toString()}"

    @LayoutRes
    override fun obtainLayoutResId() = R.layout.layout_tripple_module_cell

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        onMeasureByChildSizeHeightWrapParent(rlBaseModuleCell, widthMeasureSpec, heightMeasureSpec)
    }

    protected fun readAttrs(context: Context, attrs: AttributeSet?) {
        // The TypedArray is recycled in finally, even when the cast below throws.
        context.obtainStyledAttributes(attrs, R.styleable.CellView, 0, 0)?.apply {
            try {
                val isCenterGravity = getBoolean(R.styleable.CellView_gravityCenterVertical,
                        false)

                // With the attribute absent or false, the right block keeps the rules from the XML
                // layout. When it is true, top alignment is swapped for vertical centering, and
                // the height wraps so the centering has room to act.
                if (isCenterGravity) {
                    val params = flBaseModuleCellRightBlock.layoutParams
                            as RelativeLayout.LayoutParams

                    params.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    // Assigning the params back makes the view request a new layout pass; editing
                    // the object alone would not.
                    flBaseModuleCellRightBlock.layoutParams = params
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * super is not called, so the inflated containers and dividers stay in place, and only the
     * three placed blocks are released through their delegates.
     */
    override fun removeAllViews() {
        leftBlock = null
        mainBlock = null
        rightBlock = null
    }

    /** Centers the left block vertically beside the content, at the left block's width. */
    fun centerContentVertically() {
        // The new params replace the XML ones, so any earlier rules or margins on the left block
        // are dropped. getDimension gives pixels as a float and toInt truncates it, so 72.5
        // becomes 72.
        flBaseModuleCellLeftBlock.layoutParams = RelativeLayout.LayoutParams(
                resources.getDimension(R.dimen.module_cell_left_block_width).toInt(),
                RelativeLayout.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_VERTICAL) }
    }

    fun setGravityMainBlock(gravity: Int) {
        // The main block must be set and must hold FrameLayout params; with no block, the cast of
        // null throws.
        mainBlock?.layoutParams = (mainBlock?.layoutParams
                as FrameLayout.LayoutParams).apply { this.gravity = gravity }
    }

    fun setMainBlockHeight(px: Int) {

        // px goes to the container, not to the block, and is in pixels; layout constants such as
        // WRAP_CONTENT (-2) are accepted too.
        flBaseModuleCellContentBlock.layoutParams = flBaseModuleCellContentBlock.layoutParams.apply {
            height = px
        }
    }

    fun setMainBlockPaddingVertical(top: Int, bottom: Int) {
        // Left and right padding are read back, so only the vertical padding changes.
        flBaseModuleCellContentBlock.setPadding(flBaseModuleCellContentBlock.paddingLeft,
                top,
                flBaseModuleCellContentBlock.paddingRight,
                bottom)
    }

    // The compact form of the cell: the main block keeps no vertical padding.
    fun setCompactLayout() = setMainBlockPaddingVertical(0, 0)

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The root from getCellRootView and each non-null block get the same state, and empty
        // slots are skipped.
        getCellRootView().isEnabled = enabled
        leftBlock?.isEnabled = enabled
        mainBlock?.isEnabled = enabled
        rightBlock?.isEnabled = enabled
    }
}
