/*
 * Bottom sheet for a canceled order that offers a single delete action. createContent inflates the
 * canceled-order layout, and bindViews labels the delete cell and wires its click. The click
 * reports ACTION_DELETE with orderId to the listener and then collapses the sheet.
 */
package app.orders.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import app.layout.contentView
import app.layout.findTripleModuleCell
import app.layout.uiSetIconAndText
import app.localization.getLocalizedString
import ua.com.renritra.R
import uj.BaseBottomSheet

@StabilityInferred(parameters = 0)
class CanceledOrderSheet(
        view: View,
        val orderId: Int,
        val listener: CompletedOrderSheet.ActionListener
) : BaseBottomSheet(view) {

    companion object {
        /**
         * Equal to CompletedOrderSheet.ACTION_REMOVE_TRIP (5), so a shared listener handles
         * deletion from either sheet under one code.
         */
        internal const val ACTION_DELETE = 5
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
            inflater.inflate(R.layout.dialog_bottom_sheet_canceled_order, container, false)

    override fun bindViews(view: View) {
        super.bindViews(view)

        findTripleModuleCell(view, R.id.tmDeleteTrip).run {
            uiSetIconAndText(false, context.getLocalizedString(R.string.orders_delete_trip), R.drawable.ic_delete_dark)
            contentView.setOnClickListener(::onDeleteTripClick)
        }
    }

    private fun onDeleteTripClick(view: View) {
        // The listener is notified before collapse(), so it sees the action even if the sheet
        // changes state.
        listener.onAction(ACTION_DELETE, orderId)
        collapse()
    }

}
