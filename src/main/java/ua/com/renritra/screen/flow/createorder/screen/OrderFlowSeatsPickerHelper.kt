package ua.com.renritra.screen.flow.createorder.screen

import android.content.Context
import android.view.View
import ua.com.renritra.R
import ua.com.renritra.models.UICarClass
import ua.com.renritra.screen.flow.createorder.model.CreateOrderEntity
import ua.com.renritra.uicomponents.views.base.ItemClickListener
import ua.com.renritra.util.getStringL
import ua.com.renritra.view.holiday.HolidaysResourceHelper

/**
 * Picks how many passengers the minivan takes; the chosen count goes to the order as the car
 * class's seats.
 */
class OrderFlowSeatsPickerHelper(
    view: View,
    private val carClass: UICarClass,
    private val dataProvider: CreateOrderEntity,
    resourceHelper: HolidaysResourceHelper
) : CheckedListPickerHelper<OrderFlowSeatsPickerHelper.Seats>(view, Seats.generateList(view.context)),
        ItemClickListener<CheckedListAdapter.Checkable<OrderFlowSeatsPickerHelper.Seats>> {

    override fun generateTitle(context: Context): String {
        return context.getStringL(R.string.select_minivan_passengers_count_title)
    }

    override fun getChecked(list: List<Seats>): Seats? {
        return list.firstOrNull { it.seats == carClass.seats?.seats }
    }

    override fun onItemClick(item: CheckedListAdapter.Checkable<Seats>, position: Int, view: View) {
        dataProvider.setCarClass(carClass.copy(seats = UICarClass.UISeats(item.obj.seats)))
        close()
    }

    /** The seats string is the value stored on the car class, the name the label in the list. */
    class Seats(val name: String, val seats: String) {
        override fun toString(): String = name

        companion object {
            fun generateList(context: Context): List<Seats> {
                return listOf(
                        Seats(context.getStringL(R.string.select_minivan_passengers_count_6), "6"),
                        Seats(context.getStringL(R.string.select_minivan_passengers_count_8), "8"))
            }
        }
    }
}
