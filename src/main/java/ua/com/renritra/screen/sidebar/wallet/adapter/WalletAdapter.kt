/*
 * Shows a wallet screen as a RecyclerView of sections: balance, personal promo code, payment
 * cards, active promo codes and a Google Pay row. setWallet must run first, because it stores the
 * wallet that every bound section reads and then submits the items filtered by DisplayType. Each
 * item's WalletCardType maps to a companion constant, and that constant picks both the holder
 * factory in onCreateViewHolder and the bind call in onBindViewHolder. updateItem and
 * updateItemsAfterRemove copy the wallet's payments list, change the copy, put it back on the
 * wallet and notify the adapter so the cards redraw.
 */
package ua.com.renritra.screen.sidebar.wallet.adapter

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.domain.util.isNullOrEmpty
import ua.com.renritra.domain.util.toArrayList
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.models.wallet.UISelfPromoCode
import ua.com.renritra.models.wallet.UIWallet
import ua.com.renritra.models.wallet.UIWalletItem
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.ActivePromoCodesViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.PaymentCardsViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.PersonalPromoCodeViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.WalletInfoViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.bind
import ua.com.renritra.screen.sidebar.wallet.holders.createActivePromoCodesViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.createPaymentCardsViewHolder
import ua.com.renritra.screen.payment.paymentslist.createPaymentGooglePayViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.createPersonalPromoCodeViewHolder
import ua.com.renritra.screen.sidebar.wallet.holders.createWalletBalanceViewHolder
import ua.com.renritra.view.BaseRVAdapter

class WalletAdapter : BaseRVAdapter<UIWalletItem, RecyclerView.ViewHolder>() {

    /**
     * Every row is redrawn on change because PaymentCardsViewHolder receives this flag on each
     * bind.
     */
    var swipeEnabled: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onPromocodeClicked: ((UIPromoCode) -> Unit)? = null

    /**
     * Holders bind from this shared wallet rather than from their list item, so reading it or
     * promoCode before setWallet throws UninitializedPropertyAccessException.
     */
    lateinit var wallet: UIWallet

    val promoCode: UISelfPromoCode?
        get() = wallet.userPromoCode

    /**
     * The getter builds a fresh lambda on each access, and that lambda forwards to callOnItemClick
     * from BaseRVAdapter.
     */
    private val balanceClickListener: (RecyclerView.ViewHolder, View) -> Unit
        inline get() = { holder, view ->
            callOnItemClick(holder, view)
        }

    private val personalPromoClickListener: (RecyclerView.ViewHolder, View) -> Unit
        inline get() = { holder, view ->
            callOnItemClick(holder, view)
        }


    /**
     * The when is exhaustive over WalletCardType, so a new enum value won't compile until it is
     * mapped to a view type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
        UIWalletItem.WalletCardType.GOOGLE_PAY -> TYPE_GOOGLE_PAY
        UIWalletItem.WalletCardType.BALANCE_CARD -> TYPE_BALANCE
        UIWalletItem.WalletCardType.PERSONAL_PROMO_CODE_CARD -> TYPE_PERSONAL_PROMOCODE
        UIWalletItem.WalletCardType.PAYMENT_TYPES_CARD -> TYPE_PAYMENT_TYPES
        UIWalletItem.WalletCardType.PROMO_CODES_CARD -> TYPE_PROMOCODES
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // TYPE_GOOGLE_PAY has no branch, so that holder keeps whatever its factory set up.
        when (getItemViewType(position)) {
            TYPE_BALANCE -> (holder as WalletInfoViewHolder).bind(wallet)
            TYPE_PERSONAL_PROMOCODE -> (holder as PersonalPromoCodeViewHolder).bind(wallet)
            TYPE_PAYMENT_TYPES -> (holder as PaymentCardsViewHolder).bind(wallet, swipeEnabled)
            TYPE_PROMOCODES -> (holder as ActivePromoCodesViewHolder).bind(wallet)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                TYPE_GOOGLE_PAY -> createPaymentGooglePayViewHolder(parent) { holder, view -> callOnItemClick(holder, view) }
                TYPE_BALANCE -> createWalletBalanceViewHolder(parent, balanceClickListener)
                TYPE_PERSONAL_PROMOCODE -> createPersonalPromoCodeViewHolder(parent, personalPromoClickListener)
                TYPE_PAYMENT_TYPES -> createPaymentCardsViewHolder(parent, itemLongClickListener, itemClickListener)
                // The callback's current value is passed when the holder is created, so a later
                // assignment does not reach holders that already exist.
                TYPE_PROMOCODES -> createActivePromoCodesViewHolder(parent, onPromocodeClicked)
                else -> createEmptyViewHolder(parent)
            }

    /**
     * Replaces the payment whose id equals item.paymentMethod's id, keeping its index. For
     * example, payments [a, b, c] with an updated b become [a, b', c]. If no id matches, neither
     * the wallet nor the view changes.
     */
    fun updateItem(item: UIWalletItem) {
        wallet.payments?.forEachIndexed { i, payment ->
            if (item.paymentMethod?.id == payment.id) {
                val array = ArrayList<UIPaymentMethod>()
                array.addAll(wallet.payments!!.toArrayList())
                array[i] = item.paymentMethod!!
                wallet.payments = array
                // The payment cards item binds from the whole wallet, so its own position is refreshed.
                (0 until itemCount).firstOrNull { getItemViewType(it) == TYPE_PAYMENT_TYPES }?.let { notifyItemChanged(it) }
            }
        }
    }

    /**
     * The loop doesn't stop at a match, so with duplicate ids the last one is removed. An unknown
     * id leaves -1, which removePaymentAt ignores.
     */
    fun updateItemsAfterRemove(id: String) {
        if (!wallet.payments.isNullOrEmpty()) {
            var indexOfRemoved = -1
            wallet.payments?.forEachIndexed { index, paymentMethod ->
                if (paymentMethod.id == id) {
                    indexOfRemoved = index
                }
            }
            removePaymentAt(indexOfRemoved)
        }
    }

    private fun removePaymentAt(index: Int) {
        if (index >= 0) {
            val array = arrayListOf<UIPaymentMethod>()
            array.addAll(wallet.payments!!.toArrayList())
            array.removeAt(index)
            // When the last card is removed, the payments list becomes an empty list rather than
            // the emptied copy.
            wallet.payments = if (array.isNullOrEmpty()) emptyList() else array
            notifyDataSetChanged()
        }
    }

    fun setWallet(wallet: UIWallet, displayType: DisplayType) {
        this.wallet = wallet
        updateItems(filterItems(wallet, displayType), true)
    }

    /**
     * PAYMENTS and PROMO split the items by isPaymentSection, so together they cover all items,
     * while ALL passes a copy of every item.
     */
    private fun filterItems(wallet: UIWallet, type: DisplayType): List<UIWalletItem>  = when(type) {
        DisplayType.DISPLAY_TYPE_ALL -> wallet.items.toMutableList()
        DisplayType.DISPLAY_TYPE_PAYMENTS -> wallet.items.filter { it.isPaymentSection() }
        DisplayType.DISPLAY_TYPE_PROMO -> wallet.items.filter { !it.isPaymentSection() }
    }

    enum class DisplayType {
        DISPLAY_TYPE_PAYMENTS, DISPLAY_TYPE_PROMO, DISPLAY_TYPE_ALL
    }

    companion object {
        /**
         * These ids are the view types shared by getItemViewType, onCreateViewHolder and
         * onBindViewHolder, so they must stay distinct.
         */
        private const val TYPE_GOOGLE_PAY = 0
        private const val TYPE_BALANCE = 1
        private const val TYPE_PERSONAL_PROMOCODE = 2
        private const val TYPE_PAYMENT_TYPES = 3
        private const val TYPE_PROMOCODES = 4
    }
}
