/*
 * Bottom sheet for a completed order with five actions: trip report, lost item, accident report,
 * support and trip removal. createContent inflates the layout, and bindViews sets each cell's
 * localized text and icon and routes its click to a handler. Each handler passes its action code
 * with orderId to the listener, then collapses the sheet. super.bindViews runs before the cells
 * are set up.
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
class CompletedOrderSheet(
        view: View,
        private val orderId: Int,
        private val listener: CompletedOrderSheet.ActionListener
) : BaseBottomSheet(view) {

    /**
     * These codes are plain Ints that the listener compares, so they must stay distinct from each
     * other and aligned with CanceledOrderSheet's delete code.
     */
    companion object {
        internal const val ACTION_TRIP_REPORT = 1
        internal const val ACTION_LOST_STUFF_REPORT = 2
        internal const val ACTION_ACCIDENT_REPORT = 3
        internal const val ACTION_REMOVE_TRIP = 5
        internal const val ACTION_SUPPORT = 6
    }

    /**
     * Receives one of the action codes and the order id the sheet was built with.
     */
    interface ActionListener {
        fun onAction(action: Int, id: Int)
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
            inflater.inflate(R.layout.dialog_bottom_sheet_completed_order, container, false)

    override fun bindViews(view: View) {
        super.bindViews(view)

        findTripleModuleCell(view, R.id.tmTripReport).run {
            uiSetIconAndText(false, context.getLocalizedString(R.string.orders_trip_report), R.drawable.ic_pdf_dark)
            contentView.setOnClickListener(::onTripReportClick)
        }

        findTripleModuleCell(view, R.id.tmSolnoLioReport).run {
            uiSetIconAndText(false, context.getLocalizedString(R.string.feedback_lost_thing), R.drawable.ic_search)
            contentView.setOnClickListener(::onSolnoLioClick)
        }

        findTripleModuleCell(view, R.id.tmAccidentReport).run {
            uiSetIconAndText(false, context.getLocalizedString(R.string.orders_report_accident), R.drawable.ic_warning_dark)
            contentView.setOnClickListener(::onAccidentReportClick)
        }

        findTripleModuleCell(view, R.id.tmSupport).run {
            uiSetIconAndText(false, context.getLocalizedString(R.string.hp_support_title), R.drawable.ic_chat)
            contentView.setOnClickListener(::onSupportClick)
        }

        // Unlike the other four cells, the remove cell passes true as the first uiSetIconAndText
        // argument.
        findTripleModuleCell(view, R.id.tmRemoveTrip).run {
            uiSetIconAndText(true, context.getLocalizedString(R.string.orders_delete_trip), R.drawable.ic_delete_dark)
            contentView.setOnClickListener(::onRemoveTripClick)
        }
    }

    /**
     * Every handler notifies the listener before collapse() and ignores the clicked view.
     */
    private fun onTripReportClick(view: View) {
        listener.onAction(ACTION_TRIP_REPORT, orderId)
        collapse()
    }

    /**
     * A click on the lost-item cell is reported as ACTION_LOST_STUFF_REPORT (2).
     */
    private fun onSolnoLioClick(view: View) {
        listener.onAction(ACTION_LOST_STUFF_REPORT, orderId)
        collapse()
    }

    private fun onAccidentReportClick(view: View) {
        listener.onAction(ACTION_ACCIDENT_REPORT, orderId)
        collapse()
    }

    private fun onSupportClick(view: View) {
        listener.onAction(ACTION_SUPPORT, orderId)
        collapse()
    }

    private fun onRemoveTripClick(view: View) {
        listener.onAction(ACTION_REMOVE_TRIP, orderId)
        collapse()
    }

}
