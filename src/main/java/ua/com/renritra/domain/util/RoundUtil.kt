/*
 * Rounds doubles half-up to a given number of decimal places.
 */
package ua.com.renritra.domain.util

import java.math.BigDecimal
import java.math.RoundingMode

fun Double.roundTo(places: Int = 5): Double {
    // BigDecimal(this) keeps the double's exact binary value, so 2.675 with places=2 rounds to
    // 2.67.
    return BigDecimal(this).setScale(places, RoundingMode.HALF_UP).toDouble()
}
