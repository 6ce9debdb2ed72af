/*
 * Lists recent addresses. It uses a single-item layout when the list has exactly one entry and the
 * regular layout otherwise, and it passes each row whether it is the last one and whether the New
 * Year holiday theme is active.
 */
package app.carinfo

import android.view.ViewGroup
import app.address.UIAddress
import app.holiday.HolidayResourceHelper
import app.holiday.HolidayTheme
import ua.com.renritra.R
import ui.recycler.ItemAdapter

class RecentAddressAdapter : ItemAdapter<UIAddress, RecentAddressViewHolder>() {

    private var resourceHelper: HolidayResourceHelper? = null

    override fun onBindViewHolder(holder: RecentAddressViewHolder, position: Int) {
        // With no resource helper set, the holiday flag is false.
        holder.bind(
            getItem(position),
            this,
            position == itemCount - 1,
            resourceHelper?.getHolidayState() == HolidayTheme.NewYear2023Theme
        )
    }

    private fun getLayoutRes(): Int =
        when (itemCount) {
            1 -> R.layout.item_superapp_recent_address_once
            else -> R.layout.item_superapp_recent_address
        }

    /**
     * The layout resource id doubles as the view type, so all rows share a layout chosen from the
     * current item count.
     */
    override fun getItemViewType(position: Int): Int = getLayoutRes()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RecentAddressViewHolder(inflateItemView(parent, viewType))

    fun setResourceHelper(resourceHelper: HolidayResourceHelper) {
        this.resourceHelper = resourceHelper
    }
}
