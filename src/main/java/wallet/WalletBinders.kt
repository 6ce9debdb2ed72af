/*
 * Pushes UIWallet data into the wallet row holders. Each function expects a holder from
 * WalletViewHolders, whose adapters or cells are already set up.
 */
package wallet

import app.localization.getStringL
import ua.com.renritra.util.formatBalance
import ua.com.renritra.util.formatDebt
import app.ui.ext.hide
import app.ui.ext.show
import app.wallet2.UIWallet
import ua.com.renritra.R

object WalletBinders {

fun bindPromoCodes(holder: PromoCodesHolder, wallet: UIWallet) {
    // With null promo codes the adapter keeps whatever it showed before.
    wallet.promoCodes?.let {
        holder.adapter.replaceItems(it, true)
    }
}

fun bindPaymentCards(holder: PaymentCardsHolder, wallet: UIWallet, isEditMode: Boolean) {
    wallet.payments?.let {
        // Edit mode is set before the items are replaced, so the new rows are drawn in the right
        // mode. With null payments neither step runs.
        holder.adapter.setEditMode(isEditMode)
        holder.adapter.replaceItems(it, true)
    }
}

fun bindBalance(holder: WalletBalanceHolder, uiWallet: UIWallet) {
    val itemView = holder.itemView
    val context = itemView.context
    // An exact zero balance hides both cells.
    if (uiWallet.balance == 0.0) {
        holder.balanceCell.hide()
        holder.debtCell.hide()
    } else if (uiWallet.balance >= 0) {
        holder.balanceCell.show()
        holder.debtCell.hide()

        holder.balanceText.text =
                context.getString(
                        R.string.format_string_space_string,
                        formatBalance(context, uiWallet.balance.toFloat()),
                        uiWallet.currencySymbol
                )
    } else {
        // A negative balance, such as -12.5, shows only the debt cell, with a label, the amount
        // from formatDebt and the symbol.
        holder.balanceCell.hide()
        holder.debtCell.show()

        holder.debtText.text =
                context.getString(
                        R.string.format_string_with_cost,
                        context.getStringL(R.string.payment_debt),
                        formatDebt(context, uiWallet.balance.toFloat()),
                        uiWallet.currencySymbol
                )
    }
}
}
