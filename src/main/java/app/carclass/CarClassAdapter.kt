/*
 * Displays car classes in a RecyclerView with one selected row at a time. The selectedPosition
 * setter clears the previous row's chosen options and asks both affected rows to rebind. The diff
 * callback matches rows by id and treats them as changed when any option, estimate or availability
 * differs. Taps on a row's container are turned into the adapter's item click callback.
 */
package app.carclass

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.ViewIds
import app.order.ui.UiCarClass
import app.ui.ResourcesProvider
import app.ui.ext.inflateChild
import app.ui.widget.ClickableListAdapter
import ua.com.renritra.util.diff.BaseDiffCallback
import ua.com.renritra.R

class CarClassAdapter(
    private val resourcesProvider: ResourcesProvider
) : ClickableListAdapter<UiCarClass, RecyclerView.ViewHolder>() {

    /**
     * On a change, the old row's gear, seats, child seat and delivery are reset to null before
     * rebinding, but only when the old index is not negative. For example, going from 0 to 2
     * clears item 0 and rebinds rows 0 and 2. Assigning the current value still rebinds that row.
     */
    var selectedPosition: Int = 0
        set(value) {
            if (field != value) {
                if (field >= 0) {
                    with(getItem(field)) {
                        driverGearType = null
                        seats = null
                        childCarSeat = null
                        delivery = null
                    }
                }
                val previousPosition = field
                field = value
                notifyItemChanged(previousPosition)
            }

            notifyItemChanged(field)
        }

    class CarClassDiffCallback(
        oldList: List<UiCarClass>,
        newList: List<UiCarClass>
    ) : BaseDiffCallback<UiCarClass>(oldList, newList) {
        override fun areItemsSame(oldItem: UiCarClass?, newItem: UiCarClass?): Boolean =
            oldItem != null && newItem != null && oldItem.id == newItem.id

        /**
         * Estimates are compared through their toString text, not by equality of the list objects.
         */
        override fun areContentsSame(oldItem: UiCarClass?, newItem: UiCarClass?): Boolean =
            oldItem?.driverGearType == newItem?.driverGearType &&
                    oldItem?.seats == newItem?.seats &&
                    oldItem?.estimates?.toString() == newItem?.estimates?.toString() &&
                    oldItem?.childCarSeat == newItem?.childCarSeat &&
                    oldItem?.delivery == newItem?.delivery &&
                    oldItem?.available == newItem?.available
    }

    private fun createCarClassViewHolder(parent: ViewGroup) =
        CarClassViewHolder(parent.inflateChild(R.layout.item_car_class_vertical), resourcesProvider)
            .apply {
                itemView.findViewById<ConstraintLayout>(ViewIds.carClassContainer).setOnClickListener { onItemClick(this, it) }
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createCarClassViewHolder(parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CarClassViewHolder).bind(getItem(position), position == selectedPosition)
    }

    private fun onItemClick(viewHolder: CarClassViewHolder, view: View) {
        val position = viewHolder.adapterPosition
        // The holder may have no adapter position during a pending layout, so the tap is ignored
        // then.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        getItemClickListener()?.onItemClick(item, position, view)
    }
}
