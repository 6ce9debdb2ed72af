/*
 * Inflates each wallet row layout and builds its holder. Static views, texts and click listeners
 * are wired here once. Per-item data is left to WalletBinders.
 */
package wallet

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.layout.findTripleModuleCell
import app.layout.setBalanceAndDebt
import app.localization.getStringL
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.ext.hide
import app.ui.ext.inflateLayoutInParent
import app.ui.ext.setBackgroundColorRes
import app.wallet2.UIPromoCode
import app.wallet2.WalletItem
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ui.recycler.ItemAdapter.OnItemClickListener
import ui.recycler.ItemAdapter.OnItemLongClickListener

object WalletViewHolders {

fun createGooglePay(parent: ViewGroup): GooglePayHolder {
    val root = inflateLayoutInParent(parent, R.layout.item_view_wallet_google_pay)
    // The layout's bottom divider view is hidden, and so is the module cell's own divider below,
    // so this row shows no divider.
    root.findViewById<View>(R.id.dividerBottom).hide()

    val holder = GooglePayHolder(root)
    holder.favoriteCell.apply {
        hideDivider()
        // Left block is the Google Pay icon, and main block is a one-line label.
        setLeftBlock(IconCellBlock(parent.context, R.drawable.ic_google_pay))
        setMainBlock(TextCellView(parent.context, context.getStringL(R.string.custom_google_pay), TextLinePolicy(1)))

        setBackgroundColorRes(R.color.uk_background)
    }

    return holder
}

fun createBalance(
        parent: ViewGroup, callToPayDebt: Function2<RecyclerView.ViewHolder, View, Unit>
): WalletBalanceHolder {
    val root = inflateLayoutInParent(parent, R.layout.item_view_wallet_balance)
    // Sets the fixed labels for the balance cell and the debt cell in one call. The holder is
    // built afterwards and reads the same cells by id.
    findTripleModuleCell(root, R.id.tmWalletBalance).also {
        setBalanceAndDebt(
                it,
                parent.context.getStringL(R.string.payment_discount_next_trip),
                parent.context.getStringL(R.string.payment_pay_card_wallet),
                findTripleModuleCell(root, R.id.tmWalletDebt),
                parent.context.getStringL(R.string.payment_order_create_limited),
                parent.context.getStringL(R.string.payment_debt_pay)
        )
    }


    // The holder is built before the listener so the click lambda can pass it on with the clicked
    // view.
    val holder = WalletBalanceHolder(root)
    root.findViewById<View>(R.id.btCellBlockAction).setOnClickListener {
        callToPayDebt(holder, it)
    }

    return holder
}

/**
 * Inflation happens here, while adapter and click wiring happen in the PromoCodesHolder
 * constructor.
 */
fun createPromoCodes(parent: ViewGroup, onClick: Function1<UIPromoCode, Unit>?): PromoCodesHolder {
    return PromoCodesHolder(inflateLayoutInParent(parent, R.layout.item_view_wallet_promo_codes), onClick)
}

fun createPaymentCards(
        parent: ViewGroup,
        onLongClick: OnItemLongClickListener<WalletItem>?,
        onClick: OnItemClickListener<WalletItem>?
): PaymentCardsHolder {
    // The card click listeners are passed straight to the holder, which wraps them for the inner
    // card adapter.
    return PaymentCardsHolder(inflateLayoutInParent(parent, R.layout.item_view_wallet_payment_cards), onLongClick, onClick)
}
}
