/*
 * Fills one promo-code cell. It casts the cell's three blocks once at construction and reuses them
 * on each bind. Bind sets the name, a localized validity label followed by the expiry time, a
 * yellow info icon, the formatted discount value, and an icon chosen from the payment types the
 * code accepts.
 */
package wallet.ui

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.localization.getLocalizedString
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextWithIconCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DisplayCellView
import app.ui.ext.getColorCompat
import ua.com.renritra.models.wallet.UIPaymentType
import app.wallet2.UIPromoCode

class PromoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val descriptionBlock: DescriptionTextWithIconCellView
    private val iconBlock: IconCellBlock
    private val displayBlock: DisplayCellView

    init {
        // itemView must be a TripleModuleCellView whose left, main and right blocks have exactly
        // these types, as PromoCellAdapter builds it; otherwise a ClassCastException is thrown.
        val textView = itemView as TripleModuleCellView
        iconBlock = textView.leftBlock as IconCellBlock
        descriptionBlock = textView.mainBlock as DescriptionTextWithIconCellView
        displayBlock = textView.rightBlock as DisplayCellView
    }

    fun bind(item: UIPromoCode) {
        descriptionBlock.text = item.name
        descriptionBlock.description = (
                itemView.context.getLocalizedString(R.string.payment_promocode_valid_date) + " " + item.expiredTime)
        descriptionBlock.icon = R.drawable.ic_info_white
        descriptionBlock.iconTintColor = itemView.context.getColorCompat(R.color.yellow)

        displayBlock.setText(formatPromoValue(item, itemView.context))
        iconBlock.setCellIconResource(getIconResource(item))
    }

    private fun formatPromoValue(promoCode: UIPromoCode, context: Context): String {
        // Only the exact unit "%" uses the percent format with price and unit. Any other unit is
        // shown as a cost with the currency symbol, so the unit itself is not displayed then.
        return if (promoCode.unit == "%")
            context.getString(R.string.format_promocode_percent, promoCode.price, promoCode.unit)
        else
            context.getString(R.string.format_order_details_cost_no_space, promoCode.price, promoCode.currencySymbol)
    }

    /**
     * A code limited to cash alone gets the cash icon, and a non-empty list without cash gets the
     * card icon. An empty list, or cash together with other types, falls through to the
     * all-payments icon.
     */
    private fun getIconResource(promoCode: UIPromoCode): Int {
        return when {
            promoCode.paymentTypes.size == 1 && promoCode.paymentTypes.contains(UIPaymentType.CASH) ->
                R.drawable.ic_promo_cash
            !promoCode.paymentTypes.isEmpty() && !promoCode.paymentTypes.contains(UIPaymentType.CASH) ->
                R.drawable.ic_promo_card
            else -> R.drawable.ic_promo_all
        }
    }
}
