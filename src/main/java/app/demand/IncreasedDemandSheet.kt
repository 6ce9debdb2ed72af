/*
 * Bottom sheet that shows a title, a description and a list of given strings, and closes when done
 * is tapped. createContent inflates the layout without attaching it, then bindViews looks up the
 * views and fills them. The lateinit fields are usable only after bindViews has run. Texts come
 * from LocalizedStrings, and the list is backed by a CheckableAdapter whose rows come from
 * DemandCellFactory.
 */
package app.demand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cell2.CheckableAdapter
import app.localization.LocalizedStrings
import app.di.ViewIds as IdResources
import app.di2.LayoutIds
import app.resources.ResourceIds
import uj.BaseBottomSheet
import ua.com.renritra.uicomponents.views.modulecell.buttonblocks.MainButtonWithDescriptionCellView

class IncreasedDemandSheet(
    view: View,
    private val items: List<String>,
) : BaseBottomSheet(view) {

    private lateinit var titleView: TextView
    private lateinit var descriptionView: TextView
    private lateinit var itemsRecycler: RecyclerView
    private lateinit var doneButton: MainButtonWithDescriptionCellView

    override fun createContent(container: ViewGroup, inflater: LayoutInflater): View =
        inflater.inflate(LayoutIds.bottom_sheet_increased_demand, container, false)

    override fun bindViews(view: View) {
        // The base class binds its own views first, then this sheet fills its content.
        super.bindViews(view)
        titleView = view.findViewById(IdResources.tvTitle)
        descriptionView = view.findViewById(IdResources.tvDescription)
        itemsRecycler = view.findViewById(IdResources.rvList)
        doneButton = view.findViewById(IdResources.btDone)

        titleView.setText(
            LocalizedStrings.getLocalizedString(
                titleView.context,
                ResourceIds.increased_demand_title
            )
        )
        descriptionView.setText(
            LocalizedStrings.getLocalizedString(
                descriptionView.context,
                ResourceIds.increased_demand_description
            )
        )
        itemsRecycler.layoutManager = LinearLayoutManager(itemsRecycler.context)
        itemsRecycler.adapter = CheckableAdapter<String>(DemandCellFactory()).apply {
            // Each string becomes an unchecked item in the same order, and duplicate strings are
            // kept as separate rows.
            setItems(this@IncreasedDemandSheet.items.map { CheckableAdapter.CheckableItem(it, false) })
        }
        doneButton.text = LocalizedStrings.getLocalizedString(
                doneButton.context,
                ResourceIds.done
            )
        // Tapping done closes the sheet.
        doneButton.clickListener = View.OnClickListener {
            collapse()
        }
    }
}
