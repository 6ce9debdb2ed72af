/*
 * Lets the user pick an automatic or manual transmission within a checkable car-class picker
 * bottom sheet. Two options built from the root view's context are passed to
 * CheckableCarClassPicker. The default is the option matching the class's current gear type, and a
 * selection is turned into a copy of the car class with the new gear type. bindViews sets fixed
 * driver texts and the class image, and shows the insurance view only when insurance data is
 * present and enabled.
 */
package app.carinfo

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import ua.evrivel.base.BaseActivity
import app.holiday.HolidayResourceHelper
import app.ui.ext.loadDrawable
import app.ui.ext.show
import app.home.InsuranceData
import app.localization.getStringL
import app.mapping.insuranceInfo
import app.order.ui.UiCarClass
import app.route.contract.FlowInteractor

import ua.com.renritra.R
import ua.com.renritra.view.ProductInsuranceView

class TransmissionSheet(
    activity: BaseActivity,
    private val rootView: View,
    private val carClass: UiCarClass,
    private val resourceHelper: HolidayResourceHelper,
    orderFlowInteractor: FlowInteractor,
    private val insurance: InsuranceData?
) : CheckableCarClassPicker<TransmissionSheet.TransmissionOption>(
    activity,
    rootView,
    TransmissionSheet.TransmissionOption.createOptions(rootView.context),
    orderFlowInteractor,
    carClass
) {

    override fun bindViews(containerLayout: View) {
        super.bindViews(containerLayout)

        // The insurance view is shown only in the insurance branch below. Otherwise its visibility
        // stays as inflated.
        val flInsurance = containerLayout.findViewById<ProductInsuranceView>(R.id.cvInsurance)
        containerLayout.findViewById<ImageView>(R.id.ivTop).setImageDrawable(
            containerLayout.loadDrawable(resourceHelper.getClassBonus(carClass.carClassType))
        )
        containerLayout.findViewById<TextView>(R.id.tvHint).setText(R.string.product_driver_descr)
        containerLayout.findViewById<TextView>(R.id.tvTitle).setText(R.string.car_info_driver_title)
        containerLayout.findViewById<TextView>(R.id.tvSubTitle).setText(R.string.car_info_driver_desc_title)
        containerLayout.findViewById<TextView>(R.id.tvDescription).setText(R.string.car_info_driver_desc_text)

        // A null insurance leaves the insurance view untouched.
        insurance?.let { insuranceData ->
            val insuranceInfo = insuranceData.productInsuranceInfo
            val currencySymbol = insuranceData.currencySymbol
            if (insuranceInfo.isEnabled) {
                // The description comes from the insuranceInfo mapping, using the sheet's context
                // and the insurance's own currency symbol.
                flInsurance.description = insuranceData.insuranceInfo(getContext(), currencySymbol)
                flInsurance.show()
            }
        }
    }

    override fun selectDefault(options: List<TransmissionOption>): TransmissionOption {
        // Matches on the option's value string. Example: a driverGearType of "manual" selects
        // ManualOption. A null gear type, or a value that is neither "auto" nor "manual", falls
        // back to the first option. first() would throw on an empty list.
        return options.find { it.value == carClass.driverGearType?.driverGearType } ?: options.first()
    }

    override fun resolveCarClass(original: UiCarClass, selected: TransmissionOption): UiCarClass {
        // copy keeps every other field of the original. Only driverGearType is replaced, wrapping
        // the selected value, for example "auto".
        return original.copy(driverGearType = UiCarClass.UiDriverGearType(selected.value))
    }

    override fun getTitle(context: Context) =
        context.getStringL(R.string.transmission_title)

    /**
     * Inflated with no parent, like other bottom sheet content, with the lint warning suppressed.
     */
    @SuppressLint("InflateParams")
    override fun createTopView(): View =
        LayoutInflater.from(rootView.context).inflate(R.layout.layout_bottom_sheet_top_content, null)

    /**
     * value is the string compared with the current gear type and stored on selection. label is
     * the localized text returned by toString.
     */
    sealed class TransmissionOption(
        private val label: String,
        val value: String
    ) {
        // The context is used only to resolve the localized label at construction.
        class AutoOption(
            private val context: Context
        ) : TransmissionOption(
            label = context.getStringL(R.string.transmission_auto),
            value = "auto"
        )

        class ManualOption(
            private val context: Context
        ) : TransmissionOption(
            label = context.getStringL(R.string.transmission_manual),
            value = "manual"
        )

        // Turning an option into text yields its localized label, not its value.
        override fun toString() = label

        companion object {
            /**
             * The list is ordered Auto then Manual, so Auto is the fallback default in
             * selectDefault.
             */
            fun createOptions(context: Context) = listOf(
                AutoOption(context),
                ManualOption(context)
            )
        }
    }
}
