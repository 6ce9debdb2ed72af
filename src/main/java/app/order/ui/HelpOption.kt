package app.order.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ua.com.renritra.R

/**
 * Represents an option in the help menu.
 *
 * @property iconRes The resource ID of the icon.
 * @property titleRes The resource ID of the title.
 * @property tintColorRes The resource ID of the tint color.
 */
enum class HelpOption(
    @DrawableRes val iconRes: Int,
    @StringRes val titleRes: Int,
    @ColorRes val tintColorRes: Int = R.color.uk_graphite_text
) {
    /**
     * None of these entries pass a tint, so each uses the default graphite text colour.
     * Declaration order is the ordinal order, which any list built from values() follows.
     */
    Insurance(R.drawable.ic_safety_shield, R.string.safety_toolkit_insurance),
    Support(R.drawable.ic_support, R.string.hp_support_title),
    ReportAccident(R.drawable.ic_center_driver_car, R.string.help_report_an_accident)
}
