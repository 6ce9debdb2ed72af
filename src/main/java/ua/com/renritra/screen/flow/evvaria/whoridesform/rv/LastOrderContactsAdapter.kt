/*
 * Creates contact rows from item_last_order_contact and gives each one its contact, the adapter's
 * click listener and a divider flag.
 */
package ua.com.renritra.screen.flow.evvaria.whoridesform.rv

import android.view.ViewGroup
import ua.com.renritra.R
import ua.com.renritra.models.UIContact
import ua.com.renritra.view.BaseRVAdapter
import ui.extensions.inflate

class LastOrderContactsAdapter : BaseRVAdapter<UIContact, LastOrderContactsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastOrderContactsViewHolder {
        return LastOrderContactsViewHolder(parent.inflate(R.layout.item_last_order_contact))
    }

    override fun onBindViewHolder(holder: LastOrderContactsViewHolder, position: Int) {
        // With itemCount 3, positions 0 and 1 get true and position 2 gets false, so the last row
        // has no divider.
        holder.bind(getItem(position), itemClickListener, position != itemCount - 1)
    }
}
