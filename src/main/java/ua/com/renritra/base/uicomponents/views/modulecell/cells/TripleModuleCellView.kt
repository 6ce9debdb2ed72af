/*
 * A list cell view with three content slots (left, main and right) held in FrameLayouts inside a
 * RelativeLayout and bound through property delegates, where null clears a slot. Construction
 * first runs the property initializers, which look up the containers. The init block then reads
 * the rightBlockCenterVertical style attribute and may re-anchor the right block. The public
 * setters adjust container layout params, padding or gravity after that. Divider visibility
 * chooses among six divider views by the current divider type, and measurement is delegated to the
 * rlBaseModuleCell container.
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
import app.layout.getContentView
import app.resources.DimenIds as DimenResources
import app.di2.LayoutIds
import app.di2.StyleableIds
import app.di.ViewIds
import kotlin.properties.Delegates

open class TripleModuleCellView constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyle: Int = 0) :
        DividerCellView(context, attrs, defStyle) {

    /**
     * The explicit two-argument form passes a defStyle of 0, matching the primary constructor's
     * defaults.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    var leftBlock by
            ModuleContentDelegate(findViewById<View>(ViewIds.flBaseModuleCellLeftBlock) as FrameLayout)
    var mainBlock by
            CellViewDelegate(findViewById<View>(ViewIds.flBaseModuleCellContentBlock) as FrameLayout)
    var rightBlock by
            ModuleContentDelegate(findViewById<View>(ViewIds.flBaseModuleCellRightBlock) as FrameLayout)
    var leftBlockVisibility by
            VisibilityDelegate(findViewById<View>(ViewIds.flBaseModuleCellLeftBlock))
    var rightBlockVisibility by
            VisibilityDelegate(findViewById<View>(ViewIds.flBaseModuleCellRightBlock))
    /**
     * Reading this before any value is assigned throws IllegalStateException, because
     * Delegates.notNull holds no initial value.
     */
    protected var measure: Boolean by
            Delegates.notNull()
    /**
     * The type is passed as a lambda, so currentDividerType is read each time the delegate invokes
     * it rather than fixed at construction; the map argument, in contrast, is evaluated once here.
     */
    var dividerVisibility by
            DividerVisibilityDelegate(allDividersByDividerTypeId,
                    { currentDividerType })

    // Divider views keyed by their divider type id
    private val allDividersByDividerTypeId: Map<Long, View>
        get() = mapOf(Pair(1L, findViewById<View>(ViewIds.dividerOfType1)),
                Pair(2L, findViewById<View>(ViewIds.dividerOfType2)),
                Pair(3L, findViewById<View>(ViewIds.dividerOfType3)),
                Pair(4L, findViewById<View>(ViewIds.dividerOfType4)),
                Pair(5L, findViewById<View>(ViewIds.dividerOfType5)),
                Pair(6L, findViewById<View>(ViewIds.dividerOfType6)))

    /**
     * Property initializers above run first in declaration order, so the right block container is
     * already resolved when the style attributes are applied.
     */
    init {

        applyStyleAttributes(context, attrs)
    }

    /**
     * Fresh params replace the left block's existing ones, dropping their earlier rules and
     * margins; the result is a fixed width from module_cell_left_block_width, wrap-content height
     * and only CENTER_VERTICAL positioning.
     */
    fun centerContentVertically() {
        with(findViewById<View>(ViewIds.flBaseModuleCellLeftBlock) as FrameLayout) {
            val layoutParams = RelativeLayout.LayoutParams(
                    this@TripleModuleCellView.resources.getDimension(DimenResources.module_cell_left_block_width).toInt(),
                    RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.apply {
                removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }
            this.layoutParams = layoutParams
        }
    }

    override fun removeAllViews() {
        leftBlock = null
        mainBlock = null
        rightBlock = null
    }

    /**
     * The attribute defaults to false, leaving the layout as inflated. When it is true, the right
     * block's existing params are edited in place so their other rules survive, with top anchoring
     * swapped for vertical centring and a wrap-content height.
     */
    protected fun applyStyleAttributes(context: Context, attrs: AttributeSet?) {
        val attributesArray = context.obtainStyledAttributes(attrs,
                StyleableIds.CellView, 0, 0)
        try {
            val isAlignedVertical = attributesArray.getBoolean(
                    StyleableIds.CellView_rightBlockCenterVertical, false)
            if (isAlignedVertical) {
                with(findViewById<View>(ViewIds.flBaseModuleCellRightBlock) as FrameLayout) {
                    val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                    layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP)
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE)
                    layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT
                    this.layoutParams = layoutParams
                }
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading or re-laying out the
            // view throws.
            attributesArray.recycle()
        }
    }

    fun setDividerVisible(isVisible: Boolean) {
        if (isVisible) {
            showDivider()
        } else {
            hideDivider()
        }
    }

    /**
     * The enabled state is propagated to the content view and to whichever slot views are
     * currently set; empty slots are skipped.
     */
    override fun setEnabled(isEnabled: Boolean) {
        super.setEnabled(isEnabled)
        getContentView().isEnabled = isEnabled

        leftBlock?.isEnabled = isEnabled
        mainBlock?.isEnabled = isEnabled
        rightBlock?.isEnabled = isEnabled
    }

    fun setGravityMainBlock(gravity: Int) {
        // A local copy is needed for the smart cast to non-null, since the delegated property
        // could return a different value on each read.
        val mainBlock = mainBlock
        if (mainBlock != null) {
            with(mainBlock) {
                // The cast relies on the main content sitting directly in the FrameLayout
                // container.
                val layoutParams = this.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = gravity
                this.layoutParams = layoutParams
            }
        }
    }

    fun setMainBlockHeight(height: Int) {
        val mainBlockLayout = findViewById<View>(ViewIds.flBaseModuleCellContentBlock) as FrameLayout
        val layoutParams = mainBlockLayout.layoutParams
        layoutParams.height = height
        mainBlockLayout.layoutParams = layoutParams
    }

    /**
     * Horizontal padding is kept as it is, and only the top and bottom values change.
     */
    fun setMainBlockPadding(paddingTop: Int, paddingBottom: Int) {
        val mainBlockLayout = findViewById<View>(ViewIds.flBaseModuleCellContentBlock) as FrameLayout
        mainBlockLayout.setPadding(
                mainBlockLayout.paddingLeft,
                paddingTop,
                mainBlockLayout.paddingRight,
                paddingBottom)
    }

    /**
     * The left and right blocks receive the same width and height, and a block missing from the
     * layout is skipped.
     */
    fun setBlockSize(width: Int, height: Int) {
        with(findViewById<View>(ViewIds.flBaseModuleCellLeftBlock) as FrameLayout?) {
            if (this != null) {
                val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = width
                layoutParams.height = height
                this.layoutParams = layoutParams
            }
        }
        with(findViewById<View>(ViewIds.flBaseModuleCellRightBlock) as FrameLayout?) {
            if (this != null) {
                val layoutParams = this.layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = width
                layoutParams.height = height
                this.layoutParams = layoutParams
            }
        }
    }

    override fun getLayoutResId(): Int = LayoutIds.view_triple_module_cell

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

    /**
     * Uses GONE rather than INVISIBLE, so a hidden divider also gives up its space in the layout.
     */
    open fun hideDivider() {
        dividerVisibility = View.GONE
    }
}
