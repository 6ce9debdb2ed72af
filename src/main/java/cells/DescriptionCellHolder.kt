/*
 * Shows a Favorite as a list cell with its icon, name and entrance text, plus an accessibility
 * description on the module cell. bind fills the views and then calls applyState, which shows or
 * hides two dividers based only on the row position.
 */
package cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.layout.getContentView
import app.order.ui.Favorite
import app.ui.ext.hide
import app.ui.ext.show
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import viewholder.ListItemViewHolder

class DescriptionCellHolder(containerView: View) : ListItemViewHolder<Favorite>(containerView) {

    private val title: TextView
    private val description: TextView
    private val icon: ImageView
    private val divider: View
    private val favoriteCell: TripleModuleCellView

    init {
        title = containerView.findViewById(R.id.tvCellBlockText)
        description = containerView.findViewById(R.id.tvCellBlockDescription)
        icon = containerView.findViewById(R.id.ivCellBlockIcon)
        divider = containerView.findViewById(R.id.divider)
        favoriteCell = containerView.findViewById(R.id.tmFavorite)
    }

    /**
     * Unlike IconCellHolder, this is a separate overload rather than an override, so callers must
     * pass the extra flag.
     */
    fun bind(item: Favorite, position: Int, isChecked: Boolean) {
        icon.setImageResource(item.iconResId)
        title.setText(item.name)
        description.setText(item.entrance)
        // Without an alias the position keeps the description unique
        favoriteCell.getContentView().contentDescription = (if (item.placeAlias.isEmpty()) "favorite_$position" else item.placeAlias)
        applyState(position, isChecked)
    }

    private fun applyState(position: Int, isChecked: Boolean) {
        // The outer divider shows only at positions 0 and 2. Position 1 or 3 hides it.
        if (position == 0 || position == 2) divider.show()
        else divider.hide()

        // The module cell's own divider is hidden only at position 1. For example, position 1
        // hides both dividers, position 2 shows both, and position 3 shows only this one.
        if (position != 1) {
            favoriteCell.showDivider()
        } else {
            favoriteCell.hideDivider()
        }
    }
}
