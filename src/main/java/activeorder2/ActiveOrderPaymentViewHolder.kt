/*
 * Holds the payment card's views: info and rider-info texts, the type, change-price and cancel
 * buttons, and their container, each looked up once from the inflated item. The timestamp provider
 * is kept privately from construction.
 */
package activeorder2

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.payment.model.TimestampProvider
import app.di.ViewIds as IdResources

class ActiveOrderPaymentViewHolder(
    private val ntpTimeProvider: TimestampProvider,
    itemView: View
) : BaseCardViewHolder(itemView) {
    val infoText: TextView = itemView.findViewById(IdResources.tvInfo)
    val riderInfoText: TextView = itemView.findViewById(IdResources.tvRiderInfo)
    /**
     * Uses the same id as the cost card's type button, so both layouts must define it.
     */
    val typeButton: Button = itemView.findViewById(IdResources.btActiveOrderPaymentInfoType)
    val changePriceButton: Button = itemView.findViewById(IdResources.btActiveOrderPaymentInfoChangePrice)
    val cancelButton: Button = itemView.findViewById(IdResources.btCancelOrder)
    val buttonsLayout: ConstraintLayout = itemView.findViewById(IdResources.clActiveOrderPaymentInfoButtons)
}
