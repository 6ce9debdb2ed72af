/*
 * Wraps a nested vertical list of payment cards inside one outer row. Clicks on a PaymentMethod2
 * in the inner adapter are wrapped as WalletItem values, so callers of the outer list handle a
 * single item type. WalletBinders later fills the exposed adapter.
 */
package wallet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.PaymentMethod2
import app.wallet2.WalletItem
import ua.com.renritra.R
import ui.recycler.ItemAdapter.OnItemClickListener
import ui.recycler.ItemAdapter.OnItemLongClickListener
import wallet.ui.PaymentCardAdapter

class PaymentCardsHolder(view: View, onLongClick: OnItemLongClickListener<WalletItem>?, onClick: OnItemClickListener<WalletItem>?) :
        RecyclerView.ViewHolder(view) {

    private val list: RecyclerView = view.findViewById(R.id.rvCards)
    val adapter: PaymentCardAdapter

    init {
        // The adapter is wired to the inner RecyclerView once, at construction. Later binds only
        // replace its items.
        adapter = PaymentCardAdapter().also {
            list.layoutManager = LinearLayoutManager(list.context)
            list.adapter = it

            it.setLongClickListener(CardClickListener(onLongClick))
            it.setClickListener(CardSelectListener(onClick))
        }

    }

    /**
     * Adapts long clicks on a PaymentMethod2 to the caller's WalletItem listener, tagging each
     * item as PAYMENT_TYPES_CARD. The position passed on is the index in the inner card list.
     */
    private class CardClickListener(private val onLongClick: OnItemLongClickListener<WalletItem>?) : OnItemLongClickListener<PaymentMethod2> {

        override fun onItemLongClick(item: PaymentMethod2, position: Int, view: View) {
            // A null caller listener makes long clicks do nothing.
            onLongClick?.onItemLongClick(
                    WalletItem(WalletItem.WalletItemType.PAYMENT_TYPES_CARD, item), position, view
            )
        }

    }

    /**
     * Does the same for normal clicks. A null listener is also ignored.
     */
    private class CardSelectListener(private val onClick: OnItemClickListener<WalletItem>?) : OnItemClickListener<PaymentMethod2> {

        override fun onItemClick(item: PaymentMethod2, position: Int, view: View) {
            onClick?.onItemClick(
                    WalletItem(WalletItem.WalletItemType.PAYMENT_TYPES_CARD, item), position, view
            )
        }

    }

}
