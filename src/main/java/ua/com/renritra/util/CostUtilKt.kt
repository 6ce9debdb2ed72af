/*
 * Finds the discount for a chosen car class.
 */
@file:JvmName("CostUtilKt")

package ua.com.renritra.util

import java.util.Locale
import ua.com.renritra.models.UICarClass
import ua.com.renritra.models.UIDiscount
import ua.com.renritra.models.UIProductFare

/**
 * The first fare whose productType matches carClassType ignoring case under the default locale
 * (economy matches ECONOMY) gives the discount; a null input or no match gives null.
 */
fun getDiscount(selectedCarType: UICarClass?, productEstimates: List<UIProductFare>?): UIDiscount? {
    if (selectedCarType != null && productEstimates != null) {
        return productEstimates.find { it.productType.lowercase(Locale.getDefault()) == selectedCarType.carClassType.lowercase(Locale.getDefault()) }?.discount
    }
    return null
}
