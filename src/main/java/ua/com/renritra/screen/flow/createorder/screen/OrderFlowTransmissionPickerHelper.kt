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
 * Picks the gearbox of the driver's car ("auto" or "manual"); the choice goes to the order as the
 * car class's driver gear type.
 */
class OrderFlowTransmissionPickerHelper(
    view: View,
    private val carClass: UICarClass,
    private val dataProvider: CreateOrderEntity,
    resourceHelper: HolidaysResourceHelper
) : CheckedListPickerHelper<OrderFlowTransmissionPickerHelper.Transmission>(view, Transmission.generateList(view.context)),
        ItemClickListener<CheckedListAdapter.Checkable<OrderFlowTransmissionPickerHelper.Transmission>> {

    override fun generateTitle(context: Context): String {
        return context.getStringL(R.string.transmission_title)
    }

    override fun getChecked(list: List<Transmission>): Transmission? {
        return list.firstOrNull { it.type == carClass.driverGearType?.driverGearType }
    }

    override fun onItemClick(item: CheckedListAdapter.Checkable<Transmission>, position: Int, view: View) {
        dataProvider.setCarClass(carClass.copy(driverGearType = UICarClass.UIDriverGearType(item.obj.type)))
        close()
    }

    /** The type is the value stored on the car class, the name the label in the list. */
    class Transmission(val name: String, val type: String) {
        override fun toString(): String = name

        companion object {
            fun generateList(context: Context): List<Transmission> {
                return listOf(
                        Transmission(context.getStringL(R.string.transmission_auto), "auto"),
                        Transmission(context.getStringL(R.string.transmission_manual), "manual"))
            }
        }
    }
}
