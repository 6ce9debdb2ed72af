/*
 * Holds one payment-type row. On bind it sets the row's image from the drawable resource id
 * carried by the given UIPaymentType, resolved through the row view's context.
 */
package ua.com.renritra.screen.sidebar.wallet.promocodes.info.payments

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_view_payment_type.view.*

import ua.com.renritra.models.wallet.UIPaymentType

class PaymentTypeViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun bind(paymentType: UIPaymentType) = with(containerView) {
        ivPaymentType.setImageDrawable(context.getDrawable(paymentType.drawableRes))
    }

}
