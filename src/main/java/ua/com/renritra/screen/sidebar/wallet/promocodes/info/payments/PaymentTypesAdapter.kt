/*
 * Feeds a list of UIPaymentType items into PaymentTypeViewHolder rows. Each new row inflates the
 * payment-type item layout, and binding fetches the item at that position through getItem and
 * hands it to the holder.
 */
package ua.com.renritra.screen.sidebar.wallet.promocodes.info.payments

import android.view.ViewGroup

import ua.com.renritra.R
import ua.com.renritra.models.wallet.UIPaymentType
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.views.base.AbstractRawRVAdapter

class PaymentTypesAdapter : AbstractRawRVAdapter<UIPaymentType, PaymentTypeViewHolder>() {

    override fun onBindViewHolder(holder: PaymentTypeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentTypeViewHolder =
        PaymentTypeViewHolder(parent.inflateView(R.layout.item_view_payment_type))

}
