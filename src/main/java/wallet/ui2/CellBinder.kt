/*
 * Helpers that build and fill the wallet's payment-method rows. bindCell fills a CellViewHolder
 * with a title, icon, check visibility, enabled state and divider. bindGooglePay sets only the
 * check and the enabled state on a GooglePayHolder. createGooglePay builds that holder with a
 * fixed icon, a localized title and a click callback. The check icon shows only for the item
 * marked isSelected.
 */
package wallet.ui2

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.address.PaymentMethod2
import app.layout.getContentView
import app.localization.getLocalizedString
import app.mapping.OrderTextFormatter
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.inflateLayoutInParent
import app.ui.ext.setBackgroundColorRes
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import wallet.GooglePayHolder

/**
 * The holder must be a CellViewHolder, or the cast throws. The divider is set only when itemView
 * is a TripleModuleCellView.
 */
fun bindCell(viewHolder: RecyclerView.ViewHolder, item: PaymentMethod2, isWebCustom: Boolean, showDivider: Boolean) {
    val holder = viewHolder as CellViewHolder
    holder.text.text = OrderTextFormatter.paymentTitle(holder.text.context, item.paymentType, item.description)

    holder.leftIcon.setImageResource(OrderTextFormatter.paymentIcon(item.paymentType, item.cardType))
    holder.rightIcon.visibility = visibilityFor(item)
    // isWebCustom becomes the row's enabled state.
    holder.itemView.isEnabled = isWebCustom

    (holder.itemView as? TripleModuleCellView)?.setDividerVisible(showDivider)
}

fun bindGooglePay(viewHolder: RecyclerView.ViewHolder, item: PaymentMethod2, isWebCustom: Boolean) {
    val holder = viewHolder as GooglePayHolder
    (holder.favoriteCell.rightBlock as IconCellBlock).imageView.visibility = visibilityFor(item)
    holder.favoriteCell.isEnabled = isWebCustom
}

/**
 * VISIBLE for the selected method and GONE otherwise, so unselected rows leave no space for the
 * check.
 */
private fun visibilityFor(item: PaymentMethod2) = if (item.isSelected) View.VISIBLE else View.GONE

fun createGooglePay(
    parent: ViewGroup,
    callGooglePay: (RecyclerView.ViewHolder, View) -> Unit
): GooglePayHolder {
    val view = inflateLayoutInParent(parent, R.layout.item_view_wallet_google_pay)
    return GooglePayHolder(view).apply {
        favoriteCell.run {
            hideDivider()
            setLeftBlock(IconCellBlock(parent.context, R.drawable.ic_google_pay))
            setMainBlock(TextCellView(parent.context, context.getLocalizedString(R.string.custom_google_pay), TextLinePolicy(1)))
            setBackgroundColorRes(R.color.uk_background)
            // Clicks land on the content view and pass this holder and the clicked view to
            // callGooglePay.
            getContentView().setOnClickListener { callGooglePay(this@apply, it) }
            setRightBlock(IconCellBlock(context, R.drawable.ic_check))
        }
    }
}
