package ua.com.renritra.domain.models.order.gateway

import e5.SerializedName

/**
 * One name and data pair, both optional; either may be null.
 */
class ProductConditionsResponseItem(
    @SerializedName("name") val name: String? = null,
    @SerializedName("data") val data: String? = null
)
