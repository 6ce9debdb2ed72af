/*
 * Pairs a surcharge amount with an associated string value.
 */
package app.ride

data class ProductSurcharge(
    val surcharge: Float,
    val value: String
)
