/*
 * Shows a list of AppLocale items, each as a row with a language label and a check icon that is
 * visible only for the item matching currentLocale, and passes row clicks to the base adapter's
 * itemClickListener. Rows are built in code as TripleModuleCellView cells with a text block in the
 * middle and an icon block on the right. The ViewHolder pulls out the label, icon and root view
 * once, so binding only sets the text and the icon's visibility.
 */
package ua.com.renritra.screen.sidebar.settings.locale

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.domain.appconfig.Languages
import ua.com.renritra.domain.models.user.AppLocale
import ua.com.renritra.uicomponents.util.cell.getCellRootView
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import ua.com.renritra.uicomponents.util.cell.getTextCellView
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView
import ua.com.renritra.view.BaseRVAdapter

class LocalesRVAdapter : BaseRVAdapter<AppLocale, LocalesRVAdapter.ViewHolder>() {

    /**
     * Matched against AppLocale.locale in isCurrentLocale. It is a plain field, so assigning it
     * does not redraw rows that are already bound.
     */
    var currentLocale: String = ""

    /**
     * Looks up the display name by locale code. A code missing from the map gives null, which
     * leaves the row's label empty.
     */
    private fun getLanguageName(locale: AppLocale) =
            Languages.LANGUAGES_UI_VALUES[locale.locale]

    private fun isCurrentLocale(locale: AppLocale) = locale.locale == currentLocale

    private fun createCellView(parent: ViewGroup): TripleModuleCellView =
            TripleModuleCellView(parent.context).apply {
                mainBlock = TextCellView(context)
                rightBlock = IconCellBlock(context, R.drawable.ic_check)
                currentDividerType = 2
            }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both casts rely on itemView coming from createCellView; any other view would throw
         * ClassCastException here.
         */
        val ivCheckIcon: ImageView = (itemView as TripleModuleCellView).getRightIconCellBlock().imageView
        val tvLocale: TextView = (itemView as TripleModuleCellView).getTextCellView().textView
        val rootView: View = itemView.getCellRootView()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val locale = getItem(position)
        holder.tvLocale.text = getLanguageName(locale)
        // Both branches are needed because holders are recycled: a row reused from the current
        // locale would otherwise keep its check icon.
        when {
            isCurrentLocale(locale) -> holder.ivCheckIcon.visible()
            else -> holder.ivCheckIcon.gone()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(createCellView(parent)).apply {
                rootView.setOnClickListener {
                    // The position is read when the click happens, not when the row is bound, so
                    // it reflects items added or removed since binding.
                    val currentPosition = adapterPosition
                    itemClickListener?.onItemClick(getItem(currentPosition), currentPosition, rootView)
                }
            }
}
