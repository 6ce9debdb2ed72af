/*
 * Shows a bottom sheet that lists cancel reasons and reports the chosen reason to a listener.
 * bindViews fills the list from the given reasons and keeps the confirm button disabled until a
 * row is tapped. After the first layout pass it shrinks the list to the space that is left, so the
 * button stays on screen. The button's click reads the adapter's selected item and passes it, with
 * the stored currencySymbol string, to cancelListener. createContent supplies the inflated layout
 * that bindViews then searches.
 */
package app.ride.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.delivery.ui.DeliveryOptionsAdapter
import app.localization.getLocalizedString
import app.order3.CancelReason
import app.resources.R
import uj.BaseBottomSheet
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView
import ui.recycler.ItemAdapter

class CancelOrderBottomSheet(
    view: View,
    private val currencySymbol: String,
    private val reasons: List<CancelReason>,
    val cancelListener: ReasonSelectionListener
) : BaseBottomSheet(view) {

    /**
     * Assigned in bindViews; the posted measurement and the click handlers read them only after
     * that.
     */
    private lateinit var reasonsList: RecyclerView
    private lateinit var cancelButton: MainButtonWithDescriptionCellView
    private lateinit var titleView: TextView

    override fun bindViews(view: View) {
        super.bindViews(view)
        reasonsList = view.findViewById(R.id.rvList)
        cancelButton = view.findViewById(R.id.btCancelActiveOrder)
        titleView = view.findViewById(R.id.tvTitle)
        val adapter = DeliveryOptionsAdapter().apply {
            resetItems(reasons)
            setClickListener(object : ItemAdapter.OnItemClickListener<CancelReason> {
                override fun onItemClick(item: CancelReason, position: Int, view: View) {
                    // Any tap enables the button; which row was picked is read back from the
                    // adapter only when the button is pressed.
                    cancelButton.isEnabled = true
                }
            })
        }
        reasonsList.layoutManager = LinearLayoutManager(reasonsList.context)
        reasonsList.adapter = adapter
        // Posted so the heights below are read after the sheet has been measured; read directly in
        // bindViews they could still be zero.
        reasonsList.post {
            val panelContentHeight = getPanelContent().height
            val buttonHeight = cancelButton.height
            val titleViewHeight = titleView.height
            val modalPickerHeight = getModalPicker().height
            // Example: content 1200 px, button 160, title 80 and picker 40 leave 920 px, so a list
            // measured at 1000 px is cut to 920.
            val listPossibleHeight =
                panelContentHeight - buttonHeight - titleViewHeight - modalPickerHeight

            if (reasonsList.height > listPossibleHeight) {
                reasonsList.layoutParams.height = listPossibleHeight
                // Assigning the same params object back makes the view request a layout, so the
                // new height takes effect.
                reasonsList.layoutParams = reasonsList.layoutParams
                // Once the list is clipped and scrolls on its own, the panel can no longer be
                // dragged.
                getPanel().isDraggable = false
            }
        }

        cancelButton.isEnabled = false
        cancelButton.setText(cancelButton.context.getLocalizedString(R.string.str_free_n))
        cancelButton.setClickListener {
            val selectedItem =
                adapter.getSelectedItem() ?: return@setClickListener
            cancelListener.onReasonSelected(currencySymbol, selectedItem)
        }
    }

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(R.layout.bottom_sheet_cancel_order, container, false)

    /**
     * Receives the chosen reason together with the string the sheet was built with.
     */
    interface ReasonSelectionListener {
        fun onReasonSelected(currencySymbol: String, reason: CancelReason)
    }
}
