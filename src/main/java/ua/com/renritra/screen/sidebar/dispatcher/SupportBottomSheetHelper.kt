/*
 * Presents the support channels in a bottom sheet built on BaseBottomSheetHelper. generateView
 * inflates the sheet layout, and bindView fills its list with a SupportBottomSheetAdapter over
 * items. A tapped item is relayed to the listener, and then the sheet is closed.
 */
package ua.com.renritra.screen.sidebar.dispatcher

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import ua.com.renritra.R
import ua.com.renritra.models.SupportSocialNetworkItem
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.uicomponents.views.base.ItemClickListener

class SupportBottomSheetHelper(view: View,
                               val items: List<SupportSocialNetworkItem>,
                               listener: SupportBottomSheetListener)
     :BaseBottomSheetHelper(view){

    interface SupportBottomSheetListener {
        fun onSupportItemClick(item: SupportSocialNetworkItem)
    }

    /**
     * The listener is held weakly, so the sheet does not keep the fragment reachable. If the
     * listener has been collected, a tap only closes the sheet.
     */
    private val listenerRef: WeakReference<SupportBottomSheetListener> = WeakReference(listener)

    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View =
            inflater.inflate(R.layout.bottom_sheet_support, container, false)

    override fun bindView(view: View) {
        // The base binding runs before the list is set up.
        super.bindView(view)
        val adapter = SupportBottomSheetAdapter()
        adapter.updateItems(items)
        // Uses a safe call, so if the inflated layout lacks rvAddresses, the list is simply not
        // set up.
        view.findViewById<RecyclerView>(R.id.rvAddresses)?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
            adapter.setItemClickListener(object : ItemClickListener<SupportSocialNetworkItem> {
                override fun onItemClick(item: SupportSocialNetworkItem, position: Int, view: View) {
                    // The listener is notified before close() runs, so the chosen item is handled
                    // even though the sheet is dismissed right after.
                    listenerRef.get()?.onSupportItemClick(item)
                    close()
                }
            })
        }
    }

}
