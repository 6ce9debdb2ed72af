/*
 * Builds promo-code rows in code as three-block cells: an icon, a description with its own icon,
 * and a value display. A tap on the content view goes to the shared item-click dispatch, and
 * binding is left to PromoViewHolder, which casts to exactly these block types.
 */
package wallet.ui

import android.content.Context
import android.view.ViewGroup
import app.layout.getContentView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextWithIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import app.ui.ext.setBackgroundColorRes
import app.wallet2.UIPromoCode
import app.ui.widget.ClickableListAdapter

class PromoCellAdapter : ClickableListAdapter<UIPromoCode, PromoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoViewHolder {
        val holder = PromoViewHolder(createPromoCellView(parent.context))
        holder.itemView.getContentView().setOnClickListener {
            // Dispatches the whole row view rather than the tapped content view, so listeners
            // always receive the cell itself.
            dispatchItemClick(holder, holder.itemView)
        }
        return holder
    }

    override fun onBindViewHolder(holder: PromoViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun createPromoCellView(context: Context): TripleModuleCellView {
        val promoCellView = TripleModuleCellView(context).apply {
            // The block types chosen here must match the casts in PromoViewHolder's init, or
            // holder creation throws.
            leftBlock = IconCellBlock(context)
            mainBlock = DescriptionTextWithIconCellView(context)
            rightBlock = DisplayCellView(context)
            showDivider()
            setBackgroundColorRes(R.color.uk_background)
        }
        return promoCellView
    }
}
