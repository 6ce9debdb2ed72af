/*
 * Immutable fare for one product type, with cost, multiplier, currency and a conditions flag;
 * discount is nullable and needs a null check.
 */
package ua.com.renritra.domain.models.order.active

data class ProductFare(val productType: String,
                       val totalCost: Float,
                       val multiplier: Float,
                       val currency: String,
                       val hasConditions: Boolean,
                       val discount: Discount?)
