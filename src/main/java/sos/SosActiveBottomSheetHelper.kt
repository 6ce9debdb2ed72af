/*
 * Shows a bottom sheet when an order already has an active SOS. BaseBottomSheet gets its view from
 * createContent, and bindViews wires the one button, which first tells the listener and then
 * collapses the sheet.
 */
package sos

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import ua.com.renritra.R
import uj.BaseBottomSheet

/** Shown when an SOS is already active for the order; the button closes it. */
class SosActiveBottomSheetHelper(
    private val listener: Listener,
    view: View
) : BaseBottomSheet(view) {

    /**
     * With attachToRoot set to false, the parent only supplies layout params, and the inflated
     * view comes back unattached.
     */
    override fun createContent(parent: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_sos_active, parent, false)

    override fun bindViews(view: View) {
        super.bindViews(view)
        view.findViewById<Button>(R.id.btSosClear).setOnClickListener {
            listener.onClearClick()
            collapse()
        }
    }

    interface Listener {
        fun onClearClick()
    }
}
