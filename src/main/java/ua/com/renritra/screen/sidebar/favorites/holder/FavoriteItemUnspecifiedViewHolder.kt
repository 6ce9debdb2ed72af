/*
 * Fills a favorites-list cell from a UIFavorite that has no address line: it sets the icon, the
 * name and an accessibility description taken from placeAlias, then picks the dividers from the
 * adapter position. bind runs once per binding, so the divider state is set on every call. This
 * keeps a recycled holder from keeping the divider state of its previous position.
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

class FavoriteItemUnspecifiedViewHolder(containerView: View) : SimpleHolder<UIFavorite>(containerView) {

    private val titleView: TextView = containerView.findViewById(R.id.tvCellBlockText)
    private val iconView: ImageView = containerView.findViewById(R.id.ivCellBlockIcon)
    private val divider: View = containerView.findViewById(R.id.divider)
    private val cellView: TripleModuleCellView = containerView.findViewById(R.id.tmFavorite)

    override fun bind(item: UIFavorite, position: Int) {
        iconView.setImageResource(item.iconResId)
        titleView.text = item.name
        // placeAlias is used as given, even when empty; the addressed holder substitutes a
        // generated value instead.
        cellView.getCellRootView().contentDescription = item.placeAlias
        updateDividers(position)
    }

    /**
     * Two separate dividers are driven here: the standalone divider view and the cell's own
     * built-in divider.
     */
    private fun updateDividers(position: Int) {
        // Only the first row shows the standalone divider; every other position hides it with
        // gone(), so it takes no layout space.
        if (position == 0) {
            divider.visible()
        } else {
            divider.gone()
        }
        // Position 1 drops the cell divider; all other positions use setDividerByMainContent.
        if (position == 1) {
            cellView.hideDivider()
        } else {
            cellView.setDividerByMainContent()
        }
    }
}
