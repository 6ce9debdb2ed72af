/*
 * Fills each wallet row holder from a UIWallet through bind extensions, and provides factories
 * that inflate each row layout. The balance row shows a balance or a debt depending on the sign of
 * the balance. When the promo code or either list is null, the list and promo-code binds leave the
 * holder as it was. The balance and personal promo-code rows forward whole-row clicks as the
 * holder plus the clicked view. The payment-card and promo-list rows pass listeners only to their
 * inner items.
 */
package ua.com.renritra.screen.sidebar.wallet.holders

import ua.com.renritra.R
import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.util.getStringL
import ua.com.renritra.util.formatBalance
import ua.com.renritra.util.formatDebt
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.models.wallet.UIWalletItem
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.base.ItemLongClickListener
import ui.extensions.inflate

fun WalletInfoViewHolder.bind(wallet: UIWallet) {
    val context = itemView.context
    when {
        // Zero is checked first, so the next branch only sees positive balances. For example, 0.0
        // hides both views, 12.5 shows the balance, and -3.0 shows the debt.
        wallet.balance == 0.0 -> {
            tmWalletBalance.gone()
            tmWalletDebt.gone()
        }
        wallet.balance >= 0 -> {
            tmWalletBalance.visible()
            tmWalletDebt.gone()

            dcBalance.text = context.getString(
                    R.string.format_balance,
                    wallet.countryInfo.symbol,
                    formatBalance(context, wallet.balance.toFloat()))
        }
        else -> {
            tmWalletBalance.gone()
            tmWalletDebt.visible()

            // The raw negative balance goes to formatDebt, and the currency symbol comes after the
            // amount, unlike in the balance format.
            dtcDebtHeader.text = context.getString(R.string.format_string_with_cost,
                    context.getStringL(R.string.payment_debt),
                    formatDebt(context, (wallet.balance).toFloat()),
                    wallet.countryInfo.symbol)
        }
    }
}

fun PersonalPromoCodeViewHolder.bind(wallet: UIWallet) {
    // When there is no user promo code, the title keeps whatever text it already had.
    wallet.userPromoCode?.let { titlePromoCode.text = it.code }
}

fun PaymentCardsViewHolder.bind(wallet: UIWallet, editEnabled: Boolean) {
    wallet.payments?.let {
        // Edit mode is only applied when a payments list is present. A null list leaves both edit
        // mode and the items unchanged.
        adapter.editEnabled(editEnabled)
        adapter.updateItems(it, true)
    }
}

fun ActivePromoCodesViewHolder.bind(wallet: UIWallet) {
    wallet.promoCodes?.let {
        adapter.updateItems(it, true)
    }
}

/** The wallet list's card holders; a card's click hands its holder and the clicked view on. */
fun createWalletBalanceViewHolder(parent: ViewGroup, onClick: (RecyclerView.ViewHolder, View) -> Unit): WalletInfoViewHolder =
    WalletInfoViewHolder(parent.inflate(R.layout.item_view_wallet_balance)).apply {
        itemView.setOnClickListener { onClick(this, it) }
    }

fun createPersonalPromoCodeViewHolder(parent: ViewGroup, onClick: (RecyclerView.ViewHolder, View) -> Unit): PersonalPromoCodeViewHolder =
    PersonalPromoCodeViewHolder(parent.inflate(R.layout.item_view_wallet_personal_promo_code)).apply {
        itemView.setOnClickListener { onClick(this, it) }
    }

/**
 * No whole-row click is set here. Taps reach callers only through the inner list's item listeners.
 */
fun createPaymentCardsViewHolder(
    parent: ViewGroup,
    itemLongClickListener: ItemLongClickListener<UIWalletItem>?,
    itemClickListener: ItemClickListener<UIWalletItem>?
): PaymentCardsViewHolder =
    PaymentCardsViewHolder(parent.inflate(R.layout.item_view_wallet_payment_cards), itemLongClickListener, itemClickListener)

fun createActivePromoCodesViewHolder(parent: ViewGroup, onPromocodeClicked: ((UIPromoCode) -> Unit)?): ActivePromoCodesViewHolder =
    ActivePromoCodesViewHolder(parent.inflate(R.layout.item_view_wallet_promo_codes), onPromocodeClicked)
