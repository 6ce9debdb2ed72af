/*
 * Holds one wallet row that contains a nested vertical list of payment methods. init attaches the
 * inner adapter, then wraps each click and long click. The inner adapter reports a plain
 * UIPaymentMethod. Before it reaches the outer listeners, each item is wrapped in a UIWalletItem
 * of type PAYMENT_TYPES_CARD, so listeners shared with other wallet rows receive one item type.
 * Either outer listener may be null, and then that gesture is ignored.
 */
package ua.com.renritra.screen.sidebar.wallet.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.UIPaymentMethod
import ua.com.renritra.models.wallet.UIWalletItem
import ua.com.renritra.models.wallet.UIWalletItem.WalletCardType
import ua.com.renritra.screen.sidebar.wallet.adapter.PaymentCardsRVAdapter
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.base.ItemLongClickListener

class PaymentCardsViewHolder(
    itemView: View,
    itemLongClickListener: ItemLongClickListener<UIWalletItem>?,
    itemClickListener: ItemClickListener<UIWalletItem>?
) : RecyclerView.ViewHolder(itemView) {

    val rvCards: RecyclerView = itemView.findViewById(R.id.rvCards)
    val adapter = PaymentCardsRVAdapter()

    init {
        rvCards.run {
            layoutManager = LinearLayoutManager(context)
            // The qualified this picks the holder's adapter, not the RecyclerView's own adapter
            // property that run puts in scope.
            adapter = this@PaymentCardsViewHolder.adapter
        }

        adapter.apply {
            setItemLongClickListener(object : ItemLongClickListener<UIPaymentMethod> {
                override fun onLongItemClick(item: UIPaymentMethod, position: Int, view: View) {
                    // The position passed on is the index in the inner card list, not the row's
                    // position in the wallet list.
                    itemLongClickListener?.onLongItemClick(
                            UIWalletItem(WalletCardType.PAYMENT_TYPES_CARD, item), position, view)
                }
            })
            setItemClickListener(object : ItemClickListener<UIPaymentMethod> {
                override fun onItemClick(item: UIPaymentMethod, position: Int, view: View) {
                    itemClickListener?.onItemClick(
                            UIWalletItem(WalletCardType.PAYMENT_TYPES_CARD, item), position, view)
                }
            })
        }
    }
}
