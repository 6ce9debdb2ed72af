/*
 * Maps an unavailable-product reason code to the string resource that describes it.
 */
package app.ride2

import androidx.annotation.StringRes
import ua.com.renritra.R

class UnavailableProductDescriptionMapper {

    @StringRes
    fun getUnavailableDescription(unavailableReason: String?): Int? = when (unavailableReason) {

        "by_schedule" -> R.string.new_unavailable_product_description_by_schedule
        "no_suitable_drivers" -> R.string.unavailable_product_description_no_suitable_drivers
        else -> R.string.new_unavailable_product_description
    }
}
