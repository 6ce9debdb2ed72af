/*
 * Binds a list of Address2 route points to triple module cells that show the full formatted
 * address on a single text line. createTripleCell builds and configures each cell before the view
 * holder is constructed. The holder then caches the cell's text view and right-block image view.
 * onBindViewHolder fills those cached views with the address and an icon that depends on the row
 * position.
 */
package app.routepoints

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import address.Address2
import app.layout.asMainTextCell
import app.layout.asRightIconBlock
import app.layout.findTripleModuleCell
import ua.com.renritra.uicomponents.views.modulecell.common.TextLinePolicy
import app.ui.widget.ClickableListAdapter
import app.ui.ext.inflateChild
import app.util.formatFullAddress
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class RoutePointAdapter : ClickableListAdapter<Address2, RoutePointAdapter.RoutePointViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoutePointViewHolder {
        return RoutePointViewHolder(parent.createTripleCell())
    }

    override fun onBindViewHolder(holder: RoutePointViewHolder, position: Int) {
        holder.textView2.text = getItem(position).formatFullAddress()
        // Position 0 gets the first-point icon and every later row the next-point icon. Because
        // iconView is the right block's image view, this replaces the drag image set when the cell
        // was created.
        val isFirst = position == 0
        val imageResId = if (isFirst) R.drawable.ic_route_first_change else R.drawable.ic_route_next
        holder.iconView.setImageResource(imageResId)
    }

    private fun ViewGroup.createTripleCell(): TripleModuleCellView {
        // Blocks are reset first, then a one-line text block and a drag icon block are installed;
        // the holder later reads exactly these two blocks.
        return findTripleModuleCell(inflateChild(R.layout.item_multi_route_point), R.id.tmMultiRoutePoint)
            .also {
                it.resetBlocks()
                it.setMainBlock(TextCellView(it.context).apply {
                    setTextLinePolicy(TextLinePolicy(1))
                })
                it.setRightBlock(IconCellBlock(it.context, R.drawable.ic_drag))
            }
    }

    class RoutePointViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val iconView : ImageView
        val textView2 : TextView

        /**
         * Runs once per created view, so binding only sets values on the cached views instead of
         * searching for them each time.
         */
        init {
            val tripleModuleCell: TripleModuleCellView = findTripleModuleCell(itemView, R.id.tmMultiRoutePoint)
            iconView = tripleModuleCell.asRightIconBlock().imageView
            textView2 = tripleModuleCell.asMainTextCell().textView
        }
    }
}
