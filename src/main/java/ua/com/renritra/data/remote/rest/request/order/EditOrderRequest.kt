package ua.com.renritra.data.remote.rest.request.order

import e5.c_2

/**
 * Wraps the product under the "product" key so the body nests one level.
 */
class EditOrderRequest(
    @c_2("product") private val product: ProductOrderRequest
) {
}
