/*
 * Minimal discount record pairing a fractional amount with an optional identifier.
 */
package ua.com.renritra.domain.models.order.active

data class DiscountLegacy(val amount: Float, val id: String?)
