/*
 * Builds a one-item action sheet for a canceled order that offers only trip deletion. Tapping the
 * item reports action code 5 and the order's list position to the listener, then closes the sheet.
 */
package ua.com.renritra.screen.sidebar.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ua.com.renritra.R
import ua.com.renritra.screen.flow.createorder.screen.BaseBottomSheetHelper
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.initBottomSheetView
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.util.getStringL

class OrderActionsBottomSheetCanceled(view: View, val position: Int, val bottomSheetListener: OrderActionsBottomSheetCompleted.BottomSheetListener) : BaseBottomSheetHelper(view) {

    /**
     * The cell is created in code rather than inflated from a layout. It uses code 5, the same
     * code the completed-order sheet sends for its delete item, so one listener implementation can
     * handle deletion from both sheets.
     */
    override fun generateView(container: ViewGroup, inflater: LayoutInflater): TripleModuleCellView {
        val tmRemoveTrip = TripleModuleCellView(container.context)
        tmRemoveTrip.initBottomSheetView(dividerTop = false, textValue = tmRemoveTrip.context.getStringL(R.string.orders_delete_trip),
                drawableRes = R.drawable.ic_delete_dark)
        tmRemoveTrip.getCellRootView().setOnClickListener {
            bottomSheetListener.onClickBottomSheetItem(5, position)
            close()
        }
        return tmRemoveTrip
    }
}
