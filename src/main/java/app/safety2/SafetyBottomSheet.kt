/*
 * Bottom sheet that lists the given HelpOption items in a RecyclerView through SafetyCellAdapter.
 * A tap first collapses the sheet and then reports the chosen item to the SafetyListener, if that
 * listener is still reachable.
 */
package app.safety2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.ui.HelpOption
import java.lang.ref.WeakReference
import ua.com.renritra.R
import uj.BaseBottomSheet
import ui.recycler.ItemAdapter

@StabilityInferred(parameters = 0)
class SafetyBottomSheet(
    view: View,
    listener: SafetyListener,
    private val items: List<HelpOption>
) : BaseBottomSheet(view) {

    interface SafetyListener {
        fun onSafetyItemSelected(item: HelpOption)
    }

    /**
     * Held weakly, so the sheet does not keep the listener alive; once the listener is collected,
     * a tap only collapses the sheet.
     */
    private val listenerRef = WeakReference(listener)

    override fun bindViews(view: View) {
        super.bindViews(view)

        val adapter = SafetyCellAdapter().apply {
            setClickListener(object : ItemAdapter.OnItemClickListener<HelpOption> {
                override fun onItemClick(item: HelpOption, position: Int, view: View) {
                    // The sheet closes before the listener runs, on every selection.
                    collapse()
                    listenerRef.get()?.onSafetyItemSelected(item)
                }
            })
            // The list is fixed at construction and is loaded whenever bindViews runs.
            resetItems(items)
        }
        // If the layout has no rvSafetyList, the adapter is built but never attached.
        view.findViewById<RecyclerView>(R.id.rvSafetyList)?.apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_safety, container, false)
    }
}
