/*
 * Holds the views of a card with info texts, the payment type and change-price buttons, the layout
 * that contains those buttons, and a cancel button, each looked up once at construction.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import ua.com.renritra.R

class LookingDriverViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val tvInfo: TextView = itemView.findViewById(R.id.tvInfo)
    /**
     * The field name differs from the id it reads, which is tvRiderInfo.
     */
    val tvCarClassInfo: TextView = itemView.findViewById(R.id.tvRiderInfo)

    val btActiveOrderPaymentInfoType: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoType)
    val btActiveOrderPaymentInfoChangePrice: Button = itemView.findViewById(R.id.btActiveOrderPaymentInfoChangePrice)

    val btCancelOrder: Button = itemView.findViewById(R.id.btCancelOrder)
    val clActiveOrderPaymentInfoButtons: ConstraintLayout = itemView.findViewById(R.id.clActiveOrderPaymentInfoButtons)
}
