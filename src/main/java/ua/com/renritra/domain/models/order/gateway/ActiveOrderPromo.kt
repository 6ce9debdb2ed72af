/*
 * Promo id with its nested ActiveOrderDiscount, which Gson fills from the discount object.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class ActiveOrderPromo(
        val id: String,
        @SerializedName("discount")
        val discount: ActiveOrderDiscount
)
