/*
 * Immutable pricing snapshot for an order: a low and high cost, multiplier, two extra-cost amounts
 * and currency; the discount and per-product fares may be null.
 */
package ua.com.renritra.domain.models.order.active

data class OrderCostFares(val costLow: Float,
                          val costHigh: Float,
                          val discount: DiscountLegacy?,
                          val multiplier: Float,
                          val coefExtraCost: Float,
                          val userExtraCost: Float,
                          val currency: String,
                          val productFares: List<ProductFare>?)
