/*
 * Wraps a single product request under the JSON key product.
 */
package ua.com.renritra.data.remote.rest.request.order

import com.google.gson.annotations.SerializedName

class EditOrderRequest(
    @SerializedName("product") private val product: ProductOrderRequest
) {
}
