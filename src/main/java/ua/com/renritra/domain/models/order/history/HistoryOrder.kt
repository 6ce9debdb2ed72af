/*
 * Holds one past order as immutable values; driver, vehicle, discount and currentUser default to
 * null, so callers may leave them out.
 */
package ua.com.renritra.domain.models.order.history

import java.util.Date

import ua.com.renritra.domain.models.location.CountryInfo
import ua.com.renritra.domain.models.order.gateway.CostDetailsResponse
import ua.com.renritra.domain.models.order.Route
import ua.com.renritra.domain.models.order.active.Discount
import app.payments.PaymentMethod
import ua.com.renritra.domain.models.user.User

/**
 * Equality, hashCode and copy cover all fourteen constructor fields; cancelReason has no default,
 * so callers must pass it even when it is null.
 */
data class HistoryOrder(val id: String,
                        val pickupTime: Date,
                        val createdAt: Date,
                        val status: String,
                        val cancelReason: String?,
                        val rating: Float,
                        val paymentMethod: PaymentMethod,
                        val driver: HistoryDriver? = null,
                        val cost: CostDetailsResponse,
                        val route: Route,
                        val vehicle: String? = null,
                        val countryInfo: CountryInfo,
                        val discount: Discount? = null,
                        val currentUser: User? = null)
