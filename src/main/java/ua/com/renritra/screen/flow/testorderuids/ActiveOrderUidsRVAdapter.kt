/*
 * Shows a list of order uid strings with one TextView per row, and attaches the click listener
 * once, when each holder is created, rather than on every bind.
 */
package ua.com.renritra.screen.flow.testorderuids

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.view.BaseRVAdapter
import ui.extensions.inflate

class ActiveOrderUidsRVAdapter : BaseRVAdapter<String, ActiveOrderUidsRVAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewHolder = ViewHolder(parent.inflate(R.layout.item_order_uid_test))
        // The listener keeps the holder and the adapter and looks up the position only on a click,
        // so a reused holder needs no new listener.
        viewHolder.tvOrderUid.setOnClickListener(OrderUidClickListener(viewHolder, this@ActiveOrderUidsRVAdapter))
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvOrderUid.text = getItem(position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvOrderUid: TextView = itemView.findViewById<TextView>(R.id.tvOrderUid)!!
    }
}
