/*
 * Whole-number discount amount with its currency code, read from the JSON key currency_code.
 */
package ua.com.renritra.domain.models.order.gateway

import com.google.gson.annotations.SerializedName

data class ActiveOrderDiscount(
        val amount: Int,
        @SerializedName("currency_code")
        val currencyCode: String
)
