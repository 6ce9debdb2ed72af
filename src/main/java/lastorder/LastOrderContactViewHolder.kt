/*
 * Binds one contact row: the name, the contact's first phone (or an empty string when it has none)
 * and a divider whose visibility the caller chooses. A row tap goes to the item listener with the
 * current adapter position. A tap on flCall closes the swipe view and passes the bound phone to
 * phoneClickListener, which LastOrderContactsAdapter copies in when it creates the holder.
 */
package lastorder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.address.Contact
import app.ui.ext.setVisible
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_last_order_contact.*
import ui.recycler.ItemAdapter

class LastOrderContactViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var phoneClickListener: ((phone: String) -> Unit)? = null

    fun bind(item: Contact, listener: ItemAdapter.OnItemClickListener<Contact>?, showDivider: Boolean) = with(containerView) {
        tvLastOrderContactTitle.text = item.name
        val phone = if (item.phones.isNotEmpty()) item.phones[0] else ""
        tvLastOrderContactPhone.text = phone
        vLastUsedContactDivider.setVisible(showDivider)

        // Both listeners are replaced on every bind, so a recycled holder reports the item and
        // phone it was last bound to.
        setOnClickListener { onItemClick(listener, item, this@LastOrderContactViewHolder, it) }
        flCall.setOnClickListener { onCallClick(this@LastOrderContactViewHolder, phone, it) }
    }

    private fun onItemClick(listener: ItemAdapter.OnItemClickListener<Contact>?, item: Contact, holder: LastOrderContactViewHolder, view: View) {
        listener?.onItemClick(item, holder.adapterPosition, view)
    }

    private fun onCallClick(holder: LastOrderContactViewHolder, phone: String, view: View) {
        holder.swipe.close()
        holder.phoneClickListener?.invoke(phone)
    }
}
