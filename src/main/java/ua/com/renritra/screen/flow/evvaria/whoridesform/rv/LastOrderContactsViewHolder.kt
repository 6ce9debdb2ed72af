/*
 * Fills one contact row with the name, the first phone number and the divider visibility, and
 * sends taps on the whole row to an optional click listener.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform.rv

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ua.com.renritra.R
import ua.com.renritra.models.UIContact
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.base.ItemClickListener

class LastOrderContactsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
    LayoutContainer {

    fun bind(contact: UIContact, itemClickListener: ItemClickListener<UIContact>?, isDividerVisible: Boolean) {
        containerView.findViewById<TextView>(R.id.tvLastUsedContactName).text = contact.name
        containerView.findViewById<TextView>(R.id.tvLastUsedContactPhone).text =
            if (contact.phones.isNotEmpty()) contact.phones[0] else ""
        containerView.findViewById<View>(R.id.vLastUsedContactDivider).setVisibility(isDividerVisible)
        containerView.setOnClickListener {
            // The position is read when the tap happens rather than being captured when the row is
            // bound.
            itemClickListener?.onItemClick(contact, adapterPosition, it)
        }
    }
}
