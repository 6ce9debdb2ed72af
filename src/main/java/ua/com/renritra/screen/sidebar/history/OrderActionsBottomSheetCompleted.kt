/*
 * Shows the action sheet for a completed order, inflated from a layout that holds five cells. Each
 * cell reports a fixed action code together with the order's list position to a
 * BottomSheetListener, then closes the sheet. The listener interface is declared here and is also
 * used by the canceled-order sheet. The sheet's base helper calls generateView first and bindView
 * afterwards, so the cells exist before they are configured.
 */
package ua.com.renritra.screen.sidebar.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.com.renritra.R
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.cell.initBottomSheetView
import ua.com.renritra.util.getStringL

class OrderActionsBottomSheetCompleted(view: View, private val position: Int, private val bottomSheetListener: BottomSheetListener) : BaseBottomSheetHelper(view) {

    /**
     * This only inflates the layout; cells are looked up and wired in bindView. The inflated view
     * is not attached to the container because the attach flag is false.
     */
    override fun generateView(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.dialog_bottom_sheet_completed_order, container, false)
    }

    /**
     * Runs after the layout is inflated, and the cell ids below must exist in
     * dialog_bottom_sheet_completed_order. Every handler sends its code before calling close(), so
     * the listener is notified even though the sheet is dismissed right after.
     */
    override fun bindView(view: View) {
        super.bindView(view)
        val tmTripReport = view.getTripleModuleCellView(R.id.tmTripReport)
        tmTripReport.initBottomSheetView(dividerTop = false, textValue = tmTripReport.context.getStringL(R.string.orders_trip_report),
                drawableRes = R.drawable.ic_pdf_dark)
        tmTripReport.getCellRootView().setOnClickListener {
            bottomSheetListener.onClickBottomSheetItem(1, position)
            close()
        }

        val tmSolnoLioReport = view.getTripleModuleCellView(R.id.tmSolnoLioReport)
        tmSolnoLioReport.initBottomSheetView(dividerTop = false, textValue = tmSolnoLioReport.context.getStringL(R.string.feedback_lost_thing),
                drawableRes = R.drawable.ic_search)
        tmSolnoLioReport.getCellRootView().setOnClickListener {
            bottomSheetListener.onClickBottomSheetItem(2, position)
            close()
        }

        val tmAccidentReport = view.getTripleModuleCellView(R.id.tmAccidentReport)
        tmAccidentReport.initBottomSheetView(dividerTop = false, textValue = tmAccidentReport.context.getStringL(R.string.orders_report_accident),
                drawableRes = R.drawable.ic_warning_dark)
        tmAccidentReport.getCellRootView().setOnClickListener {
            bottomSheetListener.onClickBottomSheetItem(3, position)
            close()
        }

        // The support cell sends code 6. Code 4 is not sent by any item in this sheet.
        val tmSubmitChatSupport = view.getTripleModuleCellView(R.id.tmSubmitChatSupport)
        tmSubmitChatSupport.initBottomSheetView(dividerTop = false, textValue = tmSubmitChatSupport.context.getStringL(R.string.hp_support_title),
                drawableRes = R.drawable.ic_chat)
        tmSubmitChatSupport.getCellRootView().setOnClickListener {
            bottomSheetListener.onClickBottomSheetItem(6, position)
            close()
        }

        // The delete item is the only cell here with a top divider, which visually separates it
        // from the report and support actions above. It sends code 5.
        val tmRemoveTrip = view.getTripleModuleCellView(R.id.tmRemoveTrip)
        tmRemoveTrip.initBottomSheetView(dividerTop = true, textValue = tmRemoveTrip.context.getStringL(R.string.orders_delete_trip),
                drawableRes = R.drawable.ic_delete_dark)
        tmRemoveTrip.getCellRootView().setOnClickListener {
            bottomSheetListener.onClickBottomSheetItem(5, position)
            close()
        }
    }

    /**
     * The caller implements this to map action codes to behaviour: 1 is the trip report, 2 the
     * lost-item report, 3 the accident report, 5 deletion and 6 support.
     */
    interface BottomSheetListener {
        // what is the action code of the tapped item, position is the order's list position
        fun onClickBottomSheetItem(what: Int, position: Int)
    }
}
