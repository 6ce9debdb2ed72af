/*
 * Holds the row view holders of the option details list. Three of them only look up one child view
 * of an inflated layout. IconTextViewHolder builds its cell in code and fills it in bind.
 */
package ua.com.renritra.screen.flow.orderoptions

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.modulecell.cells.TripleModuleCellView
import ua.com.renritra.uicomponents.views.modulecell.imageblocks.IconCellBlock
import ua.com.renritra.uicomponents.views.modulecell.textblocks.TextCellView

/** The view holders of OptionDetailsAdapter, one per OptionDetailsItem type. */
class TextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvText: TextView = itemView.findViewById(R.id.tvText)
}

class GrayedTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val tvText: TextView = itemView.findViewById(R.id.tvText)
}

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
}

/** An icon beside a text, in a cell built in code; the last row has no divider. */
class IconTextViewHolder(context: Context) : RecyclerView.ViewHolder(TripleModuleCellView(context)) {

    /**
     * The cast always succeeds, because the constructor passes a TripleModuleCellView as the item
     * view.
     */
    private val cell = itemView as TripleModuleCellView

    /**
     * New blocks replace the old ones on every call, so a recycled holder keeps nothing from its
     * previous row; isLast hides the divider under the final row.
     */
    fun bind(text: String, @DrawableRes icon: Int, isLast: Boolean) {
        cell.leftBlock = IconCellBlock(cell.context, icon)
        cell.mainBlock = TextCellView(cell.context).apply { this.text = text }
        cell.setDividerVisible(!isLast)
    }
}
