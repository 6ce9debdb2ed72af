/*
 * Shows the order's additional services as a single text cell, with a bottom divider the adapter
 * can hide.
 */
package ua.com.renritra.screen.orderdetails.holder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.orderdetails.UIOrderDetails
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView
import ua.com.renritra.util.getAdditionalServicesStr

class AdditionalServicesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The caption cell sits inside the triple module cell with id
     * tmOrderDetailsAdditionalServices.
     */
    val ctAdditionalServices: CaptionTextCellView =
            itemView.getTripleModuleCellView(R.id.tmOrderDetailsAdditionalServices).getCaptionTextCellView()
    val dividerBottom: View = itemView.findViewById<View>(R.id.dividerBottom)

    fun bind(orderDetails: UIOrderDetails, beforeLast: Boolean) {
        with(ctAdditionalServices) {
            // The string is built from additionalConditions using the cell's own context, which
            // getAdditionalServicesStr needs for resources.
            text = orderDetails.additionalConditions.getAdditionalServicesStr(context)
        }
        // When this card is second to last, its divider is hidden; in every other position it is
        // shown.
        dividerBottom.setVisibility(!beforeLast)
    }
}
