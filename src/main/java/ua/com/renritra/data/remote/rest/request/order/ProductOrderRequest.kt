/*
 * Product request holding a fare id; product_code defaults to standard when the caller leaves it
 * out.
 */
package ua.com.renritra.data.remote.rest.request.order

import com.google.gson.annotations.SerializedName

class ProductOrderRequest(
    @SerializedName("fare_id") private val fareId: String,
    @SerializedName("product_code") private val productCode: String = "standard")
