/*
 * Binds one recent-address row: the formatted address text, its icon, a holiday or regular ripple
 * background and a click that goes to the adapter. The end margin of the root frame depends on
 * whether the row is last.
 */
package app.carinfo

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.address.UIAddress
import app.mapping.OrderTextFormatter
import app.ui.ext.getDimenPixelSize
import ua.com.renritra.R
import viewholder.ListItemViewHolder

class RecentAddressViewHolder(containerView: View) : ListItemViewHolder<UIAddress>(containerView) {

    private val addressText: TextView = containerView.findViewById(R.id.tvRecentAddress)
    private val rootFrame: FrameLayout = containerView.findViewById(R.id.flRoot)

    /**
     * setBackgroundResource picks the New Year selector only when the holiday flag is set, and
     * then the item's icon is set again as the end drawable.
     */
    private fun applyBackground(view: TextView, item: UIAddress, isNewYearHoliday: Boolean) {
        view.run {
            setBackgroundResource(
                if (isNewYearHoliday) {
                    R.drawable.selector_ripple_superapp_recent_new_year_address
                } else {
                    R.drawable.selector_ripple_superapp_recent_address
                }
            )
            setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconResId, 0)
        }
    }

    fun bind(
        item: UIAddress,
        adapter: RecentAddressAdapter,
        isLastItem: Boolean,
        isNewYearHoliday: Boolean
    ) {
        (rootFrame.layoutParams as FrameLayout.LayoutParams).also {
            // Only the end margin changes: the last row gets the empty dimension so it does not
            // pad the list's end, and every other row gets base_dimen.
            it.setMargins(
                it.leftMargin,
                it.topMargin,
                rootFrame.context.getDimenPixelSize(
                    if (isLastItem) R.dimen.empty else R.dimen.base_dimen
                ),
                it.bottomMargin
            )
            // The changed params are assigned back to rootFrame, which applies the new margin to
            // the view.
            rootFrame.layoutParams = it
        }

        addressText.run {
            text = OrderTextFormatter.addressText(item)
            setCompoundDrawablesWithIntrinsicBounds(0, 0, item.iconResId, 0)
            applyBackground(this, item, isNewYearHoliday)
            // Clicks go through the adapter's dispatchItemClick, given this holder and its
            // itemView.
            setOnClickListener { adapter.dispatchItemClick(this@RecentAddressViewHolder, itemView) }
        }
    }
}
