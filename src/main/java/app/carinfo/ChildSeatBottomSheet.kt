/*
 * Lets the rider choose a child seat type, with two age-based options that are passed as the list
 * to CheckableCarClassPicker. During bindViews it fills the shared top layout with the kids image
 * and the kids texts. The checked option at start is the one whose value matches the car class's
 * current seat type, or the last option if none matches. resolveCarClass turns a chosen option
 * into a copy of the car class that carries that seat type.
 */
package app.carinfo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ua.evrivel.base.BaseActivity
import app.di.ViewIds
import app.holiday.HolidayResourceHelper
import app.localization.LocalizedStrings.getLocalizedString
import app.order.ui.UiCarClass
import app.route.contract.FlowInteractor
import app.ui.ext.loadDrawable
import ua.com.renritra.R
import ua.com.renritra.screen.flow.createorder.screen.OrderFlowViewModel

class ChildSeatBottomSheet(
    activity: BaseActivity,
    view: View,
    carClass: UiCarClass,
    private val resourceHelper: HolidayResourceHelper,
    orderFlowInteractor: FlowInteractor
) : CheckableCarClassPicker<ChildSeatBottomSheet.ChildSeatOption>(
    activity,
    view,
    ChildSeatBottomSheet.ChildSeatOption.createOptions(view.context),
    orderFlowInteractor,
    carClass
) {

    /**
     * Keeps the constructor view so that createTopView can take its context for inflation.
     */
    private val containerView = view
    /**
     * Used only by selectDefault, because resolveCarClass receives the car class as a parameter.
     */
    private val carClass = carClass

    override fun bindViews(view: View) {
        super.bindViews(view)

        llContainer.run {
            // Fills the views of the top layout that the base class added to llContainer, using
            // the fixed bonus key "kids".
            findViewById<ImageView>(ViewIds.ivTop).setImageDrawable(loadDrawable(resourceHelper.getClassBonus("kids")))
            findViewById<TextView>(ViewIds.tvHint).setText(R.string.product_kids)
            findViewById<TextView>(ViewIds.tvTitle).setText(R.string.select_kids_title)
            findViewById<TextView>(ViewIds.tvSubTitle).setText(R.string.select_kids_subtitle)
            findViewById<TextView>(ViewIds.tvDescription).setText(R.string.product_kids_descr)
        }
    }

    /**
     * Example: seatType "booster" selects OverThreeOption; a null childCarSeat or an unknown type
     * falls back to list.last(), which is also OverThreeOption.
     */
    override fun selectDefault(list: List<ChildSeatOption>): ChildSeatOption {
        return list.firstOrNull { option ->
            option.value == carClass.childCarSeat?.seatType
        } ?: list.last()
    }

    override fun provideViewModelClass(): Class<OrderFlowViewModel> {
        return OrderFlowViewModel::class.java
    }

    override fun getTitle(context: Context): String {
        return getLocalizedString(context, R.string.select_kids_how_old)
    }

    @SuppressLint("InflateParams")
    override fun createTopView(): View {
        // Because it is inflated with no parent, the root's XML layout params are dropped and
        // llContainer gives it default ones when it is added.
        return LayoutInflater.from(containerView.context).inflate(R.layout.layout_bottom_sheet_top_content, null)
    }

    /**
     * copy keeps every other field and replaces childCarSeat with a new seat object that holds
     * only the chosen type.
     */
    override fun resolveCarClass(carClass: UiCarClass, item: ChildSeatOption): UiCarClass {
        return carClass.copy(
            childCarSeat = UiCarClass.UiChildCarSeat(
                seatType = item.value
            )
        )
    }

    /**
     * toString returns the localized label, which is read from the context once, when the option
     * is built.
     */
    sealed class ChildSeatOption(
        private val label: String,
        val value: String
    ) {
        override fun toString(): String {
            return label
        }

        companion object {

            /**
             * The order matters, because selectDefault falls back to the last entry.
             */
            fun createOptions(context: Context): List<ChildSeatOption> {
                return listOf(
                    UnderThreeOption(context),
                    OverThreeOption(context)
                )
            }
        }

        /**
         * value is the seat type string that selectDefault compares and resolveCarClass stores.
         */
        class UnderThreeOption(private val context: Context) : ChildSeatOption(
            label = getLocalizedString(context, R.string.select_kids_age_under_three_years),
            value = "forward_facing"
        )

        class OverThreeOption(private val context: Context) : ChildSeatOption(
            label = getLocalizedString(context, R.string.select_kids_age_over_three_years),
            value = "booster"
        )
    }
}
