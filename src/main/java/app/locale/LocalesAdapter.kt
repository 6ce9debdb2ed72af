/*
 * Builds one TripleModuleCellView row per AppLocale, with a text block for the title and a check
 * icon on the right. onBindViewHolder fills the title from LocaleCatalog and shows the icon only
 * when the item's tag equals selectedLocale. Clicks are resolved to the item by the holder's
 * current adapter position and forwarded to the listener inherited from ClickableListAdapter.
 */
package app.locale

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.domain.models.user.AppLocale
import app.layout.asMainTextCell
import app.layout.asRightIconBlock
import app.layout.getContentView
import app.localization.LocaleCatalog
import app.ui.ext.hide
import app.ui.ext.show
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

class LocalesAdapter : ClickableListAdapter<AppLocale, LocalesAdapter.LocaleViewHolder>() {

    /**
     * This is the tag compared against each item's locale during binding. Set it before items are
     * bound, because changing it alone does not rebind rows already on screen.
     */
    var selectedLocale: String = ""

    override fun onBindViewHolder(holder: LocaleViewHolder, position: Int) {
        val locale = getItem(position)
        // The title is looked up by locale tag and is null when the catalog has no entry for that
        // tag.
        holder.title.text = getLocaleTitle(locale)

        if (isSelectedLocale(locale)) {
            holder.icon.show()
        } else {
            holder.icon.hide()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocaleViewHolder {
        val viewHolder = LocaleViewHolder(createCellView(parent))
        // The listener is attached once per holder rather than per bind. The item is found at
        // click time, so a recycled holder reports its current row.
        viewHolder.divider.setOnClickListener { onItemClick(viewHolder, it) }
        return viewHolder
    }

    private fun createCellView(parent: ViewGroup): TripleModuleCellView {
        return TripleModuleCellView(parent.context).apply {
            setMainBlock(TextCellView(context))
            setRightBlock(IconCellBlock(context, R.drawable.ic_check))
            currentDividerType = 2
        }
    }

    private fun onItemClick(holder: LocaleViewHolder, view: View) {
        val position = holder.adapterPosition
        // NO_POSITION means the holder is no longer tied to a data row, for example while it is
        // being removed, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) return
        clickListener?.onItemClick(getItem(position), position, holder.divider)
    }

    private fun getLocaleTitle(locale: AppLocale): String? {
        return LocaleCatalog.localeTitles[locale.locale]
    }

    private fun isSelectedLocale(locale: AppLocale): Boolean {
        return locale.locale == selectedLocale
    }

    /**
     * The cast means this holder only works with views built by createCellView. divider holds
     * whatever getContentView returns, and that same view receives the click listener.
     */
    class LocaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val divider: View
        val icon: ImageView
        val title: TextView

        init {
            val cellView = itemView as TripleModuleCellView
            divider = itemView.getContentView()
            icon = cellView.asRightIconBlock().imageView
            title = cellView.asMainTextCell().textView
        }
    }
}
