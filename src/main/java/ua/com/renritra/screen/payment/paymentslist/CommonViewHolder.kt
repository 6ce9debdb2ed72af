/*
 * Holds the views of one payment-method cell, looked up once at construction so the binding code
 * can set text, icons and the selection mark directly.
 */
package ua.com.renritra.screen.payment.paymentslist

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock

class CommonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rootView: View = itemView.getCellRootView()
    val ivIcon: ImageView = itemView.getIconCellBlock().findViewById<ImageView>(R.id.ivCellBlockIcon)!!
    /**
     * Uses the same view id as ivIcon, but searches inside the right icon block, so it finds a
     * different ImageView; the !! throws at construction if it is absent.
     */
    val ivSelectedIcon: ImageView = itemView.getRightIconCellBlock().findViewById<ImageView>(R.id.ivCellBlockIcon)!!
    val tvText: TextView = itemView.findViewById<TextView>(R.id.tvMainCellBlockText)!!
}
