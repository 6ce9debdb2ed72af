/*
 * Payment method sent with a fare estimate request; id may be null, type may not.
 */
package ua.com.renritra.domain.models.order.create

import com.google.gson.annotations.SerializedName

data class DiscountPaymentMethod(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: String
)
