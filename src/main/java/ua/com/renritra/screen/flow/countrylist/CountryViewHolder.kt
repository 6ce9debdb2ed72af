/*
 * Binds one DialCode to a list row: the name and dial code are formatted into the cell text, and
 * the right-side icon is shown only when the item is marked selected.
 */
package ua.com.renritra.screen.flow.countrylist

import android.view.View
import android.widget.TextView

import ua.com.renritra.R
import ua.com.renritra.domain.models.auth.DialCode
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import ua.com.renritra.uicomponents.util.view.gone
import ua.com.renritra.uicomponents.util.view.visible
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder

class CountryViewHolder(private val containerView: View) : SimpleHolder<DialCode>(containerView) {

    private val textView: TextView = containerView.findViewById(R.id.tvCellBlockText)


    override fun bind(item: DialCode, position: Int) {
        val countryString = String.format(containerView.context.getString(R.string.format_country_code), item.name, item.dialCode)
        textView.text = countryString

        // Both branches set the icon state on every bind, so a reused holder never keeps the icon
        // state of the item it showed before.
        if (item.selected)
            containerView.getRightIconCellBlock().imageView.visible()
        else
            containerView.getRightIconCellBlock().imageView.gone()
    }
}
