/*
 * Turns a list of UIFavorite items into rows of three kinds, picked by exact string matches on
 * placeAlias. getItemViewType chooses the kind. onCreateViewHolder builds a holder for that kind
 * from one shared cell layout, set up differently per kind. onBindViewHolder calls getItemViewType
 * again and casts the holder, so all three methods must agree on which kind maps to which holder
 * class. Every kind responds to a click, but only ordinary rows also respond to a long press.
 */
package ua.com.renritra.screen.sidebar.favorites

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.models.UIFavorite
import ua.com.renritra.screen.activeorder.cards.createEmptyViewHolder
import ua.com.renritra.screen.sidebar.favorites.holder.FavoriteItemUnspecifiedViewHolder
import ua.com.renritra.screen.sidebar.favorites.holder.FavoriteItemViewHolder
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getTripleModuleCellView
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.uicomponents.util.view.makeSingleLine
import ua.com.renritra.uicomponents.util.view.setBGColor
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconBigCellBlock
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.AbsTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.DescriptionTextCellView
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class FavoritesMenuAdapter : BaseRVAdapter<UIFavorite, RecyclerView.ViewHolder>() {

    companion object {
        /**
         * RecyclerView pools holders by these values, so each value must always produce the same
         * holder class in onCreateViewHolder.
         */
        const val ITEM = 0
        const val ITEM_UNSPECIFIED = 1
        const val ITEM_HOME_WORK = 2
    }

    /**
     * Ordinary rows use a description text block and a small icon. They get both click and
     * long-click listeners on the cell's root view.
     */
    private fun createItemViewHolder(group: ViewGroup): FavoriteItemViewHolder {
        val v = createFavoriteItemView(group, true, false)
        val holder = FavoriteItemViewHolder(v)

        holder.itemView.getTripleModuleCellView(R.id.tmFavorite).getCellRootView().setOnClickListener { view ->
            callOnItemClick(holder, view)
        }

        holder.itemView.getTripleModuleCellView(R.id.tmFavorite).getCellRootView().setOnLongClickListener { view ->
            callOnLongItemClick(holder, view)
            // Returning true marks the long press as handled, so Android does not also deliver a
            // click for the same touch.
            true
        }

        return holder
    }

    /**
     * Unspecified home/work rows use a big icon and plain text. They take only clicks.
     */
    private fun createUnspecifiedViewHolder(group: ViewGroup): FavoriteItemUnspecifiedViewHolder {
        val v = createFavoriteItemView(group, false, true)
        val holder = FavoriteItemUnspecifiedViewHolder(v)

        holder.itemView.getTripleModuleCellView(R.id.tmFavorite).getCellRootView().setOnClickListener { view ->
            callOnItemClick(holder, view)
        }
        return holder
    }

    /**
     * Same view setup as ordinary rows, but with no long-click listener, so a long press on a home
     * or work entry does nothing in this adapter.
     */
    private fun createHomeWorkViewHolder(group: ViewGroup): FavoriteItemViewHolder {
        val v = createFavoriteItemView(group, true, false)
        val holder = FavoriteItemViewHolder(v)

        holder.itemView.getTripleModuleCellView(R.id.tmFavorite).getCellRootView().setOnClickListener { view ->
            callOnItemClick(holder, view)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        // Matching is exact and case-sensitive. For example, "home_unspecified" gives
        // ITEM_UNSPECIFIED, "home" gives ITEM_HOME_WORK, and "Home" or any other alias falls
        // through to ITEM.
        return when {
            (getItem(position).placeAlias == "work_unspecified" ||
                getItem(position).placeAlias == "home_unspecified") -> {
                ITEM_UNSPECIFIED
            }
            (getItem(position).placeAlias == "work" ||
                getItem(position).placeAlias == "home" ) -> {
                ITEM_HOME_WORK
            }
            else -> {
                ITEM
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            // The last flag is true only for the final row. With 4 items, only position 3 gets
            // true.
            ITEM -> (holder as FavoriteItemViewHolder).bind(getItem(position), position, position == itemCount - 1)
            ITEM_HOME_WORK -> (holder as FavoriteItemViewHolder).bind(getItem(position), position, position == itemCount - 1)
            // Unspecified holders have a bind that takes no last-row flag.
            ITEM_UNSPECIFIED -> (holder as FavoriteItemUnspecifiedViewHolder).bind(getItem(position), position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM -> createItemViewHolder(parent)
            ITEM_HOME_WORK -> createHomeWorkViewHolder(parent)
            ITEM_UNSPECIFIED -> createUnspecifiedViewHolder(parent)
            else -> createEmptyViewHolder(parent)
        }
    }

    /**
     * description picks the text block class, and isImageBigSize picks the icon class. The current
     * callers pass either true/false or false/true.
     */
    private fun createFavoriteItemView(
        group: ViewGroup,
        description: Boolean,
        isImageBigSize: Boolean
    ): View {
        val viewItem = group.inflateView(R.layout.item_view_favorite)

        val tmFavorite = viewItem.findViewById(R.id.tmFavorite) as TripleModuleCellView
        tmFavorite.setDividerByMainContent()

        // IconBigCellBlock is assignable to IconCellBlock, so one variable can hold either size.
        val iconBlock: IconCellBlock = if (isImageBigSize) {
            IconBigCellBlock(tmFavorite.context)
        } else {
            IconCellBlock(tmFavorite.context)
        }

        tmFavorite.setLeftBlock(iconBlock)
        tmFavorite.setMainBlock(createDescriptionBlock(description, tmFavorite))
        tmFavorite.setBGColor(R.color.white)

        return viewItem
    }

    /**
     * Both text variants are forced to a single line, so long names don't change the row height.
     */
    private fun createDescriptionBlock(description: Boolean, tmFavorite: TripleModuleCellView): AbsTextCellView =
        if (description) {
            DescriptionTextCellView(tmFavorite.context).apply { makeSingleLine() }
        } else {
            TextCellView(tmFavorite.context).apply { makeSingleLine() }
        }
}
