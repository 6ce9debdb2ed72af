/*
 * Displays ProductInfoItem rows in a RecyclerView as triple module cells. Each row has an icon on
 * the left, a text main block, a per-item background and no divider. onCreateViewHolder inflates a
 * non-clickable row, and the holder caches its cell and outer frame. onBindViewHolder builds new
 * main and left blocks from the item on every bind.
 */
package app.carinfo

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import app.ui.ext.inflateChild
import app.ui.ext.setTextSizeRes
import app.layout.getContentView
import app.localization.getStringL
import app.order.ui.ProductInfoItem
import ui.recycler.ItemAdapter
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class ProductInfoAdapter : ItemAdapter<ProductInfoItem, ProductInfoAdapter.ProductInfoViewHolder>() {

    /**
     * Builds a new text block on each call. Its text is the localized string for item.stringRes,
     * its size comes from double_dimen, and it has base_dimen top and bottom margins. The margin
     * is truncated from float pixels.
     */
    private fun createTitleCell(holder: TripleModuleCellView, item: ProductInfoItem): TextCellView {
        return TextCellView(holder.context, textLinePolicy = TextLinePolicy(3)).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                val margin = resources.getDimension(R.dimen.base_dimen)
                setMargins(0, margin.toInt(), 0, margin.toInt())
            }
            setText(context.getStringL(item.stringRes))
            textView.setTextSizeRes(R.dimen.double_dimen)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductInfoViewHolder {
        val view = parent.inflateChild(R.layout.item_product_info).apply {
            // The row root is made non-clickable at creation time, so this holds for every holder.
            isClickable = false
        }
        return ProductInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProductInfoViewHolder, position: Int) {
        getItem(position).also { item ->
            with(holder) {
                val context = cellView.context
                cellView.apply {
                    // The blocks are created again on every bind and passed to setMainBlock and
                    // setLeftBlock, so a recycled holder receives blocks for its new item.
                    setMainBlock(createTitleCell(this, item))
                    setLeftBlock(IconCellBlock(context, item.iconRes))
                    centerContentVertically()
                    setDividerVisibility(View.GONE)
                }
                // The item's background goes on the outer frame. The inner content view's
                // background is cleared so the frame's background shows through it.
                rootLayout.setBackgroundResource(item.background)
                cellView.getContentView().background = null
            }
        }
    }

    class ProductInfoViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder, by the ids tmRoot and flRoot.
         */
        val cellView: TripleModuleCellView = itemView.findViewById(R.id.tmRoot)
        val rootLayout: FrameLayout = itemView.findViewById(R.id.flRoot)
    }
}
