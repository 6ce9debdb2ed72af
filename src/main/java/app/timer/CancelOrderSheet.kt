/*
 * Bottom sheet that lists order cancel reasons and lets the user confirm one. bindViews fills a
 * CancelReasonAdapter with the reasons and keeps the cancel button disabled until a reason is
 * clicked. A click on the button then hands the selected reason, with the currency symbol, to
 * cancelListener. After layout the list is shrunk if the whole sheet would not fit into its panel.
 */
package app.timer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.order.cancel2.CancelReasonAdapter
import app.localization.LocalizedStrings
import uj.BaseBottomSheet
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ui.recycler.ItemAdapter

class CancelOrderSheet(
    view: View,
    private val currencySymbol: String,
    private val reasons: List<UserOrderCancelReason>,
    val cancelListener: CancelReasonListener
) : BaseBottomSheet(view) {

    private lateinit var rvCancelReasons: RecyclerView
    private lateinit var btCancelActiveOrder: MainButtonWithDescriptionCellView
    private lateinit var tvTitle: TextView

    override fun bindViews(view: View) {
        super.bindViews(view)
        rvCancelReasons = view.findViewById(R.id.rvList)
        btCancelActiveOrder = view.findViewById(R.id.btCancelActiveOrder)
        tvTitle = view.findViewById(R.id.tvTitle)
        val adapter = CancelReasonAdapter().apply {
            resetItems(reasons)
        }
        rvCancelReasons.layoutManager = LinearLayoutManager(rvCancelReasons.context)
        rvCancelReasons.adapter = adapter
        adapter.setClickListener(object : ItemAdapter.OnItemClickListener<UserOrderCancelReason> {
            override fun onItemClick(item: UserOrderCancelReason, position: Int, view: View) {
                // Any reason click enables the button, and it is never disabled again while the
                // sheet is shown.
                btCancelActiveOrder.isEnabled = true
            }
        })
        // Posted so that resizeReasonsList reads heights measured after layout, since read here
        // they may still be zero.
        rvCancelReasons.post { resizeReasonsList() }
        // Starts disabled, and the item click listener above is the only place that enables it.
        btCancelActiveOrder.isEnabled = false
        btCancelActiveOrder.text = LocalizedStrings.getContextString(btCancelActiveOrder.context, R.string.orders_cancel_order)
        btCancelActiveOrder.clickListener = View.OnClickListener {
            // With no reason selected the click does nothing and the listener is not called.
            adapter.getSelectedReason()?.let {
                cancelListener.onReasonSelected(currencySymbol, it)
            }
        }
    }

    // Shrinks the reasons list so that the whole sheet fits into the panel
    private fun resizeReasonsList() {
        // Height left for the list is panel content minus button, title and modal picker, so 800 -
        // 120 - 60 - 20 = 600 cuts a 700 px list to 600.
        var remainingHeight = getPanelContent().height - btCancelActiveOrder.height - tvTitle.height - getModalPicker().height
        if (rvCancelReasons.height > remainingHeight) {
            rvCancelReasons.layoutParams.height = remainingHeight
            // Assigning the params again makes the view request a new layout, so the changed
            // height takes effect.
            rvCancelReasons.layoutParams = rvCancelReasons.layoutParams
            // Panel dragging is turned off only when the list had to be shrunk, and a list that
            // already fits leaves it unchanged.
            getPanel().isDraggable = false
        }
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_cancel_order, container, false)
    }

    interface CancelReasonListener {
        fun onReasonSelected(currencySymbol: String, reason: UserOrderCancelReason)
    }
}
