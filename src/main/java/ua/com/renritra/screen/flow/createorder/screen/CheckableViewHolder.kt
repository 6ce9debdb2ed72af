/*
 * Binds one Checkable row: the label is the item's toString, which forwards to the wrapped object,
 * and the right-hand check icon's visibility follows isChecked.
 */
package ua.com.renritra.screen.flow.createorder.screen

import android.view.View
import android.widget.TextView
import ua.com.renritra.R
import ua.com.renritra.uicomponents.util.cell.getRightIconCellBlock
import ua.com.renritra.uicomponents.util.view.setVisibility
import ua.com.renritra.uicomponents.views.base.holder.SimpleHolder

class CheckableViewHolder<T>(private val containerView: View)
    : SimpleHolder<CheckedListAdapter.Checkable<T>>(containerView) {
    private val textView: TextView = containerView.findViewById(R.id.tvCellBlockText)
    override fun bind(item: CheckedListAdapter.Checkable<T>, position: Int) {
        textView.text = item.toString()
        containerView.getRightIconCellBlock().imageView.setVisibility(item.isChecked)
    }
}
