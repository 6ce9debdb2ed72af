/*
 * Exposes the caption text block inside the rider info cell, taken once at construction through an
 * extension helper on that cell.
 */
package ua.com.renritra.screen.activeorder.cards

import android.view.View

import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCaptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.CaptionTextCellView

class RiderInfoViewHolder(itemView: View) : ActiveOrderViewHolder(itemView) {

    val ctRiderName: CaptionTextCellView = itemView.findViewById<View>(R.id.tmActiveOrderRiderInfo).getCaptionTextCellView()
}
