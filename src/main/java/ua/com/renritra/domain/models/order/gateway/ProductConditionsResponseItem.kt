/*
 * Holds one product condition from JSON as a name and a data string, both optional.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

class ProductConditionsResponseItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("data") val data: String? = null
)
