/*
 * Shows favorite places in a RecyclerView and picks one of three row layouts for each entry from
 * its placeAlias. getItemViewType maps the alias to a type number, and onCreateViewHolder turns
 * that number into a holder built by createItemView. onBindViewHolder casts the holder back using
 * the same number, so all three methods must agree on the numbering. Row clicks go through the
 * inherited dispatchItemClick, and long clicks on editable rows only go through onItemLongClick.
 */
package favorites2

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import activeorder2.createSpacerHolder
import app.di.ViewIds
import app.layout.applyDescriptionPolicies
import app.layout.applyTextLinePolicy
import app.layout.findTripleModuleCell
import app.layout.getContentView
import app.order.ui.Favorite
import app.ui.ext.inflateChild
import app.ui.ext.setBackgroundColorRes
import app.ui.widget.ClickableListAdapter
import cells.DescriptionCellHolder
import cells.IconCellHolder
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlockFirst
import ua.com.renritra.uicomponents.views.modulecell.textblocks.AbsTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

@StabilityInferred(parameters=0)
class FavoritesAdapter : ClickableListAdapter<Favorite, RecyclerView.ViewHolder>() {
    /**
     * Inflates a row and fills its triple module cell. firstIcon picks IconCellBlockFirst over
     * IconCellBlock for the left block, and withDescription picks a DescriptionTextCellView with
     * description policies over a single-line TextCellView. For example, a place row passes
     * (false, true) and gets the first-icon block with a plain text line.
     */
    private fun createItemView(parent: ViewGroup, withDescription: Boolean, firstIcon: Boolean): View {
        val layout: View = parent.inflateChild(R.layout.item_view_favorite)
        val tripleModuleCell: TripleModuleCellView = layout.findViewById(ViewIds.favoriteCell)
        // Clearing the blocks first means only the left and main blocks set below stay in the
        // cell.
        tripleModuleCell.resetBlocks()
        val cells: IconCellBlock
        if (firstIcon) {
            cells = IconCellBlockFirst(tripleModuleCell.getContext())
        } else {
            cells = IconCellBlock(tripleModuleCell.getContext())
        }
        tripleModuleCell.setLeftBlock(cells)
        val mainBlock: AbsTextCellView
        if (withDescription) {
            mainBlock = DescriptionTextCellView(tripleModuleCell.getContext())
            mainBlock.applyDescriptionPolicies()
        } else {
            mainBlock = TextCellView(tripleModuleCell.getContext())
            mainBlock.applyTextLinePolicy()
        }
        tripleModuleCell.setMainBlock(mainBlock)
        tripleModuleCell.setBackgroundColorRes(R.color.uk_background)
        return layout
    }

    private fun createEditableViewHolder(parent: ViewGroup): DescriptionCellHolder {
        val holder: DescriptionCellHolder = DescriptionCellHolder(createItemView(parent, true, false))
        findTripleModuleCell(holder.itemView, R.id.tmFavorite).getContentView().setOnClickListener(View.OnClickListener({ view: View -> dispatchItemClick(holder, view) }))
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // click for it.
        findTripleModuleCell(holder.itemView, R.id.tmFavorite).getContentView().setOnLongClickListener(View.OnLongClickListener({ view: View ->
            onItemLongClick(holder, view)
            true
        }))
        return holder
    }

    /**
     * Place rows use the first-icon block with a plain text line and react to clicks only.
     */
    private fun createPlaceViewHolder(parent: ViewGroup): IconCellHolder {
        val holder: IconCellHolder = IconCellHolder(createItemView(parent, false, true))
        findTripleModuleCell(holder.itemView, R.id.tmFavorite).getContentView().setOnClickListener(View.OnClickListener({ view: View -> dispatchItemClick(holder, view) }))
        return holder
    }

    private fun createSimpleViewHolder(parent: ViewGroup): DescriptionCellHolder {
        val holder: DescriptionCellHolder = DescriptionCellHolder(createItemView(parent, true, false))
        findTripleModuleCell(holder.itemView, R.id.tmFavorite).getContentView().setOnClickListener(View.OnClickListener({ view: View -> dispatchItemClick(holder, view) }))
        return holder
    }

    /**
     * Aliases are compared exactly, case included. The two unspecified placeholders give 1, plain
     * home and work give 2, and any other alias gives 0.
     */
    public override fun getItemViewType(position: Int): Int {
        if (getItem(position).placeAlias.equals("work_unspecified") || getItem(position).placeAlias.equals("home_unspecified")) {
            return 1
        }
        if (getItem(position).placeAlias.equals("work") || getItem(position).placeAlias.equals("home")) {
            return 2
        }
        return 0
    }

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // Only description rows get the last-row flag, computed here as position equal to
            // getItemCount() - 1. Icon rows are bound without it.
            0, 2 -> (holder as DescriptionCellHolder).bind(getItem(position), position, position == getItemCount() - 1)
            1 -> (holder as IconCellHolder).bind(getItem(position), position)
        }
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 rows get click and long-click handlers, type 2 rows get the same layout with
        // clicks only, and type 1 rows get the icon layout.
        when (viewType) {
            0 -> return createEditableViewHolder(parent)
            1 -> return createPlaceViewHolder(parent)
            2 -> return createSimpleViewHolder(parent)
            else -> return createSpacerHolder(parent)
        }
    }

    companion object {
    }
}
