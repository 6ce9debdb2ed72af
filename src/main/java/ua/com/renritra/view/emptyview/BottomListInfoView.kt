/*
 * Fullscreen info view whose bottom stub holds a vertical list of rows. setItems replaces the
 * stored items and rebuilds the container, adding one TripleModuleCellView per item. A click on a
 * row's content view passes that item to clickListener. The container comes from the inflated
 * bottom stub, so items can be rendered only after layout inflation.
 */
package ua.com.renritra.view.emptyview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.layout.getContentView
import description.inflateTripleModuleCell
import app.ui.ext.getLayoutInflater
import app.order.ui.IconTextItem
import app.di.ViewIds
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class BottomListInfoView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : BaseInfoView(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val items = mutableListOf<IconTextItem>()
    var clickListener: (IconTextItem) -> Unit = {}

    /**
     * The JVM name avoids a clash with the setter generated for the clickListener property.
     */
    @JvmName("putClickListener") fun setClickListener(listener: (IconTextItem) -> Unit) { clickListener = listener }

    /**
     * Both overloads copy the items, so a later change to the caller's list has no effect until
     * setItems is called again.
     */
    fun setItems(vararg menuItems: IconTextItem) {
        items.clear()
        items.addAll(menuItems)
        renderItems()
    }

    fun setItems(menuItems: List<IconTextItem>) {
        items.clear()
        items.addAll(menuItems)
        renderItems()
    }

    override val screenMode: ScreenMode
        get() = ScreenMode.FULLSCREEN

    override val topLayoutRes: Int?
        get() = null

    override val bottomLayoutRes: Int?
        get() = R.layout.layout_bottom_list

    private fun renderItems() {
        // Old rows are removed first, so repeated calls do not stack duplicate rows.
        findViewById<LinearLayout>(ViewIds.bottomMenuContainer).removeAllViews()
        items.forEachIndexed { index, item: IconTextItem ->
            val view = createItemView(item, index)
            findViewById<LinearLayout>(ViewIds.bottomMenuContainer).addView(view)
            val contentView = view.getContentView()
            contentView.contentDescription = item.label
            // The item's label becomes the accessibility description, and the click handler is
            // attached to the content view, not the row itself.
            contentView.setOnClickListener { onItemClick(item, it) }
        }
    }

    private fun isLastIndex(index: Int): Boolean = items.lastIndex == index

    /**
     * The flag is true for every item except the last one. With three items, indices 0 and 1 pass
     * true and index 2 passes false.
     */
    private fun createItemView(item: IconTextItem, index: Int): TripleModuleCellView {
        return item.inflateTripleModuleCell(
            this.getLayoutInflater(),
            findViewById<LinearLayout>(ViewIds.bottomMenuContainer),
            !isLastIndex(index)
        )
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onItemClick(menuItem: IconTextItem, view: View) {
        clickListener(menuItem)
    }
}
