/*
 * Fills a favorites-list cell from a UIFavorite that has an address: the icon, the name,
 * fullAddress as the description, and an accessibility description. Divider visibility is then
 * chosen from the adapter position. bind takes an extra isLast flag, so it is an overload rather
 * than the SimpleHolder override, and callers must invoke this three-argument form.
 */
package ua.com.renritra.screen.sidebar.favorites.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ua.com.renritra.R
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView

class FavoriteItemViewHolder(containerView: View) : SimpleHolder<UIFavorite>(containerView) {

    private val titleView: TextView = containerView.findViewById(R.id.tvCellBlockText)
    private val descriptionView: TextView = containerView.findViewById(R.id.tvCellBlockDescription)
    private val iconView: ImageView = containerView.findViewById(R.id.ivCellBlockIcon)
    private val divider: View = containerView.findViewById(R.id.divider)
    private val cellView: TripleModuleCellView = containerView.findViewById(R.id.tmFavorite)

    fun bind(item: UIFavorite, position: Int, isLast: Boolean) {
        iconView.setImageResource(item.iconResId)
        titleView.text = item.name
        descriptionView.text = item.fullAddress
        // An empty placeAlias falls back to a position-based label, so the item at position 3 gets
        // "favorite_3".
        cellView.getCellRootView().contentDescription = if (item.placeAlias.isEmpty()) "favorite_$position" else item.placeAlias
        updateDividers(position, isLast)
    }

    private fun updateDividers(position: Int, isLast: Boolean) {
        // The standalone divider shows at positions 0 and 2, for example position 2 is visible and
        // position 3 is gone.
        if (position == 0 || position == 2) {
            divider.visible()
        } else {
            divider.gone()
        }
        // Only position 1 hides the cell's built-in divider; every other row calls showDivider.
        if (position == 1) {
            cellView.hideDivider()
        } else {
            cellView.showDivider()
        }
    }
}
