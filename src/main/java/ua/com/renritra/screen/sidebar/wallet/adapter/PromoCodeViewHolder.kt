/*
 * Binds a promo code to a three-block cell: the name and a localized validity line with a yellow
 * info icon go in the main block, the formatted discount goes on the right, and the left icon
 * reflects which payment types the code accepts. The item view must be a TripleModuleCellView with
 * IconCellBlock, DescriptionTextWithIconCellView and DisplayCellView blocks, as
 * PromoCodesRVAdapter builds it. Any other view makes the casts in the property initializers throw
 * when the holder is constructed.
 */
package ua.com.renritra.screen.sidebar.wallet.adapter

import android.content.Context
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.wallet.UIPaymentType
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextWithIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import ua.com.renritra.util.getStringL

class PromoCodeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val iconBlock = (itemView as TripleModuleCellView).leftBlock as IconCellBlock
    private val descriptionBlock =
        (itemView as TripleModuleCellView).mainBlock as DescriptionTextWithIconCellView
    private val rightBlock = (itemView as TripleModuleCellView).rightBlock as DisplayCellView

    /**
     * A unit of exactly "%" uses the percent format with the price and unit. Any other unit uses
     * the cost format with the country's currency symbol and then the price.
     */
    private fun formatPromoValue(code: UIPromoCode, context: Context): String {
        return if (code.unit == "%") {
            context.getString(R.string.format_promocode_percent, code.price, code.unit)
        } else {
            context.getString(
                R.string.format_order_details_cost_no_space, code.countryInfo.symbol, code.price
            )
        }
    }

    fun bind(item: UIPromoCode) {
        descriptionBlock.text = item.name
        // Builds the localized validity label, a space, then expiredTime exactly as it is held in
        // the model.
        descriptionBlock.description =
            StringBuilder()
                .append(itemView.context.getStringL(R.string.payment_promocode_valid_date))
                .append(' ')
                .append(item.expiredTime)
                .toString()

        descriptionBlock.icon = R.drawable.ic_info_white
        descriptionBlock.iconTintColor = ContextCompat.getColor(itemView.context, R.color.yellow)

        val context = itemView.context

        rightBlock.text = formatPromoValue(item, context)
        iconBlock.setCellIconResource(getPromoIconResId(item))
    }

    /**
     * [CASH] alone gives the cash icon. A non-empty list without CASH gives the card icon. An
     * empty list, or CASH together with other types, falls through to the all-types icon.
     */
    private fun getPromoIconResId(code: UIPromoCode) = when {
        code.paymentTypes.size == 1 && code.paymentTypes.contains(UIPaymentType.CASH) -> R.drawable.ic_promo_cash
        code.paymentTypes.isNotEmpty() && !code.paymentTypes.contains(UIPaymentType.CASH) -> R.drawable.ic_promo_card
        else -> R.drawable.ic_promo_all
    }
}
