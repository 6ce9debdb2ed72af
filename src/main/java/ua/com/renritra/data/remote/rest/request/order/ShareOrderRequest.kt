package ua.com.renritra.data.remote.rest.request.order

import e5.c_2

/**
 * The order id and order system are both needed to identify the order being shared.
 */
class ShareOrderRequest(
    @c_2("order_id") private val orderId: String,
    @c_2("order_system") private val orderSystem: String
)
