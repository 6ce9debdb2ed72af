/*
 * Cell with a main content view, a right button block and five alternative divider views keyed by
 * divider type. The divider delegate gets the map of type ids to views and a lambda that reads
 * currentDividerType, so it sees the current type on each access rather than the type at
 * construction. When the base class changes the type while dividers are visible, it calls
 * showDivider, which reassigns VISIBLE so the delegate can apply it to the view for the new type.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import base.R
import app.binding.VisibilityDelegate
import app.cell.delegates.CellViewDelegate
import app.cell.delegates.DividerVisibilityDelegate
import app.cell.delegates.ModuleContentDelegate
import app.ui.view.TaggableButtonView

open class TwinModuleBigIconCellView constructor(
        context: Context,
        attrs: AttributeSet?) : DividerCellView(context, attrs) {

    private val mainBlockDelegate = CellViewDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellContentBlock))
    private val rightBlockDelegate = ModuleContentDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellRightBlock))
    private val rightVisibilityDelegate = VisibilityDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellRightBlock))
    /**
     * The map is built during construction, so the divider views must already exist in the
     * inflated layout.
     */
    private val dividerVisibilityDelegate = DividerVisibilityDelegate(
            getAllDividersByDividerTypeId(),
            { currentDividerType }
    )

    var mainBlock: View? by mainBlockDelegate
    var rightBlock: TaggableButtonView? by rightBlockDelegate

    var rightBlockVisibility: Int by rightVisibilityDelegate
    var dividerVisibility: Int by dividerVisibilityDelegate


    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.layout_twin_module_big_icon

    /**
     * Only the two block properties are cleared through their delegates; super is not called.
     */
    override fun removeAllViews() {
        this.mainBlock = null
        this.rightBlock = null
    }

    override fun isDividerVisible(): Boolean {
        return dividerVisibility == View.VISIBLE
    }


    // Divider views keyed by divider type id
    private fun getAllDividersByDividerTypeId(): Map<Long, View> {
        // Type ids 1 to 5 each map to one view, so a type outside that range, such as 6 from
        // setDividerType6, has no entry.
        return mapOf(
                1L to findViewById<View>(R.id.cellTwinDivider1),
                2L to findViewById<View>(R.id.cellTwinDivider2),
                3L to findViewById<View>(R.id.cellTwinDivider3),
                4L to findViewById<View>(R.id.cellTwinDivider4),
                5L to findViewById<View>(R.id.cellTwinDivider5)
        )
    }

    override fun showDivider() {
        dividerVisibility = View.VISIBLE
    }

    /**
     * Measurement is handed to measureChildView with the RelativeLayout module container instead
     * of calling super.onMeasure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val moduleContainer: RelativeLayout = findViewById(R.id.rlBaseModuleCell)
        measureChildView(moduleContainer, widthMeasureSpec, heightMeasureSpec)
    }


    override fun toString(): String = "TripleModuleCellView - " + super.toString()
}
