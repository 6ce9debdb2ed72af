/*
 * Gson wrapper for the list found under the products key, which defaults to an empty list.
 */
package ua.com.renritra.domain.models

import com.google.gson.annotations.SerializedName

class SuperappProductsResponse(
    @SerializedName("products") val products: List<SuperappProductResponse> = emptyList()
)
