/*
 * Immutable discount record: amount, unit, currency, optional min and max bounds.
 */
package ua.com.renritra.domain.models.order.active

data class Discount(
    val id: String?,
    val amount: Int,
    val unit: String,
    val currency: String,
    val min: Int? = null,
    val max: Int? = null,
    val discount: Int
)
