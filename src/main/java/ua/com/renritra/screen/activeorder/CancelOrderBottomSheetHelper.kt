/*
 * Bottom sheet with a list of order cancel reasons and a cancel button. bindView fills the list
 * from the constructor's reasons and keeps the button disabled until a reason is tapped. On click
 * it passes the adapter's selected reason to CancelListener. After the first layout pass,
 * resetState caps the list height so the title, button and picker stay visible.
 */
package ua.com.renritra.screen.activeorder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.domain.models.order.cancel.UserOrderCancelReason
import ua.com.renritra.screen.cancelorder.OrderCancelReasonsRVAdapter
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ua.com.renritra.util.getStringL

class CancelOrderBottomSheetHelper(
    view: View,
    val reasons: List<UserOrderCancelReason>,
    val cancelListener: CancelListener
) : BaseBottomSheetHelper(view) {

    private lateinit var rvCancelReasons: RecyclerView
    private lateinit var btCancelActiveOrder: MainButtonWithDescriptionCellView
    private lateinit var tvTitle: TextView

    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_cancel_order, container, false)

    override fun bindView(view: View) {
        super.bindView(view)
        rvCancelReasons = view.findViewById(R.id.rvList)
        btCancelActiveOrder = view.findViewById(R.id.btCancelActiveOrder)
        tvTitle = view.findViewById(R.id.tvTitle)
        val cancelReasonsAdapter = OrderCancelReasonsRVAdapter()
        cancelReasonsAdapter.updateItems(reasons)
        rvCancelReasons.layoutManager = LinearLayoutManager(rvCancelReasons.context)
        rvCancelReasons.adapter = cancelReasonsAdapter
        // Any tap enables the button; the selected reason is kept by the adapter and read back
        // from it on click.
        cancelReasonsAdapter.setItemClickListener(object :
            ItemClickListener<UserOrderCancelReason> {
            override fun onItemClick(item: UserOrderCancelReason, position: Int, clickedView: View) {
                btCancelActiveOrder.isEnabled = true
            }
        })
        // Posted so it runs after layout, when the views report real heights; read any earlier,
        // the heights would still be zero.
        rvCancelReasons.post { resetState() }
        btCancelActiveOrder.isEnabled = false
        btCancelActiveOrder.text = btCancelActiveOrder.context.getStringL(R.string.orders_cancel_order)
        btCancelActiveOrder.clickListener = View.OnClickListener {
            // Does nothing while the adapter reports no selected reason.
            cancelReasonsAdapter.userOrderCancelReason?.let {
                cancelListener.onCancel(it)
            }
        }
    }

    // Shrinks the reasons list so that it fits into the sheet together with the button and title
    private fun resetState() {
        val sheetContentHeight = panelContent.height

        val buttonViewHeight = btCancelActiveOrder.height
        val result = sheetContentHeight - buttonViewHeight

        // Space left for the list, e.g. a content height of 900 minus a 120 button, a 60 title and
        // a 20 picker leaves 700.
        val resultTwo = result - tvTitle.height - vModalPicker.height

        val recyclerHeight = rvCancelReasons.height
        // Only ever shrinks the list: a list already shorter than the free space keeps its height,
        // and the panel's nested scrolling is left unchanged.
        if (recyclerHeight > resultTwo) {
            rvCancelReasons.layoutParams.height = resultTwo
            // Reassigning the same params object makes the view lay itself out again with the new
            // height.
            rvCancelReasons.layoutParams = rvCancelReasons.layoutParams
            panel.isNestedScrollEnabled = false
        }
    }

    /**
     * Receives the chosen reason when the cancel button is pressed.
     */
    interface CancelListener {

        fun onCancel(cancelReason: UserOrderCancelReason)
    }
}
