/*
 * Cell that hosts up to three content blocks, left, main and right, inside frames of its inflated
 * layout. Each block and each frame's visibility is a property backed by a delegate built around
 * that frame, so assigning one goes through the delegate. Enabling, clearing and measuring all
 * work on these frames or on the module container, and the three dividers are switched together.
 */
package ua.com.renritra.base.uicomponents.views.modulecell.cells

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import base.R
import callback.api.BaseLayoutView
import app.binding.VisibilityDelegate
import app.cell.delegates.ModuleContentDelegate
import app.ui.ext.getDimenPixelSize
import app.ui.ext.setVisible
import ua.com.renritra.uicomponents.views.modulecell.BaseModuleCellBlock
import views.contentView

/**
 * Three modules view with left, main and right blocks.
 */
open class TripleModuleWeightCellView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseLayoutView(context, attrs, defStyleAttr) {

    /**
     * These lookups find the frames only if the base constructor has already inflated the layout
     * from getLayoutResId.
     */
    private val leftBlockDelegate = ModuleContentDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellLeftBlock))
    private val mainBlockDelegate = ModuleContentDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellContentBlock))
    private val rightBlockDelegate = ModuleContentDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellRightBlock))
    /**
     * Each frame gets two delegates, one for its content and one for its visibility, both holding
     * the same frame.
     */
    private val leftVisibilityDelegate = VisibilityDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellLeftBlock))
    private val rightVisibilityDelegate = VisibilityDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellRightBlock))
    private val middleVisibilityDelegate = VisibilityDelegate(findViewById<FrameLayout>(R.id.flBaseModuleCellContentBlock))

    var leftBlock: BaseModuleCellBlock? by leftBlockDelegate
    var mainBlock: BaseModuleCellBlock? by mainBlockDelegate
    var rightBlock: BaseModuleCellBlock? by rightBlockDelegate

    var leftBlockVisibility: Int by leftVisibilityDelegate
    var rightBlockVisibility: Int by rightVisibilityDelegate
    var middleBlockVisibility: Int by middleVisibilityDelegate

    /**
     * Only the three block properties are cleared through their delegates, without calling super,
     * so the layout's frames and other children stay in place.
     */
    override fun removeAllViews() {
        this.leftBlock = null
        this.mainBlock = null
        this.rightBlock = null
    }

    /**
     * A single flag drives all three dividers, so they cannot be shown separately here.
     */
    fun setDividerVisible(visible: Boolean) {
        findViewById<View>(R.id.dividerLeft).setVisible(visible)
        findViewById<View>(R.id.dividerRight).setVisible(visible)
        findViewById<View>(R.id.dividerMiddle).setVisible(visible)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // contentView is enabled apart from this view, and then each block that is set; null
        // blocks are skipped.
        contentView.isEnabled = enabled
        leftBlock?.isEnabled = enabled
        mainBlock?.isEnabled = enabled
        rightBlock?.isEnabled = enabled
    }


    /**
     * The same pixel margin goes on both the start and end of the main frame only, which sets the
     * gap between it and the side blocks.
     */
    fun setMarginBetween(@DimenRes dimen: Int) {
        val margin = context.getDimenPixelSize(dimen)
        val mainContainer = findViewById<FrameLayout>(R.id.flBaseModuleCellContentBlock)

        // The cast assumes the main frame's parent is a ConstraintLayout and throws
        // ClassCastException otherwise.
        with(mainContainer.layoutParams as ConstraintLayout.LayoutParams) {
            marginStart = margin
            marginEnd = margin
            // Reassigning the layout params makes the view pick up the changed margins and request
            // a new layout.
            mainContainer.layoutParams = this
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.layout_triple_module_weight


    /**
     * Measurement is handed to measureChildView with the module container instead of calling
     * super.onMeasure.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val moduleContainer: ConstraintLayout = findViewById(R.id.rlBaseModuleCell)
        measureChildView(moduleContainer, widthMeasureSpec, heightMeasureSpec)
    }


    override fun toString(): String = "TripleModuleCellViewWeight - " + super.toString()

}
