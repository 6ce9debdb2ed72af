/*
 * Binds payment methods into two kinds of list rows: a generic cell held by CommonViewHolder and a
 * Google Pay row held by WalletGooglePayViewHolder. Both binders share selectedVisibility, so the
 * check icon shows only when check icons are requested and the item is selected. A Google Pay
 * holder must come from createPaymentGooglePayViewHolder, because the binder casts its right block
 * to IconCellBlock, which that factory installs.
 */
package ua.com.renritra.screen.payment.paymentslist

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.screen.sidebar.wallet.holders.WalletGooglePayViewHolder
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ui.extensions.inflate
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.util.getPaymentTypeIconResId
import ua.com.renritra.util.getPaymentTypeString
import ua.com.renritra.util.getStringL

/**
 * Returns GONE unless both flags hold; for example, needCheckedIcons=true with selected=false
 * gives GONE.
 */
private fun selectedVisibility(method: UIPaymentMethod, needCheckedIcons: Boolean) =
    if (needCheckedIcons) {
        if (method.selected) {
            View.VISIBLE
        } else {
            View.GONE
        }
    } else {
        View.GONE
    }

fun bindCommonViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    needCheckedIcons: Boolean,
    item: UIPaymentMethod,
    enabled: Boolean,
    needDivider: Boolean
) {
    // The cast throws ClassCastException for any other holder type, so the caller must send only
    // common rows here.
    val holder = viewHolder as CommonViewHolder
    holder.tvText.text = getPaymentTypeString(holder.tvText.context, item.paymentType, item.description)
    holder.ivIcon.setImageResource(getPaymentTypeIconResId(item.paymentType, item.cardType))
    holder.ivSelectedIcon.visibility = selectedVisibility(item, needCheckedIcons)
    holder.itemView.isEnabled = enabled

    (holder.itemView as? TripleModuleCellView)?.setDividerVisible(needDivider)
}

fun bindGooglePayViewHolder(
    viewHolder: RecyclerView.ViewHolder,
    needCheckedIcons: Boolean,
    item: UIPaymentMethod,
    enabled: Boolean
) {
    // Casting rightBlock to IconCellBlock relies on the factory below having set it; any other
    // block type would throw here.
    val holder = viewHolder as WalletGooglePayViewHolder
    (holder.tmWalletGooglePay.rightBlock as IconCellBlock).imageView.visibility = selectedVisibility(item, needCheckedIcons)
    holder.tmWalletGooglePay.isEnabled = enabled
}

fun createPaymentGooglePayViewHolder(parent: ViewGroup, callGooglePay: (RecyclerView.ViewHolder, View) -> Unit): WalletGooglePayViewHolder {
    val vh = WalletGooglePayViewHolder(parent.inflate(R.layout.item_view_wallet_google_pay))
    vh.tmWalletGooglePay.apply {
        hideDivider()
        leftBlock = IconCellBlock(parent.context, R.drawable.ic_google_pay)
        mainBlock = TextCellView(parent.context, context.getStringL(R.string.custom_google_pay), TextLinePolicy(1))
        setBGColor(R.color.white)
        // Clicks are taken on the cell root view and pass both the holder and the clicked view to
        // callGooglePay.
        this.getCellRootView().setOnClickListener { callGooglePay(vh, it) }
        rightBlock = IconCellBlock(context, R.drawable.ic_check)
    }

    return vh
}
