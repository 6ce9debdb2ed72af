/*
 * Holds a promo code with its amount and currency, mapped by Gson through explicit serialized
 * names.
 */
package ua.com.renritra.domain.models.wallet

import com.google.gson.annotations.SerializedName

data class SelfPromoCode(
        @SerializedName("code")
        val code: String,
        @SerializedName("amount")
        val amount: Double,
        @SerializedName("currency")
        val currencyCode: String
)
