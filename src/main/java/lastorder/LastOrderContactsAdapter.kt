package lastorder

import android.view.ViewGroup
import app.address.Contact
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R

class LastOrderContactsAdapter : ClickableListAdapter<Contact, LastOrderContactViewHolder>() {

    var phoneClickListener: ((phone: String) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LastOrderContactViewHolder {
        val view = inflateItemView(parent, R.layout.item_last_order_contact)

        return LastOrderContactViewHolder(view).apply {
            phoneClickListener = this@LastOrderContactsAdapter.phoneClickListener
        }
    }

    override fun onBindViewHolder(holder: LastOrderContactViewHolder, position: Int) {
        // The divider is shown on every row except the last one, so the list ends without a
        // trailing line.
        holder.bind(getItem(position), getItemClickListener(), position != itemCount - 1)
    }

    fun removeContactByPhone(phone: String) {
        val list = copyItems().toMutableList()
        // Matching uses only each contact's first phone, ignoring case, and the last match wins; a
        // contact with an empty phone list matches the empty phone its row shows.
        val position = list.indexOfLast { it.phones.firstOrNull().orEmpty().equals(phone, ignoreCase = true) }
        if (position >= 0) {
            list.removeAt(position)
            resetItems(list)
            // Only one row is animated out; nothing happens when no contact matches.
            notifyItemRemoved(position)
        }
    }
}
