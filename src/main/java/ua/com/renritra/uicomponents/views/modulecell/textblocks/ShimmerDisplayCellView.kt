/*
 * Shows text in the shimmering display layout and implements ShimmerView. Shimmer start, stop and
 * status are all forwarded to the flDisplayShimmer child that this layout inflates.
 */
package ua.com.renritra.uicomponents.views.modulecell.textblocks

import android.content.Context
import android.util.AttributeSet

import kotlinx.android.synthetic.main.cell_block_display_shimmering.view.*

import ua.com.renritra.uicomponents.R
import ua.com.renritra.uicomponents.views.ShimmerView

class ShimmerDisplayCellView : TextCellView,
    ShimmerView {
    constructor(context: Context) : super(context)

    constructor(context: Context,
                attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context,
                attrs: AttributeSet?,
                defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun obtainLayoutResId(): Int {
        return R.layout.cell_block_display_shimmering
    }

    /**
     * False keeps the default super.onMeasure path rather than sizing by the text child's height.
     */
    override val measureDefaultValue: Boolean
        get() = false

    /**
     * The status is read from the child on each access, not stored in this view.
     */
    override val isShimmerStarted get() = flDisplayShimmer.isShimmerStarted
    override fun startShimmering() = flDisplayShimmer.startShimmer()
    override fun stopShimmering() = flDisplayShimmer.stopShimmer()
}
