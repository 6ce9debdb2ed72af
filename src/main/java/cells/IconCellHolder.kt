/*
 * Shows a Favorite as a list cell with only an icon and name. bind sets the views and the
 * accessibility description, then applyState toggles two dividers by row position.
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

class IconCellHolder(containerView: View) : ListItemViewHolder<Favorite>(containerView) {

    private val title: TextView = containerView.findViewById(R.id.tvCellBlockText)
    private val icon: ImageView = containerView.findViewById(R.id.ivCellBlockIcon)
    private val divider: View = containerView.findViewById(R.id.divider)
    private val favoriteCell: TripleModuleCellView = containerView.findViewById(R.id.tmFavorite)

    //region override
    override fun bind(item: Favorite, position: Int) {
        icon.setImageResource(item.iconResId)
        title.setText(item.name)
        // The alias is used as-is, even when empty. There is no position fallback as in
        // DescriptionCellHolder.
        favoriteCell.getContentView().contentDescription = (item.placeAlias)
        applyState(position)
    }
    //endregion

    //region private
    private fun applyState(position: Int) {
        // Only the first row shows the outer divider.
        if (position != 0) divider.hide()
        else divider.show()

        // The module cell's divider is hidden only on the second row. Position 0 shows both
        // dividers, and position 1 hides both.
        if (position != 1) favoriteCell.showDivider()
        else favoriteCell.hideDivider()
    }
    //endregion
}
