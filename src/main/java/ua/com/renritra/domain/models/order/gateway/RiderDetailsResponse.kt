/*
 * Holds one rider on an order as parsed from JSON: the id key fills riderId, and name and phone
 * may be null.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class RiderDetailsResponse(
    @SerializedName("corporate_order") val corporateOrder: CorporateOrder? = null,
    @SerializedName("name") val name: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("id") val riderId: String? = null
)
