/*
 * Bottom sheet that lists StoreLink items through a ModuleCellAdapter and reports the picked item
 * to a SupportItemListener. bindViews fills the adapter, attaches it to the recycler view and sets
 * the click handler; createContent inflates the sheet's layout.
 */
package app.support.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.address.StoreLink
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import java.lang.ref.WeakReference
import uj.BaseBottomSheet
import ui.recycler.ItemAdapter

class SupportBottomSheet(contentView: View, private val items: List<StoreLink>, listener: SupportItemListener) : BaseBottomSheet(contentView) {

    interface SupportItemListener {
        fun onItemSelected(item: StoreLink)
    }

    /**
     * Only a weak reference is held, so the sheet does not keep the listener alive. If the
     * listener has already been collected, a click still collapses the sheet but reports nothing.
     */
    private val listenerRef = WeakReference<SupportItemListener>(listener)

    override fun bindViews(view: View) {
        super.bindViews(view)

        val adapter = ModuleCellAdapter().apply {
            setItems(items)
        }

        // If the layout has no such recycler view, the adapter is still built, but nothing is
        // shown and no click handler is set.
        view.findViewById<RecyclerView>(IdResources.recyclerView)?.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter

            adapter.setClickListener(object : ItemAdapter.OnItemClickListener<StoreLink> {
                override fun onItemClick(item: StoreLink, position: Int, itemView: View) {
                    // The sheet closes before the listener runs.
                    collapse()
                    listenerRef.get()?.onItemSelected(item)
                }
            })
        }
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(LayoutIds.bottomSheetSupport, container, false)
    }
}
