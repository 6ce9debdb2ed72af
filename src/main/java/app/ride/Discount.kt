/*
 * Discount data; min and max default to null when not supplied.
 */
package app.ride

data class Discount(
    val id: String?,
    val amount: Int,
    val unit: String,
    val currency: String,
    val min: Int? = null,
    val max: Int? = null,
    val discount: Int,
    val numberOfRidesLeft: Int?
)
