package ua.com.renritra.data.remote.rest.request.order

import e5.c_2

/**
 * The product code defaults to "standard" when only a fare is chosen.
 */
class ProductOrderRequest(
    @c_2("fare_id") private val fareId: String,
    @c_2("product_code") private val productCode: String = "standard")
