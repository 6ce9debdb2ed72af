/*
 * Caches the SupportView answer picker of an inflated row; the adapter uses it for feedback rows.
 */
package app.notifications.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.view.SupportView

class CharityHelpHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val supportView = itemView.findViewById<SupportView>(R.id.supportView)

}
