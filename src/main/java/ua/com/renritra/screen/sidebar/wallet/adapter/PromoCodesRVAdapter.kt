/*
 * Shows promo codes in a RecyclerView whose rows are built in code rather than inflated from a
 * layout. Each row uses the block types that PromoCodeViewHolder casts to, and binding is
 * delegated to PromoCodeViewHolder.bind. A click on a row's cell root goes to callOnItemClick with
 * the holder and its item view.
 */
package ua.com.renritra.screen.sidebar.wallet.adapter

import android.content.Context
import android.view.ViewGroup

import ua.com.renritra.R
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextWithIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import ua.com.renritra.view.BaseRVAdapter

class PromoCodesRVAdapter : BaseRVAdapter<UIPromoCode, PromoCodeViewHolder>() {

    /**
     * The block types set here must match the casts in PromoCodeViewHolder, or creating the holder
     * fails.
     */
    private fun createPromoCellView(context: Context) =
        TripleModuleCellView(context).apply {
            leftBlock = IconCellBlock(context)
            mainBlock = DescriptionTextWithIconCellView(context)
            rightBlock = DisplayCellView(context)
            setDividerByMainContent()
            showDivider()
            setBGColor(R.color.white)
        }

    override fun onBindViewHolder(holder: PromoCodeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromoCodeViewHolder {
        val context = parent.context
        val view = createPromoCellView(context)

        val promoCodeViewHolder = PromoCodeViewHolder(view)
        // The listener is attached once when the holder is created and captures the holder rather
        // than a position, so it stays valid while the holder is recycled for other items.
        promoCodeViewHolder.itemView.getCellRootView().setOnClickListener {
            callOnItemClick(promoCodeViewHolder, promoCodeViewHolder.itemView)
        }

        return promoCodeViewHolder
    }
}
