/*
 * Shows a list of StoreLink entries in a bottom sheet and passes the tapped one to a listener. The
 * sheet inflates its own layout, fills a RecyclerView with SupportMessengerAdapter when its views
 * are bound, and collapses before forwarding the choice.
 */
package app.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.StoreLink
import uj.BaseBottomSheet
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ui.recycler.ItemAdapter

class SupportBottomSheetHelper(view: View,
                               items: List<StoreLink>,
                               listener: SupportListener) : BaseBottomSheet(view) {

    private val messengers: List<StoreLink>
    /**
     * Held weakly, so the sheet does not keep the listener alive. If the listener has been
     * collected, a tap only collapses the sheet.
     */
    private val listenerRef: WeakReference<SupportListener>

    init {
        this.messengers = items
        listenerRef = WeakReference(listener)
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_support, container, false)
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        val adapter = SupportMessengerAdapter()
        adapter.resetItems(messengers)

        // If the layout has no rvList, no list is attached and no selection is ever reported.
        view.findViewById<RecyclerView>(R.id.rvList)?.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            adapter.setClickListener(object : ItemAdapter.OnItemClickListener<StoreLink> {
                override fun onItemClick(item: StoreLink, position: Int, itemView: View) {
                    // Closes before passing on the selection, as the external app or dialer starts.
                    collapse()
                    listenerRef.get()?.onItemSelected(item)
                }
            })
        }
    }

    interface SupportListener {

        fun onItemSelected(item: StoreLink)

    }

}
