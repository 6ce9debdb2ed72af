/*
 * Holds one wallet row that contains a nested vertical list of promo codes. The inner adapter is
 * built with a click listener that passes each clicked promo code to the optional callback. init
 * attaches that adapter with a linear layout manager. The items arrive later, when the bind
 * extension calls updateItems.
 */
package ua.com.renritra.screen.sidebar.wallet.holders

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.wallet.UIPromoCode
import ua.com.renritra.screen.sidebar.wallet.adapter.PromoCodesRVAdapter
import ua.com.renritra.uicomponents.views.base.ItemClickListener

class ActivePromoCodesViewHolder(
    itemView: View,
    onPromocodeClicked: ((UIPromoCode) -> Unit)?
) : RecyclerView.ViewHolder(itemView) {

    val rvPromoCodes: RecyclerView = itemView.findViewById(R.id.rvPromoCodes)
    val adapter = PromoCodesRVAdapter().apply {
        setItemClickListener(
            object : ItemClickListener<UIPromoCode> {
                override fun onItemClick(item: UIPromoCode, position: Int, view: View) {
                    onPromocodeClicked?.invoke(item)
                }
            }
        )
    }

    init {
        rvPromoCodes.run {
            layoutManager = LinearLayoutManager(context)
            // Inside run, a bare adapter would mean the RecyclerView's own property, so the
            // holder's adapter must be named with a qualified this.
            adapter = this@ActivePromoCodesViewHolder.adapter
        }
    }
}
