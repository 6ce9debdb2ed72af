/*
 * Hosts a nested vertical list of promo codes and forwards each tapped code to an optional lambda.
 * WalletBinders fills the public adapter.
 */
package wallet

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.wallet2.UIPromoCode
import ua.com.renritra.R
import ui.recycler.ItemAdapter.OnItemClickListener
import wallet.ui.PromoCellAdapter

class PromoCodesHolder(view: View, onClick: Function1<UIPromoCode, Unit>?) : RecyclerView.ViewHolder(view) {

    val adapter: PromoCellAdapter
    private val list: RecyclerView = view.findViewById(R.id.rvPromoCodes)

    init {
        adapter = PromoCellAdapter()
        // The listener is attached before the adapter is set on the list.
        adapter.setClickListener(ItemClickListener(onClick))

        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
    }

    private class ItemClickListener(private val onClick: Function1<UIPromoCode, Unit>?) : OnItemClickListener<UIPromoCode> {

        override fun onItemClick(item: UIPromoCode, position: Int, view: View) {
            // Only the item reaches the lambda. Position and view are dropped, and nothing happens
            // when onClick is null.
            onClick?.invoke(item)
        }

    }

}
