/*
 * Request body Gson serializes with an order id and an order_system string.
 */
package ua.com.renritra.data.remote.rest.request.order

import com.google.gson.annotations.SerializedName

class ShareOrderRequest(
    @SerializedName("order_id") private val orderId: String,
    @SerializedName("order_system") private val orderSystem: String
)
