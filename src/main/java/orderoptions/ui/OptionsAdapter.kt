/*
 * Renders option items with one view type per item kind. getItemViewType picks the type from the
 * item's class. onCreateViewHolder builds the matching holder, inflating a layout for three kinds
 * and building a cell in code for icon rows. onBindViewHolder casts the holder back and fills it,
 * so the type mapping and the creation branches must stay in step.
 */
package orderoptions.ui

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.R

class OptionsAdapter : ClickableListAdapter<OptionItem, RecyclerView.ViewHolder>() {

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OptionItem.Text -> VIEW_TYPE_TEXT
            is OptionItem.Image -> VIEW_TYPE_IMAGE
            is OptionItem.GrayedText -> VIEW_TYPE_GRAYED_TEXT
            is OptionItem.IconText -> VIEW_TYPE_ICON_TEXT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An icon row gets isLast only at the final position; with 3 items, position 2 gets true
        // and hides its divider.
        when (val item = getItem(position)) {
            is OptionItem.Text -> (holder as TextHolder).textView.text = item.text
            is OptionItem.Image -> (holder as ImageHolder).imageView.setImageResource(item.resource)
            is OptionItem.GrayedText -> (holder as GrayedTextHolder).textView.text = item.text
            is OptionItem.IconText -> (holder as TripleModuleHolder).bind(
                item.text,
                item.icon,
                position == itemCount - 1
            )
        }
    }

    /**
     * Types 1 to 3 inflate layouts; any other value, which here is VIEW_TYPE_ICON_TEXT, builds a
     * TripleModuleHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, itemViewType: Int): RecyclerView.ViewHolder =
        when (itemViewType) {
            VIEW_TYPE_TEXT -> inflateItemView(parent, R.layout.item_options_text).let(::TextHolder)
            VIEW_TYPE_IMAGE ->
                inflateItemView(parent, R.layout.item_options_image).let(::ImageHolder)
            VIEW_TYPE_GRAYED_TEXT ->
                inflateItemView(parent, R.layout.item_options_grayed_text).let(::GrayedTextHolder)
            else -> TripleModuleHolder(parent.context)
        }

    companion object {

        private const val VIEW_TYPE_TEXT = 1
        private const val VIEW_TYPE_IMAGE = 2
        private const val VIEW_TYPE_GRAYED_TEXT = 3
        private const val VIEW_TYPE_ICON_TEXT = 4
    }
}
