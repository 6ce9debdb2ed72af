/*
 * Shows the wallet screen as a list of whole sections: Google Pay, balance, payment cards and
 * promo codes. Each section's holder comes from WalletViewHolders and is filled by WalletBinders
 * from the shared wallet object, not from the row item. updateWallet must be called before
 * anything binds or removes, since it sets the lateinit wallet and filters the sections by display
 * type. Edit mode and payment removal change shared state and then rebind every row.
 */
package wallet.ui

import activeorder2.createSpacerHolder
import app.address.PaymentMethod2
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.isNullOrEmpty
import app.util.toArrayList
import wallet.PaymentCardsHolder
import wallet.PromoCodesHolder
import wallet.WalletBalanceHolder
import wallet.WalletBinders
import wallet.WalletViewHolders
import app.wallet2.UIPromoCode
import app.wallet2.UIWallet
import app.wallet2.WalletItem
import app.ui.widget.ClickableListAdapter

class WalletAdapter : ClickableListAdapter<WalletItem, RecyclerView.ViewHolder>() {
    /**
     * Accessing this before updateWallet throws UninitializedPropertyAccessException, and that
     * includes removeItemById.
     */
    lateinit var wallet: UIWallet

    /**
     * Read only when the promo section holder is created, so it must be set before that happens to
     * have any effect.
     */
    var cardActionCallback: ((UIPromoCode)-> Unit)? = null

    /**
     * Only used to filter items inside updateWallet and stored for later.
     */
    private var displayType: DisplayType = DisplayType.DISPLAY_TYPE_ALL

    private var editMode: Boolean = false

    fun setEditMode(editMode: Boolean) {
        this.editMode = editMode
        this.notifyDataSetChanged()
    }

    enum class DisplayType {
        DISPLAY_TYPE_PAYMENTS,
        DISPLAY_TYPE_PROMO,
        DISPLAY_TYPE_ALL,
    }

    fun updateWallet(wallet: UIWallet, displayType: DisplayType) {
        this.wallet = wallet
        this.displayType = displayType
        replaceItems(wallet.filterByDisplayType(displayType), true)
    }

    private fun UIWallet.filterByDisplayType(displayType: DisplayType): List<WalletItem> {
        return when (displayType) {
            // PAYMENTS keeps the items flagged isCardType and PROMO keeps the rest, while ALL
            // takes a copy of every item.
            DisplayType.DISPLAY_TYPE_PAYMENTS -> items.filter { it.isCardType }
            DisplayType.DISPLAY_TYPE_PROMO -> items.filter { !it.isCardType }
            DisplayType.DISPLAY_TYPE_ALL -> items.toList()
        }
    }

    fun removeItemById(id: String) {
        // A null or empty payments list leaves the wallet and the list untouched.
        if (wallet.payments != null && wallet.payments!!.isNotEmpty()) {
            // the last payment with a matching id wins
            var position = -1
            // If nothing matches, position stays at -1, and removeItem ignores it.
            wallet.payments?.forEachIndexed { index, payment ->
                if (payment.paymentId == id) {
                    position = index
                }
            }
            removeItem(position)
        }
    }

    /**
     * Removes from wallet.payments, not from the adapter's items, so the payment cards section
     * rebinds with a shorter list while the section count stays the same.
     */
    private fun removeItem(position: Int) {
        if (position >= 0) {
            val list = mutableListOf<PaymentMethod2>().apply {
                addAll(wallet.payments!!.toArrayList())
                removeAt(position)
            }
            wallet.payments = if (list.isNullOrEmpty()) emptyList() else list
            notifyDataSetChanged()
        }
    }

    /**
     * The codes skip 2. Any code not listed here would get a spacer holder in onCreateViewHolder,
     * but none of the item types map to one.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        WalletItem.WalletItemType.GOOGLE_PAY -> 0
        WalletItem.WalletItemType.BALANCE_CARD -> 1
        WalletItem.WalletItemType.PAYMENT_TYPES_CARD -> 3
        WalletItem.WalletItemType.PROMO_CODES_CARD -> 4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The Google Pay section has no wallet data to bind.
            0 -> {
            } // do nothing
            1 -> {
                WalletBinders.bindBalance(holder as WalletBalanceHolder, wallet)
            }
            3 -> {
                WalletBinders.bindPaymentCards(holder as PaymentCardsHolder, wallet, editMode)
            }
            4 -> {
                WalletBinders.bindPromoCodes(holder as PromoCodesHolder, wallet)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> WalletViewHolders.createGooglePay(parent)
            1 -> WalletViewHolders.createBalance(parent, createCardActionCallback())
            // Passes this adapter's click and long-click listeners into the card section, so
            // events from individual payment cards reach this adapter's listeners.
            3 -> WalletViewHolders.createPaymentCards(parent, getItemLongClickListener(), getItemClickListener())
            4 -> WalletViewHolders.createPromoCodes(parent, this.cardActionCallback)
            else -> createSpacerHolder(parent)
        }
    }

    /**
     * Clicks from the balance section are sent through this adapter's item-click dispatch; the
     * explicit Unit makes the lambda match the callback type.
     */
    private fun createCardActionCallback() = { holder: RecyclerView.ViewHolder, view: View ->
        dispatchItemClick(holder, view)
        Unit
    }

    companion object
}
