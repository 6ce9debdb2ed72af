/*
 * Binds one pickup sector row: it sets the name, toggles the check icon, and styles the row by its
 * position in the list.
 */
package app.home.sheet

import android.view.View
import android.widget.TextView
import address.RestrictedPickupSectorPoint
import app.layout.asRightIconBlock
import app.ui.ext.setBackgroundColorRes
import app.ui.ext.setBackgroundRes
import app.ui.ext.setVisible
import viewholder.ListItemViewHolder
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class PickupSectorViewHolder(containerView: View) :
    ListItemViewHolder<RestrictedPickupSectorPoint>(containerView) {

    private val itemContainer: View = containerView
    private val titleView: TextView = containerView.findViewById(R.id.tvCellBlockText)

    fun bind(
        item: RestrictedPickupSectorPoint,
        position: Int,
        count: Int,
        selectedPoint: RestrictedPickupSectorPoint?,
    ) {

        titleView.text = item.name

        // The selection is compared by id, so a different point object that carries the same id
        // still shows as checked.
        itemContainer.asRightIconBlock().imageView.setVisible(selectedPoint?.id == item.id)

        (itemContainer as? TripleModuleCellView)?.apply {
            updateDivider(position, count, this)
            applyBackground(position, this)
        }
    }

    private fun applyBackground(position: Int, item: TripleModuleCellView) {
        // The first row gets the shaped drawable and every other row gets a flat colour. Setting a
        // background in both branches keeps a recycled holder from carrying the wrong one.
        if (position == 0) {
            item.setBackgroundRes(R.drawable.shape_restricted_point_recycler_view)
        } else {
            item.setBackgroundColorRes(R.color.uk_background)
        }
    }

    private fun updateDivider(position: Int, count: Int, view: TripleModuleCellView) {
        view.setDividerVisibility(
            if (position == count - 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        )
    }
}
