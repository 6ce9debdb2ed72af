/*
 * Lets the rider choose the passenger count for a minivan, with two options (6 and 8) passed as
 * the list to CheckableCarClassPicker. During bindViews it fills the shared top layout with the
 * bonus image for the current car class type and the bus texts. The checked option at start
 * matches the car class's current seat count, or is the last option if none matches. Each item tap
 * runs the inherited click handling and then passes the option to selectCarClass, which receives
 * the car class from resolveCarClass with the new seat count.
 */
package app.carinfo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.evrivel.base.BaseActivity
import app.cell2.CheckableAdapter
import app.holiday.HolidayResourceHelper
import app.localization.LocalizedStrings.getLocalizedString
import app.order.ui.UiCarClass
import app.route.contract.FlowInteractor
import app.ui.ext.loadDrawable
import ua.com.renritra.R

class MinivanPassengersBottomSheet(
    activity: BaseActivity,
    view: View,
    carClass: UiCarClass,
    orderFlowInteractor: FlowInteractor,
    private val resourceHelper: HolidayResourceHelper
) : CheckableCarClassPicker<MinivanPassengersBottomSheet.PassengerCountOption>(
    activity,
    view,
    MinivanPassengersBottomSheet.PassengerCountOption.createOptions(view.context),
    orderFlowInteractor,
    carClass
) {

    /**
     * Keeps the constructor view so that createTopView can take its context for inflation.
     */
    private val containerView = view
    /**
     * Used by selectDefault and by the bonus image lookup in bindViews.
     */
    private val carClass = carClass

    override fun bindViews(view: View) {
        super.bindViews(view)

        llContainer.run {
            // The bonus image key comes from the car class type, while ChildSeatBottomSheet uses
            // the fixed key "kids".
            findViewById<ImageView>(R.id.ivTop).setImageDrawable(loadDrawable(resourceHelper.getClassBonus(carClass.carClassType)))
            findViewById<TextView>(R.id.tvHint).setText(R.string.product_bus_descr)
            findViewById<TextView>(R.id.tvTitle).setText(R.string.car_info_bus_title)
            findViewById<TextView>(R.id.tvSubTitle).setText(R.string.car_info_bus_desc_title)
            findViewById<TextView>(R.id.tvDescription).setText(R.string.car_info_bus_desc_text)
        }
    }

    /**
     * super runs first, so the base click handling happens before the car class is selected.
     */
    override fun onItemClick(item: CheckableAdapter.CheckableItem<PassengerCountOption>, position: Int, view: View) {
        super.onItemClick(item, position, view)
        selectCarClass(item.value)
    }

    /**
     * Counts are compared as strings. Example: seats "6" selects the first option, while a null
     * seats value or a string such as "7" falls back to the "8" option.
     */
    override fun selectDefault(list: List<PassengerCountOption>): PassengerCountOption {
        return list.firstOrNull { option ->
            option.count == carClass.seats?.seats
        } ?: list.last()
    }

    /**
     * copy keeps every other field and replaces seats with a new object that holds only the chosen
     * count.
     */
    override fun resolveCarClass(carClass: UiCarClass, item: PassengerCountOption): UiCarClass {
        return carClass.copy(
            seats = UiCarClass.UiSeats(
                seats = item.count
            )
        )
    }

    @SuppressLint("InflateParams")
    override fun createTopView(): View {
        return LayoutInflater.from(containerView.context).inflate(R.layout.layout_bottom_sheet_top_content, null)
    }

    override fun getTitle(context: Context): String {
        return getLocalizedString(context, R.string.select_minivan_passengers_count_title)
    }

    /**
     * toString returns the localized name, and count is the string stored in the car class's
     * seats.
     */
    class PassengerCountOption(
        private val name: String,
        val count: String
    ) {
        override fun toString(): String {
            return name
        }

        companion object {

            /**
             * The order matters, because selectDefault falls back to the last entry, the "8"
             * option.
             */
            fun createOptions(context: Context): List<PassengerCountOption> {
                return listOf(
                    PassengerCountOption(
                        name = getLocalizedString(context, R.string.select_minivan_passengers_count_6),
                        count = "6"
                    ),
                    PassengerCountOption(
                        name = getLocalizedString(context, R.string.select_minivan_passengers_count_8),
                        count = "8"
                    )
                )
            }
        }
    }
}
