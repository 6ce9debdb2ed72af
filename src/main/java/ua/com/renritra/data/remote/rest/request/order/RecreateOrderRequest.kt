package ua.com.renritra.data.remote.rest.request.order

import e5.c_2

/**
 * Both fields default to null, so an empty instance recreates the order unchanged.
 */
data class RecreateOrderRequest(
    @c_2("extra_cost") private val extraCost: Float? = null,
    @c_2("payment_method_id") private val paymentMethodId: String? = null
)
