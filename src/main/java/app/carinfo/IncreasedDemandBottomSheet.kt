/*
 * Displays a list of the given strings in a checkable list with none of them checked, below a
 * localized title and description. All setup happens in bindViews, which binds the views, copies
 * the constructor items into the adapter and sets up the button. The button is labelled with the
 * common clear string and collapses the sheet when tapped.
 */
package app.carinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import uj.BaseBottomSheet
import app.cell2.CheckableAdapter
import app.localization.LocalizedStrings.getLocalizedString
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

class IncreasedDemandBottomSheet(
    view: View,
    private val items: List<String>
) : BaseBottomSheet(view) {

    /**
     * These are assigned only in bindViews.
     */
    private lateinit var rvList: RecyclerView
    private lateinit var tvTitle: TextView
    private lateinit var tvDescription: TextView
    private lateinit var btDone: MainButtonWithDescriptionCellView

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.bottom_sheet_increased_demand, container, false)
    }

    override fun bindViews(view: View) {
        super.bindViews(view)

        tvTitle = view.findViewById(R.id.tvTitle)
        tvDescription = view.findViewById(R.id.tvDescription)
        rvList = view.findViewById(R.id.rvList)
        btDone = view.findViewById(R.id.btDone)

        tvTitle.text = getLocalizedString(tvTitle.context, R.string.increased_demand_info_title)
        tvDescription.text = getLocalizedString(tvDescription.context, R.string.increased_demand_info_descripton)

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        // Passes CheckCellFactory to CheckableAdapter, unlike CheckedListBottomSheet, which uses
        // the no-argument constructor.
        rvList.adapter = CheckableAdapter<String>(CheckCellFactory()).apply {
            // Every item starts unchecked, and no click listener is registered, so list taps never
            // reach this sheet; an empty items list gives an empty list.
            setItems(this@IncreasedDemandBottomSheet.items.map { CheckableAdapter.CheckableItem(it, false) })
        }

        // The button text is set here and replaces any text the layout provides.
        btDone.text = getLocalizedString(btDone.context, R.string.common_clear)
        btDone.clickListener = View.OnClickListener {
            onDoneClick(it)
        }
    }

    /**
     * Tapping the done button closes the sheet; the button argument is not used.
     */
    private fun onDoneClick(button: View) {
        collapse()
    }
}
