/*
 * Shows a bottom sheet with a vertical list of help options; tapping one collapses the sheet and
 * passes the chosen option to a listener. The listener is held only weakly, so the sheet does not
 * keep it alive, and a tap after it has been collected only collapses the sheet.
 */
package app.safety

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.ui.HelpOption
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import uj.BaseBottomSheet
import java.lang.ref.WeakReference
import ui.recycler.ItemAdapter

@StabilityInferred(parameters = 0)
class SafetyBottomSheet(
    view: View, listener: SafetyItemListener, items: List<HelpOption>
) : BaseBottomSheet(view) {
    private val items: List<HelpOption>
    private val listener: WeakReference<SafetyItemListener>

    init {
        this.items = items
        this.listener = WeakReference<SafetyItemListener>(listener)
    }

    /**
     * Builds a new adapter each time views are bound. A tap first closes the sheet and then tells
     * the listener, if it is still alive.
     */
    override fun bindViews(view: View) {
        super.bindViews(view)
        val adapter: ItemAdapter<HelpOption, RecyclerView.ViewHolder> = SafetyItemsAdapter()
        adapter.setClickListener(object : ItemAdapter.OnItemClickListener<HelpOption> {
            override fun onItemClick(item: HelpOption, position: Int, view: View) {
                collapse()
                val listener: SafetyItemListener? = this@SafetyBottomSheet.listener.get()
                listener?.onItemSelected(item)
            }
        })

        adapter.resetItems(items)
        // If the inflated layout has no such list view, nothing is attached and the sheet shows no
        // items.
        val rv = view.findViewById<RecyclerView?>(IdResources.rvSafetyItems)
        if (rv != null) {
            rv.setLayoutManager(LinearLayoutManager(rv.getContext()))
            rv.setAdapter(adapter)
        }
    }

    /**
     * The layout is inflated without being attached to the container; the returned view becomes
     * the sheet's content.
     */
    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(
            LayoutIds.bottom_sheet_safety, container, false
        )
    }

    /**
     * Receives the option the user tapped, after the sheet has started collapsing.
     */
    interface SafetyItemListener {
        fun onItemSelected(item: HelpOption)
    }
}
