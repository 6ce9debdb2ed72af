/*
 * Cell with two button blocks, left and right, whose content layouts and middle divider can be set
 * from XML attributes. It extends the divider base class. It reports dividers as visible only when
 * the shared divider visibility is VISIBLE, and it shows them by setting that value. The block and
 * divider properties are backed by delegates that were given the layout's frames and divider
 * views.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import base.R
import app.binding.ViewsVisibilityDelegate
import app.cell.delegates.ModuleContentDelegate
import app.ui.ext.hide
import app.ui.view.TaggableButtonView

class TwinBlockCellView constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int) : DividerCellView(context, attrs, defStyleAttr) {

    /**
     * Passing defStyleAttr 0 means only attrs and the theme supply styled values.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val leftBlockDelegate = ModuleContentDelegate(findViewById<FrameLayout>(R.id.flTwinModuleCellLeftBlock))
    private val rightBlockDelegate = ModuleContentDelegate(findViewById<FrameLayout>(R.id.flTwinModuleCellRightBlock))
    /**
     * One delegate is given both divider views, so dividerVisibility covers left and right at
     * once.
     */
    private val dividerVisibilityDelegate = ViewsVisibilityDelegate(arrayOf(findViewById<View>(R.id.vwTwinModuleCellDividerLeft), findViewById<View>(R.id.vwTwinModuleCellDividerRight)))

    var leftBlock: TaggableButtonView? by leftBlockDelegate
    var rightBlock: TaggableButtonView? by rightBlockDelegate
    var dividerVisibility: Int by dividerVisibilityDelegate

    /**
     * A resource id of 0 means the attribute is unset, so that block stays empty. The inflated
     * root must be a TaggableButtonView or the cast throws. The middle divider defaults to
     * visible when the attribute is absent.
     */
    init {
        val array = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TwinBlockCellView,
                defStyleAttr, 0)
        val leftRes = array.getResourceId(R.styleable.TwinBlockCellView_bmlLeftLayoutId, 0)
        if (leftRes != 0) {
            leftBlock = LayoutInflater.from(context).inflate(leftRes, this, false) as TaggableButtonView
        }
        val rightRes = array.getResourceId(R.styleable.TwinBlockCellView_bmlRightLayoutId, 0)
        if (rightRes != 0) {
            rightBlock = LayoutInflater.from(context).inflate(rightRes, this, false) as TaggableButtonView
        }
        dividerVisibility = if (array.getBoolean(R.styleable.TwinBlockCellView_bmlHasMiddleDivider, true)) View.VISIBLE else View.GONE
        // The typed array is recycled only after every attribute has been read, since it must not
        // be used afterwards.
        array.recycle()
    }

    fun setLeftBlockWeight() {
        // Width 0 with weight 3 lets the LinearLayout parent share out the width by weight. For
        // example, with a sibling of weight 1 the left block gets three quarters. The new params
        // also drop any margins the block had before.
        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 3.0f).apply {
            findViewById<FrameLayout>(R.id.cellTwinLeftBlock).layoutParams = this
        }
    }

    override fun getLayoutResId(): Int = R.layout.layout_twin_module

    override fun isDividerVisible(): Boolean {
        return dividerVisibility == View.VISIBLE
    }

    override fun showDivider() {
        dividerVisibility = View.VISIBLE
    }

    /**
     * Once hidden, later divider type changes no longer show the dividers again, because
     * isDividerVisible returns false.
     */
    fun hideDivider(){
        dividerVisibility = View.GONE
    }

    fun hideSpace(){
        findViewById<Space>(R.id.cellTwinSpace).visibility = View.GONE
    }

    /**
     * Only the right divider view is hidden, directly, without going through dividerVisibility.
     */
    fun hideRightDivider(){
        findViewById<View>(R.id.vwTwinModuleCellDividerRight).hide()
    }

    override fun toString(): String = "TwinBlockCellView - " + super.toString()
}
