/*
 * Adapter for the vertical car-class carousel. It holds the selected index and a pool-creatable
 * flag and passes both to each CarClassViewHolder on bind. setSelectedPosition clears the chosen
 * options on the item that loses selection and rebinds the old and new rows. Row clicks go to
 * itemClickListener with the item, its position and the view. Diff matches rows by id and treats a
 * row as changed only when its options or estimates differ.
 */
package ua.com.renritra.flowcore.base.controller.ficontroller.extra

import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.uicomponents.util.view.inflateView
import ua.com.renritra.util.diff.BaseDiffCallback
import ua.com.renritra.view.BaseRVAdapter

class CarClassesCarouselVerticalRVAdapter : BaseRVAdapter<UICarClass, RecyclerView.ViewHolder>() {
    /**
     * Starts at 0, so the first item renders as selected before any call; a negative value skips
     * the option reset.
     */
    internal var selectedPosition = 0
    /**
     * Read on every bind; changing it does not rebind rows by itself.
     */
    internal var isPoolOrderCanBeCreated = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarClassViewHolder {
        return createViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates CarClassViewHolder.
        val viewHolder = holder as CarClassViewHolder
        viewHolder.bind(getItem(position), selectedPosition == position, isPoolOrderCanBeCreated)
    }

    fun setSelectedPosition(position: Int) {
        if (selectedPosition != position) {
            // Reset the options chosen for the previously selected car class
            if (selectedPosition >= 0)
                // This mutates the UICarClass in the list itself, so its earlier choices are gone
                // if it is selected again.
                getItem(selectedPosition).apply {
                    driverGearType = null
                    seats = null
                    childCarSeat = null
                    delivery = null
                }

            val previousSelectedPosition = selectedPosition
            selectedPosition = position

            // Example: moving from 0 to 2 clears item 0's options, then rebinds row 0 as
            // unselected and row 2 as selected.
            notifyItemChanged(previousSelectedPosition)
            notifyItemChanged(selectedPosition)
        } else {
            // Choosing the same position keeps its options and only rebinds that row.
            notifyItemChanged(selectedPosition)
        }
    }

    private fun createViewHolder(parent: ViewGroup): CarClassViewHolder {
        val holder = CarClassViewHolder(parent.inflateView(R.layout.item_car_class_vertical))
        holder.itemView.findViewById<ConstraintLayout>(R.id.root).setOnClickListener { v ->
            val position = holder.adapterPosition
            // The position is read at click time because the holder may have been rebound;
            // NO_POSITION during pending layout changes is ignored.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val item = getItem(position)
            itemClickListener?.onItemClick(
                    item,
                    position,
                    v)
        }
        return holder
    }

    class Diff(oldList: List<UICarClass>?, newList: List<UICarClass>?) : BaseDiffCallback<UICarClass>(oldList, newList) {

        override fun areItemsSame(oldItem: UICarClass?, newItem: UICarClass?): Boolean {
            // A null item on either side is never the same item.
            return oldItem != null && newItem != null && oldItem.id == newItem.id
        }

        override fun areContentsSame(oldItem: UICarClass?, newItem: UICarClass?): Boolean {
            // Only these fields count, so with the same id, differing seats or estimates mark a
            // change, while other fields do not.
            return oldItem?.driverGearType == newItem?.driverGearType &&
                    oldItem?.seats == newItem?.seats &&
                    oldItem?.estimates == newItem?.estimates &&
                    oldItem?.childCarSeat == newItem?.childCarSeat &&
                    oldItem?.delivery == newItem?.delivery
        }
    }

}
