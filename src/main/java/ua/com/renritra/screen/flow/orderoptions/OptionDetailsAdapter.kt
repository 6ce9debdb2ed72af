/*
 * Shows OptionDetailsItem rows, using one view type for each item subclass. getItemViewType picks
 * the type constant, and onCreateViewHolder builds the holder for that type. onBindViewHolder then
 * casts the holder back by the item's kind and fills in its content. This only works while the two
 * mappings stay paired.
 */
package ua.com.renritra.screen.flow.orderoptions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.renritra.R
import ua.com.renritra.view.BaseRVAdapter

class OptionDetailsAdapter : BaseRVAdapter<OptionDetailsItem, RecyclerView.ViewHolder>() {

    /**
     * These constants must stay distinct. Any type other than 1, 2 or 3 falls through to the
     * icon-text holder.
     */
    companion object {
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2
        const val TYPE_GRAYED_TEXT = 3
        const val TYPE_ICON_TEXT = 4
    }

    /**
     * The `when` has no else branch. A new OptionDetailsItem subtype therefore needs a branch here
     * and in onBindViewHolder.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is OptionDetailsItem.Image -> TYPE_IMAGE
        is OptionDetailsItem.Text -> TYPE_TEXT
        is OptionDetailsItem.GrayedText -> TYPE_GRAYED_TEXT
        is OptionDetailsItem.IconText -> TYPE_ICON_TEXT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        TYPE_TEXT -> TextViewHolder(inflate(parent, R.layout.item_options_text))
        TYPE_IMAGE -> ImageViewHolder(inflate(parent, R.layout.item_options_image))
        TYPE_GRAYED_TEXT -> GrayedTextViewHolder(inflate(parent, R.layout.item_options_grayed_text))
        else -> IconTextViewHolder(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because getItemViewType chose the holder from the same item.
        when (val item = getItem(position)) {
            is OptionDetailsItem.Image -> (holder as ImageViewHolder).ivImage.setImageResource(item.resource)
            is OptionDetailsItem.Text -> (holder as TextViewHolder).tvText.text = item.text
            is OptionDetailsItem.GrayedText -> (holder as GrayedTextViewHolder).tvText.text = item.text
            is OptionDetailsItem.IconText -> (holder as IconTextViewHolder)
                    .bind(item.text, item.icon, position == itemCount - 1)
        }
    }
}
